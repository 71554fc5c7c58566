/*
 * Holds nine integer values, one for each app menu area, such as listings, channel, workbench,
 * work orders and the two analysis screens. It is Serializable, so a whole instance can be written
 * into a Bundle or Intent extra. The values are stored as received, with no range check, and unset
 * fields read 0.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class AppMenuPermissionModel implements Serializable {
    /*房源*/
    private int listings;
    /*渠道*/
    private int channel;
    /*工作台*/
    private int workbench;
    /*工单*/
    private int workOrder;
    /*营运分析*/
    private int operationalAnalysis;
    /*招商分析*/
    private int investmentAnalysis;
    /*合同*/
    private int contract;
    /*跟进记录*/
    private int followRecord;
    /*客户*/
    private int guest;

    /**
     * workbench has only a getter in this class, so its value comes only from code that writes
     * fields directly, such as deserialization.
     */
    public int getWorkbench() {
        return workbench;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getContract() {
        return contract;
    }

    public void setContract(int contract) {
        this.contract = contract;
    }

    public int getFollowRecord() {
        return followRecord;
    }

    public void setFollowRecord(int followRecord) {
        this.followRecord = followRecord;
    }

    public int getGuest() {
        return guest;
    }

    public void setGuest(int guest) {
        this.guest = guest;
    }

    public int getInvestmentAnalysis() {
        return investmentAnalysis;
    }

    public void setInvestmentAnalysis(int investmentAnalysis) {
        this.investmentAnalysis = investmentAnalysis;
    }

    public int getListings() {
        return listings;
    }

    public void setListings(int listings) {
        this.listings = listings;
    }

    public int getOperationalAnalysis() {
        return operationalAnalysis;
    }

    public void setOperationalAnalysis(int operationalAnalysis) {
        this.operationalAnalysis = operationalAnalysis;
    }

    public int getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(int workOrder) {
        this.workOrder = workOrder;
    }
}
