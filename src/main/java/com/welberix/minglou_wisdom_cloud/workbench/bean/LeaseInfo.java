/*
 * Serializable lease detail row that also implements MultiItemEntity, so a multi-type
 * BaseQuickAdapter picks its layout from getItemType. The fields fall into three groups, marked by
 * section comments: fee terms, rent terms and property-fee terms.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;

import java.io.Serializable;
import java.util.List;

public class LeaseInfo implements Serializable,MultiItemEntity{

    //出租大类
    public int leaseType;
    /*--------------款项条款信息--------------*/
    //计费方式
    public String billingType;
    //租金计算方式
    public String rentCalculationMethod;
    //租期天数
    public int numberOfDays;
    //是否包含物业费 0 不包含 1:包含
    public int includingProperty;
    //租赁划分方式
    public String leaseDivisionMethod;
    /*--------------租金条款信息--------------*/
    //租赁开始时间
    public String startTime;
    //租赁结束时间
    public String endTime;
    //交租周期
    public String paymentCycle;
    //交租时间
    public String paymentTime;
    /*--------------物业费条款信息--------------*/
    //物业价格单位
    public int propertyPriceUnit;
    public List<ContractSelectModel> propertyPriceUnitSelect;
    //物业基础价格
    public String basePropertyPrice;
    //基础价格
    public String basePrice;
    //转换规则
    public String conversionRules;

    /**
     * Returning leaseType makes a row's view type follow the data. A multi-type adapter therefore
     * needs a layout registered for every leaseType value it may receive.
     */
    @Override
    public int getItemType() {
        return leaseType;
    }
}
