/*
 * Shows the contract status tabs as quarter-screen-wide cells, each with a title, an area and a
 * count, and highlights the tab at the selected index. setSelectPosition stores that index and
 * redraws every row. getSelectPosition reports the tab after it.
 */
package com.welberix.minglou_wisdom_cloud.home.contract;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;

import java.util.List;
import java.util.Locale;

public class ContractStatusTabAdapter extends BaseQuickAdapter<ContractTabModel, BaseViewHolder> {

    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is highlighted until
     * setSelectPosition is called.
     */
    private int mPosition;

    public ContractStatusTabAdapter(@Nullable List<ContractTabModel> data) {
        super(R.layout.item_contract_status_tab, data);
    }

    public void setSelectPosition(int position) {
        this.mPosition = position;
        notifyDataSetChanged();
    }

    // Index of the tab after the selected one, wrapping back to the first
    public int getSelectPosition() {
        // With 5 tabs, mPosition 2 gives 3 and mPosition 4 gives 0.
        return (getData().size() > mPosition + 1) ? (mPosition + 1) : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractTabModel item) {
        LinearLayout layout_item = helper.getView(R.id.layout_item);
        ViewGroup.LayoutParams layoutParams = layout_item.getLayoutParams();
        // Edits the row's existing params in place. A 1080-pixel-wide screen gives 270-pixel tabs,
        // so four fit across.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels / 4;
        helper.setText(R.id.tvContractName, item.title);
        helper.setText(R.id.tvListingsArea, String.format(Locale.getDefault(), "面积 %s", item.area) + item.areaUnit);
        helper.setText(R.id.tvContractNum, "" + item.count);

        // The selected tab uses colorAmount for all three texts. Other tabs fall back to
        // text_color, and to msg_color_hint_two for the area line.
        helper.setTextColor(R.id.tvContractName, CommonUtil.getColor(mContext, mPosition == helper.getAdapterPosition()
                ? R.color.colorAmount : R.color.text_color));
        helper.setTextColor(R.id.tvContractNum, CommonUtil.getColor(mContext, mPosition == helper.getAdapterPosition()
                ? R.color.colorAmount : R.color.text_color));
        helper.setTextColor(R.id.tvListingsArea, CommonUtil.getColor(mContext, mPosition == helper.getAdapterPosition()
                ? R.color.colorAmount : R.color.msg_color_hint_two));
    }

}
