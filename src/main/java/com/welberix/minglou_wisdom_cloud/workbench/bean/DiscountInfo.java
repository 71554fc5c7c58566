/*
 * Serializable discount term bound by OfferTermsInfoAdapter.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;

public class DiscountInfo implements Serializable {
    /**
     "offerType": "现金租金减免1",
     "periodInRent": 1,
     "periodInRentName": "月",
     "startPeriod": 1,
     "periodLength": 2,
     "offProportion": "",
     "freeAmount": "3",
     "freePrice": "",
     "remark": ""
     */
    public String offerType;
    /**
     * OfferTermsInfoAdapter reads this value to choose fields. Id 1 uses periodInRentName,
     * startTime and endTime. Ids 3, 4 and 5 use startPeriod and periodLength, plus offProportion,
     * freeAmount or freePrice respectively.
     */
    public int offerTypeId;
    public String periodInRentName;
    public int startPeriod;
    public int periodLength;
    public String offProportion;
    public String freeAmount;
    public String freePrice;
    public String remark;
    public String startTime;
    public String endPeriod;
    public String endTime;
}
