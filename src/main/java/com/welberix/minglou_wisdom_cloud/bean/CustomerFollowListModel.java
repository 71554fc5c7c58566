/*
 * Holds one follower's id, nickname and phone, and also acts as the page wrapper whose records
 * list nests more objects of this same class; it has getters only.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 跟进人（员工），records 为分页列表
 */
public class CustomerFollowListModel {
    private List<CustomerFollowListModel> records;
    private long userId;
    private String nickName;
    private String phone;

    public List<CustomerFollowListModel> getRecords() {
        return records;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
