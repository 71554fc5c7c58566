/*
 * Shows a work order's bill lines with fee type, amount and receivable time. Clicks on each row's
 * edit and delete areas are forwarded to the adapter's child-click listener. Delete is locked for
 * rows whose enableEdit is 1, and for every row once the order is marked closed.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.BillInfoModel;

import java.util.List;

/**
 * @desc 工单详情账单信息适配器
 */
public class WorkOrderDetailsBillInfoAdapter extends BaseQuickAdapter<BillInfoModel, BaseViewHolder> {
    /**
     * Read only during binding, so setClosure affects rows bound after it; the setter itself does
     * not redraw existing rows.
     */
    private boolean isClosure;

    public void setClosure(boolean closure) {
        isClosure = closure;
    }

    public WorkOrderDetailsBillInfoAdapter(@Nullable List<BillInfoModel> data) {
        super(R.layout.item_workorder_details_billinfo_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoModel item) {

        // With enableEdit 0 and isClosure false, delete is enabled and shows ic_delete; with
        // enableEdit 1 or isClosure true, it is disabled and shows ic_delete_no.
        helper.getView(R.id.llItemDelete).setEnabled(1 != item.enableEdit && !isClosure);
        helper.setImageResource(R.id.ivItemDelete, 1 == item.enableEdit || isClosure ? R.mipmap.ic_delete_no : R.mipmap.ic_delete);
        helper.setImageResource(R.id.ivItemEdit, 1 == item.enableEdit || isClosure ? R.mipmap.ic_edit_no : R.mipmap.ic_edit);

        helper.setImageResource(R.id.ivItemEdit, R.mipmap.ic_edit);

        helper.setText(R.id.tvTypesOfFee, item.feeType);
        // The amount is joined unformatted before 元.
        helper.setText(R.id.tvBillAmount, item.billAmount + "元");
        helper.setText(R.id.tvReceivableTime, TextUtils.isEmpty(item.receivableTime) ? "--" : item.receivableTime);
        // Registers both areas so that taps reach the adapter's item-child click listener along
        // with the row position.
        helper.addOnClickListener(R.id.llItemEdit);
        helper.addOnClickListener(R.id.llItemDelete);
    }
}
