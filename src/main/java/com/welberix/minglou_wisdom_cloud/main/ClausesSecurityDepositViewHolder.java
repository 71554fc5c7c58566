/*
 * Shows a deposit amount in an editable field and its unit as a tappable label, both backed by the
 * model passed to bindTo. The constructor installs one text subscriber that writes each later edit
 * into mModel, so bindTo must run before any input. bindTo resolves the unit label from the
 * model's options and falls back to the first option, writing its value back. Tapping the unit
 * opens a picker that updates both the label and the model.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ClausesSecurityDepositModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectContractDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 保证金：金额及单位，修改直接写回 model
 */
public class ClausesSecurityDepositViewHolder extends BaseViewHolder<ClausesSecurityDepositModel> {
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_amount_unit)
    TextView tvAmountUnit;

    private ClausesSecurityDepositModel mModel;

    public ClausesSecurityDepositViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_clauses_security_deposit);
        CommonUtil.setChangedListener(etAmount);
        // skip(1) 跳过订阅时的初始值，之后的输入写入当前绑定的 model
        RxTextView.textChanges(etAmount).skip(1).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                mModel.setAmount(s.toString());
            }
        });
    }

    @Override
    public void bindTo(int position, ClausesSecurityDepositModel model, RecyclerAdapter adapter) {
        // Assigned before setText because the subscriber also fires on programmatic setText, and
        // it must write into this model rather than the previous item's.
        mModel = model;
        etAmount.setText(model.getAmount());
        // Cleared first so a label left over from a recycled item cannot hide a missing match.
        tvAmountUnit.setText("");
        List<ContractSelectModel> amountUnitSelect = model.getAmountUnitSelect();
        if (!CommonUtil.isEmpty(amountUnitSelect)) {
            for (ContractSelectModel j : amountUnitSelect) {
                // Compared with ==, and the loop never breaks, so with duplicate values the last
                // match sets the label.
                if (j.getValue() == model.getAmountUnit()) {
                    tvAmountUnit.setText(j.getLabel());
                }
            }
            //选中第一个默认值
            if (TextUtils.isEmpty(tvAmountUnit.getText().toString())) {
                // Example: with options [A=1, B=2] and amountUnit 0, nothing matches, so A is
                // shown and amountUnit becomes 1.
                tvAmountUnit.setText(amountUnitSelect.get(0).getLabel());
                model.setAmountUnit((int) amountUnitSelect.get(0).getValue());
            }
        }
    }

    /**
     * Opens the unit picker preselected by the current label text; a choice updates the label and
     * stores the option value cast to int.
     */
    @OnClick(R.id.tv_amount_unit)
    public void onViewClicked(View view) {
        new SelectContractDialog(mContext).builder()
                .setTitle("")
                .setContent(mModel.getAmountUnitSelect(), tvAmountUnit.getText().toString())
                .setClickListener(new SelectContractDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, ContractSelectModel data) {
                        tvAmountUnit.setText(data.getLabel());
                        mModel.setAmountUnit((int) data.getValue());
                    }
                }).show();
    }
}
