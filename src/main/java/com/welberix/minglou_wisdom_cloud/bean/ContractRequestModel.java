/*
 * Collects the fields of one contract request. These cover the contract and terms-type ids, the
 * lease area with its unit, listings, and a deposit amount with unit, currency and id. A fee-terms
 * id, the free text of the terms and four lists of nested entries complete it. The nested
 * LeaseBean type describes one period with rent and property prices and serves both leaseList and
 * propertyList. IncreaseBean describes one increase and DiscountBean one discount. Outer and
 * nested types are plain get/set state with no checks, so numeric text stays a string and coded
 * choices stay ints as given.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class ContractRequestModel {
    private long contractId;
    private long contractTermsTypeId;
    private String leaseArea;
    /**
     * listingsList is a single String, unlike the four list fields below, so any set of listings
     * must be packed into this text and read back out of it by the caller.
     */
    private String listingsList;
    private String areaUnit;
    /**
     * amount and amountUnit have the same names and types as in ClausesSecurityDepositModel, but
     * currency is a String here and an int there, so copying between the two models needs a
     * conversion.
     */
    private String amount;
    private int amountUnit;
    private String currency;
    private long earnMoneyId;
    private long feeTermsId;
    private String termsOfContent;
    /**
     * leaseList and propertyList share the LeaseBean type, so every entry carries both rent and
     * property price fields whichever list holds it; nothing in the type tells the two lists
     * apart.
     */
    private List<LeaseBean> leaseList;
    private List<LeaseBean> propertyList;
    /**
     * The list fields default to null, not empty, until a setter runs, so a reader must check for
     * null before iterating.
     */
    private List<IncreaseBean> increase;
    private List<DiscountBean> discount;

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public long getContractTermsTypeId() {
        return contractTermsTypeId;
    }

    public void setContractTermsTypeId(long contractTermsTypeId) {
        this.contractTermsTypeId = contractTermsTypeId;
    }

    public String getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(String leaseArea) {
        this.leaseArea = leaseArea;
    }

    public String getListingsList() {
        return listingsList;
    }

    public void setListingsList(String listingsList) {
        this.listingsList = listingsList;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(String areaUnit) {
        this.areaUnit = areaUnit;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getAmountUnit() {
        return amountUnit;
    }

    public void setAmountUnit(int amountUnit) {
        this.amountUnit = amountUnit;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getEarnMoneyId() {
        return earnMoneyId;
    }

    public void setEarnMoneyId(long earnMoneyId) {
        this.earnMoneyId = earnMoneyId;
    }

    public long getFeeTermsId() {
        return feeTermsId;
    }

    public void setFeeTermsId(long feeTermsId) {
        this.feeTermsId = feeTermsId;
    }

    public String getTermsOfContent() {
        return termsOfContent;
    }

    public void setTermsOfContent(String termsOfContent) {
        this.termsOfContent = termsOfContent;
    }

    public List<LeaseBean> getLeaseList() {
        return leaseList;
    }

    public void setLeaseList(List<LeaseBean> leaseList) {
        this.leaseList = leaseList;
    }

    public List<LeaseBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<LeaseBean> propertyList) {
        this.propertyList = propertyList;
    }

    public List<IncreaseBean> getIncrease() {
        return increase;
    }

    public void setIncrease(List<IncreaseBean> increase) {
        this.increase = increase;
    }

    public List<DiscountBean> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DiscountBean> discount) {
        this.discount = discount;
    }

    /**
     * One period of a lease or property schedule. It holds start and end times as strings, and a
     * price and a property price, each with an int unit code. Further int codes cover payment
     * timing, payment cycle, day count, rent calculation and lease division. Setting
     * includingProperty does not change propertyPrice or any other field; each value is stored on
     * its own.
     */
    public static class LeaseBean {

        private String endTime;
        private int includingProperty;
        private int leaseDivisionMethod;
        /**
         * numberOfDays is stored as given; nothing here derives it from startTime and endTime, so
         * the caller must keep it consistent.
         */
        private int numberOfDays;
        private int paymentCycle;
        /**
         * paymentTimeMethod, paymentTime and paymentTimeUnit are three separate ints with no link
         * in code, so a value such as 15 in paymentTime only has meaning together with the other
         * two codes, which the reader must apply itself.
         */
        private int paymentTime;
        private int paymentTimeMethod;
        private int paymentTimeUnit;
        /**
         * Prices stay text, so a value like "3.50" is stored exactly as entered and never rounded
         * or parsed here.
         */
        private String price;
        private int priceUnit;
        private String propertyPrice;
        private int propertyPriceUnit;
        private int rentCalculationMethod;
        private String startTime;

        public String getPropertyPrice() {
            return propertyPrice;
        }

        public void setPropertyPrice(String propertyPrice) {
            this.propertyPrice = propertyPrice;
        }

        public int getPropertyPriceUnit() {
            return propertyPriceUnit;
        }

        public void setPropertyPriceUnit(int propertyPriceUnit) {
            this.propertyPriceUnit = propertyPriceUnit;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        public int getPaymentTimeMethod() {
            return paymentTimeMethod;
        }

        public void setPaymentTimeMethod(int paymentTimeMethod) {
            this.paymentTimeMethod = paymentTimeMethod;
        }

        public int getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(int paymentTime) {
            this.paymentTime = paymentTime;
        }

        public int getPaymentTimeUnit() {
            return paymentTimeUnit;
        }

        public void setPaymentTimeUnit(int paymentTimeUnit) {
            this.paymentTimeUnit = paymentTimeUnit;
        }

        public int getIncludingProperty() {
            return includingProperty;
        }

        public void setIncludingProperty(int includingProperty) {
            this.includingProperty = includingProperty;
        }

        public int getNumberOfDays() {
            return numberOfDays;
        }

        public void setNumberOfDays(int numberOfDays) {
            this.numberOfDays = numberOfDays;
        }

        public int getPaymentCycle() {
            return paymentCycle;
        }

        public void setPaymentCycle(int paymentCycle) {
            this.paymentCycle = paymentCycle;
        }

        public int getLeaseDivisionMethod() {
            return leaseDivisionMethod;
        }

        public void setLeaseDivisionMethod(int leaseDivisionMethod) {
            this.leaseDivisionMethod = leaseDivisionMethod;
        }
    }

    /**
     * One increase entry: an id, the time it applies as a string, the amount as text and an int
     * unit code. The amount is not parsed, so a value such as "5" could be a rate or a sum. That
     * depends only on how the reader interprets increasingUnit.
     */
    public static class IncreaseBean {

        /**
         * A primitive long, so an entry built without setIncreaseId reads 0 instead of null.
         */
        private long increaseId;
        private String increaseTime;
        private String increasingAmount;
        private int increasingUnit;

        public long getIncreaseId() {
            return increaseId;
        }

        public void setIncreaseId(long increaseId) {
            this.increaseId = increaseId;
        }

        public String getIncreaseTime() {
            return increaseTime;
        }

        public void setIncreaseTime(String increaseTime) {
            this.increaseTime = increaseTime;
        }

        public String getIncreasingAmount() {
            return increasingAmount;
        }

        public void setIncreasingAmount(String increasingAmount) {
            this.increasingAmount = increasingAmount;
        }

        public int getIncreasingUnit() {
            return increasingUnit;
        }

        public void setIncreasingUnit(int increasingUnit) {
            this.increasingUnit = increasingUnit;
        }
    }

    /**
     * One discount entry whose fields match DiscountClausesModel by name and type, apart from that
     * class's option list offerTypeSelect, so values can be copied field by field between the two.
     * Unlike DiscountClausesModel, periodInRent has no initial value here and starts at 0.
     */
    public static class DiscountBean {

        private long discountId;
        private int offerType;
        private String startTime;
        private String endTime;
        /**
         * startPeriod, periodLength and periodInRent are stored independently; nothing checks that
         * they agree with each other or with startTime and endTime.
         */
        private int startPeriod;
        private int periodLength;
        private int periodInRent;
        /**
         * offProportion, freeAmount and freePrice are kept as text, so an entry such as "0.9"
         * stays exactly as typed; which of them applies is left to whatever reads offerType.
         */
        private String offProportion;
        private String freeAmount;
        private String freePrice;
        private String remark;

        public long getDiscountId() {
            return discountId;
        }

        public void setDiscountId(long discountId) {
            this.discountId = discountId;
        }

        public int getOfferType() {
            return offerType;
        }

        public void setOfferType(int offerType) {
            this.offerType = offerType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStartPeriod() {
            return startPeriod;
        }

        public void setStartPeriod(int startPeriod) {
            this.startPeriod = startPeriod;
        }

        public int getPeriodLength() {
            return periodLength;
        }

        public void setPeriodLength(int periodLength) {
            this.periodLength = periodLength;
        }

        public int getPeriodInRent() {
            return periodInRent;
        }

        public void setPeriodInRent(int periodInRent) {
            this.periodInRent = periodInRent;
        }

        public String getOffProportion() {
            return offProportion;
        }

        public void setOffProportion(String offProportion) {
            this.offProportion = offProportion;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
