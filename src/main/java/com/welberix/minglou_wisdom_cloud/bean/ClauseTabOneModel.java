/*
 * Holds one mutable int flag, discount, which is read and written through its getter and setter.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 递增条款新增按钮，discount 为优惠条款开关（1-有）
 */
public class ClauseTabOneModel {

    private int discount;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}
