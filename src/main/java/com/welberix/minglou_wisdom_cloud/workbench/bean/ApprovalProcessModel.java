/*
 * Serializable approval flow for a contract: the current step, the list of earlier steps, and a
 * summary ContractCheckBean.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合同审批流程
 */
public class ApprovalProcessModel implements Serializable{

    public ApprovalProcessBean currentProcessDto;
    public List<ApprovalProcessBean> historyProcessDto;
    public ContractCheckBean contractCheckBase;

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing model,
     * and Java serialization writes that model along with it.
     */
    public class ContractCheckBean implements Serializable{
        public String checkStateName;
        public String checkTypeName;
        public String remark;
        public String eventTypeName;
        public String initiatorName;
        public String initiateTime;
    }

}
