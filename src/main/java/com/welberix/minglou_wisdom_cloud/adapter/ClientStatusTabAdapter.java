/*
 * Renders customer-status tabs, each showing a status name and count. Both texts are drawn in the
 * highlight color when the row's adapter position matches the selection set through
 * setSelectPosition, and in the hint color otherwise. The selection starts at 0, so the first tab
 * is highlighted until it is changed.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelCustomerModel;

import java.util.List;

public class ClientStatusTabAdapter extends BaseQuickAdapter<ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean, BaseViewHolder> {

    private int mPosition;
    private int mOldPosition;

    public ClientStatusTabAdapter(@Nullable List<ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean> data) {
        super(R.layout.item_client_status_tab, data);
    }

    public void setSelectPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ChannelCustomerModel.AppGuestStatisticsDtoBean.AppGuestStatusListBean item) {
        // In this library setGone's flag means visible, so the divider shows on every tab except
        // the one at position 0.
        holder.setGone(R.id.view_line, holder.getAdapterPosition() != 0);
        holder.setText(R.id.tv_status_name, item.getStatusName());
        // Appending "" turns the count into a String, since passing a bare int to setText would be
        // read as a string resource id.
        holder.setText(R.id.tv_status_num, item.getStatusCount() + "");
        // Name and count use the same comparison, so they always change color together.
        holder.setTextColor(R.id.tv_status_name, CommonUtil.getColor(mContext, mPosition == holder.getAdapterPosition() ? R.color.colorAmount : R.color.msg_color_hint));
        holder.setTextColor(R.id.tv_status_num, CommonUtil.getColor(mContext, mPosition == holder.getAdapterPosition() ? R.color.colorAmount : R.color.msg_color_hint));
    }

}
