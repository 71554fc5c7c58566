/*
 * Callback through which a customer filter hands back its start, end, status and type strings
 * together with a list of SearchContentModel items.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import com.welberix.minglou_wisdom_cloud.bean.SearchContentModel;

import java.util.List;

/**
 * 利用接口回调传值
 */
public interface OnCustomerFilterListener {
    void onFilter(String start,String end,String status,String type, List<SearchContentModel> bean);
}
