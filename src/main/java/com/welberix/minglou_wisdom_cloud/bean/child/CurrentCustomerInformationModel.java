/*
 * Mutable holder of a customer's current rental situation, with every value, including price and
 * expiry, kept as a String. Each getter returns the field as set, and each setter overwrites it
 * without checks, so any field may be null.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

/**
 * 客户资料
 */

public class CurrentCustomerInformationModel {
    private String currentAddress;
    /**
     * The unit and the price are set separately, and nothing here keeps them consistent.
     */
    private String currentPriceUnit;
    private String currentPactExpire;
    private String currentRentPrice;
    private String currentRentNumber;

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public String getCurrentPriceUnit() {
        return currentPriceUnit;
    }

    public void setCurrentPriceUnit(String currentPriceUnit) {
        this.currentPriceUnit = currentPriceUnit;
    }

    public String getCurrentPactExpire() {
        return currentPactExpire;
    }

    public void setCurrentPactExpire(String currentPactExpire) {
        this.currentPactExpire = currentPactExpire;
    }

    public String getCurrentRentPrice() {
        return currentRentPrice;
    }

    public void setCurrentRentPrice(String currentRentPrice) {
        this.currentRentPrice = currentRentPrice;
    }

    public String getCurrentRentNumber() {
        return currentRentNumber;
    }

    public void setCurrentRentNumber(String currentRentNumber) {
        this.currentRentNumber = currentRentNumber;
    }
}
