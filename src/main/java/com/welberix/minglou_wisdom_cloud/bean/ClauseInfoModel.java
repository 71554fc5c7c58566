/*
 * One fee clause of a contract. Each option is stored as an int code, such as billing type,
 * conversion rules, designation, property inclusion, lease division, rent calculation, payment
 * time method and unit, and price unit. Each code has a matching ContractSelectModel list with the
 * same base name and a Select suffix, holding the choices. Price, property price and start and end
 * times are strings. paymentCycle and paymentTime start at -1 rather than 0, while the other ints
 * start at 0. Every accessor is a plain get or set with no checks, so this class never keeps a
 * code in step with its option list.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class ClauseInfoModel {
    /**
     * The code is held apart from billingTypeSelect; it reads 0 until it is set.
     */
    private int billingType;

    private int conversionRules;

    private int designation;

    /**
     * Held as text; this class neither parses it nor compares it with startTime.
     */
    private String endTime;

    /**
     * The numeric id and feeTypeName are set separately, and this class does not link them.
     */
    private long feeTypeId;

    private String feeTypeName;

    private int includingProperty;

    private int leaseDivisionMethod;

    /**
     * A plain day count with no range check.
     */
    private int numberOfDays;

    /*付款时间方式*/
    private int paymentTimeMethod;

    /*付款时间单位*/
    private int paymentTimeUnit;

    /**
     * Amount as text; its unit is the priceUnit code, picked from priceUnitSelect.
     */
    private String price;

    private int priceUnit;

    private int rentCalculationMethod;

    private String startTime;

    /**
     * Each of these lists holds the choices for the int code sharing its base name, and it stays
     * null when not supplied.
     */
    private List<ContractSelectModel> billingTypeSelect;

    private List<ContractSelectModel> conversionRulesSelect;

    private List<ContractSelectModel> designationSelect;

    private List<ContractSelectModel> includingPropertySelect;

    private List<ContractSelectModel> leaseDivisionMethodSelect;

    private List<ContractSelectModel> paymentTimeUnitSelect;

    private List<ContractSelectModel> priceUnitSelect;

    private List<ContractSelectModel> rentCalculationMethodSelect;

    /**
     * Choices for paymentTimeMethod; it sits after the other lists but pairs with that code like
     * they do.
     */
    private List<ContractSelectModel> paymentTimeMethodSelect;

    /*付款周期*/
    private int paymentCycle = -1;

    /*付款时点*/
    private int paymentTime = -1;

    /**
     * Property fee fields mirror price, priceUnit and priceUnitSelect: a name, an amount as text,
     * an int unit code and its own list of choices.
     */
    private String propertyName;
    private String propertyPrice;
    private int propertyPriceUnit;
    private List<ContractSelectModel> propertyPriceUnitSelect;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getPropertyPrice() {
        return propertyPrice;
    }

    public void setPropertyPrice(String propertyPrice) {
        this.propertyPrice = propertyPrice;
    }


    /**
     * Reads 0 until set, unlike paymentCycle and paymentTime.
     */
    public int getPropertyPriceUnit() {
        return propertyPriceUnit;
    }

    public void setPropertyPriceUnit(int propertyPriceUnit) {
        this.propertyPriceUnit = propertyPriceUnit;
    }

    public List<ContractSelectModel> getPropertyPriceUnitSelect() {
        return propertyPriceUnitSelect;
    }

    public void setPropertyPriceUnitSelect(List<ContractSelectModel> propertyPriceUnitSelect) {
        this.propertyPriceUnitSelect = propertyPriceUnitSelect;
    }

    public List<ContractSelectModel> getPaymentTimeMethodSelect() {
        return paymentTimeMethodSelect;
    }

    public void setPaymentTimeMethodSelect(List<ContractSelectModel> paymentTimeMethodSelect) {
        this.paymentTimeMethodSelect = paymentTimeMethodSelect;
    }

    /**
     * Returns -1 until the setter or a direct field write replaces the initial value.
     */
    public int getPaymentCycle() {
        return paymentCycle;
    }

    public void setPaymentCycle(int paymentCycle) {
        this.paymentCycle = paymentCycle;
    }

    /**
     * Like paymentCycle, this returns -1 until it is set.
     */
    public int getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(int paymentTime) {
        this.paymentTime = paymentTime;
    }

    public int getBillingType() {
        return billingType;
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }

    public int getConversionRules() {
        return conversionRules;
    }

    public void setConversionRules(int conversionRules) {
        this.conversionRules = conversionRules;
    }

    public int getDesignation() {
        return designation;
    }

    public void setDesignation(int designation) {
        this.designation = designation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getFeeTypeId() {
        return feeTypeId;
    }

    public void setFeeTypeId(long feeTypeId) {
        this.feeTypeId = feeTypeId;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }

    public void setFeeTypeName(String feeTypeName) {
        this.feeTypeName = feeTypeName;
    }

    public int getIncludingProperty() {
        return includingProperty;
    }

    public void setIncludingProperty(int includingProperty) {
        this.includingProperty = includingProperty;
    }

    public int getLeaseDivisionMethod() {
        return leaseDivisionMethod;
    }

    public void setLeaseDivisionMethod(int leaseDivisionMethod) {
        this.leaseDivisionMethod = leaseDivisionMethod;
    }

    public int getNumberOfDays() {
        return numberOfDays;
    }

    public void setNumberOfDays(int numberOfDays) {
        this.numberOfDays = numberOfDays;
    }

    /**
     * The payment time code is stored apart from paymentTimeMethodSelect; this class does not
     * check it against that list.
     */
    public int getPaymentTimeMethod() {
        return paymentTimeMethod;
    }

    public void setPaymentTimeMethod(int paymentTimeMethod) {
        this.paymentTimeMethod = paymentTimeMethod;
    }

    public int getPaymentTimeUnit() {
        return paymentTimeUnit;
    }

    public void setPaymentTimeUnit(int paymentTimeUnit) {
        this.paymentTimeUnit = paymentTimeUnit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        this.priceUnit = priceUnit;
    }

    public int getRentCalculationMethod() {
        return rentCalculationMethod;
    }

    public void setRentCalculationMethod(int rentCalculationMethod) {
        this.rentCalculationMethod = rentCalculationMethod;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<ContractSelectModel> getBillingTypeSelect() {
        return billingTypeSelect;
    }

    public void setBillingTypeSelect(List<ContractSelectModel> billingTypeSelect) {
        this.billingTypeSelect = billingTypeSelect;
    }

    public List<ContractSelectModel> getConversionRulesSelect() {
        return conversionRulesSelect;
    }

    public void setConversionRulesSelect(List<ContractSelectModel> conversionRulesSelect) {
        this.conversionRulesSelect = conversionRulesSelect;
    }

    public List<ContractSelectModel> getDesignationSelect() {
        return designationSelect;
    }

    public void setDesignationSelect(List<ContractSelectModel> designationSelect) {
        this.designationSelect = designationSelect;
    }

    public List<ContractSelectModel> getIncludingPropertySelect() {
        return includingPropertySelect;
    }

    public void setIncludingPropertySelect(List<ContractSelectModel> includingPropertySelect) {
        this.includingPropertySelect = includingPropertySelect;
    }

    public List<ContractSelectModel> getLeaseDivisionMethodSelect() {
        return leaseDivisionMethodSelect;
    }

    public void setLeaseDivisionMethodSelect(List<ContractSelectModel> leaseDivisionMethodSelect) {
        this.leaseDivisionMethodSelect = leaseDivisionMethodSelect;
    }

    public List<ContractSelectModel> getPaymentTimeUnitSelect() {
        return paymentTimeUnitSelect;
    }

    public void setPaymentTimeUnitSelect(List<ContractSelectModel> paymentTimeUnitSelect) {
        this.paymentTimeUnitSelect = paymentTimeUnitSelect;
    }

    public List<ContractSelectModel> getPriceUnitSelect() {
        return priceUnitSelect;
    }

    public void setPriceUnitSelect(List<ContractSelectModel> priceUnitSelect) {
        this.priceUnitSelect = priceUnitSelect;
    }

    public List<ContractSelectModel> getRentCalculationMethodSelect() {
        return rentCalculationMethodSelect;
    }

    public void setRentCalculationMethodSelect(List<ContractSelectModel> rentCalculationMethodSelect) {
        this.rentCalculationMethodSelect = rentCalculationMethodSelect;
    }
}
