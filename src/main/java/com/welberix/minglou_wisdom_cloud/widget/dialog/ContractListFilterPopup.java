/*
 * A larger filter popup that combines a RecyclerView of selectable filter groups with ten date
 * labels in start/end pairs and two free-text duration fields. onCreate calls initView to bind
 * every view and route all clicks to onClick, then attaches the adapter. Date labels open a picker
 * that fills only their own text. Confirm (setFilterData) copies the adapter selection and the
 * label texts into one ContactFilterSelectModel and passes it to OnDetermine. Reset clears the
 * caller's list entries and every field, swaps in an empty model and reports it through OnReset.
 * setInitData writes the held model back into the views.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.FilterAdapter;
import com.welberix.minglou_wisdom_cloud.home.contract.ContactFilterSelectModel;
import com.welberix.minglou_wisdom_cloud.widget.MyPartShadowPopupView;

import java.util.Date;
import java.util.List;

public class ContractListFilterPopup extends MyPartShadowPopupView implements View.OnClickListener {

    RecyclerView rvFilter;
    TextView tvReserveStartTime;
    TextView tvReserveEndTime;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvEndStartTime;
    TextView tvEndEndTime;
    /**
     * The two duration inputs bound a range. Their text is passed on trimmed and unparsed, so
     * non-numeric text is not checked here.
     */
    EditText etContractDuration1;
    EditText etContractDuration2;
    TextView tvSurrenderStartTime;
    TextView tvSurrenderEndTime;
    TextView tvLeaseStartTime;
    TextView tvLeaseEndTime;

    private Context mContext;

    /**
     * Taken from the display metrics in the constructor and used only by getMaxHeight.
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
     * resetFilter replaces it, and setInitData reads it back into the views.
     */
    private ContactFilterSelectModel mSelectModel = new ContactFilterSelectModel();


    public ContractListFilterPopup(@NonNull Context context) {
        super(context);
        mContext = context;
        heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public ContractListFilterPopup(@NonNull Context context, List<ContactFilterSelectModel> filterSelectModels) {
        super(context);
        mContext = context;
        heightPixels = mContext.getResources().getDisplayMetrics().heightPixels;

        mFilterSelectModels = filterSelectModels;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_contract_list_filter;
    }

    /**
     * 最大高度为Window的4/5
     */
    @Override
    protected int getMaxHeight() {
        // Multiplying before dividing avoids early truncation: 1920 px gives 7680 / 5 = 1536.
        return heightPixels * 4 / 5;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();

        // The adapter is attached after initView, because rvFilter is only found there. With the
        // one-argument constructor, the list passed here is null.
        filterAdapter = new FilterAdapter(mFilterSelectModels);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);

    }


    /**
     * Every view must be looked up here before onClick, setFilterData, resetFilter or setInitData
     * touch it, because all of them dereference these fields.
     */
    private void initView() {
        rvFilter = findViewById(R.id.rvFilter);
        tvReserveStartTime = findViewById(R.id.tvReserveStartTime);
        tvReserveStartTime.setOnClickListener(this);
        tvReserveEndTime = findViewById(R.id.tvReserveEndTime);
        tvReserveEndTime.setOnClickListener(this);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvStartTime.setOnClickListener(this);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvEndTime.setOnClickListener(this);
        tvEndStartTime = findViewById(R.id.tvEndStartTime);
        tvEndStartTime.setOnClickListener(this);
        tvEndEndTime = findViewById(R.id.tvEndEndTime);
        tvEndEndTime.setOnClickListener(this);
        tvSurrenderStartTime = findViewById(R.id.tvSurrenderStartTime);
        tvSurrenderStartTime.setOnClickListener(this);
        tvSurrenderEndTime = findViewById(R.id.tvSurrenderEndTime);
        tvSurrenderEndTime.setOnClickListener(this);

        tvLeaseStartTime = findViewById(R.id.tvLeaseStartTime);
        tvLeaseStartTime.setOnClickListener(this);
        tvLeaseEndTime = findViewById(R.id.tvLeaseEndTime);
        tvLeaseEndTime.setOnClickListener(this);

        // Reset and confirm are not kept as fields. Their clicks are told apart only by view id in
        // onClick.
        findViewById(R.id.tvFilterReset).setOnClickListener(this);
        findViewById(R.id.tvFilterDetermine).setOnClickListener(this);

        // The duration inputs get no click listener, since they are typed into rather than picked.
        etContractDuration1 = findViewById(R.id.etContractDuration1);
        etContractDuration2 = findViewById(R.id.etContractDuration2);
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
                // The fields are refreshed first, so the listener sees exactly what is on screen
                // at the moment of the tap.
                setFilterData();
                if (mOnDetermineListener != null) {
                    mOnDetermineListener.OnDetermine(mSelectModel);
                }
                break;
            // Each start/end label pair uses the same pattern: open the picker with a start-time
            // or end-time title and write the chosen day as yyyy-MM-dd into that label only.
            // Nothing reaches the model until confirm reads the text back.
            case R.id.tvReserveStartTime:
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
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
            case R.id.tvStartTime:
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvEndTime:
                CommonUtil.initTimePicker(getContext(), "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvEndStartTime:
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvEndEndTime:
                CommonUtil.initTimePicker(getContext(), "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvLeaseStartTime:
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvLeaseStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvLeaseEndTime:
                CommonUtil.initTimePicker(getContext(), "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvLeaseEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvSurrenderStartTime:
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSurrenderStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tvSurrenderEndTime:
                CommonUtil.initTimePicker(getContext(), "结束时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSurrenderEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;

        }

    }

    /**
     * Must run after onCreate, because it dereferences the views. It rebuilds the adapter and
     * restores the saved group selection plus the sign, start, expiry, surrender and duration
     * fields from mSelectModel.
     */
    public void setInitData() {
        filterAdapter = new FilterAdapter(mFilterSelectModels);

        // The saved selection is handed over before setAdapter, so the list draws with it from the
        // first bind.
        filterAdapter.setSelectList(mSelectModel.scmodels);

        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);

        // Right after a reset these model fields are unset, so the labels receive whatever
        // defaults ContactFilterSelectModel gives them.
        tvReserveStartTime.setText(mSelectModel.signDateStart);
        tvReserveEndTime.setText(mSelectModel.signDateEnd);
        tvStartTime.setText(mSelectModel.startDateStart);
        tvEndTime.setText(mSelectModel.startDateEnd);
        tvEndStartTime.setText(mSelectModel.expireDateStart);
        tvEndEndTime.setText(mSelectModel.expireDateEnd);
        tvSurrenderStartTime.setText(mSelectModel.surrenderTimeStart);
        tvSurrenderEndTime.setText(mSelectModel.surrenderTimeEnd);
        etContractDuration1.setText(mSelectModel.durationStart);
        etContractDuration2.setText(mSelectModel.durationEnd);
    }


    /**
     * Label-to-field mapping: the reserve pair goes to signDate, the start/end pair to startDate,
     * the end-start/end-end pair to expireDate, then surrender and duration. Every value is
     * trimmed text, so an untouched field becomes an empty string.
     */
    private void setFilterData() {
        mSelectModel.scmodels = filterAdapter.getSelectList();
        mSelectModel.signDateStart = tvReserveStartTime.getText().toString().trim();
        mSelectModel.signDateEnd = tvReserveEndTime.getText().toString().trim();
        mSelectModel.startDateStart = tvStartTime.getText().toString().trim();
        mSelectModel.startDateEnd = tvEndTime.getText().toString().trim();
        mSelectModel.expireDateStart = tvEndStartTime.getText().toString().trim();
        mSelectModel.expireDateEnd = tvEndEndTime.getText().toString().trim();
        mSelectModel.surrenderTimeStart = tvSurrenderStartTime.getText().toString().trim();
        mSelectModel.surrenderTimeEnd = tvSurrenderEndTime.getText().toString().trim();
        mSelectModel.durationStart = etContractDuration1.getText().toString().trim();
        mSelectModel.durationEnd = etContractDuration2.getText().toString().trim();

    }


    //重置筛选条件
    private void resetFilter() {
        // A new instance is used instead of clearing the old one, so a listener that kept the
        // previously confirmed model keeps its values.
        mSelectModel = new ContactFilterSelectModel();
        // The loop dereferences mFilterSelectModels, so reset assumes the list constructor was
        // used.
        for (ContactFilterSelectModel m : mFilterSelectModels) {
            m.searchContentModel = null;
            m.mSelect = "";
        }

        // Building a new adapter, rather than notifying the old one, drops whatever selection
        // state the old adapter held.
        filterAdapter = new FilterAdapter(mFilterSelectModels);
        rvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        rvFilter.setAdapter(filterAdapter);


        // Clearing the labels matters because setFilterData reads from them. Without it, the next
        // confirm would resend the old dates.
        tvReserveStartTime.setText("");
        tvReserveEndTime.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
        tvEndStartTime.setText("");
        tvEndEndTime.setText("");
        tvSurrenderStartTime.setText("");
        tvSurrenderEndTime.setText("");
        tvLeaseStartTime.setText("");
        tvLeaseEndTime.setText("");
        etContractDuration1.setText("");
        etContractDuration2.setText("");
    }


}
