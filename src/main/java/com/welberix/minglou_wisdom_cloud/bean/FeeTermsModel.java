/*
 * Holds the fee terms of a contract as plain mutable data: lists of discount, increase and lease
 * or property clause models, a deposit model, numeric codes with matching display names, and
 * several select lists of ContractSelectModel. The nested AddContractTermsContentBean carries int
 * values and name strings under keys that echo the outer clause fields. Getters return and setters
 * store the list references themselves, with no copying, null checks or validation, so a caller
 * that edits a returned list edits the model.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * Reference fields start null and numeric fields start 0 until a setter runs; nothing here ties
 * the codes areaUnit, termsPermissions or contractTermsTypeId to their select lists or names.
 */
public class FeeTermsModel {
    private List<DiscountClausesModel> discount;
    private List<ContractSelectModel> offerTypeSelect;
    /**
     * Elements are boxed Long, so the list can hold null entries, and unboxing one of those into a
     * long throws NullPointerException.
     */
    private List<Long> feeTermsListings;
    private List<IncrementalClauseModel> increase;
    private long feeTermsId;
    private AddContractTermsContentBean addContractTermsContent;
    private long contractTermsTypeId;
    /**
     * Shares its name with the int earnestMoney in AddContractTermsContentBean but is typed as a
     * ClausesSecurityDepositModel; the two are separate fields and setting one leaves the other
     * alone.
     */
    private ClausesSecurityDepositModel earnestMoney;
    /**
     * Int code kept beside areaUnitSelect; the setter accepts any int without checking it against
     * that list.
     */
    private int areaUnit;
    /**
     * Kept as a String, so no numeric parsing or range check happens here.
     */
    private String leaseArea;
    private int termsPermissions;
    private String termsPermissionsName;
    private String termsTypeName;
    private List<ContractSelectModel> areaUnitSelect;
    private List<ContractSelectModel> increasingUnitSelect;
    private List<ClauseInfoModel> leaseList;
    private List<ClauseInfoModel> propertyList;
    /**
     * Public with no getter or setter, so it is read and written directly and, unlike
     * termsTypeName, sits outside the accessor pairs.
     */
    public String tabTermsTypeName;

    public long getFeeTermsId() {
        return feeTermsId;
    }

    public void setFeeTermsId(long feeTermsId) {
        this.feeTermsId = feeTermsId;
    }

    public List<ContractSelectModel> getIncreasingUnitSelect() {
        return increasingUnitSelect;
    }

    public void setIncreasingUnitSelect(List<ContractSelectModel> increasingUnitSelect) {
        this.increasingUnitSelect = increasingUnitSelect;
    }

    public List<ContractSelectModel> getOfferTypeSelect() {
        return offerTypeSelect;
    }

    public void setOfferTypeSelect(List<ContractSelectModel> offerTypeSelect) {
        this.offerTypeSelect = offerTypeSelect;
    }

    public AddContractTermsContentBean getAddContractTermsContent() {
        return addContractTermsContent;
    }

    public void setAddContractTermsContent(AddContractTermsContentBean addContractTermsContent) {
        this.addContractTermsContent = addContractTermsContent;
    }

    public int getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(int areaUnit) {
        this.areaUnit = areaUnit;
    }

    public long getContractTermsTypeId() {
        return contractTermsTypeId;
    }

    public void setContractTermsTypeId(long contractTermsTypeId) {
        this.contractTermsTypeId = contractTermsTypeId;
    }

    public ClausesSecurityDepositModel getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(ClausesSecurityDepositModel earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    public String getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(String leaseArea) {
        this.leaseArea = leaseArea;
    }

    public int getTermsPermissions() {
        return termsPermissions;
    }

    public void setTermsPermissions(int termsPermissions) {
        this.termsPermissions = termsPermissions;
    }

    public String getTermsPermissionsName() {
        return termsPermissionsName;
    }

    public void setTermsPermissionsName(String termsPermissionsName) {
        this.termsPermissionsName = termsPermissionsName;
    }

    public String getTermsTypeName() {
        return termsTypeName;
    }

    public void setTermsTypeName(String termsTypeName) {
        this.termsTypeName = termsTypeName;
    }

    public List<ContractSelectModel> getAreaUnitSelect() {
        return areaUnitSelect;
    }

    public void setAreaUnitSelect(List<ContractSelectModel> areaUnitSelect) {
        this.areaUnitSelect = areaUnitSelect;
    }

    public List<DiscountClausesModel> getDiscount() {
        return discount;
    }

    public void setDiscount(List<DiscountClausesModel> discount) {
        this.discount = discount;
    }

    public List<Long> getFeeTermsListings() {
        return feeTermsListings;
    }

    public void setFeeTermsListings(List<Long> feeTermsListings) {
        this.feeTermsListings = feeTermsListings;
    }

    /**
     * The list keeps whatever order the caller set; nothing here sorts the clauses by their
     * increaseTime.
     */
    public List<IncrementalClauseModel> getIncrease() {
        return increase;
    }

    public void setIncrease(List<IncrementalClauseModel> increase) {
        this.increase = increase;
    }


    /**
     * Static nested bean, so it can be created without an outer FeeTermsModel. Each int is paired
     * with a name String except earnestMoney, which has no name field; ints default to 0 and names
     * to null.
     */
    public static class AddContractTermsContentBean {
        /**
         * An int here, while the outer discount field is a list of DiscountClausesModel, so code
         * reading both must keep the two apart.
         */
        private int discount;
        private String discountName;
        private int earnestMoney;
        private int increase;
        private String increaseName;
        private int lease;
        private String leaseName;
        private int propertyLease;
        private String propertyLeaseName;

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getDiscountName() {
            return discountName;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public int getEarnestMoney() {
            return earnestMoney;
        }

        public void setEarnestMoney(int earnestMoney) {
            this.earnestMoney = earnestMoney;
        }

        public int getIncrease() {
            return increase;
        }

        public void setIncrease(int increase) {
            this.increase = increase;
        }

        public String getIncreaseName() {
            return increaseName;
        }

        public void setIncreaseName(String increaseName) {
            this.increaseName = increaseName;
        }

        public int getLease() {
            return lease;
        }

        public void setLease(int lease) {
            this.lease = lease;
        }

        public String getLeaseName() {
            return leaseName;
        }

        public void setLeaseName(String leaseName) {
            this.leaseName = leaseName;
        }

        public int getPropertyLease() {
            return propertyLease;
        }

        public void setPropertyLease(int propertyLease) {
            this.propertyLease = propertyLease;
        }

        public String getPropertyLeaseName() {
            return propertyLeaseName;
        }

        public void setPropertyLeaseName(String propertyLeaseName) {
            this.propertyLeaseName = propertyLeaseName;
        }
    }

    /**
     * Returns the stored list itself, possibly null; changes made by the caller change this model.
     */
    public List<ClauseInfoModel> getLeaseList() {
        return leaseList;
    }

    public void setLeaseList(List<ClauseInfoModel> leaseList) {
        this.leaseList = leaseList;
    }

    public List<ClauseInfoModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<ClauseInfoModel> propertyList) {
        this.propertyList = propertyList;
    }
}
