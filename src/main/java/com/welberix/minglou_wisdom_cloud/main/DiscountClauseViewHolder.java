/*
 * Edits one discount clause row bound to a model through bindTo. The constructor subscribes to
 * four text fields and writes each later edit into mModel, routing the offer value to discount,
 * reduced amount or unit-price reduction by the current offer type. bindTo chooses the visible
 * sections from the offer type and refills every field from the model. Clicks open date pickers
 * for the free-rent start and end, a yes/no dialog for counting toward the lease term, or hand the
 * delete icon to bindOtherListener.
 */
package com.welberix.minglou_wisdom_cloud.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.welberix.minglou_wisdom_cloud.bean.DiscountClausesModel;
import com.welberix.minglou_wisdom_cloud.bean.FilterSelectBean;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonSelectDialog;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 优惠条款：优惠类型 1 填免租起止日期及是否计入租期，其余类型填开始期数与期长；
 * 类型 3、4、5 另填折扣、减免金额、单价减免。修改直接写回 model
 */
public class DiscountClauseViewHolder extends BaseViewHolder<DiscountClausesModel> {
    @BindView(R.id.tv_offer_type)
    TextView tvOfferType;
    @BindView(R.id.layout_free_rent)
    LinearLayout layoutFreeRent;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_period_in_rent)
    TextView tvPeriodInRent;
    @BindView(R.id.layout_period)
    LinearLayout layoutPeriod;
    @BindView(R.id.et_start_period)
    EditText etStartPeriod;
    @BindView(R.id.et_period_length)
    EditText etPeriodLength;
    @BindView(R.id.layout_offer_value)
    LinearLayout layoutOfferValue;
    @BindView(R.id.tv_offer_value_title)
    TextView tvOfferValueTitle;
    @BindView(R.id.et_offer_value)
    EditText etOfferValue;
    @BindView(R.id.et_remark)
    EditText etRemark;

    private DiscountClausesModel mModel;

    public DiscountClauseViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_discount_clause);
        CommonUtil.setChangedListener(etOfferValue);
        // skip(1) 跳过订阅时的初始值，之后的输入写入当前绑定的 model
        RxTextView.textChanges(etStartPeriod).skip(1).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                // Empty text stores 0, so clearing the field resets the start period; for example,
                // "3" stores 3.
                mModel.setStartPeriod(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()));
            }
        });
        RxTextView.textChanges(etPeriodLength).skip(1).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                // The same rule applies to the period length: empty becomes 0.
                mModel.setPeriodLength(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString()));
            }
        });
        RxTextView.textChanges(etOfferValue).skip(1).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                // Edits are ignored for offer types other than 3, 4 and 5; bindTo hides this field
                // for them.
                if (mModel.getOfferType() == 3) {
                    mModel.setOffProportion(s.toString());
                } else if (mModel.getOfferType() == 4) {
                    mModel.setFreeAmount(s.toString());
                } else if (mModel.getOfferType() == 5) {
                    mModel.setFreePrice(s.toString());
                }
            }
        });
        RxTextView.textChanges(etRemark).skip(1).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence s) throws Exception {
                mModel.setRemark(s.toString());
            }
        });
    }

    @Override
    public void bindTo(int position, DiscountClausesModel model, RecyclerAdapter adapter) {
        // Set first, because the setText calls below fire the subscribers, which write into
        // mModel.
        mModel = model;
        int offerType = model.getOfferType();
        // Cleared so a recycled holder shows nothing when no option value equals the offer type.
        tvOfferType.setText("");
        if (!CommonUtil.isEmpty(model.getOfferTypeSelect())) {
            for (ContractSelectModel j : model.getOfferTypeSelect()) {
                // There is no break, so the last matching option supplies the label.
                if (j.getValue() == offerType) {
                    tvOfferType.setText(j.getLabel());
                }
            }
        }
        // Type 1 shows the free-rent dates, every other type shows the period fields, and only
        // types 3 to 5 also show the value field; for example, type 4 shows the periods and the
        // value field.
        layoutFreeRent.setVisibility(offerType == 1 ? View.VISIBLE : View.GONE);
        layoutPeriod.setVisibility(offerType != 1 ? View.VISIBLE : View.GONE);
        layoutOfferValue.setVisibility(offerType >= 3 && offerType <= 5 ? View.VISIBLE : View.GONE);
        tvStartTime.setText(model.getStartTime());
        tvEndTime.setText(model.getEndTime());
        // Only a periodInRent of 1 shows yes; any other value, including the default 0, shows no.
        tvPeriodInRent.setText(model.getPeriodInRent() == 1 ? "是" : "否");
        // Zero or negative periods show an empty field instead of 0; by the empty-to-0 rule, that
        // blank field then stores 0.
        etStartPeriod.setText(model.getStartPeriod() > 0 ? model.getStartPeriod() + "" : "");
        etPeriodLength.setText(model.getPeriodLength() > 0 ? model.getPeriodLength() + "" : "");
        // The title and text follow the same type mapping as the offer-value subscriber, so edits
        // land in the field that is shown.
        if (offerType == 3) {
            tvOfferValueTitle.setText("折扣");
            etOfferValue.setText(model.getOffProportion());
        } else if (offerType == 4) {
            tvOfferValueTitle.setText("减免金额");
            etOfferValue.setText(model.getFreeAmount());
        } else if (offerType == 5) {
            tvOfferValueTitle.setText("单价减免");
            etOfferValue.setText(model.getFreePrice());
        } else {
            // Cleared for other types; since mModel is already set, the subscriber ignores this
            // text because the type is not 3 to 5.
            etOfferValue.setText("");
        }
        etRemark.setText(model.getRemark());
    }

    /**
     * One handler for four views, chosen by view id.
     */
    @OnClick({R.id.iv_del, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_period_in_rent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // The delete icon is handed to the inherited bindOtherListener instead of being
                // handled here.
                bindOtherListener(view);
                break;
            case R.id.tv_start_time:
                try {
                    // Passes the start and end times held in static fields of NewContractActivity
                    // to the picker helper; a ParseException from it is printed and ignored.
                    CommonUtil.initTimePicker3(mContext, "开始日", NewContractActivity.startTime, NewContractActivity.endTime, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvStartTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            // Reads the formatted yyyy-MM-dd text back from the label, so the
                            // model and the label hold the same string.
                            mModel.setStartTime(tvStartTime.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                try {
                    // Uses the same helper and arguments as the start picker, titled for the end
                    // day.
                    CommonUtil.initTimePicker3(mContext, "结束日", NewContractActivity.startTime, NewContractActivity.endTime, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvEndTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                            mModel.setEndTime(tvEndTime.getText().toString());
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_period_in_rent:
                // Options map yes to 1 and no to 0, matching the periodInRent rule in bindTo.
                List<FilterSelectBean> list = new ArrayList<>();
                list.add(new FilterSelectBean(1, "是"));
                list.add(new FilterSelectBean(0, "否"));
                new CommonSelectDialog(mContext).builder()
                        .setTitle("是否计入租期")
                        .setContent(list, tvPeriodInRent.getText().toString())
                        .setClickListener(new CommonSelectDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, FilterSelectBean model) {
                                tvPeriodInRent.setText(model.label);
                                // Writes 1 or 0 into the model, so a later bindTo shows the same
                                // choice.
                                mModel.setPeriodInRent(model.value);
                            }
                        }).show();
                break;
        }
    }
}
