/*
 * Holds one contract record: price and unit text, lease area, tenant name, a state code with its
 * display name, and rent and renewal flags. Its start, expiry, sign and surrender dates are kept
 * as strings. It can also hold a list of further ContractModel records, so the same type serves
 * both as a single entry and as a container of entries. Apart from records, each field has a
 * getter and setter with no logic.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class ContractModel {
    private String contractPrice;
    private String contractPriceUnit;
    /**
     * Date values here are plain strings with no parsing, so their format passes through unchanged
     * and no ordering between start, expiry, sign and surrender dates is checked.
     */
    private String expireDate;
    private long id;
    /**
     * isRent and renewal are int flags defaulting to 0; this class gives no meaning to their
     * values.
     */
    private int isRent;
    private String leaseArea;
    /**
     * A nested list of the same type with a getter but no setter, so no method in this class
     * assigns it and it stays null unless set by means other than these methods.
     */
    private List<ContractModel> records;
    private int renewal;
    private String startDate;
    /**
     * state is the numeric code and stateName its text; they are set independently, so nothing
     * keeps them in step.
     */
    private int state;
    private String stateName;
    private String surrenderTime;
    private String tenantName;
    private String signDate;

    public List<ContractModel> getRecords() {
        return records;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getContractPrice() {
        return contractPrice;
    }

    public void setContractPrice(String contractPrice) {
        this.contractPrice = contractPrice;
    }

    public String getContractPriceUnit() {
        return contractPriceUnit;
    }

    public void setContractPriceUnit(String contractPriceUnit) {
        this.contractPriceUnit = contractPriceUnit;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsRent() {
        return isRent;
    }

    public void setIsRent(int isRent) {
        this.isRent = isRent;
    }

    public String getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(String leaseArea) {
        this.leaseArea = leaseArea;
    }

    public int getRenewal() {
        return renewal;
    }

    public void setRenewal(int renewal) {
        this.renewal = renewal;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getSurrenderTime() {
        return surrenderTime;
    }

    public void setSurrenderTime(String surrenderTime) {
        this.surrenderTime = surrenderTime;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }
}
