/*
 * Shows one rent-increase clause in a list row and writes every edit straight back into the bound
 * IncrementalClauseModel. bindTo stores the model in mModel and fills the date, amount and unit
 * views. A text-change subscription, set up once in the constructor, pushes typed amounts into
 * mModel. Clicks on the date and unit views open a picker or a selection dialog, and the choice
 * updates both the view and mModel. The holder is reused across rows, so bindTo must run before
 * any edit so that mModel refers to the row on screen.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;
import com.welberix.minglou_wisdom_cloud.bean.IncrementalClauseModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectContractDialog;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.Date;

/**
 * 递增条款：调整日期、递增率及单位，修改直接写回 model
 */
public class IncrementalClauseViewHolder extends BaseViewHolder<IncrementalClauseModel> {
    @BindView(R.id.tv_increase_time)
    TextView tvIncreaseTime;
    @BindView(R.id.et_increasing_amount)
    EditText etIncreasingAmount;
    @BindView(R.id.tv_increasing_unit)
    TextView tvIncreasingUnit;

    /**
     * Model of the row currently shown. bindTo replaces it, and every listener in this class
     * writes to it.
     */
    private IncrementalClauseModel mModel;

    public IncrementalClauseViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_incremental_clause);
        CommonUtil.setChangedListener(etIncreasingAmount);
        // skip(1) 跳过订阅时的初始值，之后的输入写入当前绑定的 model
        RxTextView.textChanges(etIncreasingAmount).skip(1).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                // Also runs for the setText in bindTo, which writes the shown amount back into the
                // newly bound model with no change in value.
                mModel.setIncreasingAmount(s.toString());
            }
        });
    }

    @Override
    public void bindTo(int position, IncrementalClauseModel model, RecyclerAdapter adapter) {
        // Assigned before etIncreasingAmount.setText below, because that setText fires the
        // text-change subscription. In the other order, this row's amount would be written into
        // the previous row's model.
        mModel = model;
        tvIncreaseTime.setText(model.getIncreaseTime());
        etIncreasingAmount.setText(model.getIncreasingAmount());
        // Cleared first so that a unit with no matching option shows blank instead of the label
        // left over from the previous row.
        tvIncreasingUnit.setText("");
        if (!CommonUtil.isEmpty(model.getIncreasingUnitSelect())) {
            for (ContractSelectModel j : model.getIncreasingUnitSelect()) {
                // There is no break, so if several options share the unit value, the last one's
                // label is shown.
                if (j.getValue() == model.getIncreasingUnit()) {
                    tvIncreasingUnit.setText(j.getLabel());
                }
            }
        }
    }

    @OnClick({R.id.iv_del, R.id.tv_increase_time, R.id.tv_increasing_unit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                bindOtherListener(view);
                break;
            case R.id.tv_increase_time:
                try {
                    CommonUtil.initTimePicker3(mContext, "调整日期", NewContractActivity.startTime, NewContractActivity.endTime, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvIncreaseTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            // The model stores the text just set on the view, so view and model
                            // hold the same yyyy-MM-dd string.
                            mModel.setIncreaseTime(tvIncreaseTime.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    // initTimePicker3 declares ParseException. A failure is only printed, so no
                    // picker opens and the model is unchanged.
                    e.printStackTrace();
                }
                break;
            case R.id.tv_increasing_unit:
                // The current label is passed so the dialog can mark the existing choice. The
                // chosen option's value is cast to int before it is stored in the model.
                new SelectContractDialog(mContext).builder()
                        .setTitle("")
                        .setContent(mModel.getIncreasingUnitSelect(), tvIncreasingUnit.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvIncreasingUnit.setText(data.getLabel());
                                mModel.setIncreasingUnit((int) data.getValue());
                            }
                        }).show();
                break;
        }
    }
}
