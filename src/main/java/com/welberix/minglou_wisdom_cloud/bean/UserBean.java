/*
 * Serializable user profile in public fields: ids as long, profile text as String, and int
 * counters and flags that start at 0.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class UserBean implements Serializable
{
    public long userId;
    public String nickName;
    public String phone;
    public String photo;
    public int message;
    public int collectCount;
    public String avatar;
    public int soundFlag;
    public long assetManageId;
    public String assetManageName;

}
