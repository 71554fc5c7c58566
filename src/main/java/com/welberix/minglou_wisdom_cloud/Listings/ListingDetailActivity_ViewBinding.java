/*
 * Connects a ListingDetailActivity instance to the views in its layout and routes their clicks
 * back to it. The constructor looks up each view by resource ID and writes it into a field of the
 * activity. It also attaches a debouncing click listener to fourteen views, and each of those
 * listeners forwards to target.onViewClicked with the clicked view. The fourteen clickable views
 * are also kept in members here so that unbind can later detach their listeners. The call order is
 * fixed: construct once after the layout exists, then call unbind once; a second unbind throws.
 * Between the two calls, every activity field set here holds a non-null view, because each lookup
 * throws rather than return null.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.google.android.flexbox.FlexboxLayout;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.welberix.minglou_wisdom_cloud.widget.MyBanner2;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can release every view reference with one call. The only state
 * is the target pointer and the retained clickable views.
 */
public class ListingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views. It is set in the constructor and cleared first in
   * unbind, so null here means the bindings are already released.
   */
  private ListingDetailActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners. The first seven are also written
   * into activity fields. The members from tvAddCustomerView onward are not written into any
   * activity field here, because only their clicks are bound.
   */
  private View tvAddContractView;
  private View ivBackView;
  private View btLookMoreContactsView;
  private View layoutContractView;
  private View layoutCustomerView;
  private View tvAddressView;
  private View ivRightView;
  private View tvAddCustomerView;
  private View btLookMoreCustomerView;
  private View btLookMoreFollowView;
  private View tvAddRemarkView;
  private View btLookMoreRemarkView;
  private View tvDeleteView;
  private View tvEditView;

  @UiThread
  public ListingDetailActivity_ViewBinding(ListingDetailActivity target) {
    // Binding straight from an activity uses the window's decor view as the search root, so any ID
    // in the window's hierarchy can be found. It must run after the activity's content view is
    // set, otherwise the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingDetailActivity_ViewBinding(final ListingDetailActivity target, View source) {
    // Stored before any lookup so the listeners created below and unbind both work against the
    // same activity.
    this.target = target;

    // Scratch holder reused for each view that gets a click listener, so the same found instance
    // is both cast into the activity field and kept in the matching member.
    View view;
    // Each findRequired call throws IllegalStateException naming the field from its description
    // string if the ID is absent. The cast variants throw the same kind of exception when the view
    // has another class. A layout change that renames or retypes a view therefore fails here at
    // bind time. The first failure aborts the constructor, leaving earlier fields set and later
    // ones null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MyBanner2.class);
    target.tvBuildingFloorRoom = Utils.findRequiredViewAsType(source, R.id.tv_building_floor_room, "field 'tvBuildingFloorRoom'", TextView.class);
    target.tvBuildingName = Utils.findRequiredViewAsType(source, R.id.tv_building_name, "field 'tvBuildingName'", TextView.class);
    target.tvBuildingUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_building_unit_price, "field 'tvBuildingUnitPrice'", TextView.class);
    target.flexBoxHistory = Utils.findRequiredViewAsType(source, R.id.flex_box_history, "field 'flexBoxHistory'", FlexboxLayout.class);
    target.tvBuildingArea = Utils.findRequiredViewAsType(source, R.id.tv_building_area, "field 'tvBuildingArea'", CustomTextView.class);
    target.tvBuildingFloor = Utils.findRequiredViewAsType(source, R.id.tv_building_floor, "field 'tvBuildingFloor'", TextView.class);
    target.tvBuildingRoomNo = Utils.findRequiredViewAsType(source, R.id.tv_building_room_no, "field 'tvBuildingRoomNo'", TextView.class);
    target.tvRentalRate = Utils.findRequiredViewAsType(source, R.id.tv_rental_rate, "field 'tvRentalRate'", TextView.class);
    target.tvRentalDays = Utils.findRequiredViewAsType(source, R.id.tv_rental_days, "field 'tvRentalDays'", TextView.class);
    target.tvVacantDays = Utils.findRequiredViewAsType(source, R.id.tv_vacant_days, "field 'tvVacantDays'", TextView.class);
    target.tvRealTimeUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_time_unit_price, "field 'tvRealTimeUnitPrice'", TextView.class);
    // A view that has both a field and a click handler is first found untyped, with a description
    // naming the field and the method, so an error message covers both uses.
    view = Utils.findRequiredView(source, R.id.tv_add_contract, "field 'tvAddContract' and method 'onViewClicked'");
    // castView checks the already-found view against TextView without a second lookup.
    target.tvAddContract = Utils.castView(view, R.id.tv_add_contract, "field 'tvAddContract'", TextView.class);
    // Retained so unbind can remove this listener later.
    tvAddContractView = view;
    // The debouncing listener drops further clicks after one is delivered, until the main thread
    // enables clicks again. A fast double tap on add contract therefore reaches onViewClicked
    // once. Every listener here passes the clicked view itself, so the single onViewClicked can
    // tell the fourteen sources apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivContractIcon = Utils.findRequiredViewAsType(source, R.id.iv_contract_icon, "field 'ivContractIcon'", ImageView.class);
    target.tvContractCustomer = Utils.findRequiredViewAsType(source, R.id.tv_contract_customer, "field 'tvContractCustomer'", TextView.class);
    target.tvLeaseArea = Utils.findRequiredViewAsType(source, R.id.tv_lease_area, "field 'tvLeaseArea'", TextView.class);
    target.tvContractUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_contract_unit_price, "field 'tvContractUnitPrice'", TextView.class);
    target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
    target.ivContractStatus = Utils.findRequiredViewAsType(source, R.id.iv_contract_status, "field 'ivContractStatus'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_status, "field 'tvCustomerStatus'", TextView.class);
    target.tvChannelContact = Utils.findRequiredViewAsType(source, R.id.tv_channel_contact, "field 'tvChannelContact'", TextView.class);
    target.tvEstimatedSigningTime = Utils.findRequiredViewAsType(source, R.id.tv_estimated_signing_time, "field 'tvEstimatedSigningTime'", TextView.class);
    target.tvDemandArea = Utils.findRequiredViewAsType(source, R.id.tv_demand_area, "field 'tvDemandArea'", TextView.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.tvFollowerAvatar = Utils.findRequiredViewAsType(source, R.id.tv_follower_avatar, "field 'tvFollowerAvatar'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_name, "field 'tvFollowerName'", TextView.class);
    target.tvFollowerTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_time, "field 'tvFollowerTime'", TextView.class);
    target.tvFollowerStatus = Utils.findRequiredViewAsType(source, R.id.tv_follower_status, "field 'tvFollowerStatus'", TextView.class);
    target.tvFollowerContent = Utils.findRequiredViewAsType(source, R.id.tv_follower_content, "field 'tvFollowerContent'", TextView.class);
    target.tvFollowerCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_name, "field 'tvFollowerCustomerName'", TextView.class);
    target.tvFollowerCustomerContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_contact_person, "field 'tvFollowerCustomerContactPerson'", TextView.class);
    target.tvFollowerCustomerCommunication = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_communication, "field 'tvFollowerCustomerCommunication'", TextView.class);
    target.tvFollowerCustomerProbabilityDeal = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_probability_deal, "field 'tvFollowerCustomerProbabilityDeal'", TextView.class);
    target.tvFollowerCustomerFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_follow_time, "field 'tvFollowerCustomerFollowTime'", CustomTextView.class);
    target.tvFollowerCustomerFollowNextTime = Utils.findRequiredViewAsType(source, R.id.tv_follower_customer_follow_next_time, "field 'tvFollowerCustomerFollowNextTime'", CustomTextView.class);
    target.tvRemarkPeople = Utils.findRequiredViewAsType(source, R.id.tv_remark_people, "field 'tvRemarkPeople'", TextView.class);
    target.tvRemarkTime = Utils.findRequiredViewAsType(source, R.id.tv_remark_time, "field 'tvRemarkTime'", TextView.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
    // Back arrow in the toolbar; like every other handler in this constructor, it shares
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tvHeading'", MediumBoldTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", LinearLayout.class);
    // The look-more button for contacts is both kept as an activity field and given a listener,
    // using the same found instance.
    view = Utils.findRequiredView(source, R.id.bt_look_more_contacts, "field 'btLookMoreContacts' and method 'onViewClicked'");
    target.btLookMoreContacts = Utils.castView(view, R.id.bt_look_more_contacts, "field 'btLookMoreContacts'", TextView.class);
    btLookMoreContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The contract and customer sections are whole layouts made clickable. A tap anywhere inside
    // either container reaches onViewClicked with the container as its argument, not the child
    // that was touched.
    view = Utils.findRequiredView(source, R.id.layout_contract, "field 'layoutContract' and method 'onViewClicked'");
    target.layoutContract = Utils.castView(view, R.id.layout_contract, "field 'layoutContract'", ConstraintLayout.class);
    layoutContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer, "field 'layoutCustomer' and method 'onViewClicked'");
    target.layoutCustomer = Utils.castView(view, R.id.layout_customer, "field 'layoutCustomer'", LinearLayout.class);
    layoutCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The follower and remark sections are bound as plain containers with no listener. Their
    // clicks come only from the separate buttons bound further down.
    target.layoutFollower = Utils.findRequiredViewAsType(source, R.id.layout_follower, "field 'layoutFollower'", LinearLayout.class);
    target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRemark = Utils.findRequiredViewAsType(source, R.id.ivRemark, "field 'ivRemark'", ImageView.class);
    target.ivCustomer = Utils.findRequiredViewAsType(source, R.id.ivCustomer, "field 'ivCustomer'", ImageView.class);
    target.ivContacts = Utils.findRequiredViewAsType(source, R.id.ivContacts, "field 'ivContacts'", ImageView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvIncludeProperty = Utils.findRequiredViewAsType(source, R.id.tv_include_property, "field 'tvIncludeProperty'", TextView.class);
    target.tvLeaseStartDate = Utils.findRequiredViewAsType(source, R.id.tv_Lease_start_date, "field 'tvLeaseStartDate'", TextView.class);
    target.tvRentFreePeriod = Utils.findRequiredViewAsType(source, R.id.tv_rent_free_period, "field 'tvRentFreePeriod'", TextView.class);
    target.layoutPriceInfo = Utils.findRequiredViewAsType(source, R.id.layout_price_info, "field 'layoutPriceInfo'", LinearLayout.class);
    target.tvRealEstate = Utils.findRequiredViewAsType(source, R.id.tv_real_estate, "field 'tvRealEstate'", TextView.class);
    // Address text is both shown and clickable; its field and its listener come from one lookup.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSupplementaryDescription = Utils.findRequiredViewAsType(source, R.id.tv_supplementary_description, "field 'tvSupplementaryDescription'", TextView.class);
    target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recycler_view_details, "field 'recyclerViewDetails'", RecyclerView.class);
    target.tvListingContact = Utils.findRequiredViewAsType(source, R.id.tv_listing_contact, "field 'tvListingContact'", TextView.class);
    target.tvListingContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_listing_contact_phone, "field 'tvListingContactPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right-hand toolbar icon follows the same field-plus-listener pattern as the back arrow.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // From here on, views are bound for clicks only. The description names just the method and no
    // cast is made, so these IDs may be any View subclass. Their references live only in the
    // members of this class.
    view = Utils.findRequiredView(source, R.id.tv_add_customer, "method 'onViewClicked'");
    tvAddCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look_more_customer, "method 'onViewClicked'");
    btLookMoreCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The look-more buttons for customers, follows and remarks each get their own listener
    // instance, but all go to the same handler.
    view = Utils.findRequiredView(source, R.id.bt_look_more_follow, "method 'onViewClicked'");
    btLookMoreFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'onViewClicked'");
    tvAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look_more_remark, "method 'onViewClicked'");
    btLookMoreRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Delete and edit take the same route. Each found view is stored so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then nulled before any field is touched. A repeated call
    // therefore finds null and throws instead of clearing twice.
    ListingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every activity field lets the view tree be collected even if the activity outlives
    // its layout. After this, reading any of these fields in the activity yields null.
    target.scrollView = null;
    target.ivBg = null;
    target.banner = null;
    target.tvBuildingFloorRoom = null;
    target.tvBuildingName = null;
    target.tvBuildingUnitPrice = null;
    target.flexBoxHistory = null;
    target.tvBuildingArea = null;
    target.tvBuildingFloor = null;
    target.tvBuildingRoomNo = null;
    target.tvRentalRate = null;
    target.tvRentalDays = null;
    target.tvVacantDays = null;
    target.tvRealTimeUnitPrice = null;
    target.tvAddContract = null;
    target.ivContractIcon = null;
    target.tvContractCustomer = null;
    target.tvLeaseArea = null;
    target.tvContractUnitPrice = null;
    target.tvLeaseTime = null;
    target.ivContractStatus = null;
    target.tvCustomerName = null;
    target.tvCustomerStatus = null;
    target.tvChannelContact = null;
    target.tvEstimatedSigningTime = null;
    target.tvDemandArea = null;
    target.tvBudget = null;
    target.tvFollowerAvatar = null;
    target.ivAvatar = null;
    target.tvFollowerName = null;
    target.tvFollowerTime = null;
    target.tvFollowerStatus = null;
    target.tvFollowerContent = null;
    target.tvFollowerCustomerName = null;
    target.tvFollowerCustomerContactPerson = null;
    target.tvFollowerCustomerCommunication = null;
    target.tvFollowerCustomerProbabilityDeal = null;
    target.tvFollowerCustomerFollowTime = null;
    target.tvFollowerCustomerFollowNextTime = null;
    target.tvRemarkPeople = null;
    target.tvRemarkTime = null;
    target.tvRemarkContent = null;
    target.ivBack = null;
    target.tvHeading = null;
    target.layoutToolbar = null;
    target.btLookMoreContacts = null;
    target.layoutContract = null;
    target.layoutCustomer = null;
    target.layoutFollower = null;
    target.layoutRemark = null;
    target.refreshLayout = null;
    target.ivRemark = null;
    target.ivCustomer = null;
    target.ivContacts = null;
    target.tvRentPrice = null;
    target.tvIncludeProperty = null;
    target.tvLeaseStartDate = null;
    target.tvRentFreePeriod = null;
    target.layoutPriceInfo = null;
    target.tvRealEstate = null;
    target.tvAddress = null;
    target.tvSupplementaryDescription = null;
    target.recyclerViewDetails = null;
    target.tvListingContact = null;
    target.tvListingContactPhone = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.mMapView = null;

    // Each listener is an anonymous class that captures target, so removing it from the view drops
    // that reference. The member is nulled afterwards. These calls rely on the constructor having
    // run to completion, because every member is dereferenced without a null check.
    tvAddContractView.setOnClickListener(null);
    tvAddContractView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btLookMoreContactsView.setOnClickListener(null);
    btLookMoreContactsView = null;
    layoutContractView.setOnClickListener(null);
    layoutContractView = null;
    layoutCustomerView.setOnClickListener(null);
    layoutCustomerView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    // The click-only views are cleared the same way, even though the activity never held them.
    tvAddCustomerView.setOnClickListener(null);
    tvAddCustomerView = null;
    btLookMoreCustomerView.setOnClickListener(null);
    btLookMoreCustomerView = null;
    btLookMoreFollowView.setOnClickListener(null);
    btLookMoreFollowView = null;
    tvAddRemarkView.setOnClickListener(null);
    tvAddRemarkView = null;
    btLookMoreRemarkView.setOnClickListener(null);
    btLookMoreRemarkView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    // Edit is cleared last. A clickable view added to the constructor needs a matching pair of
    // lines in this method, or its listener keeps the activity reachable through the view.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
