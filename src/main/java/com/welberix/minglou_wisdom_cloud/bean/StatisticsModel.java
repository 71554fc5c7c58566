/*
 * Mutable holder for statistics screen data: a menu permission object, a list of index menu items,
 * leasing figures for free and rented area, and a list of nested PerformanceBean entries. Each
 * getter hands back the stored reference itself, and each setter replaces it. A list obtained from
 * getIndexMenu or getPerformance is therefore the same object the model holds, and changes to it
 * show through. Unset objects and lists stay null, so callers must check before iterating.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class StatisticsModel {
    private AppMenuPermissionModel appMenuPermission;
    private List<IndexItemModel> indexMenu;
    /**
     * Areas arrive as text, each with its own unit string: freeArea with freeAreaUnit and
     * rentalArea with rentalAreaUnit. monthSignArea has no unit field of its own.
     */
    private String freeArea;
    private String freeAreaUnit;
    /**
     * Counts are ints that default to 0, unlike the area fields, which default to null.
     */
    private int freeListingsCount;
    private int listingsCount;
    private String monthSignArea;
    private String percent;
    private String rentalArea;
    private String rentalAreaUnit;
    private List<PerformanceBean> performance;

    /**
     * The permission object is held by reference, and setting it again replaces the whole object
     * rather than merging fields.
     */
    public AppMenuPermissionModel getAppMenuPermission() {
        return appMenuPermission;
    }

    public void setAppMenuPermission(AppMenuPermissionModel appMenuPermission) {
        this.appMenuPermission = appMenuPermission;
    }

    public List<IndexItemModel> getIndexMenu() {
        return indexMenu;
    }

    public void setIndexMenu(List<IndexItemModel> indexMenu) {
        this.indexMenu = indexMenu;
    }

    public String getFreeArea() {
        return freeArea;
    }

    public void setFreeArea(String freeArea) {
        this.freeArea = freeArea;
    }

    public String getFreeAreaUnit() {
        return freeAreaUnit;
    }

    public void setFreeAreaUnit(String freeAreaUnit) {
        this.freeAreaUnit = freeAreaUnit;
    }

    public int getFreeListingsCount() {
        return freeListingsCount;
    }

    public void setFreeListingsCount(int freeListingsCount) {
        this.freeListingsCount = freeListingsCount;
    }

    public int getListingsCount() {
        return listingsCount;
    }

    public void setListingsCount(int listingsCount) {
        this.listingsCount = listingsCount;
    }

    public String getMonthSignArea() {
        return monthSignArea;
    }

    public void setMonthSignArea(String monthSignArea) {
        this.monthSignArea = monthSignArea;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getRentalArea() {
        return rentalArea;
    }

    public void setRentalArea(String rentalArea) {
        this.rentalArea = rentalArea;
    }

    public String getRentalAreaUnit() {
        return rentalAreaUnit;
    }

    public void setRentalAreaUnit(String rentalAreaUnit) {
        this.rentalAreaUnit = rentalAreaUnit;
    }

    public List<PerformanceBean> getPerformance() {
        return performance;
    }

    public void setPerformance(List<PerformanceBean> performance) {
        this.performance = performance;
    }

    /**
     * One performance entry, held entirely as strings, including listingsCount and totalAmount.
     * Comparing or summing it with the outer class's int listingsCount needs a conversion.
     */
    public static class PerformanceBean {
        private String icon;
        private String listingsCount;
        /**
         * monthOnMonth is stored as the text given, with no sign or percent handling here.
         */
        private String monthOnMonth;
        private String predictArea;
        /**
         * predictArea pairs with predictAreaUnit the same way the outer area fields pair with
         * their unit fields.
         */
        private String predictAreaUnit;
        private String title;
        private String totalAmount;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getListingsCount() {
            return listingsCount;
        }

        public void setListingsCount(String listingsCount) {
            this.listingsCount = listingsCount;
        }

        public String getMonthOnMonth() {
            return monthOnMonth;
        }

        public void setMonthOnMonth(String monthOnMonth) {
            this.monthOnMonth = monthOnMonth;
        }

        public String getPredictArea() {
            return predictArea;
        }

        public void setPredictArea(String predictArea) {
            this.predictArea = predictArea;
        }

        public String getPredictAreaUnit() {
            return predictAreaUnit;
        }

        public void setPredictAreaUnit(String predictAreaUnit) {
            this.predictAreaUnit = predictAreaUnit;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
