/*
 * Describes one room cell: listing id, room number, area text, color, int status, vacancy days,
 * and the contracts on it with their count. contractCount is stored apart from contractList, so
 * this class does not keep the two in step. prePrice and its unit name are public fields without
 * getters.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 楼层图中的一个房间；color 为 #RRGGBB
 */
public class ListingListBean {
    private long listingId;
    private String roomNo;
    private String listingsArea;
    private String color;
    private int status;
    private int day;//空置天数
    private int contractCount;
    private List<ContractListBean> contractList;
    public String prePrice;//预租单价
    public String prePriceUnitName;

    public long getListingId() {
        return listingId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getListingsArea() {
        return listingsArea;
    }

    public String getColor() {
        return color;
    }

    public int getStatus() {
        return status;
    }

    public int getDay() {
        return day;
    }

    public int getContractCount() {
        return contractCount;
    }

    public List<ContractListBean> getContractList() {
        return contractList;
    }
}
