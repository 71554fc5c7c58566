/*
 * A read-only contact bean with id, name, phone, position, company, email and mailing address,
 * exposed through getters only, with no setters.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 联系人（客户或渠道方），records 为分页列表
 */
public class ChannelContactModel {
    /**
     * The same type nests as records, so one class serves both as a paged response and as each
     * contact in it.
     */
    private List<ChannelContactModel> records;
    private long id;
    private String name;
    private String phone;
    private String position;
    private String company;
    private String email;
    private String mailingAddress;

    public List<ChannelContactModel> getRecords() {
        return records;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosition() {
        return position;
    }

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }
}
