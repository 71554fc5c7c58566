/*
 * Serializable message record that also acts as a page container. records holds further
 * MessageBean items, so MessageModel.pageList is one MessageBean whose records are the listed
 * messages.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    public int readFlag;
    public int type;
    public String typeName;
    public String createTime;
    public int referId;
    public String content;
    public List<MessageBean> records;
    public int msgId;
    public FollowInfo followInfo;
    /**
     * FollowInfo and ReminderInfo are non-static inner classes, so Java serialization writes the
     * enclosing MessageBean along with each instance.
     */
    public class FollowInfo implements Serializable{

        public String guestId;
        public String guestName;
        public List<String> infoList;
        public String linkmanId;
        public String linkmanName;
        public List<ReminderInfo>  reminderList ;

    }
    public class ReminderInfo implements Serializable{

        public int id;
        public String userName ;

    }
}
