/*
 * Shows projects as collapsible rows, each holding a nested list of its buildings, and tracks one
 * chosen building id across all projects. Expanded rows are kept as adapter positions stored as
 * strings. setSelect toggles one of them from outside, and convert may auto-expand the project
 * that contains the chosen building. Picking or unpicking a building in a nested list updates the
 * id, reports it through OnChildSelectListener and rebinds every row, which rebuilds each nested
 * adapter with the new id.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.Listings.NewListingBuildingChooseAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ProjectSelectModel;

import java.util.ArrayList;
import java.util.List;

public class OwnedBuildingAdapter extends BaseQuickAdapter<ProjectSelectModel, BaseViewHolder> {


    /**
     * Holds positions as strings such as "2"; several rows can be expanded at once.
     */
    private List<String> positionCheckList = new ArrayList<>() ;

    private long mBuildingId ;

    /**
     * Becomes true on the first setSelect call, and from then on it stops convert from
     * auto-expanding.
     */
    private boolean mExpandToggled ;

    private OnChildSelectListener mOnChildSelectListener ;

    public OwnedBuildingAdapter(@Nullable List<ProjectSelectModel> data, long buildingId, OnChildSelectListener onChildSelectListener) {
        super(R.layout.item_owned_building, data);
        this.mOnChildSelectListener = onChildSelectListener ;
        this.mBuildingId = buildingId ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectSelectModel item) {
        //item 使用recyclerView嵌套
        RecyclerView recyclerView = helper.getView(R.id.recycler_view) ;
        TextView tv_project_name = helper.getView(R.id.tv_project_name) ;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext)) ;
        List<ProjectSelectModel.BuildingListBean> buildingList = item.getBuildingList() ;
        if (!CommonUtil.isEmpty(buildingList)) {
            for (ProjectSelectModel.BuildingListBean bean : buildingList) {
                if (bean.getBuildingId() == mBuildingId) {
                    // The project holding the selected building is auto-expanded only while no row
                    // is expanded and the user has not yet toggled any row.
                    if (!mExpandToggled && positionCheckList.size() < 1 && !positionCheckList.contains(helper.getAdapterPosition()+"")) {
                        // Because the list must be empty, only the first project bound with the
                        // chosen building opens this way.
                        positionCheckList.add(helper.getAdapterPosition()+"") ;
                    }
                    // Fires on every bind of a row containing the chosen building, not only on
                    // user picks, so the listener may receive the same bean repeatedly.
                    if (mOnChildSelectListener != null) {
                        mOnChildSelectListener.onSelect(bean) ;
                    }
                }
            }
        }

        //设置点击楼盘项的样式
        boolean isExpand = positionCheckList.contains(helper.getAdapterPosition()+"") ;
        recyclerView.setVisibility(isExpand ? View.VISIBLE : View.GONE) ;
        Drawable leftDrawable = mContext.getResources().getDrawable(R.mipmap.icon_lytb) ;
        // setCompoundDrawables uses each drawable's own bounds, so they are set to the drawable's
        // minimum size here; without this the icons would have zero size.
        leftDrawable.setBounds(0,0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight()) ;
        Drawable rightDrawable = mContext.getResources().getDrawable(isExpand ? R.mipmap.icon_open_room : R.mipmap.icon_close_room) ;
        rightDrawable.setBounds(0,0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight()) ;
        tv_project_name.setCompoundDrawables(leftDrawable, null, rightDrawable, null) ;
        tv_project_name.setText(item.getProjectName()) ;

        //楼盘item
        NewListingBuildingChooseAdapter chooseAdapter =
                new NewListingBuildingChooseAdapter(buildingList, mBuildingId) ;
        // A new nested adapter and layout manager are created on every bind, so nothing in the
        // nested list survives a rebind except what mBuildingId carries.
        recyclerView.setAdapter(chooseAdapter) ;
        chooseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectSelectModel.BuildingListBean bean = (ProjectSelectModel.BuildingListBean) adapter.getItem(position) ;

                // Tapping the chosen building sets the id to -1, tells the nested adapter, and
                // reports null to the listener.
                if (mBuildingId == bean.getBuildingId()) {//移除已选中的，
                    mBuildingId = -1 ;
                    chooseAdapter.setCheckPosition(position, mBuildingId) ;

                    if (mOnChildSelectListener != null) {
                        mOnChildSelectListener.onSelect(null) ;
                    }
                }else {
                    mBuildingId = bean.getBuildingId() ;
                    if (mOnChildSelectListener != null) {
                        mOnChildSelectListener.onSelect(bean) ;
                    }
                }

                //刷新
                notifyDataSetChanged();
            }
        });
    }

    public void setSelect(int position) {
        mExpandToggled = true ;
        // Example: with "2" expanded, setSelect(2) collapses row 2, and setSelect(3) then expands
        // row 3.
        if (positionCheckList.contains(position+"")) {
            positionCheckList.remove(position+"") ;
        }else {
            positionCheckList.add(position+"") ;
        }

        notifyDataSetChanged();
    }


    public interface OnChildSelectListener {
        /**
         * Receives null when the chosen building is cleared by a tap.
         */
        void onSelect(ProjectSelectModel.BuildingListBean bean) ;
    }
}
