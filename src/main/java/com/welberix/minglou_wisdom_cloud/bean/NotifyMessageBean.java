/*
 * Serializable record of one notification, read and written directly through public fields with no
 * accessors or checks.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class NotifyMessageBean implements Serializable
{

    public String typeName;
    public int category;
    public int type;
    public String phone;
    public String content;
    public String createTime;

}
