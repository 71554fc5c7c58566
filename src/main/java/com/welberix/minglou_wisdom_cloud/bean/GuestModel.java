/*
 * Describes a guest and can also carry a list of guests, since records holds GuestModel instances
 * of its own type. Numeric codes guestStatus and visitChannel sit beside name strings for display,
 * areas and prices are kept as Strings, and the accessors store and return values unchanged
 * without parsing or validation.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class GuestModel {
    /**
     * guestId and id are distinct longs that both default to 0; the code does not link them, so
     * callers must pick the one their data fills.
     */
    private long guestId;
    private String follower;//跟客员工id
    private String intentionListings;//意向房源
    private long id;//客源id
    /**
     * Self-typed list with a getter but no setter; it stays null unless the field is written some
     * other way. HomeSearchModel holds a GuestModel under pageGuestList, where this list carries
     * the entries.
     */
    private List<GuestModel> records;//我的客源列表
    //我的客源
    private String areaUnit;//面积单位（1-平米，2-厘米）
    private String channelLinkman;//渠道联系人
    /**
     * Minimum and maximum areas are separate Strings; nothing checks that they parse as numbers or
     * that the minimum is not above the maximum.
     */
    private String demandAreaMax;//需求面积最大值
    private String demandAreaMin;//需求面积最小值
    /**
     * Single expected price kept apart from the public min, max and unit fields below, which also
     * have accessors; setting one set does not fill the other.
     */
    private String expectPrice;
    //期望价格
    public String expectPriceMax;
    public String expectPriceMin;
    public String expectPriceUnit;
    private String guestName;//客源名字
    /**
     * Int code whose display text lives in guestStatusName; the setters are independent, so
     * changing the code leaves the name stale until it is set too.
     */
    private int guestStatus;//客源状态（0-无效，1-有效）
    private String guestStatusName;//客源状态名（0-无效，1-有效）
    private String linkman;// 联系人
    /**
     * predictTime and visitTime are plain Strings; no format or ordering between them is enforced.
     */
    private String predictTime;//预约到访时间
    /**
     * Same code-plus-name pairing as guestStatus: visitChannelName is not derived from this int.
     */
    private int visitChannel;//获客渠道（0-自己拓客，1-美团，2-员工客源）
    private String visitChannelName;//获客渠道（0-自己拓客，1-美团，2-员工客源）
    private String visitTime;//到访时间

    public List<GuestModel> getRecords() {
        return records;
    }

    public long getGuestId() {
        return guestId;
    }

    public void setGuestId(long guestId) {
        this.guestId = guestId;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getIntentionListings() {
        return intentionListings;
    }

    public void setIntentionListings(String intentionListings) {
        this.intentionListings = intentionListings;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public String getChannelLinkman() {
        return channelLinkman;
    }

    public void setChannelLinkman(String channelLinkman) {
        this.channelLinkman = channelLinkman;
    }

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

    public String getExpectPrice() {
        return expectPrice;
    }

    public void setExpectPrice(String expectPrice) {
        this.expectPrice = expectPrice;
    }

    public String getExpectPriceMax() {
        return expectPriceMax;
    }

    public void setExpectPriceMax(String expectPriceMax) {
        this.expectPriceMax = expectPriceMax;
    }

    public String getExpectPriceMin() {
        return expectPriceMin;
    }

    public void setExpectPriceMin(String expectPriceMin) {
        this.expectPriceMin = expectPriceMin;
    }

    public String getExpectPriceUnit() {
        return expectPriceUnit;
    }

    public void setExpectPriceUnit(String expectPriceUnit) {
        this.expectPriceUnit = expectPriceUnit;
    }


    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public int getGuestStatus() {
        return guestStatus;
    }

    public void setGuestStatus(int guestStatus) {
        this.guestStatus = guestStatus;
    }

    public String getGuestStatusName() {
        return guestStatusName;
    }

    public void setGuestStatusName(String guestStatusName) {
        this.guestStatusName = guestStatusName;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
    }

    public int getVisitChannel() {
        return visitChannel;
    }

    public void setVisitChannel(int visitChannel) {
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
}
