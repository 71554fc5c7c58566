/*
 * Draws one filter group's options as selectable cells, marking a cell when its value matches
 * mSelectStr. mSelectStr holds a single value for single-select, or a comma-joined list when the
 * option type is 2. Callers write it directly or through setSelectPosition, which also redraws.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.contract.ContactFilterSelectModel;

import java.util.List;

/**
 * 筛选中的选择内容adapter
 */
public class FilterSelectAdapter extends BaseQuickAdapter<ContactFilterSelectModel.OptionBean, BaseViewHolder> {
	/**
	 * Public so that click handlers can read and rewrite it before calling setSelectPosition.
	 */
	public String mSelectStr = "";

	private int mOptionType;  //选择类型 2：多选，其他：单选
	public FilterSelectAdapter(int layoutResId, @Nullable List<ContactFilterSelectModel.OptionBean> data, int optionType) {
		super(layoutResId, data);
		mOptionType = optionType;
	}

	/**
	 * Leaves mOptionType at 0, so this adapter always uses single-value matching.
	 */
	public FilterSelectAdapter(@Nullable List<ContactFilterSelectModel.OptionBean> data) {
		super(R.layout.item_common_filter_select_rv, data);
	}

	/**
	 * Stores the string as given and rebinds the whole grid against it.
	 */
	public void setSelectPosition(String selectStr) {
		mSelectStr = selectStr;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, ContactFilterSelectModel.OptionBean item) {
		LinearLayout llFilter = helper.getView(R.id.llFilter);
		TextView tvContent = helper.getView(R.id.tvContent);
		helper.setText(R.id.tvContent, item.label);
		boolean selected;
		if (mOptionType == 2) {
			// Matching is per element after splitting on commas, so value "1" does not match the
			// stored "11".
			List<String> stringList = CommonUtil.string2List(mSelectStr,",","");
			tvContent.setSelected(stringList.contains(item.value));
			selected = stringList.contains(item.value);
		} else {
			// Single-select compares the whole string, so a comma-joined value selects nothing
			// here.
			tvContent.setSelected(item.value.equals(mSelectStr));
			selected = item.value.equals(mSelectStr);
		}
		llFilter.setSelected(selected);
	}
}
