/*
 * Holds the option lists a building form can offer: fix types, lease price units, property
 * statuses and statuses. The three nested beans each pair an int code with its display name, so a
 * picker can show the name and keep the code. Lists are stored and returned by reference and stay
 * null until set.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class NewBuildingSelectModel {

    public List<FloorModel> getFixTypeList() {
        return fixTypeList;
    }

    public void setFixTypeList(List<FloorModel> fixTypeList) {
        this.fixTypeList = fixTypeList;
    }

    /**
     * fixTypeList reuses FloorModel as its element type instead of a bean declared here; its
     * contents are whatever that type holds.
     */
    private List<FloorModel> fixTypeList;

    public List<LeasePriceUnitListBean> getLeasePriceUnitList() {
        return leasePriceUnitList;
    }

    public void setLeasePriceUnitList(List<LeasePriceUnitListBean> leasePriceUnitList) {
        this.leasePriceUnitList = leasePriceUnitList;
    }

    public List<PropertyStatusListBean> getPropertyStatusList() {
        return propertyStatusList;
    }

    public void setPropertyStatusList(List<PropertyStatusListBean> propertyStatusList) {
        this.propertyStatusList = propertyStatusList;
    }

    public List<StatusListBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusListBean> statusList) {
        this.statusList = statusList;
    }

    private List<LeasePriceUnitListBean> leasePriceUnitList;
    private List<PropertyStatusListBean> propertyStatusList;
    private List<StatusListBean> statusList;

    /**
     * One lease price unit option with an int code and its label.
     * ListingsDetailModel.ListingsPriceInfoBean keeps the unit as a string, so copying a chosen
     * option there means converting, for example code 2 to "2".
     */
    public static class LeasePriceUnitListBean {
        public int getLeasePriceUnit() {
            return leasePriceUnit;
        }

        public void setLeasePriceUnit(int leasePriceUnit) {
            this.leasePriceUnit = leasePriceUnit;
        }

        public String getLeasePriceUnitName() {
            return leasePriceUnitName;
        }

        public void setLeasePriceUnitName(String leasePriceUnitName) {
            this.leasePriceUnitName = leasePriceUnitName;
        }

        private int leasePriceUnit;
        private String leasePriceUnitName;
    }

    /**
     * One property status option; its int code also reads 0 when never set, so 0 cannot mark an
     * unset entry.
     */
    public static class PropertyStatusListBean {
        public int getPropertyStatus() {
            return propertyStatus;
        }

        public void setPropertyStatus(int propertyStatus) {
            this.propertyStatus = propertyStatus;
        }

        public String getPropertyStatusName() {
            return propertyStatusName;
        }

        public void setPropertyStatusName(String propertyStatusName) {
            this.propertyStatusName = propertyStatusName;
        }

        private int propertyStatus;
        private String propertyStatusName;
    }

    /**
     * One status option, matching the int status and statusName pair in ListingsDetailModel, so a
     * chosen entry can fill both fields there.
     */
    public static class StatusListBean {
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        private int status;
        private String statusName;
    }
}
