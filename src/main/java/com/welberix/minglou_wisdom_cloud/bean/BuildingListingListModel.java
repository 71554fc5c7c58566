/*
 * Floor-level listing data. Each instance is one floor, with its name, a long id, total listing
 * area text and a nested list of the listings on that floor. Each listing repeats the floor id and
 * floor names, and adds its room number, area and area unit. Objects are linked only through the
 * list, so floor details stored in a listing are separate copies of the values.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class BuildingListingListModel {
    private String floorListingsArea;
    private String floorName;
    private long id;
    /**
     * Returned as stored, with no copy, so changes to the returned list change this floor; it is
     * null if never set.
     */
    private List<ListingsListBean> listingsList;

    public String getFloorListingsArea() {
        return floorListingsArea;
    }

    public void setFloorListingsArea(String floorListingsArea) {
        this.floorListingsArea = floorListingsArea;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<ListingsListBean> getListingsList() {
        return listingsList;
    }

    public void setListingsList(List<ListingsListBean> listingsList) {
        this.listingsList = listingsList;
    }

    /**
     * Static, so a listing can be created without an enclosing floor object.
     */
    public static class ListingsListBean {
        private String floorAppName;
        /**
         * Stored as a String while the floor's id is a long, so matching a listing to its floor
         * needs a conversion.
         */
        private String floorId;
        private String floorName;
        private long id;
        private String listingsArea;
        private String roomNo;
        /**
         * The unit is kept apart from listingsArea, so shown area text has to join the two.
         */
        private String listingsAreaUnit;


        public String getListingsAreaUnit() {
            return listingsAreaUnit;
        }

        public void setListingsAreaUnit(String listingsAreaUnit) {
            this.listingsAreaUnit = listingsAreaUnit;
        }

        public String getFloorAppName() {
            return floorAppName;
        }

        public void setFloorAppName(String floorAppName) {
            this.floorAppName = floorAppName;
        }

        public String getFloorId() {
            return floorId;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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
    }
}
