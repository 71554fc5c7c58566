/*
 * Shows a filter popup for building searches with a min/max area, a contract date range and up to
 * three option grids whose titles and options come from mTypeList. The constructor only stores the
 * caller's earlier values. onCreate binds the views, pre-fills them, and gives each earlier
 * SearchContentModel to the grid whose position in mTypeList has the same type. Each grid keeps
 * its picks as a comma-joined string plus a SearchContentModel that is null while nothing is
 * picked. Confirm sends the trimmed texts and the non-null models to the listener and dismisses;
 * reset clears everything and reports empty values while staying open.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.BuildingScreenAdapter;
import com.welberix.minglou_wisdom_cloud.bean.SearchContentModel;
import com.welberix.minglou_wisdom_cloud.bean.buildingSearchConditionModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BuildingFilterPopup extends MyPartShadowPopupView implements View.OnClickListener {

    /**
     * These view references are filled in onCreate and stay null until the popup is created.
     */
    EditText etMaxArea;
    EditText etMinArea;
    TextView tvFollowUpStartTime;
    TextView tvFollowUpEndTime;
    DemoGridView gvIndustry;
    DemoGridView gvMerchants;
    DemoGridView gvVacant;
    TextView tv_filter_1;
    TextView tv_filter_2;
    TextView tv_filter_3;
    TextView tv_filter_4;

    private Context mContext;
    /**
     * Screen height in pixels when the popup is built; getMaxHeight caps the popup at four fifths
     * of it.
     */
    private int heightPixels;
    private List<buildingSearchConditionModel> mTypeList;
    private OnBuildingFilterListener mOnBuildingFilterListener;
    private String mAreaMin; //最小面积
    private String mAreaMax; //最大面积
    private String mContractStartDate; //合同期起始时间
    private String mContractExpireDate; //合同期终止时间
    /**
     * Earlier grid selections; each entry is matched to a grid by its type, not by its place in
     * this list.
     */
    private List<SearchContentModel> mSearchContentList;

    public BuildingFilterPopup(@NonNull Context context, String areaMin, String areaMax, String contractStartDate,
                               String contractExpireDate, List<SearchContentModel> searchContent,
                               List<buildingSearchConditionModel> typeList,OnBuildingFilterListener onBuildingFilterListener) {
        super(context);
        mContext = context;
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        mTypeList = typeList;
        mOnBuildingFilterListener = onBuildingFilterListener;
        mAreaMin =areaMin;
        mAreaMax = areaMax;
        mContractStartDate = contractStartDate;
        mContractExpireDate =  contractExpireDate;
        mSearchContentList = searchContent;
    }

    private BuildingScreenAdapter industryAdapter;

    private BuildingScreenAdapter merchantsAdapter;

    private BuildingScreenAdapter vacantAdapter;

    /**
     * The filter for each grid that is sent on confirm; it is set to null when that grid has no
     * pick, so it is left out of the result list.
     */
    private SearchContentModel industryContent;
    private SearchContentModel merchantContent;
    private SearchContentModel vacantContent;

    @Override
    protected void onCreate() {
        super.onCreate();
        gvIndustry = (DemoGridView) findViewById(R.id.gv_industry);
        gvMerchants = (DemoGridView) findViewById(R.id.gv_merchants);
        gvVacant = (DemoGridView) findViewById(R.id.gv_vacant);
        etMaxArea = (EditText) findViewById(R.id.et_max_area);
        etMinArea = (EditText) findViewById(R.id.et_min_area);
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        tvFollowUpStartTime = (TextView) findViewById(R.id.tv_follow_up_start_time);
        tvFollowUpEndTime = (TextView) findViewById(R.id.tv_follow_up_end_time);
        tv_filter_1 = (TextView) findViewById(R.id.tv_filter_1);
        tv_filter_2 = (TextView) findViewById(R.id.tv_filter_2);
        tv_filter_3 = (TextView) findViewById(R.id.tv_filter_3);
        tv_filter_4 = (TextView) findViewById(R.id.tv_filter_4);

        // An empty earlier value leaves the layout's own text in place instead of writing an empty
        // string.
        if (!TextUtils.isEmpty(mAreaMax)){
            etMaxArea.setText(mAreaMax);
        }
        if (!TextUtils.isEmpty(mAreaMin)){
            etMinArea.setText(mAreaMin);
        }
        if (!TextUtils.isEmpty(mContractStartDate)){
            tvFollowUpStartTime.setText(mContractStartDate);
        }
        if (!TextUtils.isEmpty(mContractExpireDate)){
            tvFollowUpEndTime.setText(mContractExpireDate);
        }

        // Only type-list positions 0, 1 and 2 have grids, so an entry whose type matches a later
        // position is dropped. A matched entry seeds both the selection string handed to the
        // adapter and the model that confirm will send.
        if (!CommonUtil.isEmpty(mSearchContentList)){
            for (SearchContentModel model : mSearchContentList) {
                for (int i = 0; i < mTypeList.size(); i++) {
                    buildingSearchConditionModel bean = mTypeList.get(i);
                    if (model.getType()==bean.getType()){
                        switch (i){
                            case 0:
                                industrySelect = model.getValueList();
                                industryContent = model;
                                break;
                            case 1:
                                merchantSelect = model.getValueList();
                                merchantContent =model;
                                break;
                            case 2:
                                vacantSelect = model.getValueList();
                                vacantContent = model;
                                break;
                        }
                    }
                }
            }
        }

        tvFollowUpStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written back as yyyy-MM-dd text, which confirm later
                        // reads from the view rather than from a field.
                        tvFollowUpStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
            }
        });
        tvFollowUpEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.initTimePicker(getContext(), "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvFollowUpEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
            }
        });


        // mTypeList needs at least one entry here, otherwise get(0) throws
        // IndexOutOfBoundsException.
        buildingSearchConditionModel industryModel = mTypeList.get(0);
        tv_filter_1.setText(industryModel.getTitle());
        // A null or empty option list hides the title and the grid, but the grid still gets an
        // adapter, so reset can refresh it.
        boolean hasData = industryModel.getOption() != null && industryModel.getOption().size() > 0;
        tv_filter_1.setVisibility(hasData?View.VISIBLE:View.GONE);
        gvIndustry.setVisibility(hasData?View.VISIBLE:View.GONE);
        // The adapter receives the option type and the current selection string, which is seeded
        // from earlier values when they matched.
        industryAdapter = new BuildingScreenAdapter(mContext, industryModel.getOption(),industryModel.getOptionType(),
                industrySelect);
        gvIndustry.setAdapter(industryAdapter);
        gvIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come back as OptionBean, and their values are the strings stored in the
                // selection.
                buildingSearchConditionModel.OptionBean bean = (buildingSearchConditionModel.OptionBean) industryAdapter.getItem(position);
                // Option type 2 is multi-select: the comma-joined string is split into a list,
                // toggled and joined back. Value "0" excludes the others. With "1,2" selected,
                // tapping 3 gives "1,2,3", and tapping 2 then gives "1,3". Tapping 0 gives "0",
                // and tapping 5 after that gives "5".
                if (industryModel.getOptionType()==2) {
                    List<String> indust = CommonUtil.string2List(industrySelect, ",", "");
                    if (indust.contains(bean.getValue())) {
                        indust.remove(bean.getValue());
                    } else {
                        if ("0".equals(bean.getValue())) {
                            indust.clear();
                        } else if (indust.contains("0")) {
                            indust.remove("0");
                        }
                        indust.add(bean.getValue());
                    }
                    industrySelect = CommonUtil.list2String(indust, ",");
                } else {
                    // Any other option type is single-select: tapping the current value clears it,
                    // and tapping another value replaces it.
                    if (bean.getValue().equals(industrySelect)) {
                        industrySelect = "";
                    } else {
                        industrySelect = bean.getValue();
                    }
                }
                // The model is rebuilt rather than edited, so a model passed in through
                // mSearchContentList is not changed by later taps.
                if (!TextUtils.isEmpty(industrySelect)){
                    industryContent = new SearchContentModel();
                    industryContent.setType(industryModel.getType());
                    industryContent.setValueList(industrySelect);
                }else {
                    industryContent = null;
                }
                // Hands the new selection string to the adapter that draws the grid.
                industryAdapter.notifyData(industrySelect);
            }
        });

        // With fewer than two types the method ends here, leaving the second and third grids
        // without adapters or click handling; reset checks those adapters for null.
        if (mTypeList.size()<2)
            return;

        // The second grid follows the same rules as the first, using merchantSelect and
        // merchantContent.
        buildingSearchConditionModel merchantsModel = mTypeList.get(1);
        tv_filter_2.setText(merchantsModel.getTitle());
        hasData = merchantsModel.getOption() != null && merchantsModel.getOption().size() > 0;
        tv_filter_2.setVisibility(hasData?View.VISIBLE:View.GONE);
        gvMerchants.setVisibility(hasData?View.VISIBLE:View.GONE);
        merchantsAdapter = new BuildingScreenAdapter(mContext, merchantsModel.getOption(), merchantsModel.getOptionType(),
                merchantSelect);
        gvMerchants.setAdapter(merchantsAdapter);
        gvMerchants.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buildingSearchConditionModel.OptionBean bean = (buildingSearchConditionModel.OptionBean) merchantsAdapter.getItem(position);
                // Each handler reads its own model's option type, so one grid can be multi-select
                // while another is single-select.
                if (merchantsModel.getOptionType()==2){
                    List<String> mer = CommonUtil.string2List(merchantSelect, ",", "");
                    if (mer.contains(bean.getValue())){
                        mer.remove(bean.getValue());
                    }else {
                        if ("0".equals(bean.getValue())){
                            mer.clear();
                        }else if (mer.contains("0")){
                            mer.remove("0");
                        }

                        mer.add(bean.getValue());
                    }
                    merchantSelect = CommonUtil.list2String(mer, ",");
                }else {
                    if (bean.getValue().equals(merchantSelect)) {
                        merchantSelect = "";
                    } else {
                        merchantSelect = bean.getValue();
                    }
                }
                if (!TextUtils.isEmpty(merchantSelect)){
                    merchantContent = new SearchContentModel();
                    merchantContent.setType(merchantsModel.getType());
                    merchantContent.setValueList(merchantSelect);
                }else {
                    merchantContent = null;
                }

                merchantsAdapter.notifyData(merchantSelect);
            }
        });

        if (mTypeList.size()<3)
            return;

        // The third grid repeats those rules with vacantSelect and vacantContent.
        buildingSearchConditionModel vacantModel = mTypeList.get(2);
        tv_filter_3.setText(vacantModel.getTitle());
        hasData = vacantModel.getOption() != null && vacantModel.getOption().size() > 0;
        tv_filter_3.setVisibility(hasData?View.VISIBLE:View.GONE);
        gvVacant.setVisibility(hasData?View.VISIBLE:View.GONE);
        vacantAdapter = new BuildingScreenAdapter(mContext, vacantModel.getOption(),vacantModel.getOptionType(),
                vacantSelect);
        gvVacant.setAdapter(vacantAdapter);
        gvVacant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buildingSearchConditionModel.OptionBean bean = (buildingSearchConditionModel.OptionBean) vacantAdapter.getItem(position);
                if (vacantModel.getOptionType()==2){
                    List<String> va = CommonUtil.string2List(vacantSelect, ",", "");
                    if (va.contains(bean.getValue())){
                        va.remove(bean.getValue());
                    }else {
                        if ("0".equals(bean.getValue())){
                            va.clear();
                        }else if (va.contains("0")){
                            va.remove("0");
                        }
                        va.add(bean.getValue());
                    }
                    vacantSelect = CommonUtil.list2String(va, ",");
                }else {
                    if (bean.getValue().equals(vacantSelect)) {
                        vacantSelect = "";
                    } else {
                        vacantSelect = bean.getValue();
                    }
                }

                if (!TextUtils.isEmpty(vacantSelect)){
                    vacantContent = new SearchContentModel();
                    vacantContent.setType(vacantModel.getType());
                    vacantContent.setValueList(vacantSelect);
                }else {
                    vacantContent = null;
                }
                vacantAdapter.notifyData(vacantSelect);
            }
        });

    }

    /**
     * Selection strings behind the three grids; they stay null until a matching earlier selection
     * or a tap sets them, and reset makes them empty.
     */
    private String industrySelect;
    private String merchantSelect;
    private String vacantSelect;


    @Override
    protected int getImplLayoutId() {
        // The layout in which onCreate looks up its views.
        return R.layout.pop_building_filter;
    }

    @Override
    protected int getMaxHeight() {
        // With a 2000 px tall screen, the popup is capped at 1600 px.
        return heightPixels * 4 / 5;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset://重置
                // Reset clears the selections, texts and models, then reports empty strings and an
                // empty list so that the caller can drop its filter; the popup stays open.
                industrySelect = "";
                merchantSelect = "";
                vacantSelect = "";
                // The first adapter always exists once onCreate has run, so it is refreshed
                // without a null check.
                industryAdapter.notifyData(industrySelect);
                // fewer than three filter types leave the later adapters unset
                if (merchantsAdapter != null) {
                    merchantsAdapter.notifyData(merchantSelect);
                }
                if (vacantAdapter != null) {
                    vacantAdapter.notifyData(vacantSelect);
                }

                etMaxArea.setText("");
                etMinArea.setText("");

                tvFollowUpEndTime.setText("");
                tvFollowUpStartTime.setText("");

                industryContent = null;
                merchantContent = null;
                vacantContent = null;

                // With a null listener, reset and confirm only change the popup's own state.
                if (mOnBuildingFilterListener!=null){
                    mOnBuildingFilterListener.onFilter("","","","",
                            new ArrayList<>());
                }
                break;
            case R.id.tvConfirm://确认
                // Unset area and date fields give empty strings after trim.
                String areaMin = etMinArea.getText().toString().trim();
                String areaMax = etMaxArea.getText().toString().trim();
                String contractStartDate = tvFollowUpStartTime.getText().toString().trim();
                String contractExpireDate = tvFollowUpEndTime.getText().toString().trim();
                // Models are added in grid order (industry, merchants, vacant), skipping any grid
                // with no pick.
                List<SearchContentModel> searchContent = new ArrayList<>();
                if (industryContent!=null){
                    searchContent.add(industryContent);
                }
                if (merchantContent!=null){
                    searchContent.add(merchantContent);
                }
                if (vacantContent!=null){
                    searchContent.add(vacantContent);
                }

                if (mOnBuildingFilterListener!=null){
                    mOnBuildingFilterListener.onFilter(areaMin,areaMax,contractStartDate,contractExpireDate,
                            searchContent);
                }

                // The popup is dismissed only after the listener has the values, and only on
                // confirm.
                dismiss();
                break;
        }
    }
}
