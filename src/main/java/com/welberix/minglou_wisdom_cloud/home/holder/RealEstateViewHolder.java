/*
 * Shows one building row from a RealEstateModel: its photo, name, managed area and average rent,
 * plus a row of labels for free area and free listing count. bindTo builds the label texts and
 * hands them to addChildToFlex, which rebuilds the flexbox children from scratch on each call.
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.RealEstateModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RealEstateViewHolder extends BaseViewHolder<RealEstateModel> {

    @BindView(R.id.iv_real_estate)
    RoundedImageView ivRealEstate;

    @BindView(R.id.tv_real_estate_name)
    MediumBoldTextView tvRealEstateName;

    @BindView(R.id.tv_management_area)
    TextView tvManagementArea;

    @BindView(R.id.tv_average_rent)
    TextView tvAverageRent;

    @BindView(R.id.flex_box_history)
    FlexboxLayout flexBoxHistory;

    @BindView(R.id.tvInvestment)
    TextView tvInvestment;

    public RealEstateViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_real_estate);
    }

    @Override
    public void bindTo(int i, RealEstateModel item, RecyclerAdapter adapter) {
        GlideUtil.load(mContext, ivRealEstate, item.getPhoto(), 0);
        tvRealEstateName.setText(item.getBuildingName());
        // Area and unit are joined before formatting, so an area of 1200 with unit "m²" gives
        // "管理面积 1200m²".
        tvManagementArea.setText(String.format(Locale.getDefault(), "管理面积 %s", item.getRentalArea() + item.getAreaUnit()));
        // An empty or null price becomes "--", but the price unit is still appended after it.
        tvAverageRent.setText(String.format(Locale.getDefault(), "在租均价 %s", getEmptyString(item.getPrice()) + item.getPriceUnit()));
        // The label order is fixed: free area with its unit first, then the free listing count
        // followed by "套".
        List<String> strings = new ArrayList<>();
        strings.add(item.getFreeArea() + item.getAreaUnit());
        strings.add(item.getFreeListingsCount() + "套");
        addChildToFlex(strings, item.getStatus());
    }

    private void addChildToFlex(List<String> strings, int status) {
        // Old children are removed first because the holder is reused across rows; without this,
        // labels from earlier items would pile up.
        flexBoxHistory.removeAllViews();
        for (int i = 0; i < strings.size(); i++) {
            // With a null parent, the label's root layout_ attributes are not applied, and the
            // FlexboxLayout gives the label default layout params on addView.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_flex_label, null);
            ((TextView) view.findViewById(R.id.tv_content)).setText(strings.get(i));

            flexBoxHistory.addView(view);
        }
    }

    private String getEmptyString(String s){
        // Maps null or "" to "--" and returns any other string unchanged.
        return TextUtils.isEmpty(s) ? "--" : s;
    }
}
