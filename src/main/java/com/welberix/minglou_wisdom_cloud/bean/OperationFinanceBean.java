/*
 * Serializable holder of finance figures, exposed as public fields.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class OperationFinanceBean implements Serializable
{
    /**
     * Every figure here is a String, rates included, so this class does no arithmetic or
     * formatting and passes the text through exactly as it was set.
     */
    public String estimatedRentalPrice;
    public String estimatedAnnualIncome;
    public String revenueTarget;
    public String completed;
    public String estimatedCompletionRate;
    public String rentalEfficiency;

    public String income;
    public String unsettledCount;
    public String unsettledAmount;
    public String expenditure;
    public String paymentRate;
    public String pendingRepayment;
    public String cashFlow;
    public String earnestMoneyBalance;

}
