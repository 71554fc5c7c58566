/*
 * Renders listing-status tabs from FollowTabModel items, each showing a name, an area with its
 * unit and a listing count. The adapter keeps one selected status type. setSelectPosition changes
 * it and rebinds every row, and convert colors the three texts of the row whose type matches it.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.FollowTabModel;

import java.util.List;
import java.util.Locale;

public class ListingsStatusTabAdapter extends BaseQuickAdapter<FollowTabModel, BaseViewHolder> {

    /**
     * Starts at 0, so until setSelectPosition is called, the row whose type is 0, if there is one,
     * is highlighted.
     */
    private int mType ;     //当前选中的状态type

    public ListingsStatusTabAdapter(@Nullable List<FollowTabModel> data) {
        super(R.layout.item_listings_status_tab, data);
    }

    public void setSelectPosition(int type) {
        this.mType = type ;

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTabModel item) {
        LinearLayout ll_layout_item = helper.getView(R.id.layout_item) ;
        // Fixes each tab at a quarter of the screen width, so four tabs fit across; on a
        // 1080-pixel-wide screen each tab is 270 pixels.
        ll_layout_item.getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels / 4 ;

        helper.setText(R.id.tv_listings_name, item.getName()) ;
        helper.setText(R.id.tv_listings_area, String.format(Locale.getDefault(), "面积 %s%s",
                        item.getListingsArea(), item.getAreaUnit())) ;
        helper.setText(R.id.tv_listings_num, item.getListingsCount() + "") ;

        helper.setTextColor(R.id.tv_listings_name, CommonUtil.getColor(mContext, mType == item.getType() ?
                R.color.colorAmount : R.color.text_color)) ;
        helper.setTextColor(R.id.tv_listings_num, CommonUtil.getColor(mContext, mType == item.getType() ?
                R.color.colorAmount : R.color.text_color)) ;
        helper.setTextColor(R.id.tv_listings_area, CommonUtil.getColor(mContext, mType == item.getType() ?
                R.color.colorAmount : R.color.msg_color_hint_two)) ;
    }

}
