/*
 * Holds the values of a contract form together with the option lists those values are picked from.
 * Settings such as areaUnit, calculateOrder, calculateScale and roundingMode each sit beside a
 * ContractSelectModel list with a Select suffix, and labelList sits beside labelListSelect; chosen
 * values and options live in separate fields with no check that one belongs to the other. Nested
 * beans carry late-fee terms, tenant choices with their own option lists, and follower entries.
 * Dates, area and fee values are strings, and unset lists and beans are null.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * Declares no constructor, so a new instance has every int at 0 and every list and bean null; a 0
 * in roundingMode or priceScale is therefore also the unset state.
 */
public class NewContractInfoModel {
    private int areaUnit;
    private int calculateOrder;
    private int calculateScale;
    private String contractNumber;
    /**
     * expireDate, signDate and startDate are plain strings; no format or ordering between them is
     * checked here, so parsing and comparing them is up to the caller.
     */
    private String expireDate;
    /**
     * followerId holds the chosen follower and followerList the entries it is chosen from;
     * followerId 7 matches the FollowerListBean whose followerId is 7, whose nickName is then the
     * one to show.
     */
    private long followerId;
    private LateFeeInfoBean lateFeeInfo;
    private String leaseArea;
    /**
     * priceScale has no matching option list, unlike calculateScale, so its value is set directly.
     */
    private int priceScale;
    private int roundingMode;
    private String signDate;
    private String startDate;
    private TenantBean tenant;
    private List<ContractSelectModel> areaUnitSelect;
    private List<ContractSelectModel> calculateOrderSelect;
    private List<ContractSelectModel> calculateScaleSelect;
    /**
     * contractListingsList holds listing ids as Long while selectListingsList holds
     * NewContractSelectListingModel entries; the two are set independently.
     */
    private List<Long> contractListingsList;
    private List<FollowerListBean> followerList;
    /**
     * labelList holds chosen label ids as boxed Long, and an element may be null, so unboxing one
     * to long throws NullPointerException on a null entry.
     */
    private List<Long> labelList;
    private List<ContractSelectModel> labelListSelect;
    /**
     * projectIdList holds boxed Long ids under the same null-unboxing rule as labelList.
     */
    private List<Long> projectIdList;
    private List<ContractSelectModel> roundingModeSelect;
    private List<NewContractSelectListingModel> selectListingsList;

    public int getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(int areaUnit) {
        this.areaUnit = areaUnit;
    }

    public int getCalculateOrder() {
        return calculateOrder;
    }

    public void setCalculateOrder(int calculateOrder) {
        this.calculateOrder = calculateOrder;
    }

    public int getCalculateScale() {
        return calculateScale;
    }

