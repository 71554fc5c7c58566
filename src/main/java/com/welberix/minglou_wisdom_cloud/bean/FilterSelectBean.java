/*
 * Serializable option pairing an int value with a label; the constructor sets only those two,
 * leaving industryId 0 and showLabel null.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.io.Serializable;

public class FilterSelectBean implements Serializable {
    public int value;//选择项的值
    public String label;//选择项的名称
    public int industryId;//父级id
    public String showLabel;//显示文字

    public FilterSelectBean(int value, String label) {
        this.value = value;
        this.label = label;
    }
}
