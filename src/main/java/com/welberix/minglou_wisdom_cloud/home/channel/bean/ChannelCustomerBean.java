/*
 * Holds one guest row as strings, used as the element type of GuestListBean.records and
 * ChannelMessageBean.guestListSonDtoList. Four fields are public and read directly, and the rest
 * are private behind plain getters and setters. Every setter stores its argument as given, with no
 * null check, trimming or parsing, so numeric values such as prices, areas and rates stay text for
 * callers to convert.
 */
package com.welberix.minglou_wisdom_cloud.home.channel.bean;

import java.io.Serializable;

public class ChannelCustomerBean implements Serializable {

    /**
     * These are read and written as fields; of the four, only expectPriceUnit also has accessors
     * below.
     */
    public String channelLinkman;
    public String expectPriceMax;
    public String expectPriceMin;
    public String expectPriceUnit;

    /**
     * The field name starts with a capital E while its accessors use expectPrice, so code that
     * matches by field name sees ExpectPrice and code that goes through getters sees expectPrice.
     */
    private String ExpectPrice;
    private String clinchRate;
    private String demandAreaMax;
    private String demandAreaMin;
    private String follower;
    private String followerId;
    private String guestId;
    private String guestName;
    private String guestStatus;
    private String guestStatusName;
    private String industry;
    private String predictTime;
    private String remark;
    private String remarkTime;
    private String visitChannel;
    private String visitChannelName;
    private String visitTime;
    private String linkman;

    public String getExpectPrice() {
        return ExpectPrice;
    }

    public void setExpectPrice(String expectPrice) {
        ExpectPrice = expectPrice;
    }

    /**
     * Reads the same public field declared above, so a direct write to expectPriceUnit and a call
     * to the setter affect the same value.
     */
    public String getExpectPriceUnit() {
        return expectPriceUnit;
    }

    public void setExpectPriceUnit(String expectPriceUnit) {
        this.expectPriceUnit = expectPriceUnit;
    }

    public String getClinchRate() {
        return clinchRate;
    }

    public void setClinchRate(String clinchRate) {
        this.clinchRate = clinchRate;
    }

    /**
     * The demand area range is kept as two independent strings; nothing here checks that the
     * minimum is not above the maximum.
     */
    public String getDemandAreaMax() {
        return demandAreaMax;
    }

    public void setDemandAreaMax(String demandAreaMax) {
        this.demandAreaMax = demandAreaMax;
    }

    public String getDemandAreaMin() {
        return demandAreaMin;
    }

    public void setDemandAreaMin(String demandAreaMin) {
        this.demandAreaMin = demandAreaMin;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getFollowerId() {
        return followerId;
    }

    public void setFollowerId(String followerId) {
        this.followerId = followerId;
    }

    public String getGuestId() {
        return guestId;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestStatus() {
        return guestStatus;
    }

    public void setGuestStatus(String guestStatus) {
        this.guestStatus = guestStatus;
    }

    public String getGuestStatusName() {
        return guestStatusName;
    }

    public void setGuestStatusName(String guestStatusName) {
        this.guestStatusName = guestStatusName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }



    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkTime() {
        return remarkTime;
    }

    public void setRemarkTime(String remarkTime) {
        this.remarkTime = remarkTime;
    }

    public String getVisitChannel() {
        return visitChannel;
    }

    public void setVisitChannel(String visitChannel) {
        this.visitChannel = visitChannel;
    }

    public String getVisitChannelName() {
        return visitChannelName;
    }

    public void setVisitChannelName(String visitChannelName) {
        this.visitChannelName = visitChannelName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * linkman is separate from the public channelLinkman field; setting one leaves the other
     * untouched.
     */
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }
}
