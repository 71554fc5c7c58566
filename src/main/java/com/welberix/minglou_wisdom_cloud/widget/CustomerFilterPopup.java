/*
 * A drop-down customer filter. The constructor stores the condition types, four initial date
 * strings and earlier chosen conditions. onCreate sets up the date fields and one option grid per
 * condition, restoring earlier choices. onOptionClick keeps three parallel arrays, indexed like
 * mTypeList, in step. Reset reports empty values at once and leaves the popup open; confirm
 * reports the date texts and non-null conditions, then dismisses. The arrays exist only after
 * onCreate, so the click handlers depend on it having run.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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

/**
 * 客户筛选：到访时间、跟进时间两个日期范围及每个筛选条件一组选项，结果交给 OnCustomerFilterListener
 */
public class CustomerFilterPopup extends MyPartShadowPopupView implements View.OnClickListener {

    /**
     * What confirm reports is the text of these four fields, not the initial time strings.
     */
    TextView tvVisitStartTime;
    TextView tvVisitEndTime;
    TextView tvFollowStartTime;
    TextView tvFollowEndTime;

    private Context mContext;
    private int heightPixels;
    private List<buildingSearchConditionModel> mTypeList;
    private OnCustomerFilterListener mOnCustomerFilterListener;
    /**
     * The four time strings only seed the date fields in onCreate and are never updated
     * afterwards.
     */
    private String mVisitStartTime; //到访起始时间
    private String mVisitEndTime; //到访终止时间
    private String mFollowStartTime; //跟进起始时间
    private String mFollowEndTime; //跟进终止时间
    /**
     * May be null. Each entry is matched to a condition by type in onCreate.
     */
    private List<SearchContentModel> mSearchContentList;

    /**
     * 每个筛选条件的已选值（多选以逗号分隔）、选中内容及适配器，下标与 mTypeList 一致
     */
    private String[] mSelects;
    private SearchContentModel[] mContents;
    private BuildingScreenAdapter[] mAdapters;

    public CustomerFilterPopup(@NonNull Context context, List<buildingSearchConditionModel> typeList, String visitStartTime,
                               String visitEndTime, String followStartTime, String followEndTime,
                               List<SearchContentModel> searchContent, OnCustomerFilterListener onCustomerFilterListener) {
        super(context);
        mContext = context;
        // Screen height in pixels, cached for getMaxHeight.
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        // A null list becomes empty, so the arrays have length 0 and no grids are built.
        mTypeList = typeList == null ? new ArrayList<buildingSearchConditionModel>() : typeList;
        mVisitStartTime = visitStartTime;
        mVisitEndTime = visitEndTime;
        mFollowStartTime = followStartTime;
        mFollowEndTime = followEndTime;
        mSearchContentList = searchContent;
        mOnCustomerFilterListener = onCustomerFilterListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_reset).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
        tvVisitStartTime = initTimeView(R.id.tv_visit_start_time, mVisitStartTime, "开始时间");
        tvVisitEndTime = initTimeView(R.id.tv_visit_end_time, mVisitEndTime, "结束时间");
        tvFollowStartTime = initTimeView(R.id.tv_follow_start_time, mFollowStartTime, "开始时间");
        tvFollowEndTime = initTimeView(R.id.tv_follow_end_time, mFollowEndTime, "结束时间");

        int size = mTypeList.size();
        mSelects = new String[size];
        mContents = new SearchContentModel[size];
        mAdapters = new BuildingScreenAdapter[size];

        // 已选内容按条件类型找回所在的选项组
        if (!CommonUtil.isEmpty(mSearchContentList)) {
            for (SearchContentModel model : mSearchContentList) {
                for (int i = 0; i < size; i++) {
                    if (model.getType() == mTypeList.get(i).getType()) {
                        mSelects[i] = model.getValueList();
                        mContents[i] = model;
                    }
                }
            }
        }

