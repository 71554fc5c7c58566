/*
 * Lays out rooms as colored cards. A room with contracts shows its first contract's tenant, prices
 * and expiry; a room without any shows its vacant days and pre-rent price. At most one card is
 * expanded at a time: mPosition names it, and the expanded layout replaces the compact card in
 * that row. Rooms whose listing id appears in mSelectRoomList show their overlay views. Clicks on
 * the more icon, the overview and the detail area reach the host through the child-click listener.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.Util;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractListBean;
import com.welberix.minglou_wisdom_cloud.bean.ListingListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GridRoomAdapter extends BaseQuickAdapter<ListingListBean, BaseViewHolder> {

	/**
	 * -1 means no card is expanded.
	 */
	private int mPosition = -1;
	/**
	 * Held by reference, so changes the caller makes show after the next redraw. When null, the
	 * overlay views are left untouched.
	 */
	private List<Long> mSelectRoomList;
	private Map<Integer, String> map = new HashMap<>();

	public GridRoomAdapter(@Nullable List<ListingListBean> data, List<Long> selectRoomList) {
		super(R.layout.item_grid_room, data);
		mSelectRoomList = selectRoomList;
	}

	@Override
	protected void convert(BaseViewHolder helper, ListingListBean item) {
		helper.setText(R.id.tv_room_name, item.getRoomNo());
		// Hidden first and shown again below only when the first contract has a propertyShowName.
		helper.setGone(R.id.tv_property_tips, false);
		helper.setText(R.id.tv_room_area, item.getListingsArea() + "m²");
		List<ContractListBean> contractList = item.getContractList();
		if (!CommonUtil.isEmpty(contractList)) {
			helper.setText(R.id.tv_contract_num, item.getContractCount() + "合同");
			helper.setGone(R.id.tv_contract_num, true);
			helper.setGone(R.id.tvVacant, false);
			// Only the first contract's details are shown; the count label comes from
			// getContractCount.
			ContractListBean contractListBean = contractList.get(0);
			helper.setGone(R.id.tv_property_tips, !TextUtils.isEmpty(contractListBean.propertyShowName));
			helper.setText(R.id.tv_customer_name, contractListBean.getName());
			helper.setText(R.id.tv_area_and_room_num, String.format(Locale.getDefault(), "%sm² / %s室",
					item.getListingsArea(),
					contractListBean.getRoomNo()));
			helper.setText(R.id.tv_property_unit_price, "物业单价：" + contractListBean.getPropertyPrice() + contractListBean.getPropertyPriceUnit());
			// setGone with true shows the view. The property price shows for fee types 2 and 3,
			// the rental price for types 1 and 3, so type 3 shows both.
			helper.setGone(R.id.tv_property_unit_price, contractListBean.getFeeType() == 2 || contractListBean.getFeeType() == 3);
			helper.setText(R.id.tv_rental_unit_price, "租赁单价：" + contractListBean.getContractPrice() + contractListBean.getContractPriceUnit());
			helper.setGone(R.id.tv_rental_unit_price, contractListBean.getFeeType() == 1 || contractListBean.getFeeType() == 3);
			helper.setText(R.id.tv_expire_date, "到期时间：" + contractListBean.getExpireDate());
			helper.setGone(R.id.tv_expire_date, true);
		} else {
			helper.setText(R.id.tvVacant, String.format(Locale.getDefault(), "空置%s天", item.getDay()));
			helper.setGone(R.id.tv_contract_num, false);
			helper.setGone(R.id.tvVacant, true);
			helper.setText(R.id.tv_customer_name, item.getRoomNo());
			helper.setText(R.id.tv_area_and_room_num, item.getListingsArea() + "m²");
			helper.setText(R.id.tv_rental_unit_price, "预租单价：" + item.prePrice + item.prePriceUnitName);
			// The pre-rent price line shows only when prePrice is non-empty.
			helper.setGone(R.id.tv_rental_unit_price, !TextUtils.isEmpty(item.prePrice));
			helper.setGone(R.id.tv_property_unit_price, false);
			helper.setGone(R.id.tv_expire_date, false);
		}
		CardView card_view = helper.getView(R.id.card_view);
		ViewGroup.LayoutParams layoutParams = card_view.getLayoutParams();
		// The compact card is a fifth of the screen width after subtracting 50dp. The expanded
		// layout spans three cards plus 10dp. For example, on a 1080px screen where 50dp is 150px
		// and 10dp is 30px, the card is 186px and the expanded layout is 588px.
		layoutParams.width = (mContext.getResources().getDisplayMetrics().widthPixels - Util.dp2px(mContext, 50)) / 5;
		LinearLayout layout_all = helper.getView(R.id.layout_all);
		ViewGroup.LayoutParams allLayoutParams = layout_all.getLayoutParams();
		allLayoutParams.width = (layoutParams.width) * 3 + Util.dp2px(mContext, 10);
		CardView card_view_all = helper.getView(R.id.card_view_all);
		CardView card_view_detail = helper.getView(R.id.card_view_detail);
		// Color.parseColor throws IllegalArgumentException unless getColor returns a string it
		// accepts, such as "#RRGGBB".
		card_view.setCardBackgroundColor(Color.parseColor(item.getColor()));
		card_view_all.setCardBackgroundColor(Color.parseColor(item.getColor()));
		card_view_detail.setCardBackgroundColor(Color.parseColor(item.getColor()));
		// Exactly one of the expanded layout and the compact card is visible for each row.
		helper.setGone(R.id.layout_all, mPosition == helper.getAdapterPosition());
		helper.setGone(R.id.card_view, mPosition != helper.getAdapterPosition());
		// Only status 1 sets these backgrounds. Other statuses clear them, as a recycled view may
		// still hold them.
		if (item.getStatus() == 1) {
			helper.setBackgroundRes(R.id.layout_overview, R.mipmap.bg_detail_no);
			helper.setBackgroundRes(R.id.layout_detail, R.mipmap.bg_detail_content_yes);
			helper.setBackgroundRes(R.id.iv_more, R.mipmap.bg_detail_more_yes);
		} else {
			helper.setBackgroundRes(R.id.layout_overview, 0);
			helper.setBackgroundRes(R.id.layout_detail, 0);
			helper.setBackgroundRes(R.id.iv_more, 0);
		}
		// The three overlays are shown only when this room's listing id is in the selection list.
		if (mSelectRoomList != null) {
			helper.setGone(R.id.view_overview_bg, !mSelectRoomList.contains(item.getListingId()));
			helper.setGone(R.id.view_detail_bg, !mSelectRoomList.contains(item.getListingId()));
			helper.setGone(R.id.view_more_bg, !mSelectRoomList.contains(item.getListingId()));
		}
		helper.addOnClickListener(R.id.iv_more);
		helper.addOnClickListener(R.id.layout_overview);
		helper.addOnClickListener(R.id.layout_detail);
	}

	public int getOpenView() {
		return mPosition;
	}

	/**
	 * Toggle: passing the open position collapses it to -1, and any other position moves the
	 * expansion there. A full redraw collapses the card that was open before.
	 */
	public void setOpenView(int position) {
		if (mPosition != position) {
			mPosition = position;
		} else {
			mPosition = -1;
		}
		notifyDataSetChanged();
	}
}
