/*
 * Mutable, serializable holder for one listing picked while creating a new contract, identified by
 * building, floor and listing ids and carrying display text for names, numbers and areas. Each
 * getter returns the field as stored, and each setter overwrites it without checks, so null
 * strings and zero ids pass through unchanged.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class NewContractSelectListingModel implements Serializable {//新建合同-选择房源
    /**
     * The three long ids stay 0 until a setter is called, so a 0 here can mean either never set or
     * explicitly given 0.
     */
    private long buildingId;
    private long listingsId;
    private String buildingName;
    private String floorName;
    private String floorNumber;
    /**
     * Both area values are kept as text, so no sums or unit handling happen here; callers parse
     * them if they need numbers.
     */
    private String listingsArea;
    private String roomNo;
    private String floorArea;
    private long floorId;

    public long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
    }

    public long getListingsId() {
        return listingsId;
    }

    public void setListingsId(long listingsId) {
        this.listingsId = listingsId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getListingsArea() {
        return listingsArea;
    }

    public void setListingsArea(String listingsArea) {
        this.listingsArea = listingsArea;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public void setFloorArea(String floorArea) {
        this.floorArea = floorArea;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }
}
