/*
 * Holds one discount clause: an id, an offer type code with its list of ContractSelectModel
 * options, and start and end times. It also keeps a period range, a proportion, a free amount and
 * a free price as text, and a remark. Apart from offerTypeSelect, the fields match DiscountBean in
 * ContractRequestModel by name and type, so a clause can be copied into a request field by field.
 * The accessors only store and return values.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class DiscountClausesModel {
    private long discountId;
    private String endTime;
    /**
     * Money and proportion values stay strings, so text like "0.85" is stored as given with no
     * parsing or rounding.
     */
    private String freeAmount;
    private String freePrice;
    private String offProportion;
    /**
     * offerType is the chosen code and offerTypeSelect its options; setting one never updates the
     * other, so a code missing from the list is kept as is.
     */
    private int offerType;
    private List<ContractSelectModel> offerTypeSelect;
    /**
     * Starts at 1 rather than 0, so a new clause reads 1 until set; DiscountBean has no such
     * default, so copying from a fresh DiscountBean would overwrite this with 0.
     */
    private int periodInRent = 1;
    private int periodLength;
    private String remark;
    /**
     * startPeriod and periodLength default to 0 and are not checked against each other or against
     * periodInRent.
     */
    private int startPeriod;
    private String startTime;

    public long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(String freePrice) {
        this.freePrice = freePrice;
    }

    public String getOffProportion() {
        return offProportion;
    }

    public void setOffProportion(String offProportion) {
        this.offProportion = offProportion;
    }

    public int getOfferType() {
        return offerType;
    }

    public void setOfferType(int offerType) {
        this.offerType = offerType;
    }

    public List<ContractSelectModel> getOfferTypeSelect() {
        return offerTypeSelect;
    }

    public void setOfferTypeSelect(List<ContractSelectModel> offerTypeSelect) {
        this.offerTypeSelect = offerTypeSelect;
    }

    public int getPeriodInRent() {
        return periodInRent;
    }

    public void setPeriodInRent(int periodInRent) {
        this.periodInRent = periodInRent;
    }

    public int getPeriodLength() {
        return periodLength;
    }

    public void setPeriodLength(int periodLength) {
        this.periodLength = periodLength;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(int startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
