/*
 * Summary figures for one building. The listing and free-listing counts are ints. Areas,
 * completion rate, percentages and price are strings, shown as delivered with no numeric parsing.
 * Price and its unit are separate fields, so a display must join them. Each getter returns its
 * stored field: null for a string never set, and 0 for a count.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class BuildingDataBean {
    /**
     * The two counts default to 0 when absent, so a missing count cannot be told apart from a real
     * zero.
     */
    private int listingsCount;
    private int freeListingsCount;

    /**
     * These values are Strings, so any arithmetic needs parsing first, and the caller has to
     * handle null or non-numeric text.
     */
    private String leaseArea;
    private String freeArea;
    private String rentalArea;
    private String preFinishedRate;
    private String percent;
    private String rentPercent;
    private String price;
    private String priceUnit;

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getFreeArea() {
        return freeArea;
    }

    public void setFreeArea(String freeArea) {
        this.freeArea = freeArea;
    }

    public int getFreeListingsCount() {
        return freeListingsCount;
    }

    public void setFreeListingsCount(int freeListingsCount) {
        this.freeListingsCount = freeListingsCount;
    }

    public String getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(String leaseArea) {
        this.leaseArea = leaseArea;
    }

    public int getListingsCount() {
        return listingsCount;
    }

    public void setListingsCount(int listingsCount) {
        this.listingsCount = listingsCount;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPreFinishedRate() {
        return preFinishedRate;
    }

    public void setPreFinishedRate(String preFinishedRate) {
        this.preFinishedRate = preFinishedRate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRentPercent() {
        return rentPercent;
    }

    public void setRentPercent(String rentPercent) {
        this.rentPercent = rentPercent;
    }

    public String getRentalArea() {
        return rentalArea;
    }

    public void setRentalArea(String rentalArea) {
        this.rentalArea = rentalArea;
    }

}
