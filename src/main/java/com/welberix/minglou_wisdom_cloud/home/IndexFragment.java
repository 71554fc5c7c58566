/*
 * Drives a home screen that shows a statistics header followed by a paged list of buildings,
 * filtered by buildings chosen in a side drawer. The drawer has three lists (single buildings,
 * favourite groups and projects), each backed by its own adapter and shown one at a time in a
 * shared RecyclerView according to menuTabIndex. Clicking a group or project pushes that choice
 * into the building adapter, and confirming or resetting merges all three selections into one
 * comma-joined buildingIds string. When that string changes, the statistics are reloaded, which
 * resets page to 1 and reloads the list; load-more only advances page and reloads the list.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.common.base.BaseLoadFragment;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.RecyclerConfig;
import com.welberix.common.util.SPUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MenuListAdapter;
import com.welberix.minglou_wisdom_cloud.adapter.MenuRealEstateAdapter;
import com.welberix.minglou_wisdom_cloud.bean.BuildingSelectModel;
import com.welberix.minglou_wisdom_cloud.bean.ClientListModel;
import com.welberix.minglou_wisdom_cloud.bean.MenuBuildingModel;
import com.welberix.minglou_wisdom_cloud.bean.MenuCollectModel;
import com.welberix.minglou_wisdom_cloud.bean.RealEstateModel;
import com.welberix.minglou_wisdom_cloud.bean.StatisticsModel;
import com.welberix.minglou_wisdom_cloud.home.holder.EmptyViewHolder;
import com.welberix.minglou_wisdom_cloud.home.holder.RealEstateViewHolder;
import com.welberix.minglou_wisdom_cloud.home.holder.StatisticsViewHolder;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndexGuideDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on the base class for mAdapter, the refresh indicators and the onRefresh, onLoadMore and
 * onItemClick callbacks overridden here.
 */
