/*
 * Describes one rentable unit: its project, building, floor and room, with display strings and
 * photo addresses. Building and room ids are longs and every other value is text. It can nest
 * further ListingsDto entries, so one object may carry a tree of units.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.bean;

import java.io.Serializable;
import java.util.List;

public class ListingsDto implements Serializable{

    /**
     * 楼层名称
     */
    public String floorName;
    /**
     * 楼层编号
     */
    public String floorNumber;
    /**
     * 项目名称
     */
    public String projectName;
    /**
     * 楼宇楼栋ID
     */
    public long buildingId;
    /**
     * 楼宇楼栋名称
     */
    public String buildingName;
    /**
     * 房号id
     */
    public long listingsId;
    /**
     * 房间号
     */
    public String roomNo;
    /**
     * 楼层房间号   --添加账单页面楼层房间号使用
     */
    public String floorRoomNumber;

    /**-------工单--------**/
    /**
     * 楼层编号+房间号
     */
    public String floorAndRoomNo;
    /**
     * 楼宇楼栋图片
     */
    public String buildingPhoto;
    /**
     * 房间图片
     */
    public String photo;
    public String address;
    public String area;
    //店铺列表名
    public String listingsArea;
    /**
     * Both lists hold the same type, and nothing in this class ties one to the other.
     */
    public List<ListingsDto> listingsDtoList;
    public List<ListingsDto> listingsList;
}
