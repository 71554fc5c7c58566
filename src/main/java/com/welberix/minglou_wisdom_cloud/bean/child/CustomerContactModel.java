/*
 * Read-only customer contact with long id and referId, plus name, phone, position, company, email
 * and mailing address strings. Grouping contacts by customer relies on referId, not id, since id
 * identifies the contact itself.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

/**
 * 客户联系人：referId 为所属客户id
 */

public class CustomerContactModel {
    private long id;
    private long referId;
    private String name;
    private String phone;
    private String position;
    private String company;
    private String email;
    private String mailingAddress;

    public long getId() {
        return id;
    }

    public long getReferId() {
        return referId;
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
