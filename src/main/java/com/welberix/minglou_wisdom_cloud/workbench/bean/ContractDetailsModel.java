/*
 * Serializable contract detail aggregate: base info, listing, fee terms, tenant, remarks, and
 * approval fields named like those in ApprovalProcessModel. Each element of feeTermsInfo is one
 * card bound by TermsInfoAdapter.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import com.welberix.minglou_wisdom_cloud.home.workorder.bean.ListingsDto;

import java.io.Serializable;
import java.util.List;

/**
 * 合同详情
 */
public class ContractDetailsModel implements Serializable{

    public ContractBaseInfo contractBaseInfo;

    public ListingsDto contractListingsInfo;

    public List<FeeTermsInfo> feeTermsInfo;

    public TenantInfo tenantInfo;

    public List<RemarkBean> remarkList;

    public ApprovalProcessBean currentProcessDto;

    public List<ApprovalProcessBean> historyProcessDto;

    public ContractCheckBean contractCheckBase;

    public class TenantInfo implements Serializable{
        public String industryName;
        public String name;
        public String signatoryName;
        public String legalPerson;
    }

    /**
     * This class is separate from ApprovalProcessModel.ContractCheckBean despite the shared name.
     * It adds checkState, contractId, appAuth and message, so the two cannot be used in place of
     * each other.
     */
    public class ContractCheckBean implements Serializable{
        public int checkState;
        public String checkStateName;
        public String remark;
        public String checkTypeName;
        public String eventTypeName;
        public String initiatorName;
        public String initiateTime;
        public long contractId;
        public int appAuth;  // 0 没有审批权限 1 有审批权限
        public String message;
    }

}
