/*
 * Groups one building's data into three parts: the BuildingDataBean summary, a floor info list and
 * a header list. Each part is a plain reference returned as stored, so any part not supplied reads
 * null.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class BuildingSectionModel {
    private BuildingDataBean buildingData;
    private List<FloorInfoListBean> floorInfoList;
    private List<HeadListBean> headList;

    public BuildingDataBean getBuildingData() {
        return buildingData;
    }

    public void setBuildingData(BuildingDataBean buildingData) {
        this.buildingData = buildingData;
    }

    public List<FloorInfoListBean> getFloorInfoList() {
        return floorInfoList;
    }

    public void setFloorInfoList(List<FloorInfoListBean> floorInfoList) {
        this.floorInfoList = floorInfoList;
    }

    public List<HeadListBean> getHeadList() {
        return headList;
    }

    public void setHeadList(List<HeadListBean> headList) {
        this.headList = headList;
    }
}
