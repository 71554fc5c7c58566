/*
 * Describes one channel with its contacts and entries. entity has this same type, so models can
 * nest, and reference fields left unset stay null.
 */
package com.welberix.minglou_wisdom_cloud.home.channel.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelMessageModel implements Serializable {

    public long id;
    public List<ChannelContactBean> contactList;
    public int channelType; // 渠道类型
    public String channelTypeName;//渠道类型名称
    public String channelName;//渠道名称
    public ChannelMessageModel entity;
    public List<ChannelMessageBean> list;
    public String updateTime;//最后跟进时间
    public String title;
}
