/*
 * Draws listing tabs with an optional numeric count and highlights the tab at mPosition. Moving
 * the highlight rebinds every tab, and getSelectPosition returns the following index, wrapping to
 * 0.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.Util;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FollowTabModel;

import java.util.List;
import java.util.Locale;

public class FollowTabAdapter extends BaseQuickAdapter<FollowTabModel, BaseViewHolder> {

	/**
	 * Starts at 0, so the first tab is highlighted by default.
	 */
	private int mPosition;

	public FollowTabAdapter(@Nullable List<FollowTabModel> data) {
		super(R.layout.item_follow_tab, data);
	}

	public void setSelectPosition(int position) {
		mPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * With 3 tabs, mPosition 1 returns 2 and mPosition 2 returns 0.
	 */
	public int getSelectPosition() {
		return getData().size() > mPosition + 1 ? mPosition + 1 : 0;
	}

	@Override
	protected void convert(BaseViewHolder helper, FollowTabModel item) {
		// The count is shown only when positive, so a count of 0 shows just the name.
		String follow = item.getListingsCount() > 0 ? String.format(Locale.getDefault(), item.getName() + "(%s)", item.getListingsCount()) : item.getName();
		helper.setText(R.id.tab_follow_content, follow);
		TextView tvContent = helper.getView(R.id.tab_follow_content);
		tvContent.setSelected(mPosition == helper.getAdapterPosition());
		// Padding is reset to zero on tabs that are not highlighted, so recycled views lose the
		// wider selected padding.
		int dp2px = mPosition == helper.getAdapterPosition() ? Util.dp2px(mContext, 15) : 0;
		tvContent.setPadding(dp2px, 0, dp2px, 0);
	}
}
