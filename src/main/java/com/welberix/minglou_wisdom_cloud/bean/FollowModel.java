/*
 * Carries one follow-up record for a guest as mutable data: who followed, when and how, the
 * explanation, the next planned follow-up and a status with its display name. Every time and rate
 * is a String, so nothing here parses, orders or validates them, and the accessors just read and
 * write the private fields.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class FollowModel {

    /**
     * Public and outside the accessor pairs, so it is assigned directly and starts null.
     */
    public String photo;
    private String clinchRate;
    private String communicateType;
    private String communicateTypeName;
    private String createTime;
    private String follower;
    private String followExplain;
    /**
     * followTime and nextFollowTime are independent Strings; no check keeps the next follow-up
     * after this one.
     */
    private String followTime;
    private String nextFollowTime;
    private String guestName;
    private String linkman;
    /**
     * The record's own id and the guestId it refers to are separate longs; both default to 0 until
     * set, so 0 cannot be told apart from unset.
     */
    private long id;
    private long guestId;
    /**
     * Raw status string kept beside statusName; setting one does not update the other, so a caller
     * changing status must set statusName too.
     */
    private String status;
    private String statusName;

    public long getGuestId() {
        return guestId;
    }

    public void setGuestId(long guestId) {
        this.guestId = guestId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getClinchRate() {
        return clinchRate;
    }

    public void setClinchRate(String clinchRate) {
        this.clinchRate = clinchRate;
    }

    public String getCommunicateType() {
        return communicateType;
    }

    public void setCommunicateType(String communicateType) {
        this.communicateType = communicateType;
    }

    public String getCommunicateTypeName() {
        return communicateTypeName;
    }

    public void setCommunicateTypeName(String communicateTypeName) {
        this.communicateTypeName = communicateTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFollowExplain() {
        return followExplain;
    }

    public void setFollowExplain(String followExplain) {
        this.followExplain = followExplain;
    }

    public String getFollowTime() {
        return followTime;
    }

    public void setFollowTime(String followTime) {
        this.followTime = followTime;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getNextFollowTime() {
        return nextFollowTime;
    }

    public void setNextFollowTime(String nextFollowTime) {
        this.nextFollowTime = nextFollowTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
