/*
 * Serializable base section of ContractDetailsModel. state is its only int field; dates, lease
 * area, scales and rounding mode are all String fields.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;

/**
 * 合同详情基本信息
 */
public class ContractBaseInfo implements Serializable {

    public String contractNumber;

    public String nickName;

    public String stateName;

    public int state;

    public String interval;

    public String createNickName;

    public String startDate;
    
    public String expireDate;

    public String signDate;

    public String calculateOrder;

    public String roundingMode;

    public String calculateScale;

    public String priceScale;

    public String leaseArea;

    public String areaUnit;

    public String surrenderTime;

}
