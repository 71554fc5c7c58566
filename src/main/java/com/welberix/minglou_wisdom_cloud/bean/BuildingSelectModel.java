/*
 * Holds three lists for picking a building: buildingList, plus collectList and projectList. The
 * last two share the element type MenuCollectModel, so code that reads one can also read the
 * other. Each getter returns its list as stored, or null if it was not supplied.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class BuildingSelectModel {

    private List<MenuBuildingModel> buildingList;
    private List<MenuCollectModel> collectList;
    private List<MenuCollectModel> projectList;

    public List<MenuBuildingModel> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(List<MenuBuildingModel> buildingList) {
        this.buildingList = buildingList;
    }

    public List<MenuCollectModel> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<MenuCollectModel> collectList) {
        this.collectList = collectList;
    }

    public List<MenuCollectModel> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<MenuCollectModel> projectList) {
        this.projectList = projectList;
    }
}
