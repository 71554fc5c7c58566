/*
 * Plays two roles: a page wrapper whose records nest more FollowUpRecordModel entries, and one
 * follow-up entry with follower, customer, contact, communication type, deal rate, notes, times
 * and reminded people. Data fields are read through getters, while photo and the two UI state
 * flags are public so callers can set them directly.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

import java.util.List;

/**
 * 跟进记录；records 为分页列表。status 对应颜色 color_room_<status>
 */

public class FollowUpRecordModel {
    private List<FollowUpRecordModel> records;
    private String follower;
    /**
     * Public with no getter, unlike the other data fields.
     */
    public String photo;
    private String status;
    private String statusName;
    private String guestName;
    private String linkman;
    private String communicateTypeName;
    private String clinchRate;
    private String followExplain;
    private String followTime;
    private String nextFollowTime;
    private String createTime;
    private List<ReminderListBean> reminderList;
    /**
     * 界面状态：内容是否被截断（null 为未测量）、是否收起
     */
    public Boolean hasEllipsis;
    /**
     * A plain boolean, false on each new instance, unlike hasEllipsis, which starts as null.
     */
    public boolean isShowDes;

    public List<FollowUpRecordModel> getRecords() {
        return records;
    }

    public String getFollower() {
        return follower;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getCommunicateTypeName() {
        return communicateTypeName;
    }

    public String getClinchRate() {
        return clinchRate;
    }

    public String getFollowExplain() {
        return followExplain;
    }

    public String getFollowTime() {
        return followTime;
    }

    public String getNextFollowTime() {
        return nextFollowTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ReminderListBean> getReminderList() {
        return reminderList;
    }

    /**
     * 被@提醒的人
     */
    public static class ReminderListBean {
        private long id;
        private String userName;

        public long getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }
    }
}
