/*
 * A drop-down work order filter panel offers a 3-column grid of status chips and start and end
 * time fields that open a date-time picker. Tapping a chip only changes the pending value; the
 * confirm button copies the pending state into the committed fields and sends the status value and
 * both times to the listener. Reset clears both pending and committed state and reports that to
 * the listener. setInitData puts the committed state back into the widgets, dropping edits that
 * were never confirmed, so it is meant to run after onCreate has bound the views.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.CommonFilterSelectAdapter;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;
import com.welberix.minglou_wisdom_cloud.widget.MyPartShadowPopupView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderFilterPopup extends MyPartShadowPopupView implements View.OnClickListener {
    private OnDetermineListener mOnDetermineListener;
    private List<FilterSelectBean> mStatusList;
    private CommonFilterSelectAdapter mStatusAdapter;
    /**
     * Pending status value from the last chip tap. 99 is the value used when nothing is chosen,
     * here and on reset, and it differs from the -1 of the first chip.
     */
    private int mValue=99;

    DemoGridView dgvTicketStatus;
    /**
     * Committed times, saved only on confirm and written back into the text views by setInitData.
     */
    private String startTime="",endTime="";
    /**
     * Committed chip label and value, saved on confirm so that setInitData can restore the
     * selection after unconfirmed taps.
     */
    private String mSelect="";
    private int mSelectValue=99;

    RecyclerView rvFilter;

    TextView tvServiceStartTime;
    TextView tvServiceEndTime;
    private Context mContext;
    /**
     * Screen height taken once at construction; getMaxHeight caps the panel at half of it.
     */
    private int heightPixels;

    public WorkOrderFilterPopup(@NonNull Context context) {
        super(context);
        mContext=context;
        heightPixels = context.getResources().getDisplayMetrics().heightPixels;

    }
    @Override
    protected void onCreate() {
        super.onCreate();

        dgvTicketStatus = findViewById(R.id.dgvTicketStatus);
        tvServiceStartTime = findViewById(R.id.tvServiceStartTime);
        tvServiceEndTime = findViewById(R.id.tvServiceEndTime);
        rvFilter = findViewById(R.id.rvFilter);

        tvServiceStartTime.setOnClickListener(this);
        tvServiceEndTime.setOnClickListener(this);

        findViewById(R.id.tvFilterReset).setOnClickListener(this);
        findViewById(R.id.tvFilterDetermine).setOnClickListener(this);

        //工单
        mStatusList=new ArrayList<>();
        // The numbers are the values handed to the listener; the labels double as the adapter's
        // selection key.
        mStatusList.add(new FilterSelectBean(-1,"全部"));
        mStatusList.add(new FilterSelectBean(0,"待指派"));
        mStatusList.add(new FilterSelectBean(1,"待处理"));
        mStatusList.add(new FilterSelectBean(2,"处理中"));
        mStatusList.add(new FilterSelectBean(3,"已完结"));
        mStatusList.add(new FilterSelectBean(4,"已关闭"));

        mStatusAdapter=new CommonFilterSelectAdapter(R.layout.item_common_filter_select_rv2,mStatusList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvFilter.setLayoutManager(manager);
        rvFilter.setAdapter(mStatusAdapter);
        // horizontal spacing depends on the item's column in the 3-column grid
        rvFilter.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // For positions 0, 1 and 2, p is 1, 2 and 0. The first column gets left 0 and
                // right 10, the middle gets 10 and 10, and the last gets left 10 and right 0.
                // Outer edges stay flush and each inner gap totals 20.
                int p= (parent.getChildAdapterPosition(view)+1)%3;
                if (p ==0) {
                    outRect.right=0;
                    outRect.left=10;
                } else if (p ==1) {
                    outRect.right=10;
                    outRect.left=0;
                } else if (p ==2) {
                    outRect.right=10;
                    outRect.left=10;
                }
            }
        });

        mStatusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonFilterSelectAdapter mAdapter= (CommonFilterSelectAdapter) adapter;
                // Selection is marked by label, not by position. mValue stays pending until
                // confirm.
                mAdapter.setSelectPosition(mStatusList.get(position).label);
                mValue=mStatusList.get(position).value;
            }
        });
    }
    @Override
    protected int getMaxHeight() {
        // Integer arithmetic: a 1920-pixel screen gives a maximum of 960.
        return heightPixels*1/2;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_workorder_filter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvFilterDetermine:
                // mSelectStr is read from the adapter as the selected label and committed together
                // with its value.
                mSelect=mStatusAdapter.mSelectStr;
                mSelectValue=mValue;
                startTime=tvServiceStartTime.getText().toString().trim();
                endTime=tvServiceEndTime.getText().toString().trim();
                if (null!=mOnDetermineListener){
                    // Sends mValue, which is 99 if no chip was tapped since the last reset.
                    mOnDetermineListener.OnDetermine(mValue,startTime,endTime);
                }
                break;
            case R.id.tvFilterReset:
                // Reset clears the committed copies as well, so a later setInitData shows an empty
                // filter.
                mSelect="";
                mSelectValue=99;
                startTime="";
                endTime="";
                mStatusAdapter.setSelectPosition("");
                mValue=99;
                tvServiceStartTime.setText("");
                tvServiceEndTime.setText("");
                if (null!=mOnDetermineListener){
                    // The listener always receives 99 and empty times on reset.
                    mOnDetermineListener.OnReset(mValue,"","");
                }
                break;
            case R.id.tvServiceStartTime:
                CommonUtil.initTimePicker(getContext(), "开始时间", new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The chosen time is only shown in the field; it is read back and
                                // committed when confirm is pressed.
                                tvServiceStartTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm"));
                            }
                        },
                        new boolean[]{true,true,true,true,true,false});

                break;
            case R.id.tvServiceEndTime:
                CommonUtil.initTimePicker(getContext(), "结束时间", new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                tvServiceEndTime.setText(CommonUtil.getTime(date,"yyyy-MM-dd HH:mm"));
                            }
                        },
                        new boolean[]{true,true,true,true,true,false});
                break;
        }
    }

    public void setOnDetermineListener(OnDetermineListener onDetermineListener) {
        mOnDetermineListener = onDetermineListener;
    }
    public interface OnDetermineListener{
        void OnDetermine(int statusValue,String startTime,String endTime);
        void OnReset(int statusValue,String startTime,String endTime);
    }

    public void setInitData(){
        // Rolls the pending value back to the committed one, so a reopened panel that is confirmed
        // without any taps resends the last confirmed status.
        mValue=mSelectValue;
        tvServiceStartTime.setText(startTime);
        tvServiceEndTime.setText(endTime);

        // The adapter is created in onCreate, so it is null until the panel has been built.
        if (null!=mStatusAdapter){
            mStatusAdapter.setSelectPosition(mSelect);
        }
    }
}
