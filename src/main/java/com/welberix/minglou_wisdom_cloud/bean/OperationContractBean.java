/*
 * Serializable holder of contract figures in public fields: int counts with area text, amount text
 * for two of the three groups, and a total amount.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class OperationContractBean implements Serializable
{
    public int onRentCount;
    public String onRentArea;
    public String onRentAmount;

    public int arrearsCount;
    public String arrearsArea;
    public String arrearsAmount;

    public int expireCount;
    public String expireArea;

    public String totalAmount;

}
