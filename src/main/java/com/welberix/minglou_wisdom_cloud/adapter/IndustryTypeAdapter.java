/*
 * Lists industry names and colors the entry whose name equals mName with colorAmount, and all
 * others with text_color.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;

import java.util.List;

public class IndustryTypeAdapter extends BaseQuickAdapter<IndustryModel, BaseViewHolder> {

	/**
	 * Replaced by the constructor argument and matched by exact, case-sensitive equality.
	 */
	private String mName = "";

	public IndustryTypeAdapter(@Nullable List<IndustryModel> data, String name) {
		super(R.layout.item_choose_clause_type, data);
		mName = name;
	}

	@Override
	protected void convert(BaseViewHolder helper, IndustryModel item) {
		helper.setText(R.id.tv_content, item.getIndustryName());
		// The color is set on every bind, so a recycled row loses an earlier highlight.
		helper.setTextColor(R.id.tv_content, CommonUtil.getColor(mContext, mName.equals(item.getIndustryName()) ? R.color.colorAmount : R.color.text_color));
	}
}
