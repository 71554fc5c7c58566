/*
 * Callback through which a building filter hands back its start, end, key and typeValue strings
 * together with a list of SearchContentModel items.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import com.welberix.minglou_wisdom_cloud.bean.SearchContentModel;

import java.util.List;

/**
 * 利用接口回调传值
 */
public interface OnBuildingFilterListener {
    void onFilter(String start, String end, String key, String typeValue, List<SearchContentModel> contentModels);
}