        LinearLayout llFilterGrids = (LinearLayout) findViewById(R.id.ll_filter_grids);
        for (int i = 0; i < size; i++) {
            final int index = i;
            final buildingSearchConditionModel model = mTypeList.get(i);
            // Inflated without attaching to its parent; it is added at the end of the loop
            // instead.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_filter_grid, llFilterGrids, false);
            TextView tvFilterTitle = (TextView) view.findViewById(R.id.tv_filter_title);
            DemoGridView gvFilter = (DemoGridView) view.findViewById(R.id.gv_filter);
            tvFilterTitle.setText(model.getTitle());
            // 没有选项的条件不显示
            boolean hasData = model.getOption() != null && model.getOption().size() > 0;
            // Hidden conditions still get an adapter, so the arrays stay aligned and reset can
            // notify every slot.
            view.setVisibility(hasData ? View.VISIBLE : View.GONE);
            // The adapter receives the restored selection string so restored options show as
            // chosen.
            mAdapters[i] = new BuildingScreenAdapter(mContext, model.getOption(), model.getOptionType(), mSelects[i]);
            gvFilter.setAdapter(mAdapters[i]);
            gvFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // index and model are captured per loop pass, so each grid edits only its own
                    // slot.
                    onOptionClick(index, model, model.getOption().get(position));
                }
            });
            llFilterGrids.addView(view);
        }
    }

    /**
     * Shows the given time only when it is non-empty. A date chosen in the picker is written in
     * yyyy-MM-dd form, and the popup later reads it back from the field.
     */
    private TextView initTimeView(int id, String time, final String title) {
        final TextView textView = (TextView) findViewById(id);
        if (!TextUtils.isEmpty(time)) {
            textView.setText(time);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.initTimePicker(getContext(), title, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        textView.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
            }
        });
        return textView;
    }

    /**
     * optionType 为 2 时多选，"0"（不限）与其它值互斥；其它类型单选，再次点击取消
     */
    private void onOptionClick(int index, buildingSearchConditionModel model, buildingSearchConditionModel.OptionBean bean) {
        // Multi-select examples: "1,3" plus "3" gives "1"; "1,3" plus "0" clears the list and
        // gives "0"; "0" plus "2" drops "0" and gives "2". Single-select: "2" plus "2" gives "",
        // and "2" plus "5" gives "5".
        String select = mSelects[index];
        if (model.getOptionType() == 2) {
            List<String> values = CommonUtil.string2List(select, ",", "");
            if (values.contains(bean.getValue())) {
                values.remove(bean.getValue());
            } else {
                if ("0".equals(bean.getValue())) {
                    values.clear();
                } else if (values.contains("0")) {
                    values.remove("0");
                }
                values.add(bean.getValue());
            }
            select = CommonUtil.list2String(values, ",");
        } else {
            // select may be null when nothing was restored. equals(null) is false, so the first
            // click picks the value.
            select = bean.getValue().equals(select) ? "" : bean.getValue();
        }
        mSelects[index] = select;
        // An empty selection sets the slot to null, so confirm leaves that condition out.
        if (!TextUtils.isEmpty(select)) {
            mContents[index] = new SearchContentModel();
            mContents[index].setType(model.getType());
            mContents[index].setValueList(select);
        } else {
            mContents[index] = null;
        }
        // The adapter gets the new selection string to redraw its chosen options.
        mAdapters[index].notifyData(select);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_customer_filter;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the content at four fifths of the screen, for example 1920 pixels gives 1536.
        return heightPixels * 4 / 5;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reset://重置
                // Slots get empty strings, not null; the adapters are told "" so their grids
                // redraw with nothing chosen.
                for (int i = 0; i < mSelects.length; i++) {
                    mSelects[i] = "";
                    mContents[i] = null;
                    mAdapters[i].notifyData("");
                }
                tvVisitStartTime.setText("");
                tvVisitEndTime.setText("");
                tvFollowStartTime.setText("");
                tvFollowEndTime.setText("");
                if (mOnCustomerFilterListener != null) {
                    // Reset reports empty dates and an empty list at once, without dismissing.
                    mOnCustomerFilterListener.onFilter("", "", "", "", new ArrayList<SearchContentModel>());
                }
                break;
            case R.id.tvConfirm://确认
                List<SearchContentModel> searchContent = new ArrayList<>();
                // Results follow mTypeList order, and conditions with no selection are skipped.
                for (SearchContentModel content : mContents) {
                    if (content != null) {
                        searchContent.add(content);
                    }
                }
                if (mOnCustomerFilterListener != null) {
                    // The dates come from the fields' displayed text, trimmed, so a picked or
                    // restored date is reported exactly as shown.
                    mOnCustomerFilterListener.onFilter(tvVisitStartTime.getText().toString().trim(),
                            tvVisitEndTime.getText().toString().trim(), tvFollowStartTime.getText().toString().trim(),
                            tvFollowEndTime.getText().toString().trim(), searchContent);
                }
                dismiss();
                break;
        }
    }
}
