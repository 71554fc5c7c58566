/*
 * A bottom-sheet popup that shows one building's photo, name and address above a list of its
 * listings, with three tabs and a search box. The popup never loads data itself. Changing tab or
 * pressing search calls the listener's onGetData with the building id, the current tab code and
 * the trimmed search text, and rows reach the list only through setData. The selection map passed
 * in goes to the adapter, and Save hands the adapter's map to onChoose before closing.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.PopChooseListingsAdapter;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;
import com.welberix.minglou_wisdom_cloud.bean.RealEstateModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;
import java.util.Map;

/**
 * 选择房源
 */
public class ChooseListingsPopup extends BottomPopupView implements View.OnClickListener {

    private Context mContext;
    /**
     * Screen height in pixels, read once in the constructor and used by getMaxHeight.
     */
    private int heightPixels;
    private OnChooseListingsListener mChooseListingsListener;
    private RealEstateModel mRealEstateModel;
    private TextView btMenuProject, btMenuBuilding, btMenuList;
    /**
     * Current tab code, sent as the status argument of onGetData: 2 for the building tab, 0 for
     * the list tab, 1 for the project tab. It stays 0 until onCreate sets it to 2, which happens
     * only when a model was given.
     */
    private int menuTabIndex;
    private RecyclerView recyclerView;
    private PopChooseListingsAdapter popChooseListingsAdapter;
    /**
     * Room selections keyed by Long; the map is passed to the adapter as given.
     */
    private Map<Long, List<BuildingListingListModel.ListingsListBean>> mSelectRoomMap;
    private LinearLayout emptyView;
    private TextView mEmptyViewTxt;
    private ImageView mEmptyImg;
    private ClearEditText etSearch;

    public ChooseListingsPopup(@NonNull Context context, RealEstateModel item, Map<Long, List<BuildingListingListModel.ListingsListBean>> selectRoomMap, OnChooseListingsListener listingsListener) {
        super(context);
        this.mContext = context;
        heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
        this.mChooseListingsListener = listingsListener;
        this.mSelectRoomMap = selectRoomMap;
        this.mRealEstateModel = item;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at five sixths of the screen; for example, a 1920 px screen gives 1600
        // px.
        return heightPixels * 5 / 6;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_choose_listings;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RoundedImageView ivRealEstate = (RoundedImageView) findViewById(R.id.iv_real_estate);
        TextView tvBuildingName = (TextView) findViewById(R.id.tv_building_name);
        TextView tvBuildingAddress = (TextView) findViewById(R.id.tv_building_address);
        emptyView = findViewById(R.id.empty_view);
        mEmptyImg = findViewById(R.id.empty_img);
        mEmptyViewTxt = findViewById(R.id.empty_view_txt);
        btMenuBuilding = (TextView) findViewById(R.id.bt_menu_building);
        btMenuList = (TextView) findViewById(R.id.bt_menu_list);
        btMenuProject = (TextView) findViewById(R.id.bt_menu_project);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvSave = (TextView) findViewById(R.id.tv_save);
        etSearch = findViewById(R.id.et_search);

        btMenuBuilding.setOnClickListener(this);
        btMenuList.setOnClickListener(this);
        btMenuProject.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        findViewById(R.id.recycler_view).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter starts with no rows, so the list stays empty until setData is called.
        popChooseListingsAdapter = new PopChooseListingsAdapter(null, mSelectRoomMap);
        recyclerView.setAdapter(popChooseListingsAdapter);

        // The header and the first tab are filled only when a model was passed. setMenuSelectTab
        // also sends the first onGetData request, so without a model no data is requested on open.
        if (mRealEstateModel != null) {
            GlideUtil.load(mContext, ivRealEstate, mRealEstateModel.getPhoto(), 0);
            tvBuildingName.setText(mRealEstateModel.getBuildingName());
            tvBuildingAddress.setText(mRealEstateModel.getAddress());
            menuTabIndex = 2;
            setMenuSelectTab();
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action sends a request, but returning true consumes
                // every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mChooseListingsListener.onGetData(ChooseListingsPopup.this, mRealEstateModel.getId(), menuTabIndex, etSearch.getText().toString().trim());
                }
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_menu_building:
                // Tapping the tab that is already selected returns early, so no duplicate request
                // is sent.
                if (menuTabIndex == 2) {
                    return;
                }
                menuTabIndex = 2;
                setMenuSelectTab();
                break;
            case R.id.bt_menu_list:
                if (menuTabIndex == 0) {
                    return;
                }
                menuTabIndex = 0;
                setMenuSelectTab();
                break;
            case R.id.bt_menu_project:
                if (menuTabIndex == 1) {
                    return;
                }
                menuTabIndex = 1;
                setMenuSelectTab();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_save:
                // Save reads the adapter's current selections and passes them to onChoose if a
                // listener is set. The popup closes only when the adapter exists.
                if (popChooseListingsAdapter != null) {
                    Map<Long, List<BuildingListingListModel.ListingsListBean>> newMap = popChooseListingsAdapter.getMap();
                    if (mChooseListingsListener != null) {
                        mChooseListingsListener.onChoose(newMap);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Marks exactly one of the three tab buttons as selected to match menuTabIndex. It then
     * requests data for that tab and keeps whatever text is in the search box.
     */
    private void setMenuSelectTab() {
        btMenuBuilding.setSelected(menuTabIndex == 2);
        btMenuList.setSelected(menuTabIndex == 0);
        btMenuProject.setSelected(menuTabIndex == 1);
        mChooseListingsListener.onGetData(ChooseListingsPopup.this, mRealEstateModel.getId(), menuTabIndex, etSearch.getText().toString().trim());
    }

    public interface OnChooseListingsListener {
        void onChoose(Map<Long, List<BuildingListingListModel.ListingsListBean>> map);

        /**
         * status receives the menuTabIndex value, and search receives the trimmed text from the
         * search box.
         */
        void onGetData(ChooseListingsPopup pup, long buildingId, int status, String search);
    }

    /**
     * A null or empty list shows the empty view with its image and text, and any other list hides
     * it. The adapter receives the list in both cases, so it replaces the rows shown before.
     */
    public void setData(List<BuildingListingListModel> newData) {
        if (newData == null || newData.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            mEmptyImg.setImageResource(R.mipmap.img_empty_interface);
            mEmptyViewTxt.setText(mContext.getString(R.string.empty));
        } else
            emptyView.setVisibility(View.GONE);
        popChooseListingsAdapter.setNewData(newData);
    }
}
