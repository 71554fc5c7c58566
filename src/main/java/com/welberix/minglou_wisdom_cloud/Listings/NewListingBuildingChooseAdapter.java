/*
 * Renders one row per building and marks as checked the row whose building id equals a single
 * stored id. The id is set in the constructor and changed through setCheckPosition. convert
 * compares each row's id with it to pick both the icon and the selected state of the row's content
 * layout.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ProjectSelectModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class NewListingBuildingChooseAdapter extends BaseQuickAdapter<ProjectSelectModel.BuildingListBean, BaseViewHolder> {

    /**
     * The one building id that is drawn as checked; every row whose id matches it shows the
     * selected state.
     */
    private long mBuildingId;

    public NewListingBuildingChooseAdapter(@Nullable List<ProjectSelectModel.BuildingListBean> data, long id) {
        super(R.layout.item_new_listing_building_choose, data);
        mBuildingId = id;
    }

    public void setCheckPosition(int position, long id){
        mBuildingId = id;
        // Only the row at position is rebound, so a row that was checked before keeps its old look
        // until it is rebound too.
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSelectModel.BuildingListBean item) {
        helper.setImageResource(R.id.iv_close, mBuildingId == item.getBuildingId() ? R.mipmap.icon_select_room : R.mipmap.icon_select_room_not);
        helper.getView(R.id.layout_content).setSelected(mBuildingId == item.getBuildingId());
        helper.setText(R.id.tv_building_name, item.getBuildingName());
        // Province, city and address are joined with no separator, so a null part shows as the
        // text null.
        helper.setText(R.id.tv_building_address, item.getProvince() + "" + item.getCity() + item.getAddress() + "");
        //加载楼盘图片
        RoundedImageView imageView = helper.getView(R.id.iv_listings_pic);
        GlideUtil.load(mContext, imageView, item.getPhoto(), 0);

    }
}
