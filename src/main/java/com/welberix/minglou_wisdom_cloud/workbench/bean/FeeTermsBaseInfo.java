/*
 * Serializable amount-and-listing block that FeeTermsInfo uses twice, as feeTermsBaseInfo and as
 * earnestMoneyInfo. TermsInfoAdapter reads feeTermsListings and areaWithUnit from the first, and
 * earnestMoneyTypeName and amountWitUnit from the second.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;

public class FeeTermsBaseInfo implements Serializable {
    /**
    * feeTermsListings : G座二层A
    * leaseArea : 30
    * areaWithUnit : 30平方米
    * receivableAmount : 300
    * amountWitUnit : 300
    * amount : 300
    * amountUnit : 元
    * */
    public String feeTermsListings;
    public String leaseArea;
    public String areaWithUnit;
    public String receivableAmount;
    public String amountWitUnit;
    public String amount;
    public String amountUnit;
    public String earnestMoneyTypeName;

}
