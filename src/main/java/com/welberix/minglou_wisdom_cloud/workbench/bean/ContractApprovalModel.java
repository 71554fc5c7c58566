/*
 * Serializable wrapper for a list of ContractApprovalBean, held in the field records.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;
import java.util.List;

public class ContractApprovalModel implements Serializable{

    public List<ContractApprovalBean> records;

}
