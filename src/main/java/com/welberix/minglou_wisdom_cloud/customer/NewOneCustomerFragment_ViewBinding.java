/*
 * Connects NewOneCustomerFragment's seventeen view fields to views found by id under a root view.
 * Ten of those views also get a click listener that forwards to the fragment's single
 * onViewClicked, which tells the views apart by id. unbind nulls every field on the fragment,
 * removes the ten listeners and drops the references kept for them. After that the fragment's view
 * fields must not be used until a new binding is made.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welberix.minglou_wisdom_cloud.R;

public class NewOneCustomerFragment_ViewBinding implements Unbinder {
  private NewOneCustomerFragment target;

  /**
   * One reference per clickable view, kept only so unbind can remove that view's listener. Each is
   * set in the constructor just after its view is found.
   */
  private View followerClick;
  private View industryTypeClick;
  private View customerContactClick;
  private View signingTimeClick;
  private View visitingTimeClick;
  private View clientStatusClick;
  private View visitingChannelsClick;
  private View channelPartyClick;
  private View channelContactClick;
  private View reportTimeClick;

  @UiThread
  public NewOneCustomerFragment_ViewBinding(final NewOneCustomerFragment target, View source) {
    // The target is stored first. unbind uses it both to clear the fields and to detect a repeated
    // call.
    this.target = target;

    // findRequiredViewAsType finds the view and casts it to the given class in one step. It throws
    // an exception naming the field if the id is missing or the type does not match.
    target.etCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'etCustomerName'", EditText.class);
    // view is reused for every clickable id. It serves as the field, as the stored reference and
    // as the listener's owner before the next id replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_follower, "field 'tvFollower' and method 'onViewClicked'");
    target.tvFollower = Utils.castView(view, R.id.tv_follower, "field 'tvFollower'", TextView.class);
    followerClick = view;
    // Every clickable view gets its own debouncing listener, but all of them call the same
    // onViewClicked with the clicked view. Rapid repeat taps on any of them are dropped until the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry_type, "field 'tvIndustryType' and method 'onViewClicked'");
    target.tvIndustryType = Utils.castView(view, R.id.tv_industry_type, "field 'tvIndustryType'", TextView.class);
    industryTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_contact, "field 'tvCustomerContact' and method 'onViewClicked'");
    target.tvCustomerContact = Utils.castView(view, R.id.tv_customer_contact, "field 'tvCustomerContact'", TextView.class);
    customerContactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signing_time, "field 'tvSigningTime' and method 'onViewClicked'");
    target.tvSigningTime = Utils.castView(view, R.id.tv_signing_time, "field 'tvSigningTime'", TextView.class);
    signingTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields carry the tv prefix but are bound and cast as EditText, so they take typed
    // input and have no click listener.
    target.tvMinArea = Utils.findRequiredViewAsType(source, R.id.tv_min_area, "field 'tvMinArea'", EditText.class);
    target.tvMaxArea = Utils.findRequiredViewAsType(source, R.id.tv_max_area, "field 'tvMaxArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_visiting_time, "field 'tvVisitingTime' and method 'onViewClicked'");
    target.tvVisitingTime = Utils.castView(view, R.id.tv_visiting_time, "field 'tvVisitingTime'", TextView.class);
    visitingTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_status, "field 'tvClientStatus' and method 'onViewClicked'");
    target.tvClientStatus = Utils.castView(view, R.id.tv_client_status, "field 'tvClientStatus'", TextView.class);
    clientStatusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visiting_channels, "field 'tvVisitingChannels' and method 'onViewClicked'");
    target.tvVisitingChannels = Utils.castView(view, R.id.tv_visiting_channels, "field 'tvVisitingChannels'", TextView.class);
    visitingChannelsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel_party, "field 'tvChannelParty' and method 'onViewClicked'");
    target.tvChannelParty = Utils.castView(view, R.id.tv_channel_party, "field 'tvChannelParty'", TextView.class);
    channelPartyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_channel_contact, "field 'tvChannelContact' and method 'onViewClicked'");
    target.tvChannelContact = Utils.castView(view, R.id.tv_channel_contact, "field 'tvChannelContact'", TextView.class);
    channelContactClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_time, "field 'tvReportTime' and method 'onViewClicked'");
    target.tvReportTime = Utils.castView(view, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    reportTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views take no clicks: the remark text, its size label, the
    // deal-probability SeekBar and its label. They are only found and cast.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkSize = Utils.findRequiredViewAsType(source, R.id.tv_remark_size, "field 'tvRemarkSize'", TextView.class);
    target.sbProbabilityDeal = Utils.findRequiredViewAsType(source, R.id.sb_probability_deal, "field 'sbProbabilityDeal'", SeekBar.class);
    target.tvProbabilityDeal = Utils.findRequiredViewAsType(source, R.id.tv_probability_deal, "field 'tvProbabilityDeal'", TextView.class);
  }

  /**
   * The order is fixed: the target is read and checked first, then detached, then its fields
   * cleared, then the listeners removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewOneCustomerFragment target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields the constructor bound are set back to null here, so the fragment stops
    // holding its views after unbind.
    target.etCustomerName = null;
    target.tvFollower = null;
    target.tvIndustryType = null;
    target.tvCustomerContact = null;
    target.tvSigningTime = null;
    target.tvMinArea = null;
    target.tvMaxArea = null;
    target.tvVisitingTime = null;
    target.tvClientStatus = null;
    target.tvVisitingChannels = null;
    target.tvChannelParty = null;
    target.tvChannelContact = null;
    target.tvReportTime = null;
    target.etRemark = null;
    target.tvRemarkSize = null;
    target.sbProbabilityDeal = null;
    target.tvProbabilityDeal = null;

    // Each of the ten stored views loses its listener before its reference is dropped. Otherwise
    // the views would still hold listeners that reach the fragment.
    followerClick.setOnClickListener(null);
    followerClick = null;
    industryTypeClick.setOnClickListener(null);
    industryTypeClick = null;
    customerContactClick.setOnClickListener(null);
    customerContactClick = null;
    signingTimeClick.setOnClickListener(null);
    signingTimeClick = null;
    visitingTimeClick.setOnClickListener(null);
    visitingTimeClick = null;
    clientStatusClick.setOnClickListener(null);
    clientStatusClick = null;
    visitingChannelsClick.setOnClickListener(null);
    visitingChannelsClick = null;
    channelPartyClick.setOnClickListener(null);
    channelPartyClick = null;
    channelContactClick.setOnClickListener(null);
    channelContactClick = null;
    reportTimeClick.setOnClickListener(null);
    reportTimeClick = null;
  }
}
