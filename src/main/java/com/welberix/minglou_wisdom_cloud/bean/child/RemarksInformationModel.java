/*
 * Plays two roles: a page wrapper with public records, and one remark with id, operator, photo,
 * time and content. The no-arg constructor leaves isExhibit false, while the boolean constructor
 * sets it.
 */
package com.welberix.minglou_wisdom_cloud.bean.child;

import java.util.List;

/**
 * 备注信息；records 为分页列表。isExhibit 为 true 时是没有备注的占位行
 */

public class RemarksInformationModel {
    public List<RemarksInformationModel> records;
    public boolean isExhibit;
    private long id;
    private String operator;
    private String photo;
    private String operationTime;
    private String content;

    public RemarksInformationModel() {
    }

    public RemarksInformationModel(boolean isExhibit) {
        this.isExhibit = isExhibit;
    }

    public long getId() {
        return id;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhoto() {
        return photo;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getContent() {
        return content;
    }
}
