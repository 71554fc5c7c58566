/*
 * Describes one building with its id, name, address and photo, plus its rooms in listingsList. The
 * list field holds further ListingInformationModel items and is the only settable field, so one
 * holder can gather several buildings.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

import java.util.List;

/**
 * 客户意向房源：一个楼宇及其房间。详情页把全部楼宇放进 list 作为一行显示
 */

public class ListingInformationModel {
    private long buildingId;
    private String buildingName;
    private String address;
    private String photo;
    private List<ListingsListBean> listingsList;
    private List<ListingInformationModel> list;

    public long getBuildingId() {
        return buildingId;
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

    public List<ListingsListBean> getListingsList() {
        return listingsList;
    }

    public List<ListingInformationModel> getList() {
        return list;
    }

    /**
     * Stores the passed reference as is, without copying it.
     */
    public void setList(List<ListingInformationModel> list) {
        this.list = list;
    }

    /**
     * One room: long listing and floor ids, floor name, room number, a combined floor-and-room
     * text and area text.
     */
    public static class ListingsListBean {
        private long listingsId;
        private long floorId;
        private String floorName;
        private String roomNo;
        private String floorAndRoomNo;
        private String listingsArea;

        public long getListingsId() {
            return listingsId;
        }

        public long getFloorId() {
            return floorId;
        }

        public String getFloorName() {
            return floorName;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getFloorAndRoomNo() {
            return floorAndRoomNo;
        }

        public String getListingsArea() {
            return listingsArea;
        }
    }
}