    public void setCalculateScale(int calculateScale) {
        this.calculateScale = calculateScale;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public long getFollowerId() {
        return followerId;
    }

    public void setFollowerId(long followerId) {
        this.followerId = followerId;
    }

    public LateFeeInfoBean getLateFeeInfo() {
        return lateFeeInfo;
    }

    public void setLateFeeInfo(LateFeeInfoBean lateFeeInfo) {
        this.lateFeeInfo = lateFeeInfo;
    }

    public String getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(String leaseArea) {
        this.leaseArea = leaseArea;
    }

    public int getPriceScale() {
        return priceScale;
    }

    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    public int getRoundingMode() {
        return roundingMode;
    }

    public void setRoundingMode(int roundingMode) {
        this.roundingMode = roundingMode;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public TenantBean getTenant() {
        return tenant;
    }

    public void setTenant(TenantBean tenant) {
        this.tenant = tenant;
    }

    public List<ContractSelectModel> getAreaUnitSelect() {
        return areaUnitSelect;
    }

    /**
     * Stores the caller's list itself, and the getter returns that same list, so changes through
     * either reference show in both; the other list setters behave alike.
     */
    public void setAreaUnitSelect(List<ContractSelectModel> areaUnitSelect) {
        this.areaUnitSelect = areaUnitSelect;
    }

    public List<ContractSelectModel> getCalculateOrderSelect() {
        return calculateOrderSelect;
    }

    public void setCalculateOrderSelect(List<ContractSelectModel> calculateOrderSelect) {
        this.calculateOrderSelect = calculateOrderSelect;
    }

    public List<ContractSelectModel> getCalculateScaleSelect() {
        return calculateScaleSelect;
    }

    public void setCalculateScaleSelect(List<ContractSelectModel> calculateScaleSelect) {
        this.calculateScaleSelect = calculateScaleSelect;
    }

    public List<Long> getContractListingsList() {
        return contractListingsList;
    }

    public void setContractListingsList(List<Long> contractListingsList) {
        this.contractListingsList = contractListingsList;
    }

    public List<FollowerListBean> getFollowerList() {
        return followerList;
    }

    public void setFollowerList(List<FollowerListBean> followerList) {
        this.followerList = followerList;
    }

    public List<Long> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<Long> labelList) {
        this.labelList = labelList;
    }

    public List<ContractSelectModel> getLabelListSelect() {
        return labelListSelect;
    }

    public void setLabelListSelect(List<ContractSelectModel> labelListSelect) {
        this.labelListSelect = labelListSelect;
    }

    public List<Long> getProjectIdList() {
        return projectIdList;
    }

    public void setProjectIdList(List<Long> projectIdList) {
        this.projectIdList = projectIdList;
    }

    public List<ContractSelectModel> getRoundingModeSelect() {
        return roundingModeSelect;
    }

    public void setRoundingModeSelect(List<ContractSelectModel> roundingModeSelect) {
        this.roundingModeSelect = roundingModeSelect;
    }

    public List<NewContractSelectListingModel> getSelectListingsList() {
        return selectListingsList;
    }

    public void setSelectListingsList(List<NewContractSelectListingModel> selectListingsList) {
        this.selectListingsList = selectListingsList;
    }

    /**
     * Late-fee terms kept as strings; overdue, overduePercent and upperFee must be parsed before
     * any fee is worked out from them.
     */
    public static class LateFeeInfoBean {
        private String overdue;
        private String overduePercent;
        private String upperFee;

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public String getOverduePercent() {
            return overduePercent;
        }

        public void setOverduePercent(String overduePercent) {
            this.overduePercent = overduePercent;
        }

        public String getUpperFee() {
            return upperFee;
        }

        public void setUpperFee(String upperFee) {
            this.upperFee = upperFee;
        }
    }

    /**
     * Tenant choices: industryId, signatory and tenantId are strings, each beside a
     * ContractSelectModel option list, while legalPerson has none. These ids are strings where the
     * outer model's ids are long or Long, so matching across them needs a conversion.
     */
    public static class TenantBean {
        private String industryId;
        private String legalPerson;
        private String signatory;
        private String tenantId;
        private List<ContractSelectModel> industrySelect;
        private List<ContractSelectModel> signatorySelect;
        private List<ContractSelectModel> tenantSelect;

        public String getIndustryId() {
            return industryId;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getSignatory() {
            return signatory;
        }

        public void setSignatory(String signatory) {
            this.signatory = signatory;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public List<ContractSelectModel> getIndustrySelect() {
            return industrySelect;
        }

        public void setIndustrySelect(List<ContractSelectModel> industrySelect) {
            this.industrySelect = industrySelect;
        }

        public List<ContractSelectModel> getSignatorySelect() {
            return signatorySelect;
        }

        public void setSignatorySelect(List<ContractSelectModel> signatorySelect) {
            this.signatorySelect = signatorySelect;
        }

        public List<ContractSelectModel> getTenantSelect() {
            return tenantSelect;
        }

        public void setTenantSelect(List<ContractSelectModel> tenantSelect) {
            this.tenantSelect = tenantSelect;
        }
    }

    /**
     * One follower option, a long id with its nickName; an entry never set has followerId 0 and
     * nickName null.
     */
    public static class FollowerListBean {
        private long followerId;
        private String nickName;

        public long getFollowerId() {
            return followerId;
        }

        public void setFollowerId(long followerId) {
            this.followerId = followerId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
