/*
 * Binds one BenchBean into an item_work_bench_order_rv row: the type name with an icon chosen by
 * getType, an expedited badge, and the order count with the suffix "件".
 */
package com.welberix.minglou_wisdom_cloud.workbench.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.workbench.bean.BenchBean;

import java.util.List;

public class WorkBenchOrderAdapter extends BaseQuickAdapter<BenchBean, BaseViewHolder> {
    public WorkBenchOrderAdapter(@Nullable List<BenchBean> data) {
        super(R.layout.item_work_bench_order_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenchBean item) {
        TextView tvWorkOrderType=helper.getView(R.id.tvWorkOrderType);
        tvWorkOrderType.setText(item.orderTypeName);
        int type=getType(item.orderType);

        // getType returns a mipmap resource id. That id is turned into a Drawable and drawn at its
        // intrinsic size to the left of the text.
        tvWorkOrderType.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(type), null, null, null);
        // The badge is visible only when expedited is exactly 1, but the next line sets its text
        // in every case.
        helper.setGone(R.id.tvExpedited, 1 == item.expedited);
        helper.setText(R.id.tvExpedited, "加急 " + item.expeditedCount);
        helper.setText(R.id.tvWorkOrderNum, item.orderCount + "件");

    }
    public int  getType(int orderType){
        int i= R.mipmap.icon_thing_release;
        // Only values 2 to 5 have their own icon. Every other value, including 1 and 0, takes the
        // default branch, so the initial assignment is always overwritten. For example, 3 gives
        // icon_report and 9 gives icon_repair_work_order.
        switch (orderType){
            default:
                i = R.mipmap.icon_repair_work_order;
                break;
            case 2:
                i= R.mipmap.icon_cleaning_work_order;
                break;
            case 3:
                i= R.mipmap.icon_report;
                break;
            case 4:
                i= R.mipmap.icon_decoration;
                break;
            case 5:
                i= R.mipmap.icon_thing_release;
                break;



        }return i;
    }
}