public class IndexFragment extends BaseLoadFragment {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_menu_num)
    TextView tvMenuNum;
    @BindView(R.id.bt_menu_building)
    TextView btMenuBuilding;
    @BindView(R.id.bt_menu_list)
    TextView btMenuList;
    @BindView(R.id.bt_menu_project)
    TextView btMenuProject;
    @BindView(R.id.recycler_menu)
    RecyclerView recyclerMenu;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.IvEmpty)
    ImageView IvEmpty;

    /**
     * Adapter for the single-building tab; its selection is also changed by clicks in the
     * favourite and project tabs.
     */
    private MenuRealEstateAdapter menuRealEstateAdapter;
    private MenuListAdapter menuListAdapter;
    /**
     * Same adapter class as menuListAdapter, built with 2 instead of 1, for the project tab.
     */
    private MenuListAdapter menuProjectAdapter;
    /**
     * Last statistics response; getClientList puts it first in the list on page 1, so getHomeInfo
     * must set it before any page-1 list load.
     */
    private StatisticsModel statisticsModel;

    /**
     * Drawer tab shown: 1 buildings, 2 favourites, 3 projects; it stays 0 until the first
     * selection list sets it to 1.
     */
    private int menuTabIndex;
    /**
     * One-based page of the client list; advanced before a load-more request and rolled back if
     * that request fails.
     */
    private int page = 1;
    /**
     * Comma-joined ids of the confirmed drawer selection; while null or empty both requests omit
     * the buildingIds parameter.
     */
    private String buildingIds;

    @Override
    protected int getContentView() {
        return R.layout.fragment_index;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers a view holder per item type so mAdapter can mix the statistics header,
        // building rows and a plain string placeholder for an empty list.
        buildConfig(new RecyclerConfig.Builder()
                .bind(StatisticsModel.class, StatisticsViewHolder.class)
                .bind(RealEstateModel.class, RealEstateViewHolder.class)
                .bind(String.class, EmptyViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(true)
                .build());

        setupRefreshLayout();
        setupRecyclerView();
        setLoadType(false);

        // The count badge stays hidden until getSelectId finds a non-empty selection.
        tvMenuNum.setVisibility(View.INVISIBLE);
        tvMenuNum.setText("0");

        // Sets up the drawer and starts its selection request alongside the home request below.
        initMenuView();

        getHomeInfo();
        // Shows the guide dialog only while the stored SPLASH_Guide flag is false or absent.
        if (!SPUtils.getBoolean(getContext(), "SPLASH_Guide", false)) {
            new IndexGuideDialog(getContext()).builder().show();
        }
    }

    /**
     * Wires the drawer: reloads its lists on each open, calls setSelectData on all three adapters
     * on close, links group and project clicks into the building adapter, and starts the first
     * selection-list load.
     */
    private void initMenuView() {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Passing false keeps the tab the user last chose instead of jumping back to the
                // building tab.
                getBuildingSelectList(false);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Runs when the close slide ends; getSelectId has by then stored the confirmed
                // selection in the adapters' selectList and selectMap fields.
                menuRealEstateAdapter.setSelectData();
                menuListAdapter.setSelectData();
                menuProjectAdapter.setSelectData();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        recyclerMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapters start with null data; getBuildingSelectList fills them.
        menuRealEstateAdapter = new MenuRealEstateAdapter(null);
        menuListAdapter = new MenuListAdapter(null, 1);
        menuProjectAdapter = new MenuListAdapter(null, 2);
        menuRealEstateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Toggling one building re-syncs the favourite and project tabs from the building
                // adapter's current selection.
                if (item instanceof MenuBuildingModel) {
                    long buildingId = ((MenuBuildingModel) item).getBuildingId();
                    menuRealEstateAdapter.refreshSelect(buildingId, position);
                    menuListAdapter.refreshSelect(menuRealEstateAdapter.getSelectBuildingId());
                    menuProjectAdapter.refreshSelect(menuRealEstateAdapter.getSelectBuildingId());
                }
            }
        });
        menuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof MenuCollectModel) {
                    MenuCollectModel collectModel = (MenuCollectModel) item;
                    // refreshSelect reports whether the group is now selected; the building
                    // adapter then selects or clears every building of that group to match.
                    boolean isSelect = menuListAdapter.refreshSelect(collectModel, position);
                    menuRealEstateAdapter.refreshSelect(collectModel.getBuildingList(), isSelect);
                }
            }
        });
        menuProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof MenuCollectModel) {
                    MenuCollectModel collectModel = (MenuCollectModel) item;
                    boolean isSelect = menuProjectAdapter.refreshSelect(collectModel, position);
                    menuRealEstateAdapter.refreshSelect(collectModel.getBuildingList(), isSelect);
                }
            }
        });
        // true makes the response show the building tab first.
        getBuildingSelectList(true);
    }

    //楼盘选择数据
    private void getBuildingSelectList(boolean isInit) {
        // Replaces all three drawer lists in one response, then redraws the tab so the empty
        // placeholder matches the new data.
        ApiService.createIndexService().buildingSelectList()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object response) {
                        BuildingSelectModel selectModel = new Gson().fromJson(response.toString(), BuildingSelectModel.class);
                        menuRealEstateAdapter.setNewData(selectModel.getBuildingList());
                        menuListAdapter.setNewData(selectModel.getCollectList());
                        menuProjectAdapter.setNewData(selectModel.getProjectList());
                        if (isInit) {
                            menuTabIndex = 1;
                        }
                        setMenuSelectTab();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves the previous lists and tab as they were.
                        super.onError(e);

                    }
                });
    }

    /**
     * Loads the statistics header, filtered by buildingIds when set, and on success chains into
     * page 1 of the client list, so a refresh or filter change reloads both.
     */
    private void getHomeInfo() {
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(buildingIds)) {
            param.put("buildingIds", buildingIds);
        }
        ApiService.createIndexService().getIndexInfo(param)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object response) {
                        statisticsModel = new Gson().fromJson(response.toString(), StatisticsModel.class);
                        // Also stores the menu permissions from the same response in the shared
                        // LoginUtils instance.
                        LoginUtils.getInstance().setAppPermission(statisticsModel.getAppMenuPermission());
                        // Resetting page before the list call makes getClientList clear mAdapter
                        // and rebuild it from the header.
                        page = 1;
                        getClientList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After a failure here the list request is never sent, so both indicators
                        // are stopped directly.
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches one page of 20 records; page 1 replaces the whole list with header plus records,
     * later pages append. Example: after two load-mores page is 3, and a failure puts it back to 2
     * so the next load-more asks for page 3 again.
     */
    private void getClientList() {
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", 20);
        if (!TextUtils.isEmpty(buildingIds)) {
            param.put("buildingIds", buildingIds);
        }
        ApiService.createIndexService().getClientList(param)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object response) {
                        finishRefresh();
                        finishLoadmore();

                        // getRecords may be null; the check below treats null and empty alike.
                        List<RealEstateModel> endUserModelList = new Gson().fromJson(response.toString(), ClientListModel.class).getRecords();
                        if (page == 1) {
                            mAdapter.clear();
                            mAdapter.add(statisticsModel);
                            if (endUserModelList == null || endUserModelList.size() == 0) {
                                // The placeholder string is added only on page 1 and is drawn by
                                // EmptyViewHolder.
                                mAdapter.add("暂无数据");
                            }
                        }
                        mAdapter.addAll(endUserModelList, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolling back keeps a failed load-more from skipping that page; a failed
                        // page 1 stays at 1.
                        if (page > 1) {
                            page = page - 1;
                        }
                        finishRefresh();
                        finishLoadmore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from the header, which resets page to 1 inside getHomeInfo.
        getHomeInfo();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter advances before the request; getClientList's error path undoes it.
        page = page + 1;
        getClientList();
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        // Only building rows open details; the header and placeholder entries are ignored.
        if (object instanceof RealEstateModel) {
            RealEstateModel realEstateBean = (RealEstateModel) object;
            Bundle b = new Bundle();
            b.putLong("buildingId", realEstateBean.getId());
            b.putString("buildingName", realEstateBean.getBuildingName());
            startActivity(RealEstateDetailActivity.class, b);
        }
    }

    /**
     * One handler for the search field, the drawer toggle, the three tab buttons and the reset and
     * confirm buttons, attached by IndexFragment_ViewBinding.
     */
    @OnClick({R.id.tv_home_search, R.id.layout_menu_btn, R.id.bt_menu_building, R.id.bt_menu_list,
            R.id.bt_menu_project, R.id.bt_reset, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                // closeDrawer animates, so getSelectId runs before the close listener calls
                // setSelectData.
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.closeDrawer(navigationView);
                }
                getSelectId();
                break;
            case R.id.bt_menu_building:
                menuTabIndex = 1;
                setMenuSelectTab();
                break;
            case R.id.bt_menu_list:
                menuTabIndex = 2;
                setMenuSelectTab();
                break;
            case R.id.bt_menu_project:
                menuTabIndex = 3;
                setMenuSelectTab();
                break;
            case R.id.bt_reset:
                // Reset clears all three adapters and applies at once through getSelectId, so the
                // filter is dropped without pressing confirm.
                menuRealEstateAdapter.resetData();
                menuListAdapter.resetData();
                menuProjectAdapter.resetData();
                getSelectId();
                break;
            case R.id.layout_menu_btn:
                if (!drawerLayout.isDrawerOpen(navigationView)) {
                    drawerLayout.openDrawer(navigationView);
                }
                break;
            case R.id.tv_home_search:
                startActivity(HomeSearchActivity.class);
                break;
        }
    }

    /**
     * Stores each adapter's current selection, then merges the ids of selected favourites,
     * projects and single buildings, in that order, into one list without duplicates. Example:
     * favourites {1,2}, projects {2,3} and buildings {3,4} give the ids 1,2,3,4 and a badge of 4.
     */
    private void getSelectId() {
        //楼宇
        List<Long> realId = menuRealEstateAdapter.getSelectBuildingId();
        // Keeps the confirmed selection inside the adapter itself.
        menuRealEstateAdapter.selectList.clear();
        menuRealEstateAdapter.selectList.addAll(realId);
        //楼宇收藏
        Map<Integer, List<Long>> collectSelectMap = menuListAdapter.getSelectBuildingId();
        menuListAdapter.selectMap.clear();
        menuListAdapter.selectMap.putAll(collectSelectMap);
        //楼宇项目
        Map<Integer, List<Long>> projectSelectMap = menuProjectAdapter.getSelectBuildingId();
        menuProjectAdapter.selectMap.clear();
        menuProjectAdapter.selectMap.putAll(projectSelectMap);
        List<Long> allList = new ArrayList<>();
        if (collectSelectMap.size() > 0) {
            for (Integer keyValue : collectSelectMap.keySet()) {
                List<Long> keyList = collectSelectMap.get(keyValue);
                // Each id is added once, so a building in two favourite groups counts once.
                for (Long value : keyList) {
                    if (!allList.contains(value)) {
                        allList.add(value);
                    }
                }
            }
        }
        if (projectSelectMap.size() > 0) {
            for (Integer keyValue : projectSelectMap.keySet()) {
                List<Long> keyList = projectSelectMap.get(keyValue);
                if (!CommonUtil.isEmpty(keyList)) {
                    for (Long value : keyList) {
                        if (!allList.contains(value)) {
                            allList.add(value);
                        }
                    }
                }
            }
        }
        if (!CommonUtil.isEmpty(realId)) {
            for (Long value : realId) {
                if (!allList.contains(value)) {
                    allList.add(value);
                }
            }
        }
        String ids = CommonUtil.listLong2String(allList, ",");
        // Nothing happens when the merged ids equal the current filter; the inner return covers a
        // null filter against an empty result, where equals is false. Example: buildingIds null
        // and ids empty give no reload.
        if (!ids.equals(buildingIds)) {
            if (TextUtils.isEmpty(buildingIds) && TextUtils.isEmpty(ids)) {
                return;
            }
            buildingIds = ids;
            if (!TextUtils.isEmpty(buildingIds)) {
                tvMenuNum.setVisibility(View.VISIBLE);
                // The badge counts distinct buildings, not ticked items.
                tvMenuNum.setText(allList.size() + "");
            } else {
                tvMenuNum.setVisibility(View.INVISIBLE);
                tvMenuNum.setText(allList.size() + "");
            }
            // Publishes the filter in CommonUtil and posts home_building_select on EventBus for
            // any subscriber before reloading this screen.
            CommonUtil.buildingIds = buildingIds;
            EventBus.getDefault().post(new MessageEvent("home_building_select"));
            getHomeInfo();
        }
    }

    /**
     * Marks the active tab button, points the shared RecyclerView at that tab's adapter, and shows
     * the tab's own empty image instead of the list when that adapter has no data.
     */
    private void setMenuSelectTab() {
        btMenuBuilding.setSelected(menuTabIndex == 1);
        btMenuList.setSelected(menuTabIndex == 2);
        btMenuProject.setSelected(menuTabIndex == 3);
        // Any index other than 1 or 2, including 0, picks the project adapter.
        recyclerMenu.setAdapter(menuTabIndex == 1 ? menuRealEstateAdapter : (menuTabIndex == 2 ? menuListAdapter:menuProjectAdapter));
        if (menuTabIndex == 1 && menuRealEstateAdapter.getData().size()==0) {
            recyclerMenu.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            IvEmpty.setImageResource(R.mipmap.img_empty_zwly);
        } else if (menuTabIndex == 2 && menuListAdapter.getData().size()==0) {
            recyclerMenu.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            IvEmpty.setImageResource(R.mipmap.img_empty_zwjh);
        }else if (menuTabIndex == 3 && menuProjectAdapter.getData().size()==0) {
            recyclerMenu.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            IvEmpty.setImageResource(R.mipmap.img_empty_zwxm);
        } else {
            recyclerMenu.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);
        }

    }

}
