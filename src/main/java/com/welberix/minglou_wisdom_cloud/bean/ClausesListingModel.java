/*
 * Listings attached to a contract's terms. It holds an int termsPermissions, the total lease area
 * as text, an area unit code with its option list, and the list of ContractListingModel entries.
 * As in ClauseInfoModel, the unit code and its choices are separate fields that this class does
 * not reconcile.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

public class ClausesListingModel {
    private int termsPermissions;

    /**
     * Reads 0 until set; the code is picked from areaUnitSelect.
     */
    private int areaUnit;

    private String leaseArea;

    private List<ContractSelectModel> areaUnitSelect;

    /**
     * Returned as stored, with no copy, and null if never set.
     */
    private List<ContractListingModel> contractListings;

    public int getTermsPermissions() {
        return termsPermissions;
    }

    public void setTermsPermissions(int termsPermissions) {
        this.termsPermissions = termsPermissions;
    }

    public List<ContractListingModel> getContractListings() {
        return contractListings;
    }

    public void setContractListings(List<ContractListingModel> contractListings) {
        this.contractListings = contractListings;
    }

    public String getLeaseArea() {
        return leaseArea;
    }

    public void setLeaseArea(String leaseArea) {
        this.leaseArea = leaseArea;
    }

    public int getAreaUnit() {
        return areaUnit;
    }

    public void setAreaUnit(int areaUnit) {
        this.areaUnit = areaUnit;
    }

    public List<ContractSelectModel> getAreaUnitSelect() {
        return areaUnitSelect;
    }

    public void setAreaUnitSelect(List<ContractSelectModel> areaUnitSelect) {
        this.areaUnitSelect = areaUnitSelect;
    }
}
