/*
 * Read-only summary of one building: id, name, address, photo, managed and vacant area, average
 * rent price with its own unit, vacant listing count and an int status. Both areas share the
 * single areaUnit field, so they are always in the same unit.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 楼盘（楼栋）
 */
public class RealEstateModel {
    private long id;
    private String buildingName;
    private String address;
    private String photo;
    private String rentalArea;//管理面积
    private String freeArea;//空置面积
    private String areaUnit;
    private String price;//在租均价
    private String priceUnit;
    private int freeListingsCount;//空置套数
    private int status;

    public long getId() {
        return id;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRentalArea() {
        return rentalArea;
    }

    public String getFreeArea() {
        return freeArea;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getFreeListingsCount() {
        return freeListingsCount;
    }

    public int getStatus() {
        return status;
    }
}
