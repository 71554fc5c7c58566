/*
 * Shows where a customer is renting now: address, area, rent and lease expiry, with a dash for
 * each empty value. bindTo reads a CurrentCustomerInformationModel. It adds the square-metre
 * suffix to the area, and the price unit to the rent, only when the base value is present.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.child.CurrentCustomerInformationModel;

public class CustomerInfo5ViewHolder extends BaseViewHolder<CurrentCustomerInformationModel> {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_current_rent)
    TextView tvCurrentRent;
    @BindView(R.id.tv_expiry_date)
    TextView tvExpiryDate;

    public CustomerInfo5ViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_customer_info_5);
    }

    @Override
    public void bindTo(int position, CurrentCustomerInformationModel item, RecyclerAdapter adapter) {
        tvAddress.setText(getEmptyString(item.getCurrentAddress()));
        // An area of 120 is shown as 120m², while an empty value is shown as -- with no suffix.
        tvArea.setText(TextUtils.isEmpty(item.getCurrentRentNumber()) ? "--" : item.getCurrentRentNumber() + "m²");
        // The same rule applies to rent: the unit is added only to a non-empty price, so 80 with
        // unit U gives 80U.
        tvCurrentRent.setText(TextUtils.isEmpty(item.getCurrentRentPrice()) ? "--" : item.getCurrentRentPrice() + item.getCurrentPriceUnit());
        tvExpiryDate.setText(getEmptyString(item.getCurrentPactExpire()));
    }

    private String getEmptyString(String value) {
        return TextUtils.isEmpty(value) ? "--" : value;
    }
}
