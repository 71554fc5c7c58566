/*
 * Carries one status tab's title, count and area with its area unit.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import java.io.Serializable;

public class ContractTabModel implements Serializable {

    public String areaUnit;
    public String area;
    public int count;
    public String title;
    public String unit;
}
