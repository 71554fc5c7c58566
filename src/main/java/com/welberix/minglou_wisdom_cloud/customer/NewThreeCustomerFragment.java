/*
 * Collects the customer's expectations: the desired region, a minimum and maximum price, and the
 * price unit. A model passed to setOldCustomerInfo before the view exists is copied into the
 * fields in onViewCreated. On first visibility a server request fetches the unit list; it fills
 * the unit only if that view is empty, and it builds the options for the unit dialog. getDataMap
 * always writes all four values and then checks the price range, showing a toast and returning
 * null when the range is incomplete or reversed.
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.GuestConditionModel;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerInformationModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndustryTypeDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户期望
 */
public class NewThreeCustomerFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;

    /**
     * Set by setOldCustomerInfo and read only in onViewCreated, so it prefills the fields only
     * when set before the view is created.
     */
    private CustomerInformationModel mGuestDetailGuest;
    /**
     * Built only when the response has a non-empty unit list. Otherwise it keeps its previous
     * value, which is null before any such response.
     */
    private List<IndustryModel> mList;//单位列表


    @Override
    protected int getContentView() {
        return R.layout.fragment_new_three_customer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //添加输入监听
        CommonUtil.setChangedListener(etMinPrice);
        CommonUtil.setChangedListener(etMaxPrice);
        // Without a model the fields keep their layout defaults, and the unit request may later
        // fill the empty unit.
        if (mGuestDetailGuest != null){
            etAddress.setText(mGuestDetailGuest.getExpectRegion());
            etMinPrice.setText(mGuestDetailGuest.getExpectPriceMin());
            etMaxPrice.setText(mGuestDetailGuest.getExpectPriceMax());
            // A prefilled unit stays; the unit request shows the first unit only where none is filled.
            tvPriceUnit.setText(mGuestDetailGuest.getExpectPriceUnit());
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        //获取面积单位和租金单位
        getGuestSearchConditions();
    }

    //获取面积单位和租金单位
    private void getGuestSearchConditions() {
        // The request is bound to the fragment's DESTROY event, and the result goes through
        // BaseFragment's applySchedulers and handleResult before onNext sees it.
        ApiService.createIndexService()
                .appAddGuestStatusAndChannel()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object result) {
                        // The result's toString text is parsed by Gson into a GuestConditionModel,
                        // and only its unit list is used.
                        List<GuestConditionModel.UnitListBean> unitList = new Gson().fromJson(result.toString(), GuestConditionModel.class).getUnitList();
                        //默认显示单位的第一项
                        if (!CommonUtil.isEmpty(unitList)) {
                            // The first unit is shown as the default where no unit is prefilled.
                            GuestConditionModel.UnitListBean unitListBean = unitList.get(0);
                            if (TextUtils.isEmpty(tvPriceUnit.getText())) {
                                tvPriceUnit.setText(unitListBean.getUnitName());
                            }
                            //价格和面积单位列表
                            mList = new ArrayList<>();
                            // Each unit becomes an IndustryModel holding the unit id as text and
                            // the unit name, the item type IndustryTypeDialog lists.
                            for (GuestConditionModel.UnitListBean u : unitList) {
                                IndustryModel industryModel = new IndustryModel();
                                industryModel.setIndustryId(u.getId()+"");
                                industryModel.setIndustryName(u.getUnitName());
                                mList.add(industryModel);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }


    /**
     * Only the price-unit view is bound to this handler, so no id check is needed.
     */
    @OnClick(R.id.tv_price_unit)
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(getActivity());
        //租金单位
        new IndustryTypeDialog(getContext())
                .builder()
                .setTitle("选择单位")
                .setContent(mList,tvPriceUnit.getText().toString())
                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                    @Override
                    public void onChoose(int position, IndustryModel bean) {
                        tvPriceUnit.setText(bean.getIndustryName());
                    }
                })
                .show();
    }


    /**
     * Unlike the current-lease form, all four keys are put into the map, even as empty strings,
     * and before any check. A map passed in therefore holds them even when null is returned. Null
     * means the range is invalid and a toast has been shown.
     */
    public Map<String, Object> getDataMap(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        String address = etAddress.getText().toString().trim();
        String min = etMinPrice.getText().toString().trim();
        String max = etMaxPrice.getText().toString().trim();
        String priceUnit = tvPriceUnit.getText().toString().trim();

        map.put("expectRegion", address);
        map.put("expectPriceMin",min);
        map.put("expectPriceMax",max);
        map.put("expectPriceUnit",priceUnit);

        // A fully blank range is accepted as is. A range with only one side filled is rejected,
        // and the toast names the missing side.
        if (TextUtils.isEmpty(min) && TextUtils.isEmpty(max)) {
            return map;
        } else if (TextUtils.isEmpty(min)) {
            ToastUtils.showShortToast(getContext(), "请输入最小值");
            return null;
        } else if (TextUtils.isEmpty(max)) {
            ToastUtils.showShortToast(getContext(), "请输入最大值");
            return null;
        }
        // Both texts must be decimal numbers here, since new BigDecimal throws
        // NumberFormatException on other text.
        BigDecimal bigMin = new BigDecimal(min);
        BigDecimal bigMax = new BigDecimal(max);
        // 比较最小值和最大值是否满足要求
        if (bigMin.subtract(bigMax).doubleValue() > 0) {
            ToastUtils.showShortToast(getContext(), "期望价格最小值必须小于或等于最大值");
            return null;
        }
        return map;
    }


    /**
     * Has effect only if called before onViewCreated, the one place the model is read.
     */
    public void setOldCustomerInfo(CustomerInformationModel guestDetailGuest) {
        this.mGuestDetailGuest = guestDetailGuest;
    }
}
