/*
 * Fills one row of the listing search result list from a ListingsModel. Construction and binding
 * follow the same pattern as the customer row. The status value decides both the label text and
 * its color, and blank room numbers fall back to "--".
 */
package com.welberix.minglou_wisdom_cloud.home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.common.base.BaseViewHolder;
import com.welberix.common.base.RecyclerAdapter;
import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ListingsModel;

public class SearchListingsViewHolder extends BaseViewHolder<ListingsModel> {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_listings_name)
    TextView tvListingsName;
    @BindView(R.id.tv_listings_price)
    TextView tvListingsPrice;
    @BindView(R.id.tv_listings_area)
    TextView tvListingsArea;
    @BindView(R.id.tv_listings_type)
    TextView tvListingsType;

    public SearchListingsViewHolder(Context context, ViewGroup group) {
        super(context, group, R.layout.item_search_listings);
    }

    @Override
    public void bindTo(int position, ListingsModel model, RecyclerAdapter Adapter) {
        // Only the first row shows the divider above it.
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Status 0 picks color_615 and any other value picks color_589; the label text set below
        // uses the same test, so color and wording stay paired.
        tvListingsType.setTextColor(CommonUtil.getColor(mContext, model.getStatus() == 0 ? R.color.color_615 : R.color.color_589));
        tvListingsName.setText(getEmptyString(model.getRoomNo()));
        // The price is checked on its own first, so an empty price shows "在租单价：--" and not just
        // the unit; price "3.5" with unit "X" gives "在租单价：3.5X".
        tvListingsPrice.setText(TextUtils.isEmpty(model.getPrice()) ? "在租单价：--" : "在租单价：" + getEmptyString(model.getPrice() + model.getPriceUnit()));
        // Area and unit are joined before the empty check, so area 120 with unit ㎡ gives
        // "面积：120㎡".
        tvListingsArea.setText("面积：" + getEmptyString(model.getListingsArea() + model.getListingsAreaUnit()));
        // Status 0 shows the first label and any other status the second, matching the color
        // chosen above.
        tvListingsType.setText(model.getStatus() == 0 ? "不可招商" : "可招商");
    }

    /**
     * Returns "--" for null or zero-length input and the input unchanged otherwise.
     */
    private String getEmptyString(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }
}
