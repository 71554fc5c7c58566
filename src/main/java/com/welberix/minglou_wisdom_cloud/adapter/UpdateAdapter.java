/*
 * A BaseQuickAdapter that shows each update-note string in the tv_update_content view of one
 * item_update_rv row; the data list goes straight to the base class.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;

import java.util.List;

/**
 * 版本更新内容
 */
public class UpdateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateAdapter(@Nullable List<String> data) {
        super(R.layout.item_update_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_update_content, item);
    }
}
