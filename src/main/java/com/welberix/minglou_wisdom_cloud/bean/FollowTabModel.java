/*
 * Read-only tag with an int type, a display name and a listing count, with area kept as text and
 * its unit in a separate string.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 房源状态分析标签：type 为状态类型，带房源数和面积
 */
public class FollowTabModel {
    private int type;
    private String name;
    private int listingsCount;
    private String listingsArea;
    private String areaUnit;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getListingsCount() {
        return listingsCount;
    }

    public String getListingsArea() {
        return listingsArea;
    }

    public String getAreaUnit() {
        return areaUnit;
    }
}
