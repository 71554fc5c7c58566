/*
 * Pairs a contract terms type, by id and name, with one FeeTermsModel and an int permissions code.
 * All four values are plain get/set state with no checks, and feeTerms stays null until set.
 */
package com.welberix.minglou_wisdom_cloud.bean;

public class ContractTermModel {
    private long contractTermsTypeId;
    private FeeTermsModel feeTerms;
    /**
     * An int code defaulting to 0; this class gives no meaning to its values.
     */
    private int termsPermissions;
    private String termsTypeName;

    public long getContractTermsTypeId() {
        return contractTermsTypeId;
    }

    public void setContractTermsTypeId(long contractTermsTypeId) {
        this.contractTermsTypeId = contractTermsTypeId;
    }

    public FeeTermsModel getFeeTerms() {
        return feeTerms;
    }

    public void setFeeTerms(FeeTermsModel feeTerms) {
        this.feeTerms = feeTerms;
    }

    public int getTermsPermissions() {
        return termsPermissions;
    }

    public void setTermsPermissions(int termsPermissions) {
        this.termsPermissions = termsPermissions;
    }

    public String getTermsTypeName() {
        return termsTypeName;
    }

    public void setTermsTypeName(String termsTypeName) {
        this.termsTypeName = termsTypeName;
    }
}
