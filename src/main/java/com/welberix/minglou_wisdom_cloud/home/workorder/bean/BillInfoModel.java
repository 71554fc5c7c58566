/*
 * Serializable record of one bill tied to a work order. Amounts and dates are held as text, payer
 * and enableEdit are integer codes, and the room or shop the bill covers is nested as a
 * ListingsDto.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import java.io.Serializable;

/**
 * Java serialization of this object also writes the nested ListingsDto, which works because that
 * class is Serializable too.
 */
public class BillInfoModel implements Serializable{
    /**
     * 账单id
     */
    public long billId;
    /**
     * 企业ID
     */
    public long companyId;
    /**
     * 企业名称
     */
    public String companyName;
    /**
     * 账单金额
     */
    public String billAmount;
    /**
     * 应收日期
     */
    public String receivableTime;
    /**
     * 缴费人
     * 1 租户   2业主
     */
    public int payer;
    /**
     * 费项类型
     */
    public String feeType;
    /**
     * 费项id
     */
    public long feeTypeId;
    /**
     * 账单开始日期
     */

    public String billStartTime;
    /**
     * 账单结束日期
     */
    public String billEndTime;
    /**
     * 店铺列表
     */
    public ListingsDto listingsList;
    /**
     * 0不可修改   1可修改
     */
    public int enableEdit;

}
