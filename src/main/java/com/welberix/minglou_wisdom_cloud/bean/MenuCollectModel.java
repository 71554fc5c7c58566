/*
 * Read-only menu node that carries both favorites-folder fields (id, collectName) and project
 * fields (projectId, projectName), plus a building count and its building list. buildingCount is a
 * separate number, not derived from buildingList.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 筛选菜单中的收藏夹或项目，以及其下的楼盘
 */
public class MenuCollectModel {
    private int id;//收藏夹id
    private String collectName;
    private int projectId;
    private String projectName;
    private int buildingCount;
    private List<MenuBuildingModel> buildingList;

    public int getId() {
        return id;
    }

    public String getCollectName() {
        return collectName;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getBuildingCount() {
        return buildingCount;
    }

    public List<MenuBuildingModel> getBuildingList() {
        return buildingList;
    }
}
