/*
 * Mutable holder of a prospect's requirements and visit record. Every field is a String, with
 * plain getters and setters that neither check nor convert values.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

/**
 * 客户资料
 */

public class CustomerInformationModel {

    /**
     * Price is carried as a single expectPrice, as a range of expectPriceMin and expectPriceMax,
     * and with one shared unit. The model does not relate them, so nothing checks that min is
     * below max or that the single price falls inside the range.
     */
    private String expectPriceUnit;
    /**
     * predictTime and visitTime are plain text, and no date parsing happens here.
     */
    private String predictTime;
    /**
     * industryId sits beside industry, and visitChannel sits beside visitChannelName. Each pair is
     * set separately, and setting one does not update the other.
     */
    private String industryId;
    private String visitChannelName;
    private String expectPriceMin;
    private String industry;
    private String expectPrice;
    private String expectRegion;
    private String visitChannel;
    private String expectPriceMax;
    private String visitTime;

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

    public String getExpectRegion() {
        return expectRegion;
    }

    public void setExpectRegion(String expectRegion) {
        this.expectRegion = expectRegion;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(String predictTime) {
        this.predictTime = predictTime;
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
}
