/*
 * Fills one contract row with tenant, lease area, unit price and lease period as text, using "--"
 * in place of empty values, and picks a status icon from the contract's state code. The divider
 * line is shown only for the row at position 0.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ContractModel;

public class BuildingContractViewHolder extends BaseViewHolder<ContractModel> {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_contract_icon)
    ImageView ivContractIcon;
    @BindView(R.id.tv_contract_customer)
    TextView tvContractCustomer;
    @BindView(R.id.tv_lease_area)
    TextView tvLeaseArea;
    @BindView(R.id.tv_contract_unit_price)
    TextView tvContractUnitPrice;
    @BindView(R.id.tv_lease_time)
    TextView tvLeaseTime;
    @BindView(R.id.iv_contract_status)
    ImageView ivContractStatus;

    public BuildingContractViewHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.item_building_contract);
    }

    @Override
    public void bindTo(int position, ContractModel contractModel, RecyclerAdapter adapter) {
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvContractCustomer.setText(getEmptyString(contractModel.getTenantName()));
        tvLeaseArea.setText(getEmptyString(contractModel.getLeaseArea() + "m²"));
        // The price is checked directly, so an empty or null price shows "--" instead of a blank
        // cell.
        tvContractUnitPrice.setText(TextUtils.isEmpty(contractModel.getContractPrice()) ?
                "--" : contractModel.getContractPrice());
        tvLeaseTime.setText(getEmptyString(contractModel.getStartDate()
                + "至" + contractModel.getExpireDate()));
        getContractStatus(contractModel.getState());
    }

    //根据合同状态设置状态图标
    private void getContractStatus(int status) {
        // Codes 1 to 6 each set their own icon; code 2 and every other value, such as 0 or 7,
        // share icon_contract_regular.
        switch (status) {
            case 1:
                ivContractStatus.setImageResource(R.mipmap.icon_contract_complete);
                break;
            case 2:
                ivContractStatus.setImageResource(R.mipmap.icon_contract_regular);
                break;
            case 3:
                ivContractStatus.setImageResource(R.mipmap.icon_contract_executed);
                break;
            case 4:
                ivContractStatus.setImageResource(R.mipmap.icon_contract_processl);
                break;
            case 5:
                ivContractStatus.setImageResource(R.mipmap.icon_contract_urrender);
                break;
            case 6:
                ivContractStatus.setImageResource(R.mipmap.icon_contract_invalidate);
                break;
            default:
                ivContractStatus.setImageResource(R.mipmap.icon_contract_regular);
                break;
        }
    }

    /**
     * Used for every text field except the unit price; null and "" both become "--".
     */
    private String getEmptyString(String string) {
        return TextUtils.isEmpty(string) ? "--" : string;
    }
}
