/*
 * Holds one page of contract records in the records list.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 房源合同分页列表
 */
public class BuildingContractModel {
    private List<ContractModel> records;

    public List<ContractModel> getRecords() {
        return records;
    }
}
