/*
 * Serializable approval record that holds check state, check type and event type, each as an int
 * paired with a text name. ContractApprovalModel holds a list of these under records.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;

/**
 * 审批bean
 */
public class ContractApprovalBean implements Serializable{

    public int currentCheckerId;
    public String currentCheckerName;
    public int checkState;
    public String checkStateName;
    public int checkType;
    public String checkTypeName;
    public int eventType;
    public String eventTypeName;
    public long id;
    public long contractId;
    public String summary;
    public String assetManageId;
    public int initiatorId;
    public String initiator;
    public String initiateTime;
    public String checkFinishTime;

}
