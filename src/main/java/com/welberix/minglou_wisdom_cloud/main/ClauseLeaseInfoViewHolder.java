/*
 * Binds one lease or property clause row of a recycler list to a ClauseInfoModel, showing its
 * values and writing user edits back into it. Each stored numeric code, such as price unit or
 * billing type, is shown by finding its label in the model's matching option list. Edits reach the
 * model through text watchers on the EditTexts and through selection dialogs and date pickers
 * opened from onViewClicked. All of these write through the clauseInfoModel field, not a captured
 * model, so once bindTo swaps that field they follow whichever row the holder currently shows.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ClauseInfoModel;
import com.welberix.minglou_wisdom_cloud.bean.ContractSelectModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectContractDialog;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * termsPermissions and leaseName come from the adapter, so the same holder serves both rent
 * clauses and property clauses depending on what the adapter carries.
 */
public class ClauseLeaseInfoViewHolder extends BaseViewHolder<ClauseInfoModel> {
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_terms_title)
    TextView tvTermsTitle;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.et_unit_price)
    EditText etUnitPrice;
    @BindView(R.id.tv_price_unit_select)
    TextView tvPriceUnitSelect;
    @BindView(R.id.et_property_fee_unit_price)
    EditText etPropertyFeeUnitPrice;
    @BindView(R.id.tv_property_fee_price_unit_select)
    TextView tvPropertyFeePriceUnitSelect;
    @BindView(R.id.tv_payment_time_method)
    TextView tvPaymentTimeMethod;
    @BindView(R.id.et_payment_time)
    EditText etPaymentTime;
    @BindView(R.id.tv_billing_type)
    TextView tvBillingType;
    @BindView(R.id.tv_division_method)
    TextView tvDivisionMethod;
    @BindView(R.id.et_year_num)
    EditText etYearNum;
    @BindView(R.id.et_payment_cycle)
    EditText etPaymentCycle;
    @BindView(R.id.tv_rent_calculation_method)
    TextView tvRentCalculationMethod;
    @BindView(R.id.layout_lease_one)
    LinearLayout layoutLeaseOne;
    @BindView(R.id.layout_lease_two)
    LinearLayout layoutLeaseTwo;
    @BindView(R.id.tv_property_costs)
    TextView tvPropertyCosts;
    @BindView(R.id.layout_property_fee)
    LinearLayout layoutPropertyFee;
    @BindView(R.id.layout_property)
    LinearLayout layoutProperty;


    /**
     * Inflates item_clause_lease_info into root through the base constructor; the annotated fields
     * above refer to views in that layout.
     */
    public ClauseLeaseInfoViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_clause_lease_info);
        }

    private long leaseDivisionMethod;
    /**
     * Model bound most recently, replaced on every bindTo call; every watcher and dialog callback
     * writes through this field.
     */
    private ClauseInfoModel clauseInfoModel;
    /**
     * Set on the first bind so each of the five TextWatchers is attached once per holder; without
     * it every rebind would stack another watcher on the same EditText and each keystroke would
     * run them all.
     */
    private boolean watchersAdded;

    @Override
    public void bindTo(final int position, final ClauseInfoModel model, final RecyclerAdapter adapter) {
        // Assigned before any setText below, so when watchers from an earlier bind fire on these
        // setText calls they write into the new model, not the previous row's.
        clauseInfoModel = model;
        // Rows 0 and 1 never show the delete icon; only rows from position 2 on can be removed.
        ivDel.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
        // The cast to int unboxes the adapter's value, so the adapter must hold a numeric
        // termsPermissions entry or this line throws.
        final int termsPermissions = (int) adapter.getField("termsPermissions");
        final String leaseName = (String) adapter.getField("leaseName");
        tvStartDate.setText(clauseInfoModel.getStartTime());
        tvEndDate.setText(clauseInfoModel.getEndTime());
        etUnitPrice.setText(clauseInfoModel.getPrice());
        etPropertyFeeUnitPrice.setText(clauseInfoModel.getPropertyPrice());
        // A payment time of 0 shows as "0" while a negative one shows blank; payment cycle shows
        // blank for 0 or less; the day count is always shown, so 0 shows as "0".
        etPaymentTime.setText(clauseInfoModel.getPaymentTime() >= 0 ? clauseInfoModel.getPaymentTime() + "" : "");
        etPaymentCycle.setText(clauseInfoModel.getPaymentCycle() > 0 ? clauseInfoModel.getPaymentCycle() + "" : "");
        etYearNum.setText(clauseInfoModel.getNumberOfDays() + "");

        tvTermsTitle.setText(leaseName);
        // termsPermissions 1 shows both rent layouts and hides the property layout; any other
        // value shows only the property layout.
        if (termsPermissions == 1) {
            //租金
            layoutLeaseOne.setVisibility(View.VISIBLE);
            layoutLeaseTwo.setVisibility(View.VISIBLE);
            layoutProperty.setVisibility(View.GONE);
            // Scans the options for the entry whose value equals the stored code; if several match
            // the last one's label wins, and if none match the TextView keeps whatever text it
            // already had.
            if (!CommonUtil.isEmpty(model.getRentCalculationMethodSelect())) {
                for (ContractSelectModel j : model.getRentCalculationMethodSelect()) {
                    if (j.getValue() == model.getRentCalculationMethod()) {
                        tvRentCalculationMethod.setText(j.getLabel());
                    }
                }
            }
        } else {
            //物业
            layoutProperty.setVisibility(View.VISIBLE);
            layoutLeaseOne.setVisibility(View.GONE);
            layoutLeaseTwo.setVisibility(View.GONE);
        }

        //计价单位
        List<ContractSelectModel> priceUnitSelect = model.getPriceUnitSelect();
        if (!CommonUtil.isEmpty(priceUnitSelect)) {
            for (ContractSelectModel j : priceUnitSelect) {
                if (model.getPriceUnit() == j.getValue()) {
                    tvPriceUnitSelect.setText(j.getLabel());
                }
            }
        }
        //物业费计价单位
        List<ContractSelectModel> propertyFeePriceUnitSelectSelect = model.getPropertyPriceUnitSelect();
        if (!CommonUtil.isEmpty(propertyFeePriceUnitSelectSelect)) {
            for (ContractSelectModel j : propertyFeePriceUnitSelectSelect) {
                if (model.getPropertyPriceUnit() == j.getValue()) {
                    tvPropertyFeePriceUnitSelect.setText(j.getLabel());
                }
            }
            //选中第一个默认值
            if (TextUtils.isEmpty(tvPropertyFeePriceUnitSelect.getText().toString())) {
               ContractSelectModel contractSelectModel =  propertyFeePriceUnitSelectSelect.get(0);
               tvPropertyFeePriceUnitSelect.setText(contractSelectModel.getLabel());
               clauseInfoModel.setPropertyPriceUnit((int) contractSelectModel.getValue());
            }
        }
        //付款时间方式
        if (!CommonUtil.isEmpty(model.getPaymentTimeMethodSelect())) {
            for (ContractSelectModel j : model.getPaymentTimeMethodSelect()) {
                if (j.getValue() == model.getPaymentTimeMethod()) {
                    tvPaymentTimeMethod.setText(j.getLabel());
                }
            }
        }
        //账单类型
        if (!CommonUtil.isEmpty(model.getBillingTypeSelect())) {
            for (ContractSelectModel j : model.getBillingTypeSelect()) {
                if (j.getValue() == model.getBillingType()) {
                    tvBillingType.setText(j.getLabel());
                }
            }
        }
        //细分方式
        if (!CommonUtil.isEmpty(model.getLeaseDivisionMethodSelect())) {
            for (ContractSelectModel j : model.getLeaseDivisionMethodSelect()) {
                if (j.getValue() == model.getLeaseDivisionMethod()) {
                    tvDivisionMethod.setText(j.getLabel());
                }
            }
        }
        //含物业费
        if (!CommonUtil.isEmpty(model.getIncludingPropertySelect())) {
            for (ContractSelectModel j : model.getIncludingPropertySelect()) {
                if (j.getValue() == model.getIncludingProperty()) {
                    tvPropertyCosts.setText(j.getLabel());
                    // The property fee row is shown only when the matched label is exactly "含";
                    // any other label hides it.
                    layoutPropertyFee.setVisibility(j.getLabel().equals("含") ? View.VISIBLE : View.GONE);
                }
            }
        }
        // Later binds stop here: they only refresh the displayed values, since the watchers
        // already attached keep working through clauseInfoModel.
        if (watchersAdded) {
            return;
        }
        watchersAdded = true;
        //租约单价
        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals: for "12.345" the dot sits at index 2 and 6 - 1 - 2 =
                // 3 is over 2, so the text is cut to subSequence(0, 5), "12.34"; setText re-runs
                // this watcher on the cut text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etUnitPrice.setText(s);
                        etUnitPrice.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." and the cursor moves to the end.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etUnitPrice.setText(s);
                    etUnitPrice.setSelection(etUnitPrice.getText().length());
                }
                // A leading zero must be followed by a dot: "05" is reset to "0" and the method
                // returns without storing, relying on the setText call re-entering this watcher to
                // store "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etUnitPrice.setText(s.subSequence(0, 1));
                        etUnitPrice.setSelection(etUnitPrice.getText().length());
                        return;
                    }
                }
                // Stores the price as the raw, already trimmed text, so the model holds a string
                // such as "12.34" and never a parsed number.
                clauseInfoModel.setPrice(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //物业单价
        etPropertyFeeUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same two-decimal, lone-dot and leading-zero rules as the unit price watcher,
                // applied to the property fee price.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etPropertyFeeUnitPrice.setText(s);
                        etPropertyFeeUnitPrice.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etPropertyFeeUnitPrice.setText(s);
                    etPropertyFeeUnitPrice.setSelection(etPropertyFeeUnitPrice.getText().length());
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etPropertyFeeUnitPrice.setText(s.subSequence(0, 1));
                        etPropertyFeeUnitPrice.setSelection(etPropertyFeeUnitPrice.getText().length());
                        return;
                    }
                }
                // Any setText on this field, including the clear in the property costs dialog,
                // ends here and overwrites the model's property price.
                clauseInfoModel.setPropertyPrice(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //付款时间
        etPaymentTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text stores 0; non-empty text goes through Integer.parseInt, which throws
                // NumberFormatException for text that is not a plain integer within int range.
                if (!TextUtils.isEmpty(s.toString())) {
                    clauseInfoModel.setPaymentTime(Integer.parseInt(s.toString()));
                } else {
                    clauseInfoModel.setPaymentTime(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //天数
        etYearNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Same parse rule as payment time: empty stores 0 days, otherwise the parsed
                    // integer.
                    clauseInfoModel.setNumberOfDays(Integer.parseInt(s.toString()));
                } else {
                    clauseInfoModel.setNumberOfDays(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        //付款周期
        etPaymentCycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Same parse rule again for the payment cycle; empty text stores 0, which
                    // bindTo then shows as blank.
                    clauseInfoModel.setPaymentCycle(Integer.parseInt(s.toString()));
                } else {
                    clauseInfoModel.setPaymentCycle(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.tv_rent_calculation_method, R.id.tv_price_unit_select, R.id.tv_payment_time_method, R.id.tv_billing_type, R.id.tv_division_method, R.id.tv_property_costs, R.id.tv_start_date, R.id.tv_end_date,               R.id.iv_del, R.id.tv_property_fee_price_unit_select})
    public void onViewClicked(View view) {
        // Each clickable label either opens a picker that writes both the label and the model, or,
        // for the delete icon, hands off to the base class.
        switch (view.getId()) {
            case R.id.iv_del:
                // Deletion is passed to the inherited bindOtherListener with the clicked view;
                // this holder changes no state of its own here.
                bindOtherListener(view);
                break;
            case R.id.tv_start_date:
                try {
                    // The picker receives the static startTime and endTime held on
                    // NewContractActivity; initTimePicker3 declares ParseException, which is only
                    // logged here.
                    CommonUtil.initTimePicker3(mContext, "开始日", NewContractActivity.startTime, NewContractActivity.endTime, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The date is formatted as yyyy-MM-dd and that same text is copied
                            // into the model, so view and model hold identical strings.
                            tvStartDate.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            clauseInfoModel.setStartTime(tvStartDate.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_division_method:
                // Passes the division options and the currently shown label to the dialog; the
                // chosen value is cast to int before storing, so option values are expected to fit
                // in an int.
                new SelectContractDialog(mContext).builder()
                        .setTitle("")
                        .setContent(clauseInfoModel.getLeaseDivisionMethodSelect(), tvDivisionMethod.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvDivisionMethod.setText(data.getLabel());
                                clauseInfoModel.setLeaseDivisionMethod((int) data.getValue());

                            }
                        }).show();
                break;
            case R.id.tv_end_date:
                try {
                    // Same picker as the start date, with the same NewContractActivity bounds, but
                    // it writes the end time.
                    CommonUtil.initTimePicker3(mContext, "结束日", NewContractActivity.startTime, NewContractActivity.endTime, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvEndDate.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            clauseInfoModel.setEndTime(tvEndDate.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // No dialog opens for this label or for billing type, so their text changes only when
            // bindTo shows the model's stored code.
            case R.id.tv_rent_calculation_method:
                break;
            case R.id.tv_payment_time_method:
                // Payment time method follows the same dialog pattern: show the choice, then store
                // its value cast to int.
                new SelectContractDialog(mContext).builder()
                        .setTitle("")
                        .setContent(clauseInfoModel.getPaymentTimeMethodSelect(), tvPaymentTimeMethod.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvPaymentTimeMethod.setText(data.getLabel());
                                clauseInfoModel.setPaymentTimeMethod((int) data.getValue());

                            }
                        }).show();
                break;
            case R.id.tv_billing_type:
                break;
            case R.id.tv_property_fee_price_unit_select:
                // Lets the user replace the first-option default that bindTo may have written for
                // the property fee price unit.
                new SelectContractDialog(mContext).builder()
                        .setTitle("")
                        .setContent(clauseInfoModel.getPropertyPriceUnitSelect(), tvPropertyFeePriceUnitSelect.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvPropertyFeePriceUnitSelect.setText(data.getLabel());
                                clauseInfoModel.setPropertyPriceUnit((int) data.getValue());

                            }
                        }).show();
                break;
            case R.id.tv_price_unit_select:
                // Rent price unit follows the same pattern, writing the chosen code into
                // priceUnit.
                new SelectContractDialog(mContext).builder()
                        .setTitle("")
                        .setContent(clauseInfoModel.getPriceUnitSelect(), tvPriceUnitSelect.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvPriceUnitSelect.setText(data.getLabel());
                                clauseInfoModel.setPriceUnit((int) data.getValue());

                            }
                        }).show();
                break;
            case R.id.tv_property_costs:
                new SelectContractDialog(mContext).builder()
                        .setTitle("")
                        .setContent(clauseInfoModel.getIncludingPropertySelect(), tvPropertyCosts.getText().toString())
                        .setClickListener(new SelectContractDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, ContractSelectModel data) {
                                tvPropertyCosts.setText(data.getLabel());
                                // Uses the same exact "含" rule as bindTo to show or hide the
                                // property fee row.
                                layoutPropertyFee.setVisibility(data.getLabel().equals("含") ? View.VISIBLE : View.GONE);
                                // Clearing the field fires the property price watcher, which
                                // stores an empty string, so any change of the inclusion choice
                                // drops a property price entered earlier.
                                etPropertyFeeUnitPrice.setText("");
                                clauseInfoModel.setIncludingProperty((int) data.getValue());

                            }
                        }).show();
                break;
        }
    }
}
