/*
 * Pairs a floor's name and area text with the ListingListBean rooms on that floor; all three
 * values are read-only through getters.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 楼层及其房间
 */
public class FloorInfoListBean {
    private String floorName;
    private String floorArea;
    private List<ListingListBean> listingList;

    public String getFloorName() {
        return floorName;
    }

    public String getFloorArea() {
        return floorArea;
    }

    public List<ListingListBean> getListingList() {
        return listingList;
    }
}
