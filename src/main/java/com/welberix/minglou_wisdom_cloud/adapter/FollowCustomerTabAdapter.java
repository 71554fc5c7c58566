/*
 * Draws follow-status tabs, each with an optional count, and highlights the tab at mPosition.
 * setSelectPosition moves the highlight and rebinds all tabs. getSelectPosition reports the tab
 * after the current one and wraps back to the first.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.Util;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelCustomerModel;

import java.util.List;
import java.util.Locale;

/**
 * 客户列表-跟进状态adapter
 */
public class FollowCustomerTabAdapter extends BaseQuickAdapter<ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean, BaseViewHolder> {

	/**
	 * Starts at 0, so the first tab is highlighted until setSelectPosition runs.
	 */
	private int mPosition;

	public FollowCustomerTabAdapter(@Nullable List<ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean> data) {
		super(R.layout.item_follow_tab, data);
	}

	public void setSelectPosition(int position) {
		mPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Next index with wrap-around, without changing mPosition. With 4 tabs, mPosition 2 returns 3;
	 * mPosition 3 fails 4 > 4 and returns 0.
	 */
	public int getSelectPosition() {
		return getData().size() > mPosition + 1 ? mPosition + 1 : 0;
	}

	@Override
	protected void convert(BaseViewHolder helper, ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean item) {
		// The count is added in parentheses only when non-empty: name "A" with count "5" shows
		// "A(5)", and an empty count shows "A".
		String follow = !TextUtils.isEmpty(item.getStatusCount()) ?
				String.format(Locale.getDefault(), item.getStatusName() + "(%s)", item.getStatusCount())
				: item.getStatusName();
		helper.setText(R.id.tab_follow_content, follow);
		TextView tvContent = helper.getView(R.id.tab_follow_content);
		tvContent.setSelected(mPosition == helper.getAdapterPosition());
		// The highlighted tab gets 15dp of horizontal padding and the others get zero, which also
		// clears padding left on a recycled view.
		int dp2px = mPosition == helper.getAdapterPosition() ? Util.dp2px(mContext, 15) : 0;
		tvContent.setPadding(dp2px, 0, dp2px, 0);
	}
}
