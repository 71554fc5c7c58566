/*
 * Carries a floor id and two name fields; floorName has the only setter, so copying name into it
 * is the one change callers can make.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 楼层；装修类型也用此类，name 复制到 floorName 后共用楼层选择框
 */
public class FloorModel {
    private long id;
    private String floorName;
    private String name;

    public long getId() {
        return id;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getName() {
        return name;
    }
}
