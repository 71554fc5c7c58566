/*
 * Read-only building entry for a filter menu: long id, name, photo, rental area and two percentage
 * strings. The percentages stay text, so adding a percent sign or parsing a number happens outside
 * this class.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 筛选菜单中的楼盘；百分比为不带 % 的数字文本
 */
public class MenuBuildingModel {
    private long buildingId;
    private String buildingName;
    private String photo;
    private String rentalArea;
    private String rentPercent;
    private String ablePercent;

    public long getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRentalArea() {
        return rentalArea;
    }

    public String getRentPercent() {
        return rentPercent;
    }

    public String getAblePercent() {
        return ablePercent;
    }
}
