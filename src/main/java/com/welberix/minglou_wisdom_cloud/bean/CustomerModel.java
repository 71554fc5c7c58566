/*
 * Gathers one customer record from several child models. These include the current-customer,
 * channel, summary and customer-information objects, plus lists of contacts, listings and remarks.
 * Each part is a separate object reached through its own accessor, so a reader takes just the
 * piece it needs. No method builds, merges or checks the parts, and each stays null until set.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import com.welberix.minglou_wisdom_cloud.bean.child.ChannelInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CurrentCustomerInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerContactModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.ListingInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.RemarksInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.SummaryModel;

import java.util.List;

public class CustomerModel {
    /**
     * Single objects rather than lists, so only one current record and one channel record fit
     * here.
     */
    private CurrentCustomerInformationModel current;
    private ChannelInformationModel guestChannel;
    /**
     * guestDetail holds a SummaryModel while guestDetailGuest holds a CustomerInformationModel;
     * the similar names hide different types, so check the type before using one in place of the
     * other.
     */
    private SummaryModel guestDetail;
    private CustomerInformationModel guestDetailGuest;
    /**
     * The three lists are stored by reference, so changes made through a returned list show up
     * here; a null list and an empty one are each kept as given.
     */
    private List<CustomerContactModel> linkman;
    private List<ListingInformationModel> listingsInfo;
    private List<RemarksInformationModel> remarkDtoList;

    public CurrentCustomerInformationModel getCurrent() {
        return current;
    }

    public void setCurrent(CurrentCustomerInformationModel current) {
        this.current = current;
    }

    public ChannelInformationModel getGuestChannel() {
        return guestChannel;
    }

    public void setGuestChannel(ChannelInformationModel guestChannel) {
        this.guestChannel = guestChannel;
    }

    public SummaryModel getGuestDetail() {
        return guestDetail;
    }

    public void setGuestDetail(SummaryModel guestDetail) {
        this.guestDetail = guestDetail;
    }

    public CustomerInformationModel getGuestDetailGuest() {
        return guestDetailGuest;
    }

    public void setGuestDetailGuest(CustomerInformationModel guestDetailGuest) {
        this.guestDetailGuest = guestDetailGuest;
    }

    public List<CustomerContactModel> getLinkman() {
        return linkman;
    }

    public void setLinkman(List<CustomerContactModel> linkman) {
        this.linkman = linkman;
    }

    public List<ListingInformationModel> getListingsInfo() {
        return listingsInfo;
    }

    public void setListingsInfo(List<ListingInformationModel> listingsInfo) {
        this.listingsInfo = listingsInfo;
    }

    public List<RemarksInformationModel> getRemarkDtoList() {
        return remarkDtoList;
    }

    public void setRemarkDtoList(List<RemarksInformationModel> remarkDtoList) {
        this.remarkDtoList = remarkDtoList;
    }
}
