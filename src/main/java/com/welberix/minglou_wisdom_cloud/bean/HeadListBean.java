/*
 * Read-only status tag with a long id, name, count and color string; turning the color text into a
 * drawable color is left to callers.
 */
package com.welberix.minglou_wisdom_cloud.bean;

/**
 * 楼层图状态标签：名称、数量和颜色（#RRGGBB）
 */
public class HeadListBean {
    private long id;
    private String name;
    private int count;
    private String color;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getColor() {
        return color;
    }
}
