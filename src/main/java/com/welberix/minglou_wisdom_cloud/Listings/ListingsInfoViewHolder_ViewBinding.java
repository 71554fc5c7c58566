/*
 * Connects ListingsInfoViewHolder's annotated fields to the views inside a row's layout, and
 * clears them again. The constructor looks up each id in the given source view and writes the
 * result into the holder's field, and unbind nulls the same fields. The two lists of fields must
 * stay in step with the holder's @BindView declarations.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.welberix.minglou_wisdom_cloud.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListingsInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null so that a second unbind can be
     * detected.
     */
    private ListingsInfoViewHolder target;

    @UiThread
    public ListingsInfoViewHolder_ViewBinding(ListingsInfoViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, so item_listings_info must contain every id below. The AsType variants also
        // check the view's class; for example, iv_listings_pic must be a RoundedImageView.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivListingsPic = Utils.findRequiredViewAsType(source, R.id.iv_listings_pic, "field 'ivListingsPic'", RoundedImageView.class);
        target.tvListingsName = Utils.findRequiredViewAsType(source, R.id.tv_listings_name, "field 'tvListingsName'", TextView.class);
        target.flexBoxHistory = Utils.findRequiredViewAsType(source, R.id.flex_box_history, "field 'flexBoxHistory'", FlexboxLayout.class);
        target.tvListingsArea = Utils.findRequiredViewAsType(source, R.id.tv_listings_area, "field 'tvListingsArea'", TextView.class);
        target.tvFloorNumber = Utils.findRequiredViewAsType(source, R.id.tv_floor_number, "field 'tvFloorNumber'", TextView.class);
        target.tvRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_room_no, "field 'tvRoomNo'", TextView.class);
        target.tvRoomArea = Utils.findRequiredViewAsType(source, R.id.tv_room_area, "field 'tvRoomArea'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.tvInvestment = Utils.findRequiredViewAsType(source, R.id.tvInvestment, "field 'tvInvestment'", TextView.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before the views are nulled, so
        // a second call to unbind throws IllegalStateException instead of running again.
        ListingsInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.ivListingsPic = null;
        target.tvListingsName = null;
        target.flexBoxHistory = null;
        target.tvListingsArea = null;
        target.tvFloorNumber = null;
        target.tvRoomNo = null;
        target.tvRoomArea = null;
        target.cardView = null;
        target.tvInvestment = null;
        target.rvHistory = null;
    }
}
