/*
 * Carries one row of a contract list: the contract id, a name, room number, lease area, start and
 * expiry dates, a fee type and two price pairs. Each price pair is a price text with its own unit
 * text. Every value is set and read through plain accessors with no checks or conversions. Prices,
 * areas and dates therefore stay strings exactly as received.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class ContractListBean {

    /**
     * Public and without accessors, unlike every other field here, so it is read and written
     * directly; none of the getters and setters below touch it.
     */
    public String propertyShowName;
    private long contractId;
    /**
     * Paired with contractPriceUnit below; the two are stored separately, so a display must join
     * them itself.
     */
    private String contractPrice;
    private String contractPriceUnit;
    private String expireDate;
    /**
     * An int code with default 0 until set; this class gives no meaning to its values.
     */
    private int feeType;
    private String leaseArea;
    private String name;
    private String roomNo;
    private String startDate;
    /**
     * A second price pair with its own unit text, kept apart from contractPrice; nothing here
     * links, converts or compares the two pairs.
     */
    private String propertyPrice;
    private String propertyPriceUnit;


    public String getContractPriceUnit() {
        return contractPriceUnit;
    }

    public void setContractPriceUnit(String contractPriceUnit) {
        this.contractPriceUnit = contractPriceUnit;
    }

    public String getPropertyPrice() {
        return propertyPrice;
    }

    public void setPropertyPrice(String propertyPrice) {
        this.propertyPrice = propertyPrice;
    }

    public String getPropertyPriceUnit() {
        return propertyPriceUnit;
    }

    public void setPropertyPriceUnit(String propertyPriceUnit) {
        this.propertyPriceUnit = propertyPriceUnit;
    }

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public String getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(String leaseArea) {
        this.leaseArea = leaseArea;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
