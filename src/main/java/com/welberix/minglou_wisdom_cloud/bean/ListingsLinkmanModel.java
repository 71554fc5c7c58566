/*
 * Serializable contact for a listing, with a string id, an int type, a name and a phone. Being
 * Serializable lets it be put in an Android Bundle or Intent extra. Type and name have setters,
 * while id and phone are read-only.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

/**
 * 房源联系人；listingsLinkmanType 为 3 时是新增的联系人
 */
public class ListingsLinkmanModel implements Serializable {
    private String listingsLinkmanId;
    private int listingsLinkmanType;
    private String linkmanName;
    private String linkmanPhone;

    public String getListingsLinkmanId() {
        return listingsLinkmanId;
    }

    public int getListingsLinkmanType() {
        return listingsLinkmanType;
    }

    public void setListingsLinkmanType(int listingsLinkmanType) {
        this.listingsLinkmanType = listingsLinkmanType;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getLinkmanPhone() {
        return linkmanPhone;
    }
}
