/*
 * A read-only person entry with id, nickname and phone, exposed through getters only.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 可提醒的人员
 */
public class CircularModel {
    private long id;
    private String nickName;
    private String phone;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
