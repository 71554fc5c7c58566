/*
 * Shows building records as rows in a recycler list. The constructor fixes the row layout and the
 * starting data, and the list library calls convert for each row it binds. convert fills the row's
 * image, name, rental area and two percentage labels from one BuildingDetailsBean.
 */
package com.welberix.minglou_wisdom_cloud.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.mine.bean.BuildingDetailsBean;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 我的楼栋
 */
public class BuildingIntroductionAdapter extends BaseQuickAdapter<BuildingDetailsBean, BaseViewHolder> {

    public BuildingIntroductionAdapter(@Nullable List<BuildingDetailsBean> data) {
        super(R.layout.item_building_introduction_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildingDetailsBean item) {
        // Passing false hides the placeholder view, and rows are reused, so its visibility is
        // reset on every bind.
        helper.setGone(R.id.vPlaceholder,false);
        RoundedImageView iv = helper.getView(R.id.ivImage);
        GlideUtil.load(mContext, iv, item.photo, R.mipmap.app_logo);
        helper.setText(R.id.tvName, item.buildingName);
        helper.setText(R.id.tvArea, item.rentalArea + item.rentalAreaUnitName);
        // Both percentages are put into fixed label text with a trailing % sign.
        helper.setText(R.id.tvOnRent, "在租 " + item.rentPercent + "%");
        helper.setText(R.id.tvMerchants, "可招商 " + item.percent + "%");
    }

}
