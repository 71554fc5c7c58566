/*
 * Describes one listing for a contract. It holds the building and floor, each by id and name, the
 * floor also by number and area, plus the room number, the listing's area and two selection codes.
 * All fields are plain state behind get/set pairs. Ids are primitive longs, so an unset id reads
 * as 0 rather than null. Areas and the floor number are strings kept exactly as given.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class ContractListingModel {
    private long buildingId;
    private String buildingName;
    private String floorName;
    /**
     * A String rather than a number, so it keeps whatever text form is given and is not ordered
     * numerically here.
     */
    private String floorNumber;
    private String listingsArea;
    private long listingsId;
    private String roomNo;
    /**
     * Stored apart from listingsArea, one for the floor and one for the listing; nothing here
     * checks that the two agree or that one fits within the other.
     */
    private String floorArea;
    private long floorId;
    /**
     * These int selection codes default to 0 until set; the class does not restrict them to any
     * range.
     */
    private int selectLeaseType;
    private int selectPropertyType;

    public int getSelectLeaseType() {
        return selectLeaseType;
    }

    public void setSelectLeaseType(int selectLeaseType) {
        this.selectLeaseType = selectLeaseType;
    }

    public int getSelectPropertyType() {
        return selectPropertyType;
    }

    public void setSelectPropertyType(int selectPropertyType) {
        this.selectPropertyType = selectPropertyType;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(long buildingId) {
        this.buildingId = buildingId;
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

    public long getListingsId() {
        return listingsId;
    }

    public void setListingsId(long listingsId) {
        this.listingsId = listingsId;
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
