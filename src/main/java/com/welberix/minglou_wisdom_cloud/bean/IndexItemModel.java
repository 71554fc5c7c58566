/*
 * Read-only menu entry whose int index picks the destination, with a display name and icon
 * address; nothing here checks the index range.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 首页菜单项：index 为跳转编码（1-房源 … 8-运营分析），name 为名称，icon 为图标地址
 */
public class IndexItemModel {
    private int index;
    private String name;
    private String icon;

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
