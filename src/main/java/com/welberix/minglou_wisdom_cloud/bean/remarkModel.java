/*
 * Read-only listing remark holding the operator, operation time text and content.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 房源备注
 */
public class remarkModel {
    private String operator;
    private String operationTime;
    private String content;

    public String getOperator() {
        return operator;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getContent() {
        return content;
    }
}
