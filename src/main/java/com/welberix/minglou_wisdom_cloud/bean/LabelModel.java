/*
 * Serves both as a page wrapper, whose records nest more LabelModel items, and as one label with
 * id, labelId, name and an int active flag. id and labelId are separate fields, so code must read
 * the right one.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import java.util.List;

/**
 * 标签；标签列表接口的 records 为分页列表，房源详情的标签用 id 与 active（1-启用）
 */
public class LabelModel {
    private List<LabelModel> records;
    private long id;
    private long labelId;
    private String labelName;
    private int active;

    public List<LabelModel> getRecords() {
        return records;
    }

    public long getId() {
        return id;
    }

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getActive() {
        return active;
    }
}
