/*
 * Serializable record read by both list holders: BuildingListViewHolder uses its collectName,
 * buildingCount and nested buildingList, SelectBuildingViewHolder its buildingName and photo, and
 * both format rentalArea, rentPercent and percent, which are kept as strings.
 */
package com.welberix.minglou_wisdom_cloud.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BuildingDetailsBean implements Serializable {
    public boolean isSelected;
    public String collectName;
    public String percent;
    public String rentPercent;
    public String rentalArea;
    public String rentalAreaUnitName;
    //选择项目中的建筑数量
    public int buildingCount;
    public String totalArea;
    public String freeArea;// 空置面积
    public String leaseArea;// 租约面积
    public String onRent;// 在驻商户数量
    public List<BuildingDetailsBean> buildingList;
    public String photo;
    public int id;
    public String buildingName;
    public String price;
}
