/*
 * Plays two roles: a page wrapper whose records hold more ListingsModel entries, and one listing
 * with building, photo, floor, room, area, price and status data. Area and price are strings, each
 * paired with its own unit string. Every field is read through a getter, and there are no setters.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 房源；records 为分页列表。status 0 为不可招商
 */
public class ListingsModel {
    private List<ListingsModel> records;
    private long id;
    private String buildingName;
    private String photo;
    private String floorNumber;
    private String roomNo;
    private String listingsArea;
    private String listingsAreaUnit;
    private String price;
    private String priceUnit;
    private int status;
    private String statusName;
    /**
     * Label names as plain strings, one per tag on the listing; null if the source never set it.
     */
    private List<String> labelNameList;

    public List<ListingsModel> getRecords() {
        return records;
    }

    public long getId() {
        return id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFloorNumber() {
        return floorNumber;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getListingsArea() {
        return listingsArea;
    }

    public String getListingsAreaUnit() {
        return listingsAreaUnit;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<String> getLabelNameList() {
        return labelNameList;
    }
}
