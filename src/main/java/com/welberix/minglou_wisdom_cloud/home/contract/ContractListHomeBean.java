/*
 * Holds one contract row for the contract list. Dates, area, price and follower come as
 * display-ready strings, and a few fields are integer flags. Labels sit in the nested
 * ContractLabel type, and both types are Serializable.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import java.io.Serializable;
import java.util.List;

public class ContractListHomeBean implements Serializable {

    public long contractId;
    public String name;
    public String leaseArea;
    public String areaUnit;
    public String industryName;
    public String startDate;
    public String expireDate;
    public String surrenderTime;
    public String stateName;
    public String leaseTime;
    public String remindTime;
    public String contractPrice;
    public String contractPriceUnit;
    public String nickName;
    /**
     * The list row shows its renewal tag only when this equals 1; leaseRenewed drives the other
     * tag the same way.
     */
    public int renewal;
    public int leaseRenewed;
    public String latestRemark;
    public String buildingName;
    public int expireDays;
    public String expireFlag;
    public String state;
    public List<ContractLabel> contractLabelList;
    public List<String> contractType;
    public String roomNoName;

    public class ContractLabel implements Serializable{
        public int labelId;
        public String labelName;
    }
}
