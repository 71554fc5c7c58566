/*
 * Renders one BuildingDetailsBean as an expandable row. bindTo writes the name and a composed
 * summary line, and when the bean has nested buildings it fills the inner RecyclerView with a
 * BuildingIntroductionAdapter over them. The bean's isSelected flag sets the row's selected state
 * and decides whether the inner list is shown or hidden, each with one of the two translate
 * animations built in the constructor.
 */
package com.welberix.minglou_wisdom_cloud.mine.holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.mine.BuildingIntroductionAdapter;
import com.welberix.minglou_wisdom_cloud.mine.bean.BuildingDetailsBean;

public class BuildingListViewHolder extends BaseViewHolder<BuildingDetailsBean> {
    @BindView(R.id.vPlaceholder)
    View vPlaceholder;
    @BindView(R.id.tvListName)
    TextView tvListName;
    @BindView(R.id.tvIntroduction)
    TextView tvIntroduction;
    @BindView(R.id.tvListNum)
    TextView tvListNum;
    @BindView(R.id.clBuilding)
    ConstraintLayout clBuilding;
    @BindView(R.id.rvBuilding)
    RecyclerView rvBuilding;
    /**
     * Moves the view from one full height of itself above its place (Y from -1.0 to 0, relative to
     * self) down into place, with X fixed.
     */
    TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, -0.0f);
    /**
     * Reverse of mShowAction: moves the view from its place up by one full height of itself.
     */
    TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);

    public BuildingListViewHolder(Context mContext, ViewGroup parent) {
        super(mContext, parent, R.layout.item_building_rv);
        this.mContext = mContext;

        // Both animations run for 500 ms, and the repeat mode value 2 is Animation.REVERSE.
        mShowAction.setRepeatMode(2);
        mShowAction.setDuration(500);
        mHiddenAction.setDuration(500);
    }

    @Override
    public void bindTo(int position, BuildingDetailsBean data, RecyclerAdapter adapter) {
        // Only the row at position 0 shows the placeholder view.
        vPlaceholder.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        clBuilding.setSelected(data.isSelected);
        tvListName.setText(data.collectName);
        // Each part is appended only when non-empty. For example, rentalArea "1200", unit "m²",
        // rentPercent "80" and percent "20" give "1200m²  / 在租 80%  / 可招商 20%". Without rentalArea
        // the text starts with the separator.
        String introduciton = "";
        if (!TextUtils.isEmpty(data.rentalArea)){
            introduciton = data.rentalArea + data.rentalAreaUnitName;
        }
        if (!TextUtils.isEmpty(data.rentPercent)) {
            introduciton +=  "  / " + "在租 " + data.rentPercent + "%";
        }
        if (!TextUtils.isEmpty(data.percent)) {
            introduciton +=  "  / " + "可招商 " + data.percent + "%";
        }
        tvIntroduction.setText(introduciton);
        if (data.buildingList != null&&data.buildingList.size()>0) {
            // The count shows buildingCount from the bean, not buildingList.size(), so the two can
            // differ.
            tvListNum.setText(data.buildingCount+"");
            tvListNum.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on each bind, because the holder is reused
            // for other beans.
            BuildingIntroductionAdapter buildingIntroductionAdapter = new BuildingIntroductionAdapter(data.buildingList);
            rvBuilding.setLayoutManager(new LinearLayoutManager(mContext));
            rvBuilding.setAdapter(buildingIntroductionAdapter);

        } else {
            tvListNum.setVisibility(View.GONE);
        }

        // Visibility is set before the animation starts, so the inner list appears or disappears
        // at once on every bind.
        if (data.isSelected) {
            rvBuilding.setVisibility(View.VISIBLE);
            rvBuilding.startAnimation(mShowAction);
        } else {
            rvBuilding.setVisibility(View.GONE);
            rvBuilding.startAnimation(mHiddenAction);
        }

    }
}
