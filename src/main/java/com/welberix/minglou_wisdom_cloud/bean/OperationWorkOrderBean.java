/*
 * Serializable holder of six int work-order counts in public fields, each 0 until assigned.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class OperationWorkOrderBean implements Serializable
{
    public int closeCount;
    public int dealingCount;
    public int finishCount;
    public int overdueCount;
    public int totalCount;
    public int unDealCount;


}
