/*
 * Renders one BuildingDetailsBean as a selectable building row. bindTo sets the row's selected
 * state, loads the photo into the rounded image and writes the name and a composed summary line.
 * The selected state, image, summary and name are set from the current bean on every bind, so a
 * recycled holder does not carry over the previous bean's values in those views.
 */
package com.welberix.minglou_wisdom_cloud.mine.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.mine.bean.BuildingDetailsBean;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class SelectBuildingViewHolder extends BaseViewHolder<BuildingDetailsBean> {

    @BindView(R.id.vPlaceholder)
    View vPlaceholder;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvOnRent)
    TextView tvOnRent;
    @BindView(R.id.tvMerchants)
    TextView tvMerchants;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.llBuilding)
    LinearLayout llBuilding;

    public SelectBuildingViewHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent, R.layout.item_select_building_rv);
        this.mContext = mContext;
    }

    @Override
    public void bindTo(int position, BuildingDetailsBean data, RecyclerAdapter adapter) {
        llBuilding.setSelected(data.isSelected);
        // The placeholder appears only above the row at position 0, and the divider vLine is
        // hidden for every row.
        vPlaceholder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        vLine.setVisibility(View.GONE);
        // GlideUtil is given the photo string together with R.mipmap.app_logo as its resource
        // argument.
        GlideUtil.load(mContext, ivImage, data.photo, R.mipmap.app_logo);

        // Unlike BuildingListViewHolder, no unit is appended and the separators use a single
        // space. For example, rentalArea "800", rentPercent "50" and an empty percent give "800 /
        // 在租 50%".
        String introduciton = "";
        if (!TextUtils.isEmpty(data.rentalArea)) {
            introduciton = data.rentalArea;
        }
        if (!TextUtils.isEmpty(data.rentPercent)) {
            introduciton += " / " + "在租 " + data.rentPercent + "%";
        }
        if (!TextUtils.isEmpty(data.percent)) {
            introduciton += " / " + "可招商 " + data.percent + "%";
        }
        tvIntroduction.setText(introduciton);
        tvName.setText(data.buildingName);
    }
}
