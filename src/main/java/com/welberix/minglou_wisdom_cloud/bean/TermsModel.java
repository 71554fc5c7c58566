/*
 * Mutable holder tying one contract id to three lists: contract listings, fee terms and a
 * selectable list of term types. Getters return the lists as stored, and setters replace them
 * whole, so the model does no copying. An unset list is null rather than empty.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 条款
 */

public class TermsModel {
    /**
     * contractId defaults to 0 until set.
     */
    private long contractId;
    private List<ContractListingModel> contractListings;
    private List<FeeTermsModel> feeTerms;
    private List<ContractTermModel> termsTypeListSelect;

    public long getContractId() {
        return contractId;
    }

    public void setContractId(long contractId) {
        this.contractId = contractId;
    }

    public List<ContractListingModel> getContractListings() {
        return contractListings;
    }

    public void setContractListings(List<ContractListingModel> contractListings) {
        this.contractListings = contractListings;
    }

    public List<FeeTermsModel> getFeeTerms() {
        return feeTerms;
    }

    public void setFeeTerms(List<FeeTermsModel> feeTerms) {
        this.feeTerms = feeTerms;
    }

    public List<ContractTermModel> getTermsTypeListSelect() {
        return termsTypeListSelect;
    }

    public void setTermsTypeListSelect(List<ContractTermModel> termsTypeListSelect) {
        this.termsTypeListSelect = termsTypeListSelect;
    }
}
