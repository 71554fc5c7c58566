/*
 * Shows one building's occupancy figures, a row of status tabs and a floor-by-floor room list, and
 * highlights the rooms that match the current search. On start it reads the building id and name
 * from the launching intent and sends two requests. The section request fills the figures, the
 * tabs and the room list. The conditions request fills mTypeList, which the filter panel needs
 * before it will open. The tabs, the separate last tab, the keyword box and the filter panel all
 * write shared fields that buildingSearchScreen turns into request parameters; the room ids it
 * gets back are passed to the room adapter. Filter panel edits stay in draft fields until Confirm
 * copies them into the applied ones.
 */
package com.welberix.minglou_wisdom_cloud.home;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.widget.ClearEditText;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.BuildingRoomAdapter;
import com.welberix.minglou_wisdom_cloud.adapter.BuildingScreenAdapter;
import com.welberix.minglou_wisdom_cloud.adapter.BuildingStatusTabAdapter;
import com.welberix.minglou_wisdom_cloud.bean.BuildingDataBean;
import com.welberix.minglou_wisdom_cloud.bean.BuildingSectionModel;
import com.welberix.minglou_wisdom_cloud.bean.FloorInfoListBean;
import com.welberix.minglou_wisdom_cloud.bean.HeadListBean;
import com.welberix.minglou_wisdom_cloud.bean.SearchContentModel;
import com.welberix.minglou_wisdom_cloud.bean.buildingSearchConditionModel;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RealEstateDetailActivity extends BaseActivity {


    /**
     * ButterKnife fills these views by id, and its generated binder needs them to be non-private.
     */
    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    /**
     * tvTabOnly and tvTabOnlyNum show the name and count of endHead, the last header entry, kept
     * apart from the scrolling tab row; their colour flips when that entry is toggled.
     */
    @BindView(R.id.tv_tab_only)
    TextView tvTabOnly;
    @BindView(R.id.tv_tab_only_num)
    TextView tvTabOnlyNum;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Visible only while endHead's id is in mYearIdList.
     */
    @BindView(R.id.iv_look)
    ImageView ivLook;
    @BindView(R.id.tv_management_area)
    TextView tvManagementArea;
    @BindView(R.id.tv_lease_area)
    TextView tvLeaseArea;
    @BindView(R.id.tv_completion_rate)
    TextView tvCompletionRate;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    /**
     * The filter panel. setSelectData shows it; a keyword search, Confirm, a tap on view_bottom or
     * a second tap on the filter icon hides it.
     */
    @BindView(R.id.layout_dialog)
    LinearLayout layoutDialog;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.et_min_area)
    EditText etMinArea;
    @BindView(R.id.et_max_area)
    EditText etMaxArea;
    /**
     * The picked dates live only as the text of these views until Confirm reads them back into
     * mContractStartDate and mContractExpireDate.
     */
    @BindView(R.id.tv_follow_up_start_time)
    TextView tvFollowUpStartTime;
    @BindView(R.id.tv_follow_up_end_time)
    TextView tvFollowUpEndTime;
    /**
     * The four grids match mTypeList entries 0, 1, 2 and 3, in this order.
     */
    @BindView(R.id.gv_industry)
    DemoGridView gvIndustry;
    @BindView(R.id.gv_merchants)
    DemoGridView gvMerchants;
    @BindView(R.id.gv_vacant)
    DemoGridView gvVacant;
    @BindView(R.id.gv_expiration_screening)
    DemoGridView gvExpirationScreening;

    @BindView(R.id.tv_investment_area)
    TextView tvInvestmentArea;
    @BindView(R.id.tv_average_rent)
    TextView tvAverageRent;
    @BindView(R.id.tv_filter_1)
    TextView tvFilter1;
    @BindView(R.id.tv_filter_2)
    TextView tvFilter2;
    @BindView(R.id.tv_filter_3)
    TextView tvFilter3;
    @BindView(R.id.tv_filter_4)
    TextView tvFilter4;

    /**
     * Holds every header entry except the last one, which is shown through endHead instead.
     */
    private BuildingStatusTabAdapter buildingStatusTabAdapter;
    /**
     * Built only when the section response arrives, so it is null until then.
     */
    private BuildingRoomAdapter buildingRoomAdapter;//楼层房间列表


    /**
     * Starts empty and is handed to BuildingRoomAdapter; this class never puts entries into it.
     */
    private Map<Integer, Map<Integer, Integer>> mMap = new HashMap<>();//房间是否可展示字段


    /**
     * Stays 0 when the intent carries no extras, and is sent as buildingId in every request.
     */
    private long buildingId;//楼宇id
    /**
     * Header ids toggled by the tab row and by the separate last tab; sent as the comma-joined
     * yearId parameter. A reset does not clear it.
     */
    private List<Long> mYearIdList = new ArrayList<>();//被选中的状态

    /**
     * Filter groups from the conditions request, in the order the panel uses: index 0 is industry,
     * 1 merchants, 2 vacant, 3 expiration. It stays null until that request succeeds.
     */
    private List<buildingSearchConditionModel> mTypeList;//高级筛选
    /**
     * Applied advanced filter. It changes only on Confirm or Reset; grid taps change only the
     * draft content fields.
     */
    private List<SearchContentModel> mSearchContentList;//高级筛选选中内容
    //业态
    private SearchContentModel industryContent;//条件选中内容
    /**
     * industryContent is the draft selection of the first group, or null when nothing is picked.
     * The adapter is rebuilt each time the panel opens. The other three groups follow the same
     * pattern.
     */
    private BuildingScreenAdapter industryAdapter;
    //商户
    private SearchContentModel merchantContent;//条件选中内容
    private BuildingScreenAdapter merchantsAdapter;
    //空铺
    private SearchContentModel vacantContent;//条件选中内容
    private BuildingScreenAdapter vacantAdapter;
    //到期
    private SearchContentModel expirationContent;//条件选中内容
    private BuildingScreenAdapter expirationAdapter;

    /**
     * Draft selections of the four groups as comma-joined option values, with "" meaning none
     * picked.
     */
    private String industrySelect;//行业选中的数据
    private String merchantSelect;//商户id
    private String vacantSelect;//空铺
    private String expirationSelect;//到期
    /**
     * Applied search values. buildingSearchScreen sends each one only when it is non-empty.
     */
    private String mKeyword;
    private String mContractExpireDate;
    private String mAreaMax;
    private String mAreaMin;
    private String mContractStartDate;

    /**
     * Last entry of the header list, removed from the tab adapter's data and shown in tvTabOnly;
     * it stays null if the list came back empty.
     */
    private HeadListBean endHead;


    @Override
    protected void onInit() {
        setIsNeed(false);
        // Without extras, buildingId stays 0 and the title stays blank.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            buildingId = extras.getLong("buildingId");
            String buildingName = extras.getString("buildingName");
            tvBuildingName.setText(buildingName);
        }
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        // Pans the window rather than resizing it when the keyboard opens over the search box or
        // the area fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTop.setLayoutManager(layoutManager);
        // Starts with no data; queryBuildingSection supplies the tabs once its response arrives.
        buildingStatusTabAdapter = new BuildingStatusTabAdapter(null);
        recyclerViewTop.setAdapter(buildingStatusTabAdapter);
        buildingStatusTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a tab toggles its id: a selected id is removed and an unselected one is
                // added. The adapter is then told the full selection before a new search runs.
                HeadListBean headListBean = (HeadListBean) adapter.getItem(position);
                if (mYearIdList.contains(headListBean.getId())) {
                    mYearIdList.remove(headListBean.getId());
                } else {
                    mYearIdList.add(headListBean.getId());
                }
                buildingStatusTabAdapter.setSelect(mYearIdList);
                buildingSearchScreen();
            }
        });
        // The two requests run independently, so either response may arrive first. The filter icon
        // does nothing until the conditions response has filled mTypeList.
        queryBuildingSection();
        buildingSearchConditions();


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action stores the keyword and runs a search. Clearing
                // the box and searching again sends no keyword parameter, because the empty text
                // is skipped.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = etSearch.getText().toString().trim();
                    CommonUtil.closeKeyboard(RealEstateDetailActivity.this, etSearch);
                    buildingSearchScreen();
                    layoutDialog.setVisibility(View.GONE);
                }
                // Returns true for every editor action, so none of them reach the default
                // handling.
                return true;
            }
        });


    }

    /**
     * Parses the response's string form as a JSON array into mTypeList. It uses CommonObserver
     * rather than DialogObserver, so this request shows no progress dialog.
     */
    private void buildingSearchConditions() {
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", buildingId);
        ApiService.createIndexService().appBuildingSearchConditions(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        mTypeList = gson.fromJson(o.toString(), new TypeToken<List<buildingSearchConditionModel>>() {
                        }.getType());
                    }
                });
    }


    /**
     * 楼层
     */
    private void queryBuildingSection() {
        // Fills the occupancy figures, splits the header list into the tab row plus endHead, and
        // builds the room adapter from the floor list.
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", buildingId);
        ApiService.createIndexService().getBuildingSection(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        List<HeadListBean> headList;
                        BuildingSectionModel model = gson.fromJson(o.toString(), BuildingSectionModel.class);
                        BuildingDataBean buildingData = model.getBuildingData();
                        // The figures are area values with an m² suffix; the leased and investment
                        // figures add a percentage in brackets. For example, a lease area of 120
                        // and a rent percent of 40 give " 120m²(40%)".
                        tvManagementArea.setText(buildingData.getRentalArea() + " m\u00B2");
                        tvLeaseArea.setText(String.format(Locale.getDefault(), " %sm\u00B2(%s)", buildingData.getLeaseArea(), buildingData.getRentPercent() + "%"));
                        tvInvestmentArea.setText(String.format(Locale.getDefault(), " %sm\u00B2(%s)", buildingData.getFreeArea(), buildingData.getPercent() + "%"));
                        // A missing price shows as "--" before the unit.
                        tvAverageRent.setText(getEmptyString(buildingData.getPrice()) + buildingData.getPriceUnit());
                        tvCompletionRate.setText(buildingData.getPreFinishedRate() + "%");
                        headList = model.getHeadList();
                        // The last header entry is shown on its own and then removed, so a list of
                        // 5 leaves 4 for the tab row. When the list is empty or null, nothing is
                        // removed and endHead keeps its previous value.
                        if (!CommonUtil.isEmpty(headList)) {
                            endHead = headList.get(headList.size() - 1);
                            tvTabOnly.setText(endHead.getName());
                            tvTabOnlyNum.setText(String.format(Locale.getDefault(), "(%s)", endHead.getCount()));
                            headList.remove(headList.size() - 1);
                        }
                        buildingStatusTabAdapter.setNewData(headList);
                        //初始化楼层房间列表
                        List<FloorInfoListBean> floorInfoList = model.getFloorInfoList();
                        // Search results can only be shown after this adapter exists. A search
                        // response that arrives before it is not applied.
                        buildingRoomAdapter = new BuildingRoomAdapter(floorInfoList, mMap);
                        recyclerViewContent.setAdapter(buildingRoomAdapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Returns "--" for null or empty input, and the value itself otherwise.
     */
    private String getEmptyString(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }


    @OnClick({
            R.id.iv_back,
            R.id.iv_filter,
            R.id.layout_tab_only,
            R.id.tv_follow_up_start_time,
            R.id.tv_follow_up_end_time,
            R.id.tvConfirm,
            R.id.view_bottom,
            R.id.tv_reset
    })
    public void onViewClicked(View view) {
        // Every handled click first closes the keyboard on the search box.
        CommonUtil.closeKeyboard(this, etSearch);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_filter:
                // The filter icon works as a toggle. Opening the panel rebuilds it from the
                // applied state through setSelectData, and it stays inert while mTypeList is null
                // or empty.
                if (!CommonUtil.isEmpty(mTypeList)) {
                    if (layoutDialog.getVisibility() == View.GONE) {
                        setSelectData();
                    } else {
                        layoutDialog.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.layout_tab_only:
                // Works like a tab-row item for endHead, except that this code sets the highlight
                // colours and the eye icon here directly.
                if (endHead != null) {
                    if (mYearIdList.contains(endHead.getId())) {
                        tvTabOnly.setTextColor(CommonUtil.getColor(this, R.color.text_color));
                        tvTabOnlyNum.setTextColor(CommonUtil.getColor(this, R.color.text_color));
                        ivLook.setVisibility(View.INVISIBLE);
                        mYearIdList.remove(endHead.getId());
                    } else {
                        tvTabOnly.setTextColor(CommonUtil.getColor(this, R.color.colorAmount));
                        tvTabOnlyNum.setTextColor(CommonUtil.getColor(this, R.color.colorAmount));
                        ivLook.setVisibility(View.VISIBLE);
                        mYearIdList.add(endHead.getId());
                    }
                    buildingSearchScreen();
                }

                break;
            case R.id.tv_follow_up_start_time:
                // The picked date goes into the view as yyyy-MM-dd text. It takes effect only when
                // Confirm is pressed.
                CommonUtil.initTimePicker(this, "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvFollowUpStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_follow_up_end_time:
                CommonUtil.initTimePicker(this, "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvFollowUpEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvConfirm://确认
                // Copies the panel's draft into the applied fields. Area text is sent as typed,
                // and empty text means no bound.
                mAreaMin = etMinArea.getText().toString().trim();
                mAreaMax = etMaxArea.getText().toString().trim();
                mContractStartDate = tvFollowUpStartTime.getText().toString().trim();
                mContractExpireDate = tvFollowUpEndTime.getText().toString().trim();
                // The non-null drafts are collected in group order: industry, merchants, vacant,
                // expiration. If none are set, the list is empty and no searchContent parameter is
                // sent.
                List<SearchContentModel> contentList = new ArrayList<>();
                if (industryContent != null) {
                    contentList.add(industryContent);
                }
                if (merchantContent != null) {
                    contentList.add(merchantContent);
                }
                if (vacantContent != null) {
                    contentList.add(vacantContent);
                }
                if (expirationContent != null) {
                    contentList.add(expirationContent);
                }
                mSearchContentList = contentList;
                buildingSearchScreen();
                layoutDialog.setVisibility(View.GONE);
                break;
            case R.id.view_bottom:
                // Hides the panel without applying anything. On reopen, setSelectData reloads
                // every field from the applied values, so the unconfirmed edits are lost.
                layoutDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_reset:
                // Clears both the draft and the applied filter, then searches again. The keyword
                // and the selected tabs are kept.
                industrySelect = "";
                merchantSelect = "";
                vacantSelect = "";
                expirationSelect = "";
                mAreaMax = "";
                mAreaMin = "";
                mContractStartDate = "";
                mContractExpireDate = "";
                // This relies on setSelectData having built all four adapters, which needs
                // mTypeList to hold at least four groups.
                industryAdapter.notifyData(industrySelect);
                merchantsAdapter.notifyData(merchantSelect);
                vacantAdapter.notifyData(vacantSelect);
                expirationAdapter.notifyData(expirationSelect);
                etMaxArea.setText("");
                etMinArea.setText("");
                tvFollowUpStartTime.setText("");
                tvFollowUpEndTime.setText("");
                industryContent = null;
                merchantContent = null;
                vacantContent = null;
                expirationContent = null;
                mSearchContentList = new ArrayList<>();
                buildingSearchScreen();
                break;
            default:
                break;
        }
    }

    //筛选
    private void setSelectData() {
        // Resets the draft and then rebuilds it from the applied state, so every opening starts
        // from what was last confirmed.
        industrySelect = "";
        industryContent = null;
        merchantSelect = "";
        merchantContent = null;
        vacantSelect = "";
        expirationSelect = "";
        vacantContent = null;
        expirationContent = null;
        // The text boxes are refilled from the applied area and date values.
        etMaxArea.setText(!TextUtils.isEmpty(mAreaMax) ? mAreaMax : "");
        etMinArea.setText(!TextUtils.isEmpty(mAreaMin) ? mAreaMin : "");
        tvFollowUpStartTime.setText(!TextUtils.isEmpty(mContractStartDate) ? mContractStartDate : "");
        tvFollowUpEndTime.setText(!TextUtils.isEmpty(mContractExpireDate) ? mContractExpireDate : "");

        // Each applied content entry goes back to the group whose type it matches. A match at
        // index 0 becomes the industry draft, and so on; a match at index 4 or beyond is ignored.
        if (!CommonUtil.isEmpty(mSearchContentList)) {
            for (SearchContentModel content : mSearchContentList) {
                for (int i = 0; i < mTypeList.size(); i++) {
                    buildingSearchConditionModel model = mTypeList.get(i);
                    if (content.getType() == model.getType()) {
                        switch (i) {
                            case 0:
                                industrySelect = content.getValueList();
                                industryContent = content;
                                break;
                            case 1:
                                merchantSelect = content.getValueList();
                                merchantContent = content;
                                break;
                            case 2:
                                vacantSelect = content.getValueList();
                                vacantContent = content;
                                break;
                            case 3:
                                expirationSelect = content.getValueList();
                                expirationContent = content;
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        //业态
        final buildingSearchConditionModel industryModel = mTypeList.get(0);
        tvFilter1.setText(industryModel.getTitle());
        // A group's title shows only when it has at least one option. In the first group, the grid
        // is hidden along with the title.
        boolean isDisplay1 = industryModel.getOption() != null && industryModel.getOption().size() > 0;
        tvFilter1.setVisibility(isDisplay1 ? View.VISIBLE : View.GONE);
        gvIndustry.setVisibility(isDisplay1 ? View.VISIBLE : View.GONE);
        // The adapter gets the options, the option type and the current draft selection, and it is
        // refreshed with notifyData after each tap.
        industryAdapter = new BuildingScreenAdapter(this, industryModel.getOption(), industryModel.getOptionType(), industrySelect);
        gvIndustry.setAdapter(industryAdapter);
        gvIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buildingSearchConditionModel.OptionBean optionBean = (buildingSearchConditionModel.OptionBean) industryAdapter.getItem(position);

                // Option type 2 allows several choices, stored as a comma-joined list. Tapping a
                // chosen value removes it, and tapping a new value adds it. For example, "1,3"
                // followed by a tap on 3 gives "1".
                if (industryModel.getOptionType() == 2) {
                    List<String> list = CommonUtil.string2List(industrySelect, ",", "");
                    if (list.contains(optionBean.getValue())) {
                        list.remove(optionBean.getValue());
                    } else {
                        // "0" excludes every other choice. Picking it clears the list first, and
                        // picking any other value drops "0". So "1,3" then a tap on "0" gives "0",
                        // and a tap on "2" after that gives "2".
                        if ("0".equals(optionBean.getValue())) {
                            list.clear();
                        } else {
                            if (list.contains("0")) {
                                list.remove("0");
                            }
                        }
                        list.add(optionBean.getValue());
                    }
                    industrySelect = CommonUtil.list2String(list, ",");
                } else {
                    // Any other option type allows one choice. Tapping the chosen value again
                    // clears it to "".
                    if (!optionBean.getValue().equals(industrySelect)) {
                        industrySelect = optionBean.getValue();
                    } else {
                        //取消当前选项
                        industrySelect = "";
                    }
                }
                // A non-empty selection becomes a content entry with this group's type. An empty
                // selection sets the draft to null, so Confirm leaves the group out.
                if (!TextUtils.isEmpty(industrySelect)) {
                    industryContent = new SearchContentModel();
                    industryContent.setType(industryModel.getType());
                    industryContent.setValueList(industrySelect);
                } else {
                    industryContent = null;
                }
                industryAdapter.notifyData(industrySelect);
            }
        });

        // With fewer than two groups, only the industry group is set up.
        if (mTypeList.size() < 2) return;
        //商户
        final buildingSearchConditionModel merchantsModel = mTypeList.get(1);
        // The merchant group repeats the industry logic against mTypeList entry 1 and
        // merchantSelect.
        tvFilter2.setText(merchantsModel.getTitle());
        boolean isDisplay2 = merchantsModel.getOption() != null && merchantsModel.getOption().size() > 0;
        tvFilter2.setVisibility(isDisplay2 ? View.VISIBLE : View.GONE);
        merchantsAdapter = new BuildingScreenAdapter(this, merchantsModel.getOption(), merchantsModel.getOptionType(), merchantSelect);
        gvMerchants.setAdapter(merchantsAdapter);
        gvMerchants.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buildingSearchConditionModel.OptionBean optionBean = (buildingSearchConditionModel.OptionBean) merchantsAdapter.getItem(position);
                if (merchantsModel.getOptionType() == 2) {
                    List<String> list = CommonUtil.string2List(merchantSelect, ",", "");
                    if (list.contains(optionBean.getValue())) {
                        list.remove(optionBean.getValue());
                    } else {
                        if ("0".equals(optionBean.getValue())) {
                            list.clear();
                        } else {
                            if (list.contains("0")) {
                                list.remove("0");
                            }
                        }
                        list.add(optionBean.getValue());
                    }
                    merchantSelect = CommonUtil.list2String(list, ",");
                } else {
                    if (!optionBean.getValue().equals(merchantSelect)) {
                        merchantSelect = optionBean.getValue();
                    } else {
                        //取消当前选项
                        merchantSelect = "";

                    }
                }
                if (!TextUtils.isEmpty(merchantSelect)) {
                    merchantContent = new SearchContentModel();
                    merchantContent.setType(merchantsModel.getType());
                    merchantContent.setValueList(merchantSelect);
                } else {
                    merchantContent = null;
                }
                merchantsAdapter.notifyData(merchantSelect);
            }
        });
        // With exactly two groups, setup stops after the merchant group.
        if (mTypeList.size() < 3) return;
        //空铺
        final buildingSearchConditionModel vacantModel = mTypeList.get(2);
        // The vacant group repeats the same logic with entry 2 and vacantSelect.
        tvFilter3.setText(vacantModel.getTitle());
        boolean isDisplay3 = vacantModel.getOption() != null && vacantModel.getOption().size() > 0;
        tvFilter3.setVisibility(isDisplay3 ? View.VISIBLE : View.GONE);
        vacantAdapter = new BuildingScreenAdapter(this, vacantModel.getOption(), vacantModel.getOptionType(), vacantSelect);
        gvVacant.setAdapter(vacantAdapter);
        gvVacant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buildingSearchConditionModel.OptionBean optionBean = (buildingSearchConditionModel.OptionBean) vacantAdapter.getItem(position);
                if (vacantModel.getOptionType() == 2) {
                    List<String> list = CommonUtil.string2List(vacantSelect, ",", "");
                    if (list.contains(optionBean.getValue())) {
                        list.remove(optionBean.getValue());
                    } else {
                        if ("0".equals(optionBean.getValue())) {
                            list.clear();
                        } else {
                            if (list.contains("0")) {
                                list.remove("0");
                            }
                        }
                        list.add(optionBean.getValue());
                    }
                    vacantSelect = CommonUtil.list2String(list, ",");
                } else {
                    if (!optionBean.getValue().equals(vacantSelect)) {
                        vacantSelect = optionBean.getValue();
                    } else {
                        //取消当前选项
                        vacantSelect = "";
                    }
                }
                if (!TextUtils.isEmpty(vacantSelect)) {
                    vacantContent = new SearchContentModel();
                    vacantContent.setType(vacantModel.getType());
                    vacantContent.setValueList(vacantSelect);
                } else {
                    vacantContent = null;
                }
                vacantAdapter.notifyData(vacantSelect);
            }
        });
        // With exactly three groups, setup stops before the expiration group.
        if (mTypeList.size() < 4) return;
        //到期
        final buildingSearchConditionModel expirationModel = mTypeList.get(3);
        // The expiration group repeats the same logic with entry 3 and expirationSelect.
        tvFilter4.setText(expirationModel.getTitle());
        boolean isDisplay4 = expirationModel.getOption() != null && expirationModel.getOption().size() > 0;
        tvFilter4.setVisibility(isDisplay4 ? View.VISIBLE : View.GONE);
        expirationAdapter = new BuildingScreenAdapter(this, expirationModel.getOption(), expirationModel.getOptionType(), expirationSelect);
        gvExpirationScreening.setAdapter(expirationAdapter);
        gvExpirationScreening.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buildingSearchConditionModel.OptionBean optionBean = (buildingSearchConditionModel.OptionBean) expirationAdapter.getItem(position);
                if (expirationModel.getOptionType() == 2) {
                    List<String> list = CommonUtil.string2List(expirationSelect, ",", "");
                    if (list.contains(optionBean.getValue())) {
                        list.remove(optionBean.getValue());
                    } else {
                        if ("0".equals(optionBean.getValue())) {
                            list.clear();
                        } else {
                            if (list.contains("0")) {
                                list.remove("0");
                            }
                        }
                        list.add(optionBean.getValue());
                    }
                    expirationSelect = CommonUtil.list2String(list, ",");
                } else {
                    if (!optionBean.getValue().equals(expirationSelect)) {
                        expirationSelect = optionBean.getValue();
                    } else {
                        //取消当前选项
                        expirationSelect = "";
                    }
                }
                if (!TextUtils.isEmpty(expirationSelect)) {
                    expirationContent = new SearchContentModel();
                    expirationContent.setType(expirationModel.getType());
                    expirationContent.setValueList(expirationSelect);
                } else {
                    expirationContent = null;
                }
                expirationAdapter.notifyData(expirationSelect);
            }
        });
        // The panel is made visible only here, after the expiration group has been set up.
        layoutDialog.setVisibility(View.VISIBLE);
    }


    //dialog选择
    private void buildingSearchScreen() {
        // Builds the request from the applied values alone. buildingId is always sent, and each
        // other key is added only when its value is non-empty.
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", buildingId);
        if (!TextUtils.isEmpty(mKeyword)) {
            params.put("keyword", mKeyword);
        }
        if (!TextUtils.isEmpty(mContractStartDate)) {
            params.put("contractStartDate", mContractStartDate);
        }
        if (!TextUtils.isEmpty(mContractExpireDate)) {
            params.put("contractExpireDate", mContractExpireDate);
        }
        if (!TextUtils.isEmpty(mAreaMin)) {
            params.put("areaMin", mAreaMin);
        }
        if (!TextUtils.isEmpty(mAreaMax)) {
            params.put("areaMax", mAreaMax);
        }
        // Selected header ids are joined with commas, so ids 3 and 7 give yearId "3,7".
        if (!CommonUtil.isEmpty(mYearIdList)) {
            params.put("yearId", CommonUtil.listLong2String(mYearIdList, ","));
        }
        if (!CommonUtil.isEmpty(mSearchContentList)) {
            // The applied group entries are sent as one JSON array string under searchContent.
            params.put("searchContent", new Gson().toJson(mSearchContentList));
        }


        ApiService.createIndexService().buildingSearchScreen(params)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        Gson gson = new Gson();
                        List<Long> ids = gson.fromJson(o.toString(), new TypeToken<List<Long>>() {
                        }.getType());
                        // The response is a JSON list of room ids, and the room adapter highlights
                        // those rooms. If the section response has not built the adapter yet, the
                        // result is not applied.
                        if (buildingRoomAdapter != null) {
                            buildingRoomAdapter.setSelectRoomIds(ids);
                        }
                    }
                });
    }


    @Override
    protected int getContentLayout() {
        // The layout that holds every view bound above.
        return R.layout.activity_real_estate_detail;
    }


}
