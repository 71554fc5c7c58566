/*
 * Wraps one long id with a getter and no setter.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 保存（或复制）合同后返回的合同id
 */
public class ContractSaveInfoModel {
    private long contractId;

    public long getContractId() {
        return contractId;
    }
}
