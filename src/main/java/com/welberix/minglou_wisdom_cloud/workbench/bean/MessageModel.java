/*
 * Serializable message screen data: an unread flag, message type and total count, per-category
 * counts in categoryList, and a page of messages in pageList.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;
import java.util.List;

public class MessageModel implements Serializable {

    public boolean isUnread; //未读 true 已读 false
    public int messageType; //消息类型 (1=业务消息2=系统消息)
    public int msgCount;
    public List<CategoryBean> categoryList;
    public MessageBean pageList;

    public class CategoryBean implements Serializable{
        public int msgCount;
        public int category;
        public String categoryName;
        public String categoryTitleName;

    }
}
