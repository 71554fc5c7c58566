/*
 * Holds menu permissions, user, token, id and nickname as public serializable fields.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class LoginModel implements Serializable {
    public AppMenuPermissionModel appMenuPermission;
    public UserBean user;
    public String token;
    public String userId;
    public String  nickName;
}
