/*
 * Serializable holder of four public string contact fields, with no behaviour of its own.
 */
package com.welberix.minglou_wisdom_cloud.mine.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {
    public String phone;
    public String weChatImage;
    public String weChat;
    public String email;

}
