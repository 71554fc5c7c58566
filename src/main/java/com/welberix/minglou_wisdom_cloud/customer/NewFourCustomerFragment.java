/*
 * Collects the current-lease part of a customer form: address, contract expiry date, rented area
 * with its unit, and current rent with its price unit. A model given to setOldCustomerInfo before
 * the view exists is copied into the fields in onViewCreated. On first visibility a server request
 * fetches the unit list and turns it into the options for the price-unit dialog. Clicks open a
 * date picker or that dialog, and each writes its choice back into a text view. getDataMap reads
 * the trimmed texts and adds only the non-empty ones to a map.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.GuestConditionModel;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CurrentCustomerInformationModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndustryTypeDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFourCustomerFragment extends BaseFragment {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_contract_date)
    TextView tvContractDate;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.tv_area_unit)
    TextView tvAreaUnit;
    @BindView(R.id.et_current_rent)
    EditText etCurrentRent;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    /**
     * Filled only by the unit request's onNext and replaced whole on each response, so it stays
     * null until a response arrives; it is handed to the price-unit dialog as its options.
     */
    private List<IndustryModel> mList;//单位列表
    private BasePopupView basePopupView;

    /**
     * Set by setOldCustomerInfo and read only in onViewCreated, so it must be set before the view
     * is created to prefill the fields.
     */
    private CurrentCustomerInformationModel mCurrentCustomerInformationModel;

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_four_customer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //添加输入监听
        CommonUtil.setChangedListener(etArea);
        CommonUtil.setChangedListener(etCurrentRent);
        // Without a model the fields keep their layout defaults and only the input listeners are
        // added.
        if (mCurrentCustomerInformationModel != null){
            etAddress.setText(mCurrentCustomerInformationModel.getCurrentAddress());
            tvContractDate.setText(mCurrentCustomerInformationModel.getCurrentPactExpire());
            etArea.setText(mCurrentCustomerInformationModel.getCurrentRentNumber());
            etCurrentRent.setText(mCurrentCustomerInformationModel.getCurrentRentPrice());
            tvPriceUnit.setText(mCurrentCustomerInformationModel.getCurrentPriceUnit());
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        //获取面积单位和租金单位
        getGuestSearchConditions();
    }

    //获取面积单位和租金单位
    private void getGuestSearchConditions() {
        // The request is bound to the fragment's DESTROY event, so the subscription ends when the
        // fragment is destroyed. The result passes through BaseFragment's applySchedulers and
        // handleResult before reaching onNext as a plain Object.
        ApiService.createIndexService()
                .appAddGuestStatusAndChannel()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object result) {
                        // The result's toString text is parsed by Gson into a GuestConditionModel,
                        // and only its unit list is kept.
                        List<GuestConditionModel.UnitListBean> unitList = new Gson().fromJson(result.toString(), GuestConditionModel.class).getUnitList();
                        //价格和面积单位列表
                        mList = new ArrayList<>();
                        // Each unit becomes an IndustryModel, the item type IndustryTypeDialog
                        // takes. Its id is the unit id as text (id 3 gives "3") and its name is
                        // the unit name.
                        for (GuestConditionModel.UnitListBean u : unitList) {
                            IndustryModel industryModel = new IndustryModel();
                            industryModel.setIndustryId(u.getId()+"");
                            industryModel.setIndustryName(u.getUnitName());
                            mList.add(industryModel);
                        }
                    }

                    // Leaves error handling to DialogObserver, and mList keeps whatever value it
                    // had before.
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }


    /**
     * Both the date view and the unit view share this handler. It closes the soft keyboard before
     * opening either picker.
     */
    @OnClick({R.id.tv_contract_date, R.id.tv_price_unit})
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(getActivity());
        switch (view.getId()) {
            case R.id.tv_contract_date:
                //当前合同到期
                CommonUtil.initTimePicker(getContext(), "当前合同日期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the first three picker columns (year, month, day) are enabled by
                        // the boolean array below, so the text holds the date alone in yyyy-MM-dd
                        // form.
                        String time = CommonUtil.getTime(date, "yyyy-MM-dd");
                        tvContractDate.setText(time);
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_price_unit:
                // The dialog lists mList and is passed the unit text already shown. onChoose
                // replaces that text with the chosen unit's name.
                new IndustryTypeDialog(getContext())
                        .builder()
                        .setTitle("选择单位")
                        .setContent(mList, tvPriceUnit.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel bean) {
                                tvPriceUnit.setText(bean.getIndustryName());
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }


    /**
     * Uses the caller's map, or a new HashMap when given null, and returns the same map. Only
     * non-empty trimmed values are put, so a blank field leaves any entry the caller already had
     * under that key untouched. For example, a blank area keeps an existing "currentRentNumber".
     * Values go in as text with no numeric check.
     */
    public Map<String, Object> getDataMap(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        String address = etAddress.getText().toString().trim();
        String tvData = tvContractDate.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String rent = etCurrentRent.getText().toString().trim();
        String priceUnit = tvPriceUnit.getText().toString().trim();
        String areaUnit = tvAreaUnit.getText().toString().trim();
        if (!TextUtils.isEmpty(address)) {
            map.put("currentAddress", address);
        }
        if (!TextUtils.isEmpty(tvData)) {
            map.put("currentPactExpire", tvData);
        }
        if (!TextUtils.isEmpty(area)) {
            map.put("currentRentNumber", area);
        }
        if (!TextUtils.isEmpty(rent)) {
            map.put("currentRentPrice", rent);
        }

        if (!TextUtils.isEmpty(priceUnit)) {
            map.put("currentPriceUnit", priceUnit);
        }
        if (!TextUtils.isEmpty(areaUnit)) {
            map.put("currentNumberUnit", areaUnit);
        }

        return map;
    }


    /**
     * Takes effect only if called before onViewCreated, which is the one place the model is read.
     */
    public void setOldCustomerInfo(CurrentCustomerInformationModel currentCustomerInformationModel) {
        this.mCurrentCustomerInformationModel = currentCustomerInformationModel;
    }
}
