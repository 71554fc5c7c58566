/*
 * Serializable row data for workbench lists. WorkBenchOrderAdapter reads orderType, orderTypeName,
 * orderCount, expedited and expeditedCount.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;

public class BenchBean implements Serializable {
    /**
    * areaUnit : 平方米
    * cont : 0.0
    * contUnit : 元
    * area : 0
    * contractCount : 0
    * */
    public int orderType;
    //合同标题
    public String title;
    public String orderTypeName;
    public String area;
    public String areaUnit;
    public String cont;
    public String contUnit;
    public int orderCount;
    /**
     * WorkBenchOrderAdapter shows the expedited badge only when this value is 1.
     */
    public int expedited;
    public int expeditedCount;
    public int contractCount;
}
