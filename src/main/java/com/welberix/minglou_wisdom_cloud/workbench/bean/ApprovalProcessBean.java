/*
 * Serializable record of one approval step. ApprovalProcessModel and ContractDetailsModel hold one
 * as currentProcessDto and a list of them as historyProcessDto.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;

public class ApprovalProcessBean implements Serializable {

    public long id;
    public String initiator;
    public String initiateTime;
    public String initiateStateName;
    public String checkerName ;
    public int checkState ;
    public String checkStateName ;
    public String suggest ;
    public String initiatorPhoto;
    public String checkerPhoto ;
    public String checkFinishTime ;

}
