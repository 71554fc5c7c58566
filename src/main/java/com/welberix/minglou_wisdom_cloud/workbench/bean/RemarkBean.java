/*
 * Serializable remark entry held in ContractDetailsModel.remarkList. Both id and operatorId are
 * strings.
 */
package com.welberix.minglou_wisdom_cloud.workbench.bean;

import java.io.Serializable;

public class RemarkBean implements Serializable{

    public String content;
    public String id;
    public String operationTime;
    public String operator;
    public String operatorId;

}
