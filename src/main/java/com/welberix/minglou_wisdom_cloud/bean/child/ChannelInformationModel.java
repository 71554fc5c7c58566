/*
 * Read-only channel record: a long channel-party id, the channel name, a string contact id and
 * name, a phone and report time text. The contact id is a string while the channel id is a long,
 * so the two cannot be used in place of each other.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

/**
 * 渠道信息：id 为渠道方id
 */

public class ChannelInformationModel {
    private long id;
    private String channelName;
    private String channelLinkmanId;
    private String channelLinkmanName;
    private String phone;
    private String reportTime;

    public long getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelLinkmanId() {
        return channelLinkmanId;
    }

    public String getChannelLinkmanName() {
        return channelLinkmanName;
    }

    public String getPhone() {
        return phone;
    }

    public String getReportTime() {
        return reportTime;
    }
}
