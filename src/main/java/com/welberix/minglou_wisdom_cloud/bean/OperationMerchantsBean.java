/*
 * Serializable holder of leasing figures in public fields, mixing int counts with String values
 * for areas, prices, units and rates.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class OperationMerchantsBean implements Serializable
{
    public int listingsCount;
    public String leaseArea;
    public int guestCount;
    public int clinchCount;
    public String clinchRate ;
    public String rentalRate;
    public String rentalRateChain;
    public int rentalCount;
    public String rentalArea;
    /**
     * price and signPrice each pair with a unit field that is set separately, and nothing here
     * keeps a value and its unit in step.
     */
    public String price;
    public String priceUnit;
    public String priceChain;
    public String signPrice;
    public String signPriceUnit;
    public int freeListingsCount;
    public String freeArea;
    public String percent;
    public String yearPlanRate;
    public String planRate;
}
