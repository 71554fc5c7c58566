/*
 * Read-only customer summary: name, status code and name, deal rate, follower id and name, and the
 * demand area range. Every field is a string, including the min and max area, so any numeric
 * comparison needs parsing by the caller.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

/**
 * 客户概要
 */

public class SummaryModel {
    private String guestName;
    private String guestStatus;
    private String guestStatusName;
    private String clinchRate;//成交率，可带 %
    private String followerId;
    private String follower;
    private String demandAreaMin;
    private String demandAreaMax;

    public String getGuestName() {
        return guestName;
    }

    public String getGuestStatus() {
        return guestStatus;
    }

    public String getGuestStatusName() {
        return guestStatusName;
    }

    public String getClinchRate() {
        return clinchRate;
    }

    public String getFollowerId() {
        return followerId;
    }

    public String getFollower() {
        return follower;
    }

    public String getDemandAreaMin() {
        return demandAreaMin;
    }

    public String getDemandAreaMax() {
        return demandAreaMax;
    }
}
