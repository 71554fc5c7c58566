/*
 * Lists buildings as selectable rows showing a photo, a name, rent and available percentages, and
 * managed area. The current selection is a list of building ids that single taps toggle and bulk
 * calls extend or trim. selectList is a staging list that setSelectData copies in, and resetData
 * empties both lists. getSelectBuildingId returns the live list, so changes made through it show
 * on the next rebind.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.MenuBuildingModel;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MenuRealEstateAdapter extends BaseQuickAdapter<MenuBuildingModel, BaseViewHolder> {

    public MenuRealEstateAdapter(@Nullable List<MenuBuildingModel> data) {
        super(R.layout.item_menu_real_estate, data);
    }

    /**
     * Membership here is what convert uses to mark a row selected.
     */
    private List<Long> list = new ArrayList<>() ;    //当前选中的buildingId

    public List<Long> selectList = new ArrayList<>() ;    //中间数据，用于记录最初选中的buildingId


    //刷新item选择项
    public void refreshSelect(long buildingId, int position) {

        // The long argument is boxed to Long, so remove deletes by value rather than by index.
        if (list.contains(buildingId)) {
            list.remove(buildingId) ;
        }else {
            list.add(buildingId) ;
        }

        notifyItemChanged(position) ;
    }

    /**
     * With isAdd true, each listed building id is removed from the selection; with false, each
     * missing id is appended, so no id appears twice. When CommonUtil.isEmpty reports the list
     * empty, nothing changes and no rebind happens.
     */
    public void refreshSelect(List<MenuBuildingModel> itemList, boolean isAdd) {

        if (!CommonUtil.isEmpty(itemList)) {
            for (MenuBuildingModel model : itemList) {
                if (isAdd) {
                    if (list.contains(model.getBuildingId())) {
                        list.remove(model.getBuildingId()) ;
                    }
                }else {
                    if (!list.contains(model.getBuildingId())) {
                        list.add(model.getBuildingId()) ;
                    }
                }
            }
            notifyDataSetChanged() ;
        }

    }

    @BindView(R.id.tv_manage_area)
    TextView tvManageArea;
    @BindView(R.id.tv_rent_ratio)
    TextView tvRentRatio;
    @BindView(R.id.tv_merchants_ratio)
    TextView tvMerchantsRatio;

    @Override
    protected void convert(BaseViewHolder helper, MenuBuildingModel item) {
        // Unlike the collection list, this list shows the divider only on the first row.
        helper.setGone(R.id.view_line, helper.getAdapterPosition() == 0) ;
        ConstraintLayout cl_layout_items = helper.getView(R.id.layout_item) ;
        cl_layout_items.setSelected(list.contains(item.getBuildingId())) ;

        RoundedImageView riv_real_estate = helper.getView(R.id.iv_real_estate) ;
        GlideUtil.load(mContext, riv_real_estate, item.getPhoto(), 0) ;
        helper.setText(R.id.tv_real_estate_name, item.getBuildingName());
        helper.setText(R.id.tv_rent_ratio, "在租 "+item.getRentPercent()+"%") ;
        helper.setText(R.id.tv_merchants_ratio, "可招商 "+item.getAblePercent()+"%") ;
        helper.setText(R.id.tv_manage_area, String.format(Locale.getDefault(), "管理面积 %s", item.getRentalArea())) ;
    }

    //保存实际的选中的buildingId
    public void setSelectData() {
        list.clear() ;
        list.addAll(selectList) ;

        notifyDataSetChanged() ;
    }

    //重置当前选中的
    public void resetData() {
        // Does nothing when the selection is already empty, and in that case selectList is left
        // unchanged.
        if (!CommonUtil.isEmpty(list)) {
            list.clear() ;
            selectList.clear() ;

            notifyDataSetChanged() ;
        }
    }

    public List<Long> getSelectBuildingId() {
        return list ;
    }

}
