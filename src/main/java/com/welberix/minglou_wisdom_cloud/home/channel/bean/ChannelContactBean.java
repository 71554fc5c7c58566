/*
 * Holds one contact person of a channel as public fields; ChannelContactModel and
 * ChannelMessageModel carry lists of it, and all three types are Serializable.
 */
package com.welberix.minglou_wisdom_cloud.home.channel.bean;

import java.io.Serializable;

public class ChannelContactBean implements Serializable {

    public String businessArea;
    public String channelLinkerId;
    public String company;
    public String deleteFlag;
    public String email;
    public int id;
    public String isDefault;
    public String isDefaultName;
    public int linkmanType;
    public String linkmanTypeName;
    public String mailingAddress;
    public String name;
    public String phone;
    public String position;
    public int referId;
}
