/*
 * Binds the views of a listing-details form to fields of NewTwoListingFragment and routes clicks
 * on eight of them to the fragment's onViewClicked. Each lookup requires the view to exist in the
 * source layout and to have the expected type. The clickable views are also kept here so that
 * unbind can detach their listeners after it clears the fragment's fields. The binding can be
 * released once; a second unbind throws.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;

public class NewTwoListingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against releasing twice.
   */
  private NewTwoListingFragment target;

  /**
   * These eight fields exist only so that unbind can remove the click listeners it attached.
   */
  private View tvFurnishView;
  private View tvInvestmentStatusView;
  private View tvFloorView;
  private View tvPriceUnitSelectView;
  private View tvIncludePropertyFeesView;
  private View tvLeaseStartPeriodView;
  private View tvContactView;
  private View tvListingsLabelView;

  /**
   * Must run on the UI thread. Utils.findRequiredView throws if the id is missing from source, and
   * the description string names the field and method in that error.
   */
  @UiThread
  public NewTwoListingFragment_ViewBinding(final NewTwoListingFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_furnish, "field 'tvFurnish' and method 'onViewClicked'");
    // castView fails if the view found is not a TextView, so the layout and the field type must
    // agree.
    target.tvFurnish = Utils.castView(view, R.id.tv_furnish, "field 'tvFurnish'", TextView.class);
    tvFurnishView = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the main thread
    // has finished with the previous one, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards itself, so onViewClicked must branch on the id of the view
        // it gets.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_investment_status, "field 'tvInvestmentStatus' and method 'onViewClicked'");
    target.tvInvestmentStatus = Utils.castView(view, R.id.tv_investment_status, "field 'tvInvestmentStatus'", TextView.class);
    tvInvestmentStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tvFloor' and method 'onViewClicked'");
    target.tvFloor = Utils.castView(view, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    tvFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step, and no extra reference is
    // kept for unbind.
    target.etRoomNo = Utils.findRequiredViewAsType(source, R.id.et_room_no, "field 'etRoomNo'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    // The flexbox container is bound like the inputs, with no listener.
    target.flexBoxHistory = Utils.findRequiredViewAsType(source, R.id.flex_box_history, "field 'flexBoxHistory'", FlexboxLayout.class);
    target.etConstructionArea = Utils.findRequiredViewAsType(source, R.id.et_construction_area, "field 'etConstructionArea'", EditText.class);
    target.etRentPrice = Utils.findRequiredViewAsType(source, R.id.et_rent_price, "field 'etRentPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_price_unit_select, "field 'tvPriceUnitSelect' and method 'onViewClicked'");
    target.tvPriceUnitSelect = Utils.castView(view, R.id.tv_price_unit_select, "field 'tvPriceUnitSelect'", TextView.class);
    tvPriceUnitSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_include_property_fees, "field 'tvIncludePropertyFees' and method 'onViewClicked'");
    target.tvIncludePropertyFees = Utils.castView(view, R.id.tv_include_property_fees, "field 'tvIncludePropertyFees'", TextView.class);
    tvIncludePropertyFeesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lease_start_period, "field 'tvLeaseStartPeriod' and method 'onViewClicked'");
    target.tvLeaseStartPeriod = Utils.castView(view, R.id.tv_lease_start_period, "field 'tvLeaseStartPeriod'", TextView.class);
    tvLeaseStartPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRentFreePeriod = Utils.findRequiredViewAsType(source, R.id.et_rent_free_period, "field 'etRentFreePeriod'", EditText.class);
    target.etBetPrice = Utils.findRequiredViewAsType(source, R.id.et_bet_price, "field 'etBetPrice'", EditText.class);
    target.etPayPrice = Utils.findRequiredViewAsType(source, R.id.et_pay_price, "field 'etPayPrice'", EditText.class);
    target.etInvestmentTitle = Utils.findRequiredViewAsType(source, R.id.et_investment_title, "field 'etInvestmentTitle'", EditText.class);
    target.etSupplementaryDescription = Utils.findRequiredViewAsType(source, R.id.et_supplementary_description, "field 'etSupplementaryDescription'", EditText.class);
    // Both photo grids use the project's DemoGridView type, so the layout must declare that class
    // for these casts to pass.
    target.gvPictureAlbum = Utils.findRequiredViewAsType(source, R.id.gv_picture_album, "field 'gvPictureAlbum'", DemoGridView.class);
    target.gvListingDetailsPicture = Utils.findRequiredViewAsType(source, R.id.gv_listing_details_picture, "field 'gvListingDetailsPicture'", DemoGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark size label is display-only, so it has no listener.
    target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tv_remark_size, "field 'tvRemarkSize'", TextView.class);
    target.etContactNumber = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'etContactNumber'", EditText.class);
    // This label has a click handler but no field on the fragment, so unbind has nothing to null
    // on the target for it.
    view = Utils.findRequiredView(source, R.id.tv_listings_label, "method 'onViewClicked'");
    tvListingsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTwoListingFragment target = this.target;
    // A repeat call fails fast here instead of throwing a NullPointerException further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the guard.
    this.target = null;

    // Dropping these references stops the fragment from holding on to the views after its view is
    // destroyed.
    target.tvFurnish = null;
    target.tvInvestmentStatus = null;
    target.tvFloor = null;
    target.etRoomNo = null;
    target.etArea = null;
    target.flexBoxHistory = null;
    target.etConstructionArea = null;
    target.etRentPrice = null;
    target.tvPriceUnitSelect = null;
    target.tvIncludePropertyFees = null;
    target.tvLeaseStartPeriod = null;
    target.etRentFreePeriod = null;
    target.etBetPrice = null;
    target.etPayPrice = null;
    target.etInvestmentTitle = null;
    target.etSupplementaryDescription = null;
    target.gvPictureAlbum = null;
    target.gvListingDetailsPicture = null;
    target.tvContact = null;
    target.tvRemarkSize = null;
    target.etContactNumber = null;

    // Each listener captures the fragment, so it is removed before the stored view is dropped.
    tvFurnishView.setOnClickListener(null);
    tvFurnishView = null;
    tvInvestmentStatusView.setOnClickListener(null);
    tvInvestmentStatusView = null;
    tvFloorView.setOnClickListener(null);
    tvFloorView = null;
    tvPriceUnitSelectView.setOnClickListener(null);
    tvPriceUnitSelectView = null;
    tvIncludePropertyFeesView.setOnClickListener(null);
    tvIncludePropertyFeesView = null;
    tvLeaseStartPeriodView.setOnClickListener(null);
    tvLeaseStartPeriodView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    tvListingsLabelView.setOnClickListener(null);
    tvListingsLabelView = null;
  }
}
