/*
 * Pairs a fee item's display name with its integer id.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import java.io.Serializable;

public class FeeTypeBean implements Serializable {
    /**费项名称*/
    public String feeTypeName;
    /**费项id*/
    public int feeTypeId;
}
