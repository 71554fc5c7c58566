/*
 * A filter popup that combines a RecyclerView of selectable filter groups, built from a
 * caller-supplied list, with two date fields filled from a date picker. onCreate binds the views
 * and the adapter, and each date field opens a picker that writes only into its own text view. The
 * confirm button copies the adapter's selections and both dates into one ContactFilterSelectModel
 * and passes it to OnDetermine. Reset clears the shared list entries and the dates, swaps in an
 * empty model and reports it through OnReset.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.FilterAdapter;
import com.welberix.minglou_wisdom_cloud.home.contract.ContactFilterSelectModel;
import com.welberix.minglou_wisdom_cloud.widget.MyPartShadowPopupView;

import java.util.Date;
import java.util.List;

public class ContractApprovalFilterPopup extends MyPartShadowPopupView implements View.OnClickListener {
    RecyclerView rvFilter;
    TextView tvReserveStartTime;
    TextView tvReserveEndTime;

    private Context mContext;

    /**
     * Read once in the constructor from the display metrics, so the height cap follows the screen
     * height at that moment.
     */
    private int heightPixels;

    private FilterAdapter filterAdapter;

    /**
     * Shared with the caller rather than copied, so resetFilter clears selections on the caller's
     * own objects.
     */
    private List<ContactFilterSelectModel> mFilterSelectModels;

    /**
     * Holds the criteria last confirmed. setFilterData overwrites fields on this same instance,
     * while resetFilter replaces it with a new one.
     */
    private ContactFilterSelectModel mSelectModel = new ContactFilterSelectModel();


    public ContractApprovalFilterPopup(@NonNull Context context) {
        super(context);
        mContext = context;
        heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public ContractApprovalFilterPopup(@NonNull Context context, List<ContactFilterSelectModel> filterSelectModels) {
        super(context);
        mContext = context;
        heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;

        mFilterSelectModels = filterSelectModels;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_contract_approval_filter;
    }

    /**
     * 最大高度为Window的4/7
     */
    @Override
    protected int getMaxHeight() {
        // Multiplying before dividing keeps precision: 1920 px gives 7680 / 7 = 1097, whereas
        // dividing first would give 274 * 4 = 1096.
        return heightPixels * 4 / 7;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvFilter = findViewById(R.id.rvFilter);
        tvReserveStartTime = findViewById(R.id.tvReserveStartTime);
        tvReserveEndTime = findViewById(R.id.tvReserveEndTime);


        tvReserveStartTime.setOnClickListener(this);
        tvReserveEndTime.setOnClickListener(this);

        findViewById(R.id.tvFilterReset).setOnClickListener(this);
        findViewById(R.id.tvFilterDetermine).setOnClickListener(this);


        // With the one-argument constructor the list is still null here, so the adapter is handed
        // null.
        filterAdapter = new FilterAdapter(mFilterSelectModels);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);
    }

    //设置确认上报监听事件
    public void setOnDetermineListener(OnDetermineListener onDetermineListener) {
        this.mOnDetermineListener = onDetermineListener;
    }

    private OnDetermineListener mOnDetermineListener;

    //确认上报监听事件
    public interface OnDetermineListener {
        public void OnDetermine(ContactFilterSelectModel selectModel);

        public void OnReset(ContactFilterSelectModel selectModel);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFilterReset:
                resetFilter();
                if (mOnDetermineListener != null) {
                    // The listener receives the freshly created empty model, not the criteria
                    // confirmed earlier.
                    mOnDetermineListener.OnReset(mSelectModel);
                }
                break;
            case R.id.tvFilterDetermine:
                // The fields are refreshed first, so the listener sees what is on screen at the
                // moment of the tap.
                setFilterData();
                if (mOnDetermineListener != null) {
                    mOnDetermineListener.OnDetermine(mSelectModel);
                }
                break;
            case R.id.tvReserveStartTime:
                // The picked date only changes the label's text. Nothing reaches the model until
                // confirm reads the text back.
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only year, month and day survive the yyyy-MM-dd format, so any time of
                        // day from the picker is dropped.
                        tvReserveStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvReserveEndTime:
                CommonUtil.initTimePicker(getContext(), "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvReserveEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;

        }

    }


    private void setFilterData() {
        mSelectModel.scmodels = filterAdapter.getSelectList();
        // Both dates are trimmed label text, so a field left unpicked is sent as an empty string.
        // They are stored as startDateStart and startDateEnd.
        mSelectModel.startDateStart = tvReserveStartTime.getText().toString().trim();
        mSelectModel.startDateEnd = tvReserveEndTime.getText().toString().trim();
    }


    //重置筛选条件
    private void resetFilter() {
        // A new instance is used instead of clearing the old one, so a listener that kept the
        // previously confirmed model keeps its values.
        mSelectModel = new ContactFilterSelectModel();
        // The loop dereferences mFilterSelectModels, so reset assumes the popup was built with the
        // list constructor.
        for (ContactFilterSelectModel m : mFilterSelectModels) {
            m.searchContentModel = null;
            m.mSelect = "";
        }

        // Building a new adapter, rather than notifying the old one, drops whatever selection
        // state the old adapter held.
        filterAdapter = new FilterAdapter(mFilterSelectModels);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);


        tvReserveStartTime.setText("");
        tvReserveEndTime.setText("");

    }


}
