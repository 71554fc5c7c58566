/*
 * An option pair made of a String label and a long value, both read-only.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 合同下拉选项：label 为显示文字，value 为选项值
 */
public class ContractSelectModel {
    private String label;
    private long value;

    public String getLabel() {
        return label;
    }

    public long getValue() {
        return value;
    }
}
