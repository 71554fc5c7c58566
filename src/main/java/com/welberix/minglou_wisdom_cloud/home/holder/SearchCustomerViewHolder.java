/*
 * Fills one row of the customer search result list from a GuestModel. The base holder inflates
 * item_search_customer, and the companion binding class assigns the view fields. bindTo then
 * copies the model's values into those views. Each text value except the area unit label goes
 * through getEmptyString, so a blank value shows "--". The divider above the row is visible only
 * for the first row.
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
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.GuestModel;

public class SearchCustomerViewHolder extends BaseViewHolder<GuestModel> {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_follower_name)
    TextView tvFollowerName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_visit_channel_name)
    TextView tvVisitChannelName;
    @BindView(R.id.tv_intentional_listings)
    TextView tvIntentionalListings;
    @BindView(R.id.tv_follower_time)
    TextView tvFollowerTime;
    @BindView(R.id.tv_customer_status)
    TextView tvCustomerStatus;
    @BindView(R.id.tv_area_unit)
    TextView tvAreaUnit;

    public SearchCustomerViewHolder(Context context, ViewGroup group) {
        super(context, group, R.layout.item_search_customer);
    }

    @Override
    public void bindTo(int position, GuestModel model, RecyclerAdapter Adapter) {
        // Only the row at position 0 shows the line above it; other rows use GONE so the line
        // takes no space.
        viewLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tvCustomerName.setText(getEmptyString(model.getGuestName()));
        tvCustomerStatus.setText(getEmptyString(model.getGuestStatusName()));
        tvFollowerName.setText(getEmptyString(model.getFollower()));
        tvFollowerTime.setText(getEmptyString(model.getVisitTime()));
        // The two bounds are joined with "~" before the empty check, so bounds 100 and 200 give
        // "100~200".
        tvArea.setText(getEmptyString(model.getDemandAreaMin() + "~" + model.getDemandAreaMax()));
        tvVisitChannelName.setText(getEmptyString(model.getVisitChannelName()));
        tvIntentionalListings.setText(getEmptyString(model.getIntentionListings()));
        // The label is built directly from the model's area unit, so a unit of ㎡ gives "需求面积/㎡".
        tvAreaUnit.setText("需求面积/" + model.getAreaUnit());
    }

    /**
     * TextUtils.isEmpty is true for both null and zero-length input, so either one becomes "--"
     * and every other value is returned unchanged.
     */
    private String getEmptyString(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }
}
