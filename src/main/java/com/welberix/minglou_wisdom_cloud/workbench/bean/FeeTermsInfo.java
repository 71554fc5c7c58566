package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;
import java.util.List;

public class FeeTermsInfo implements Serializable {

    /**
     "id": 0,
     "goodsCode": "",
     "feeTypeName": "秒杀券类型",
     "termsTypeName": "S停车费条款",
     "feeTermsBaseInfo": {
     "feeTermsListings": "buildingA/2/3/301",
     "leaseArea": "",
     "areaWithUnit": "",
     "receivableAmount": "500",
     "amountWitUnit": "500元",
     "amount": "500",
     "amountUnit": "元"
     },
     "earnestMoneyInfo": null,
     "leaseInfoList": null,
     "increaseInfo": null,
     "discountInfo": null
     */

    public String termsTypeName;
    public String feeTypeName;
    public FeeTermsBaseInfo feeTermsBaseInfo;
    /**
     * Reuses the base info type. When it is null, TermsInfoAdapter hides the margin clause.
     */
    public FeeTermsBaseInfo earnestMoneyInfo;
    /**
     * TermsInfoAdapter removes entries titled "应付物业费" from this list in place.
     */
    public List<LeaseInfoList> leaseInfoList;
    /**
     * A null or empty list hides the increase terms title and divider.
     */
    public List<IncreaseInfo> increaseInfo;
    public List<DiscountInfo> discountInfo;

    public class IncreaseInfo implements Serializable {
        public String increasingAmount;
        public String increasingUnit;
        public String increaseTime; // 递增时间序列 1:按月递增期 2:按年递增期; 1,2,3
    }

    public class LeaseInfoList implements Serializable {
        public String title;
        public List<LeaseInfo> leaseInfo;
    }
}
