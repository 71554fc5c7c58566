/*
 * Nests read-only data three levels deep: a project name, its buildings, and each building's
 * FloorModel floors. Callers go from getBuildingList to getFloorList to reach a floor.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 项目及其楼宇（楼宇带楼层）
 */
public class ProjectSelectModel {
    private String projectName;
    private List<BuildingListBean> buildingList;

    public String getProjectName() {
        return projectName;
    }

    public List<BuildingListBean> getBuildingList() {
        return buildingList;
    }

    /**
     * One building with a long id, name, province, city, address and photo text, plus the floors
     * under it; each floor is a FloorModel whose floorName can be replaced through its setter.
     */
    public static class BuildingListBean {
        private long buildingId;
        private String buildingName;
        private String province;
        private String city;
        private String address;
        private String photo;
        private List<FloorModel> floorList;

        public long getBuildingId() {
            return buildingId;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoto() {
            return photo;
        }

        public List<FloorModel> getFloorList() {
            return floorList;
        }
    }
}
