/*
 * Fills one card of a listings list from a ListingsModel. The base class inflates
 * item_listings_info, and ButterKnife injects the annotated views through the matching binding
 * class. Each time the adapter binds a position, bindTo copies the model's photo, building name,
 * floor, room, area, price and status into those views. The labels are shown in a horizontal
 * RecyclerView backed by a new LabelAdapter on every bind.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.LabelAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ListingsModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ListingsInfoViewHolder extends BaseViewHolder<ListingsModel> {
    @BindView(R.id.view_line)
    View viewLine;//顶部分割线
    @BindView(R.id.iv_listings_pic)
    RoundedImageView ivListingsPic;
    @BindView(R.id.tv_listings_name)
    TextView tvListingsName;
    @BindView(R.id.flex_box_history)
    FlexboxLayout flexBoxHistory;
    @BindView(R.id.tv_listings_area)
    TextView tvListingsArea;
    @BindView(R.id.tv_floor_number)
    TextView tvFloorNumber;
    @BindView(R.id.tv_room_no)
    TextView tvRoomNo;
    @BindView(R.id.tv_room_area)
    TextView tvRoomArea;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvInvestment)
    TextView tvInvestment;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;

    public ListingsInfoViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_listings_info);
    }

    @Override
    public void bindTo(int position, ListingsModel data, RecyclerAdapter adapter) {

        // Only the first row shows the top divider, so the list gets one line above its first card
        // and none between rows. Holders are recycled, so the GONE branch must also run, or a
        // reused first-row holder would keep its line.
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        GlideUtil.load(mContext, ivListingsPic, data.getPhoto(), 0);

        tvListingsName.setText(data.getBuildingName());

        // Each number is joined to its unit suffix by string concatenation; for example, floor 12
        // shows as "12层" and room 305 as "305室".
        tvFloorNumber.setText(data.getFloorNumber() + "层");

        tvRoomNo.setText(data.getRoomNo() + "室");

        tvRoomArea.setText(data.getListingsArea() + "m²");

        // A null or empty price shows "--" rather than the unit on its own. Otherwise price and
        // unit are joined, so "3.5" with "元/m²/天" gives "3.5元/m²/天".
        tvListingsArea.setText(TextUtils.isEmpty(data.getPrice()) ? "--" : data.getPrice() + data.getPriceUnit());

        // Status 0 selects color_615 and every other status selects color_589. The card color is
        // therefore a two-way switch, while the badge text comes from getStatusName.
        cardView.setCardBackgroundColor(CommonUtil.getColor(mContext, data.getStatus() == 0 ? R.color.color_615 : R.color.color_589));

        tvInvestment.setText(data.getStatusName());

        // A new horizontal layout manager and LabelAdapter are created on each bind and replace
        // whatever a recycled holder had, so labels from a previous row never carry over.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHistory.setLayoutManager(layoutManager);
        LabelAdapter labelAdapter = new LabelAdapter(data.getLabelNameList());
        rvHistory.setAdapter(labelAdapter);
    }

    private void addChildToFlex(List<String> list, int status) {
        flexBoxHistory.removeAllViews();
        for (int typesColor = 0; typesColor < list.size(); typesColor++) {
            View childView = LayoutInflater.from(mContext).inflate(R.layout.item_flex_label, null);
            TextView tvName = (TextView) childView.findViewById(R.id.tv_content);
            CardView cardView1 = (CardView) childView.findViewById(R.id.card_view);
            cardView1.setCardBackgroundColor(CommonUtil.getColor(mContext, typesColor == 0 ? (status == 0 ? R.color.color_615 : R.color.color_589) : R.color.color_edf0ff));
            tvName.setTextColor(CommonUtil.getColor(mContext, typesColor == 0 ? R.color.white : R.color.colorAmount));
            tvName.setText(list.get(typesColor));
            flexBoxHistory.addView(childView);
        }
    }

}
