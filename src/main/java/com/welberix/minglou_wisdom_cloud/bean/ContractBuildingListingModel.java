/*
 * A mutable bean that groups a floor's id, name and area with the list of contract listings on
 * that floor; every field has a plain getter and setter.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 按楼层分组的合同房源
 */
public class ContractBuildingListingModel {
    private long floorId;
    private String floorName;
    /**
     * The area is a String, so any arithmetic on it must parse it first.
     */
    private String floorArea;
    private List<ContractListingModel> list;

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public List<ContractListingModel> getList() {
        return list;
    }

    public void setList(List<ContractListingModel> list) {
        this.list = list;
    }
}
