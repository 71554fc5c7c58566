/*
 * Wraps one page of FollowUpRecordModel items in its records list and exposes it read-only.
 */
package com.welberix.minglou_wisdom_cloud.bean;

import com.welberix.minglou_wisdom_cloud.bean.child.FollowUpRecordModel;

import java.util.List;

/**
 * 跟进记录分页列表
 */
public class FollowAllListModel {
    private List<FollowUpRecordModel> records;

    public List<FollowUpRecordModel> getRecords() {
        return records;
    }
}
