/*
 * Lets the user pick rooms (listings) grouped by building and floor, and keeps the picks in one
 * nested map keyed by building id, then floor id. When the fragment first becomes visible it loads
 * every building and shows them through an adapter that shares that map. Tapping a building opens
 * a popup that asks this fragment to fetch that building's listings, with a status and keyword
 * filter, and hands back a floor map that replaces the building's entry. Callers can preload picks
 * through the three set methods, read them flattened through getSelectRoomId, and block changes
 * with setNotEditable.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.HousingSelectionAdapter;
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;
import com.welberix.minglou_wisdom_cloud.bean.ClientListModel;
import com.welberix.minglou_wisdom_cloud.bean.NewContractSelectListingModel;
import com.welberix.minglou_wisdom_cloud.bean.RealEstateModel;
import com.welberix.minglou_wisdom_cloud.bean.child.ListingInformationModel;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.ListingsDto;
import com.welberix.minglou_wisdom_cloud.widget.ChooseListingsPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * describe:选择房源
 */
public class NewTwoCustomerFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * 楼栋id    楼层id   房源
     */
    private Map<Long, Map<Long, List<BuildingListingListModel.ListingsListBean>>> mSelectRoomMap = new HashMap<>();

    private HousingSelectionAdapter housingSelectionAdapter;
    /**
     * Static, so the value belongs to the class rather than to one fragment: the last getInstance
     * call decides it for every instance. True makes a new pick in one building discard the picks
     * in all other buildings.
     */
    private static boolean mChooseType;
    /**
     * When true, both the delete callback and building taps stop at a toast and leave the
     * selection unchanged.
     */
    private boolean mIsNotEditable;//是否不可编辑

    /**
     * The flag is written before the fragment is built, because it is read later from static state
     * and not from arguments.
     */
    public static NewTwoCustomerFragment getInstance(boolean chooseType) {
        mChooseType = chooseType;
        return new NewTwoCustomerFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_two_customer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setIsNeedToast(false);
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Runs only on first visibility, so the building list is not reloaded when the user
        // returns to this page.
        getBuildingList();
    }

    /**
     * 获取楼栋列表
     */
    private void getBuildingList() {
        //参数
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", -1);
        //网络请求
        ApiService.createIndexService()
                .getBuildingList(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object result) {
                        // The handled result is turned back into a string and parsed again, which
                        // relies on its string form being the response JSON.
                        ClientListModel model = new Gson().fromJson(result.toString(), ClientListModel.class);
                        List<RealEstateModel> list = model.getBuilding().getRecords();
                        setData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 设置楼栋列表数据
     */
    private void setData(List<RealEstateModel> list) {
        // The delete callback removes every listing with the given id from every floor of that
        // building. For example, with building 5 holding floor 3 with ids 10 and 11, onDel(5, 11)
        // leaves floor 3 with id 10 only. An emptied floor list and the building entry both stay
        // in the map.
        housingSelectionAdapter = new HousingSelectionAdapter(list, mSelectRoomMap, new HousingSelectionAdapter.OnChooseDelListener() {
            @Override
            public void onDel(long buildingId, long listingsId) {
                if (mIsNotEditable) {
                    ToastUtils.showShortToast(getContext(), "编辑不能更改房源");
                    return;
                }
                Map<Long, List<BuildingListingListModel.ListingsListBean>> floorMap = mSelectRoomMap.get(buildingId);
                if (floorMap != null && floorMap.size() > 0) {
                    Set<Long> floorKeys = floorMap.keySet();
                    for (Long key : floorKeys) {
                        List<BuildingListingListModel.ListingsListBean> houseList = floorMap.get(key);
                        // Iterating over a copy lets matching beans be removed from houseList
                        // without a ConcurrentModificationException.
                        List<BuildingListingListModel.ListingsListBean> tempList = new ArrayList<>();
                        tempList.addAll(houseList);
                        for (BuildingListingListModel.ListingsListBean listingsBean : tempList) {
                            if (listingsBean.getId() == listingsId) {
                                houseList.remove(listingsBean);
                            }
                        }
                    }
                }
                housingSelectionAdapter.setSelectRoom(mSelectRoomMap);
            }
        });
        // The child-click handler is attached after the adapter is set, and only taps on the
        // layout_item of a building row open the popup.
        recyclerView.setAdapter(housingSelectionAdapter);
        housingSelectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mIsNotEditable) {
                    ToastUtils.showShortToast(getContext(), "编辑不能更改房源");
                    return;
                }
                Object item = adapter.getItem(position);
                if (view.getId() == R.id.layout_item) {
                    if (item instanceof RealEstateModel) {
                        RealEstateModel model = (RealEstateModel) item;
                        // The popup gets the building's current floor map, which is null when
                        // nothing has been picked there yet, so it can show the existing picks.
                        new XPopup.Builder(getContext())
                                .atView(view)
                                .enableDrag(true)
                                .popupPosition(PopupPosition.Bottom)
                                .dismissOnBackPressed(true)
                                .dismissOnTouchOutside(true)
                                .moveUpToKeyboard(false)
                                .enableDrag(false)
                                .asCustom(new ChooseListingsPopup(getContext(), model, mSelectRoomMap.get(model.getId()), new ChooseListingsPopup.OnChooseListingsListener() {
                                    @Override
                                    public void onGetData(ChooseListingsPopup chooseListingsPopup, long buildingId, int status, String keyword) {
                                        // The popup does no network work itself; it calls back
                                        // here, and queryListingsById pushes the result into that
                                        // same popup.
                                        queryListingsById(chooseListingsPopup, buildingId, status, keyword);
                                    }

                                    @Override
                                    public void onChoose(Map<Long, List<BuildingListingListModel.ListingsListBean>> map) {
                                        // With single-building mode on, the whole map is cleared
                                        // first, so after this callback only the current building
                                        // can hold picks.
                                        if (mChooseType) {//只保留当前楼栋的选择
                                            mSelectRoomMap.clear();
                                        }
                                        // A null or empty result removes the building, so empty
                                        // building entries are not left behind by the popup.
                                        if (map != null && map.size() > 0) {
                                            mSelectRoomMap.put(model.getId(), map);
                                        } else {
                                            mSelectRoomMap.remove(model.getId());
                                        }
                                        housingSelectionAdapter.setSelectRoom(mSelectRoomMap);
                                    }
                                }))
                                .show();
                    }
                }

            }
        });

    }

    /**
     * 根据楼栋id查询楼栋房源 所有的
     */
    private void queryListingsById(ChooseListingsPopup chooseListingsPopup, long buildingId, int status, String keyword) {
        //参数
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", buildingId);
        // A status of 2 sends no status filter at all. Any other value is passed through as given.
        if (status != 2) {
            params.put("status", status);
        }
        // A null or empty keyword is left out, so the search is not narrowed by a blank term.
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        //网络请求
        ApiService.createIndexService()
                .queryListingsById(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object result) {
                        // The result is parsed as a list of building-listing models with a
                        // TypeToken, because a raw List class would lose the element type.
                        List<BuildingListingListModel> list = new Gson()
                                .fromJson(result.toString(), new TypeToken<List<BuildingListingListModel>>() {
                                }.getType());
                        chooseListingsPopup.setData(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取选中的房源集合
     */
    public List<BuildingListingListModel.ListingsListBean> getSelectRoomId() {
        // Returns null rather than an empty list when nothing is picked, so callers must check for
        // null. The order follows HashMap iteration and is not stable. For example, building 5
        // with floors 3:[a] and 4:[b] plus building 7 with floor 1:[c] gives three beans.
        List<BuildingListingListModel.ListingsListBean> selectedList = null;
        if (mSelectRoomMap.size() > 0) {
            selectedList = new ArrayList<>();
            Set<Long> buildingKeys = mSelectRoomMap.keySet();
            for (Long buildingKey : buildingKeys) {
                Map<Long, List<BuildingListingListModel.ListingsListBean>> floorMap = mSelectRoomMap.get(buildingKey);
                Set<Long> floorKeys = floorMap.keySet();
                for (Long floorKey : floorKeys) {
                    List<BuildingListingListModel.ListingsListBean> houseList = floorMap.get(floorKey);
                    selectedList.addAll(houseList);
                }
            }
        }
        return selectedList;
    }

    /**
     * 设置选中的房源
     */
    public void setSelectListing(List<NewContractSelectListingModel> list) {
        // Merges into the existing selection rather than replacing it, and does not check for
        // duplicates. Calling it twice with the same list adds every bean twice.
        if (!CommonUtil.isEmpty(list)) {
            for (NewContractSelectListingModel model : list) {
                //楼层对应房源列表  组装数据（每个楼栋一份）
                Map<Long, List<BuildingListingListModel.ListingsListBean>> selectListingsMap = mSelectRoomMap.containsKey(model.getBuildingId())
                        ? mSelectRoomMap.get(model.getBuildingId()) : new HashMap<Long, List<BuildingListingListModel.ListingsListBean>>();
                // Only the fields needed for display and for getSelectRoomId are copied into the
                // bean. floorAppName and floorName both take the floor name.
                BuildingListingListModel.ListingsListBean bean = new BuildingListingListModel.ListingsListBean();
                bean.setFloorAppName(model.getFloorName());
                bean.setFloorName(model.getFloorName());
                // The bean keeps the floor id as a string, while the map key stays the Long value.
                bean.setFloorId("" + model.getFloorId());
                bean.setId(model.getListingsId());
                bean.setListingsArea(model.getListingsArea());
                bean.setRoomNo(model.getRoomNo());
                List<BuildingListingListModel.ListingsListBean> listings;
                // A floor key that maps to a null list keeps that null, and the bean is dropped.
                if (selectListingsMap.containsKey(model.getFloorId())) {
                    listings = selectListingsMap.get(model.getFloorId());
                    if (listings != null) {
                        listings.add(bean);
                    }
                    selectListingsMap.put(model.getFloorId(), listings);
                } else {
                    listings = new ArrayList<>();
                    listings.add(bean);
                    selectListingsMap.put(model.getFloorId(), listings);
                }
                // When the building already exists, selectListingsMap is the very map fetched
                // above, so either branch leaves the building mapped to it with the new bean
                // included.
                if (mSelectRoomMap.containsKey(model.getBuildingId())) {
                    Map<Long, List<BuildingListingListModel.ListingsListBean>> map = mSelectRoomMap.get(model.getBuildingId());
                    if (map != null) {
                        map.putAll(selectListingsMap);
                    }
                    mSelectRoomMap.put(model.getBuildingId(), selectListingsMap);
                } else {
                    mSelectRoomMap.put(model.getBuildingId(), selectListingsMap);
                }
            }
        }

    }

    /**
     * 设置客盘选中的房源
     */
    public void setSelectCustomerListing(List<ListingInformationModel> selectedList) {
        // Flattens each building's listing list into one model per room, carrying the building id
        // and name onto each, and then reuses setSelectListing for the merge.
        List<NewContractSelectListingModel> list = new ArrayList<>();
        if (!CommonUtil.isEmpty(selectedList)) {
            NewContractSelectListingModel model;
            for (ListingInformationModel selected : selectedList) {
                // Buildings with a null or empty listing list add nothing and get no map entry.
                if (!CommonUtil.isEmpty(selected.getListingsList())) {
                    for (ListingInformationModel.ListingsListBean bean : selected.getListingsList()) {
                        model = new NewContractSelectListingModel();
                        model.setBuildingId(selected.getBuildingId());
                        model.setBuildingName(selected.getBuildingName());
                        model.setFloorId(bean.getFloorId());
                        model.setFloorName(bean.getFloorName());
                        model.setListingsArea(bean.getListingsArea());
                        model.setListingsId(bean.getListingsId());
                        model.setRoomNo(bean.getRoomNo());
                        list.add(model);
                    }
                }
            }
        }
        setSelectListing(list);
    }

    /**
     * 渠道盘选择房源
     */
    public void setSelectChannelListing(ListingsDto listingsDto) {
        NewContractSelectListingModel model;
        List<NewContractSelectListingModel> list = new ArrayList<>();
        // Every entry takes its building id from the outer dto, and only the nested
        // listingsDtoList items become rooms.
        if (listingsDto != null && !CommonUtil.isEmpty(listingsDto.listingsDtoList)) {
            for (ListingsDto selected : listingsDto.listingsDtoList) {
                model = new NewContractSelectListingModel();
                model.setBuildingId(listingsDto.buildingId);
                model.setBuildingName(selected.buildingName);
                model.setFloorId(selected.listingsId);
                model.setFloorName(selected.floorName);
                model.setListingsArea(selected.area);
                model.setListingsId(selected.listingsId);
                model.setRoomNo(selected.roomNo);
                list.add(model);
            }
        }
        // For a null dto or an empty nested list, the list passed on is empty and setSelectListing
        // changes nothing.
        setSelectListing(list);
    }

    /**
     * 设置是否不可编辑
     */
    public void setNotEditable(boolean mIsNotEditable) {
        // Read only when a delete or a building tap happens, so changing it takes effect from the
        // next user action without a refresh.
        this.mIsNotEditable = mIsNotEditable;
    }
}
