/*
 * Shows one property listing. onInit reads the listing id from the intent extras, and
 * queryAppListingsDetails fetches the details. setListingDetail then fills every section of the
 * page: header image or banner, map marker, prices, first contract, first guest, first follow-up,
 * first remark and labels. While doing so it builds the ListingSharingBean that the share dialogs
 * use. The loaded model and the ids of the first contract and guest are kept in fields so
 * onViewClicked, editListing and the share dialogs can use them later, and each handler that reads
 * the model first checks that it has loaded. The same fetch runs again on pull-to-refresh and on
 * certain EventBus messages, so setListingDetail is written to be applied repeatedly. The embedded
 * map view is given the activity's create, resume, pause and destroy calls, and the toolbar
 * changes its look as the page scrolls past the header.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.util.Util;
import com.welberix.common.widget.ConfigDialog;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.ListingPhotoAdapter;
import com.welberix.minglou_wisdom_cloud.bean.ContractModel;
import com.welberix.minglou_wisdom_cloud.bean.FollowModel;
import com.welberix.minglou_wisdom_cloud.bean.GuestModel;
import com.welberix.minglou_wisdom_cloud.bean.LabelModel;
import com.welberix.minglou_wisdom_cloud.bean.ListingSharingBean;
import com.welberix.minglou_wisdom_cloud.bean.ListingsDetailModel;
import com.welberix.minglou_wisdom_cloud.bean.NewContractSelectListingModel;
import com.welberix.minglou_wisdom_cloud.bean.remarkModel;
import com.welberix.minglou_wisdom_cloud.customer.CustomerDetailsActivity;
import com.welberix.minglou_wisdom_cloud.customer.CustomerRemarksActivity;
import com.welberix.minglou_wisdom_cloud.customer.NewCustomerActivity;
import com.welberix.minglou_wisdom_cloud.home.channel.CustomerListActivity;
import com.welberix.minglou_wisdom_cloud.home.contract.ContractDetailsActivity;
import com.welberix.minglou_wisdom_cloud.home.workorder.MyImagePreviewActivity;
import com.welberix.minglou_wisdom_cloud.main.NewContractActivity;
import com.welberix.minglou_wisdom_cloud.widget.CustomTextView;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.welberix.minglou_wisdom_cloud.widget.IndexGlideImageLoader;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.MyBanner2;
import com.welberix.minglou_wisdom_cloud.widget.dialog.OpenMapDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.PosterShareDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.ShareDialog;
import com.welberix.minglou_wisdom_cloud.wxapi.WxShareUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so onInit can hand the activity itself to refreshLayout as its
 * refresh listener.
 */
public class ListingDetailActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recycler_view_details)
    RecyclerView recyclerViewDetails;
    @BindView(R.id.bt_look_more_contacts)
    TextView btLookMoreContacts;
    @BindView(R.id.banner)
    MyBanner2 banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_real_estate)
    TextView tvRealEstate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.flex_box_history)
    FlexboxLayout flexBoxHistory;
    @BindView(R.id.tv_supplementary_description)
    TextView tvSupplementaryDescription;
    @BindView(R.id.tv_building_floor_room)
    TextView tvBuildingFloorRoom;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.tv_listing_contact)
    TextView tvListingContact;
    @BindView(R.id.tv_listing_contact_phone)
    TextView tvListingContactPhone;
    @BindView(R.id.tv_building_floor)
    TextView tvBuildingFloor;
    @BindView(R.id.tv_building_room_no)
    TextView tvBuildingRoomNo;
    @BindView(R.id.tv_building_unit_price)
    TextView tvBuildingUnitPrice;
    @BindView(R.id.tv_building_area)
    CustomTextView tvBuildingArea;
    @BindView(R.id.tv_rental_rate)
    TextView tvRentalRate;
    @BindView(R.id.tv_vacant_days)
    TextView tvVacantDays;
    @BindView(R.id.tv_rental_days)
    TextView tvRentalDays;
    @BindView(R.id.tv_real_time_unit_price)
    TextView tvRealTimeUnitPrice;
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_include_property)
    TextView tvIncludeProperty;
    @BindView(R.id.layout_price_info)
    LinearLayout layoutPriceInfo;
    @BindView(R.id.tv_lease_time)
    TextView tvLeaseTime;//租赁时间
    @BindView(R.id.tv_Lease_start_date)
    TextView tvLeaseStartDate;
    @BindView(R.id.tv_channel_contact)
    TextView tvChannelContact;
    @BindView(R.id.tv_estimated_signing_time)
    TextView tvEstimatedSigningTime;
    @BindView(R.id.tv_demand_area)
    TextView tvDemandArea;
    @BindView(R.id.layout_contract)
    ConstraintLayout layoutContract;
    @BindView(R.id.iv_contract_status)
    ImageView ivContractStatus;
    @BindView(R.id.tv_contract_customer)
    TextView tvContractCustomer;
    @BindView(R.id.tv_contract_unit_price)
    TextView tvContractUnitPrice;
    @BindView(R.id.layout_follower)
    LinearLayout layoutFollower;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_follower_avatar)
    TextView tvFollowerAvatar;
    @BindView(R.id.tv_follower_name)
    TextView tvFollowerName;
    @BindView(R.id.tv_follower_time)
    TextView tvFollowerTime;
    @BindView(R.id.tv_follower_status)
    TextView tvFollowerStatus;
    @BindView(R.id.tv_follower_content)
    TextView tvFollowerContent;
    @BindView(R.id.tv_follower_customer_name)
    TextView tvFollowerCustomerName;
    @BindView(R.id.tv_follower_customer_contact_person)
    TextView tvFollowerCustomerContactPerson;
    @BindView(R.id.tv_follower_customer_communication)
    TextView tvFollowerCustomerCommunication;
    @BindView(R.id.tv_follower_customer_probability_deal)
    TextView tvFollowerCustomerProbabilityDeal;
    @BindView(R.id.tv_follower_customer_follow_time)
    CustomTextView tvFollowerCustomerFollowTime;
    @BindView(R.id.tv_follower_customer_follow_next_time)
    CustomTextView tvFollowerCustomerFollowNextTime;
    @BindView(R.id.layout_remark)
    LinearLayout layoutRemark;
    @BindView(R.id.ivRemark)
    ImageView ivRemark;
    @BindView(R.id.tv_remark_time)
    TextView tvRemarkTime;
    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;
    @BindView(R.id.tv_remark_people)
    TextView tvRemarkPeople;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_lease_area)
    TextView tvLeaseArea;
    @BindView(R.id.tv_rent_free_period)
    TextView tvRentFreePeriod;
    @BindView(R.id.iv_contract_icon)
    ImageView ivContractIcon;
    @BindView(R.id.tv_add_contract)
    TextView tvAddContract;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_status)
    TextView tvCustomerStatus;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.layout_customer)
    LinearLayout layoutCustomer;
    @BindView(R.id.ivContacts)
    ImageView ivContacts;
    @BindView(R.id.ivCustomer)
    ImageView ivCustomer;
    /**
     * Map view that must receive the activity's lifecycle calls: onCreate in onInit, then
     * onResume, onPause and onDestroy below.
     */
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Created in showPosterDialog; its own callbacks read this field to hide it and to capture its
     * share content view.
     */
    private PosterShareDialog mPosterShareDialog;
    /**
     * Held in a field so the share callbacks can hide the dialog after a share action starts.
     */
    private ShareDialog shareDialog;
    /**
     * Null until the first successful fetch and replaced on every reload; click handlers that read
     * it return early while it is null.
     */
    private ListingsDetailModel detailModel;
    /**
     * Rebuilt on each setListingDetail call; the share button only opens the share dialog when
     * this is non-null and sharing is allowed.
     */
    private ListingSharingBean mSharingBean = null;
    /**
     * listingsId comes from the "listingId" extra and is 0 when that extra is absent, because
     * Bundle.getLong defaults to 0. contractId and guestId stay 0 until a load finds a contract or
     * guest, and a later load that finds none leaves them unchanged.
     */
    private long listingsId, contractId, guestId;
    /**
     * Filled asynchronously by the Glide request in setListingDetail and scaled to 140x140 when it
     * is used as the web-share thumbnail.
     */
    private Bitmap thumbBmp;
    /**
     * Taken once from mMapView in onInit; addMarker draws on it.
     */
    AMap aMap;
    /**
     * Created by the first addMarker call and only moved on later reloads, so repeated refreshes
     * do not stack markers.
     */
    private Marker locationMarker;
    /**
     * The listing id must be read before queryAppListingsDetails runs, because the request sends
     * it. The map view is given savedInstanceState before the map object is taken from it.
     */
    @Override
    protected void onInit(@Nullable Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        tvHeading.setText("房源详情");
        // EventBus throws if the same subscriber is registered twice, so registration is guarded
        // by the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(this);
        tvHeading.setTextColor(CommonUtil.getColor(this, R.color.white));
        // The toolbar starts transparent with a white title and light icons, which is the same
        // state the scroll listener restores when scrollY drops to 0.
        layoutToolbar.setBackgroundResource(R.color.transparent);
        ivRight.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.mipmap.icon_detail_back);
        ivRight.setImageResource(R.mipmap.dhl_icon_fx);
        scrollView.setOnScrollChangeListener(mScrollChangeListener);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras lack this key, the id stays 0 and the request is sent with 0.
            listingsId = bundle.getLong("listingId");
        }
        queryAppListingsDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the map view so it restarts drawing.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the map view.
        mMapView.onPause();
    }

    /**
     * Switches the toolbar between three looks by scroll offset, with headerHeight being 270dp
     * converted to pixels. For example, if that conversion gives 810 px: at scrollY 0 the toolbar
     * is transparent with light icons; at 300 (below 405, half the header) nothing is changed; at
     * 600 the scale is 600/810 ≈ 0.74, so the white toolbar with dark icons is drawn at 74% alpha;
     * at 810 or more it is fully opaque.
     */
    private NestedScrollView.OnScrollChangeListener mScrollChangeListener = (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        int headerHeight = Util.dp2px(this, 270);
        if (scrollY <= 0) {   //设置标题的背景颜色
            layoutToolbar.setAlpha(1);
            layoutToolbar.setBackgroundResource(R.color.transparent);
            tvHeading.setTextColor(getResources().getColor(R.color.white));//设置白色
            ivBack.setImageResource(R.mipmap.icon_detail_back);
            ivRight.setImageResource(R.mipmap.dhl_icon_fx);
        } else if (scrollY > 0 && scrollY < headerHeight) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) scrollY / headerHeight;
            // In the first half of the header the method returns without changes, so the toolbar
            // keeps whatever the last handled event set. A fast scroll from the top keeps the
            // transparent look, and scrolling back up keeps the partly faded look until scrollY
            // reaches 0.
            if (scrollY < headerHeight / 2){
                return;
            }
            tvHeading.setTextColor(getResources().getColor(R.color.text_color));
            ivBack.setImageResource(R.mipmap.icon_back);
            ivRight.setImageResource(R.mipmap.dhl_icon_hfx);
            layoutToolbar.setBackgroundResource(R.color.white);
            // setAlpha on the container fades the title and icons too, not just the white
            // background.
            layoutToolbar.setAlpha(1 * scale);
        } else {    //滑动到banner下面设置普通颜色
            layoutToolbar.setAlpha(1);
            layoutToolbar.setBackgroundResource(R.color.white);
            tvHeading.setTextColor(getResources().getColor(R.color.text_color));
            ivBack.setImageResource(R.mipmap.icon_back);
            ivRight.setImageResource(R.mipmap.dhl_icon_hfx);
        }
    };

    private void queryAppListingsDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("listingsId", listingsId);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so onNext
        // never fills views of a destroyed page. applySchedulers and handleResult come from
        // BaseActivity.
        ApiService.createIndexService().queryAppListingsDetails(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object entity) {
                        // The refresh indicator is stopped on both the success path and the error
                        // path, so a pull-to-refresh never stays spinning.
                        refreshLayout.finishRefresh();
                        Gson gson = new Gson();
                        // The untyped result is turned into text and parsed by Gson into
                        // ListingsDetailModel. It is stored in the field before rendering so click
                        // handlers can use it afterwards.
                        detailModel = gson.fromJson(entity.toString(), ListingsDetailModel.class);
                        setListingDetail(detailModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first. The page keeps whatever
                        // content the previous load rendered.
                        super.onError(e);
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name and is always the object just stored there.
     * A fresh sharing bean is created on each call, so share data always matches the latest load.
     */
    private void setListingDetail(ListingsDetailModel detailModel) {
        mSharingBean = new ListingSharingBean();
        mSharingBean.fixTypeName = detailModel.getFixTypeName();
        mSharingBean.buildingId = listingsId;
        mSharingBean.photo = detailModel.getPhoto();
        // Builds the floor and room text and stores it in the sharing bean in the same expression.
        // For example, floor "12" and room "1203" give "12层/1203室". String.format turns a null
        // argument into the text "null", because getEmptyString is not applied here.
        tvBuildingFloorRoom.setText(mSharingBean.floorRoom = String.format(Locale.getDefault(), "%s层/%s室", detailModel.getFloorName(), detailModel.getRoomNo()));
        tvBuildingName.setText(getEmptyString(mSharingBean.buildingName = detailModel.getBuildingName()));
        // Only the price decides the "--" fallback; when a price is present, the unit is appended
        // with no space.
        tvBuildingUnitPrice.setText(TextUtils.isEmpty(detailModel.getPrice()) ? "--" : detailModel.getPrice() + detailModel.getPriceUnit());
        // The area is stored in the sharing bean inside the emptiness check. For example, "200"
        // shows as "200m²", and an empty area shows as "--".
        tvBuildingArea.setText(TextUtils.isEmpty(mSharingBean.listingsArea = detailModel.getListingsArea()) ? "--" : detailModel.getListingsArea() + "m²");
        tvBuildingFloor.setText(getEmptyString(detailModel.getFloorName()));
        tvBuildingRoomNo.setText(getEmptyString(detailModel.getRoomNo()));
        // The suffix is added after the fallback, so an empty rate shows as "--%", and empty day
        // counts show as "--天".
        tvRentalRate.setText(getEmptyString(detailModel.getPlanRate()) + "%");
        // The + "" turns the value into text before the empty check, so "--" appears only when
        // that text is empty.
        tvRentalDays.setText(getEmptyString(detailModel.getPlanDays() + "") + "天");
        tvVacantDays.setText(getEmptyString(detailModel.getEmptyDays() + "") + "天");
        // Shows the same price-and-unit text as tvBuildingUnitPrice.
        tvRealTimeUnitPrice.setText(TextUtils.isEmpty(detailModel.getPrice()) ? "--" : detailModel.getPrice() + detailModel.getPriceUnit());
        ListingsDetailModel.ListingsPriceInfoBean listingsPriceInfo = detailModel.getListingsPriceInfo();
        tvRentPrice.setText(getEmptyString(listingsPriceInfo.getLeasePriceInfo()));
        tvIncludeProperty.setText(getEmptyString(listingsPriceInfo.getPropertyStatusName()));
        tvLeaseStartDate.setText(getEmptyString(listingsPriceInfo.getBeginTime()));
        // The lease price text and monthly price feed the share poster; they are not shown
        // anywhere else on this page.
        mSharingBean.leasePriceInfo = listingsPriceInfo.getLeasePriceInfo();
        mSharingBean.monthPrice = listingsPriceInfo.getMonthPrice();
        tvRentFreePeriod.setText(getEmptyString(listingsPriceInfo.getFreePeriodInfo()));
        ListingsDetailModel.ListingsDetailsInfoBean listingsDetailsInfo = detailModel.getListingsDetailsInfo();
        try {
            // Double.parseDouble throws for null or non-numeric coordinates. The catch drops that
            // error, so the map is left without a marker, or with the marker from an earlier load
            // at its old position.
            addMarker(listingsDetailsInfo.getBuildingName(), listingsDetailsInfo.getAddress(), Double.parseDouble(listingsDetailsInfo.getLatitude()), Double.parseDouble(listingsDetailsInfo.getLongitude()));
        } catch (Exception e) {
        }
        // With no top images, the single background image shows the listing photo and the banner
        // is hidden. Otherwise the banner rotates the top images, and the first top image replaces
        // the listing photo in the sharing bean. INVISIBLE keeps the background image's space in
        // the layout, while GONE would remove it.
        if (CommonUtil.isEmpty(listingsDetailsInfo.getTopImageList())) {
            ivBg.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            GlideUtil.load(this, ivBg, detailModel.getPhoto(), 0);
        } else {
            ivBg.setVisibility(View.INVISIBLE);
            banner.setVisibility(View.VISIBLE);
            setBannerData(listingsDetailsInfo.getTopImageList());
            mSharingBean.photo = listingsDetailsInfo.getTopImageList().get(0);
        }
        // This load must come after the branch above, because it reads the photo chosen there. The
        // bitmap arrives later on the callback; until then thumbBmp still holds null or the bitmap
        // from an earlier load.
        Glide.with(this).asBitmap().load(mSharingBean.photo).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                thumbBmp = bitmap;
            }
        });
        tvTitle.setText(getEmptyString(listingsDetailsInfo.getTitle()));
        mSharingBean.title = listingsDetailsInfo.getTitle();
        tvRealEstate.setText(getEmptyString(listingsDetailsInfo.getBuildingName()));
        tvAddress.setText(getEmptyString(listingsDetailsInfo.getAddress()));
        mSharingBean.address = listingsDetailsInfo.getAddress();
        mSharingBean.companyName = listingsDetailsInfo.getCompanyName();
        mSharingBean.shareQrCode = listingsDetailsInfo.getShareQrCode();
        mSharingBean.description = listingsDetailsInfo.getDescription();
        mSharingBean.buildingTypeName = listingsDetailsInfo.getBuildingTypeName();
        tvSupplementaryDescription.setText(getEmptyString(listingsDetailsInfo.getDescription()));
        // The layout manager and the adapter are replaced on every load, so a reload shows only
        // the new detail images.
        recyclerViewDetails.setLayoutManager(new LinearLayoutManager(this));
        ListingPhotoAdapter adapter = new ListingPhotoAdapter(listingsDetailsInfo.getDetailImage());
        recyclerViewDetails.setAdapter(adapter);
        // Opens the preview at the tapped position with the full image list. The cast requires the
        // list object returned by getDetailImage to be an ArrayList.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("image_position", position);
            bundle.putStringArrayList("image_items", (ArrayList<String>) listingsDetailsInfo.getDetailImage());
            startActivity(MyImagePreviewActivity.class, bundle);
        });
        ListingsDetailModel.ListingsLinkManInfoBean listingsLinkManInfo = detailModel.getListingsLinkManInfo();
        tvListingContact.setText(getEmptyString(listingsLinkManInfo.getLinkmanName()));
        tvListingContactPhone.setText(getEmptyString(listingsLinkManInfo.getLinkmanPhone()));
        mSharingBean.linkmanName = listingsLinkManInfo.getLinkmanName();
        mSharingBean.linkmanPhone = listingsLinkManInfo.getLinkmanPhone();
        // Only the first contract is shown. Its id is kept for the layout_contract tap. An empty
        // list hides the card and the "view more" button and shows the placeholder image instead.
        List<ContractModel> contractList = detailModel.getContractList();
        if (CommonUtil.isEmpty(contractList)) {
            layoutContract.setVisibility(View.GONE);
            ivContacts.setVisibility(View.VISIBLE);
            btLookMoreContacts.setVisibility(View.GONE);
        } else {
            layoutContract.setVisibility(View.VISIBLE);
            ivContacts.setVisibility(View.GONE);
            btLookMoreContacts.setVisibility(View.VISIBLE);
            ContractModel contractModel = contractList.get(0);
            getContractStatus(contractModel.getState());
            tvContractCustomer.setText(contractModel.getTenantName());
            contractId = contractModel.getId();
            tvLeaseArea.setText(contractModel.getLeaseArea() + "m²");
            tvContractUnitPrice.setText(TextUtils.isEmpty(contractModel.getContractPrice()) ? "--" : contractModel.getContractPrice() + contractModel.getContractPriceUnit());
            // Shows the lease period as "<start> 至 <expire>". No fallback is applied here, so
            // missing dates appear as "null".
            tvLeaseTime.setText(contractModel.getStartDate() + " 至 " + contractModel.getExpireDate());
        }
        // Only the first guest is shown. guestId is saved for the layout_customer tap.
        List<GuestModel> guestList = detailModel.getGuestList();
        if (CommonUtil.isEmpty(guestList)) {
            layoutCustomer.setVisibility(View.GONE);
            ivCustomer.setVisibility(View.VISIBLE);
        } else {
            GuestModel guestModel = guestList.get(0);
            layoutCustomer.setVisibility(View.VISIBLE);
            ivCustomer.setVisibility(View.GONE);
            guestId = guestModel.getGuestId();
            tvCustomerName.setText(guestModel.getGuestName());
            tvCustomerStatus.setText(guestModel.getGuestStatusName());
            tvChannelContact.setText(getEmptyString(guestModel.getLinkman()));
            tvEstimatedSigningTime.setText(getEmptyString(guestModel.getPredictTime()));
            // Joins the demand area bounds without a unit. For example, min "100" and max "200"
            // give "100~200"; only min "100" gives "100"; only max gives the max; neither gives
            // "--".
            String demandArea = "--", budget = "--";
            if (!TextUtils.isEmpty(guestModel.getDemandAreaMin()) && !TextUtils.isEmpty(guestModel.getDemandAreaMax())) {
                demandArea = guestModel.getDemandAreaMin() + "~" + guestModel.getDemandAreaMax();
            } else if (!TextUtils.isEmpty(guestModel.getDemandAreaMin()) && TextUtils.isEmpty(guestModel.getDemandAreaMax())) {
                demandArea = guestModel.getDemandAreaMin();
            } else if (TextUtils.isEmpty(guestModel.getDemandAreaMin()) && !TextUtils.isEmpty(guestModel.getDemandAreaMax())) {
                demandArea = guestModel.getDemandAreaMax();
            }
            tvDemandArea.setText(demandArea);
            // Works like the area case, but the price unit is appended whenever at least one bound
            // exists. For example, min "3" and max "5" give "3~5" followed by expectPriceUnit;
            // with neither bound, the text stays "--" and has no unit.
            if (!TextUtils.isEmpty(guestModel.expectPriceMin) && !TextUtils.isEmpty(guestModel.expectPriceMax)) {
                budget = guestModel.expectPriceMin + "~" + guestModel.expectPriceMax + guestModel.expectPriceUnit;
            } else if (!TextUtils.isEmpty(guestModel.expectPriceMin) && TextUtils.isEmpty(guestModel.expectPriceMax)) {
                budget = guestModel.expectPriceMin + guestModel.expectPriceUnit;
            } else if (TextUtils.isEmpty(guestModel.expectPriceMin) && !TextUtils.isEmpty(guestModel.expectPriceMax)) {
                budget = guestModel.expectPriceMax + guestModel.expectPriceUnit;
            }
            tvBudget.setText(budget);
        }
        // Only the first follow-up record is shown; with none, the whole follow-up block is
        // hidden.
        List<FollowModel> followList = detailModel.getFollowList();
        if (CommonUtil.isEmpty(followList)) {
            layoutFollower.setVisibility(View.GONE);
        } else {
            FollowModel followModel = followList.get(0);
            layoutFollower.setVisibility(View.VISIBLE);
            // With a photo URL, the round image view loads it and uses the default avatar as
            // placeholder. Otherwise a text badge shows the first character of the follower name,
            // or "-" if the name is empty, on a background coloured by the follow status.
            if (!TextUtils.isEmpty(followModel.photo)) {
                ivAvatar.setVisibility(View.VISIBLE);
                tvFollowerAvatar.setVisibility(View.GONE);
                GlideUtil.load(this, ivAvatar, followModel.photo, R.mipmap.icon_default_avatar);
            } else {
                ivAvatar.setVisibility(View.GONE);
                tvFollowerAvatar.setVisibility(View.VISIBLE);
                tvFollowerAvatar.setText(TextUtils.isEmpty(followModel.getFollower()) ? "-" : followModel.getFollower().substring(0, 1));
                // mutate() gives this view its own drawable state. Without it, setColor would also
                // recolour every other view that uses bg_avatar.
                GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.bg_avatar).mutate();
                // The colour resource is looked up by name from the follow status through
                // getDrawableByName.
                gradientDrawable.setColor(CommonUtil.getColor(this, getDrawableByName(followModel.getStatus())));
                tvFollowerAvatar.setBackground(gradientDrawable);
            }
            tvFollowerName.setText(followModel.getFollower());
            tvFollowerTime.setText(followModel.getCreateTime());
            tvFollowerStatus.setText(followModel.getStatusName());
            // The status label gets its own mutated copy of bg_real_estate_shape in the same
            // status colour as the avatar badge.
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(this, R.drawable.bg_real_estate_shape).mutate();
            gradientDrawable.setColor(CommonUtil.getColor(this, getDrawableByName(followModel.getStatus())));
            tvFollowerStatus.setBackground(gradientDrawable);
            tvFollowerContent.setText(getEmptyString(followModel.getFollowExplain()));
            tvFollowerCustomerName.setText(getEmptyString(followModel.getGuestName()));
            tvFollowerCustomerContactPerson.setText(getEmptyString(followModel.getLinkman()));
            tvFollowerCustomerCommunication.setText(followModel.getCommunicateTypeName());
            // The closing probability is shown with "%" appended and no empty-value fallback.
            tvFollowerCustomerProbabilityDeal.setText(followModel.getClinchRate() + "%");
            tvFollowerCustomerFollowTime.setText(getEmptyString(followModel.getFollowTime()));
            tvFollowerCustomerFollowNextTime.setText(getEmptyString(followModel.getNextFollowTime()));
        }
        // Only the first remark is shown; an empty list shows the placeholder image in place of
        // the remark block.
        List<remarkModel> remarkList = detailModel.getRemarkList();
        if (CommonUtil.isEmpty(remarkList)) {
            layoutRemark.setVisibility(View.GONE);
            ivRemark.setVisibility(View.VISIBLE);
        } else {
            remarkModel remarkModel = remarkList.get(0);
            layoutRemark.setVisibility(View.VISIBLE);
            ivRemark.setVisibility(View.GONE);
            tvRemarkPeople.setText(remarkModel.getOperator());
            tvRemarkTime.setText(remarkModel.getOperationTime());
            tvRemarkContent.setText(remarkModel.getContent());
        }
        // The status name goes first so addChildToFlex can give chip 0 the status colouring; the
        // listing's label names follow.
        List<String> labelModelList = new ArrayList<>();
        labelModelList.add(detailModel.getStatusName());
        labelModelList.addAll(detailModel.getLabelNameList());
        addChildToFlex(labelModelList, detailModel.getStatus());
    }

    private void setBannerData(List<String> remarkList) {
        // Sets the style and indicator, installs the Glide-based image loader and the image list,
        // then sets a 3000 ms rotation, with start() called after all setters.
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new IndexGlideImageLoader());
        //设置图片集合
        banner.setImages(remarkList);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 在地图上标出房源位置并移动视角
     */
    private void addMarker(String buildingName, String address, double latitude, double longitude) {
        //改变可视区域为指定位置
        LatLng latLng = new LatLng(latitude, longitude);
        // An existing marker is just moved, so reloads reuse it. Both branches move the camera to
        // the point at zoom level 15.
        if (locationMarker != null) {
            locationMarker.setPosition(latLng);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            final MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.title(buildingName).snippet(address);
            markerOption.draggable(false);
            // An anchor of (0.5, 1.0) puts the bottom centre of the marker icon on the coordinate.
            markerOption.anchor(0.5f, 1.0f);
            locationMarker = aMap.addMarker(markerOption);
            // The new marker's info window starts hidden; the title and snippet remain attached to
            // the marker.
            locationMarker.hideInfoWindow();//隐藏信息窗口
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    private int getDrawableByName(String status) {
        // Builds a colour resource name from the status. For example, status "2" looks up
        // color_room_2. getIdentifier returns 0 when no colour resource has that name.
        return getResources().getIdentifier("color_room_" + status, "color", getPackageName());
    }

    private void getContractStatus(int state) {
        // States 1 to 6 each get their own icon; any other value falls back to the same icon as
        // state 2.
        switch (state) {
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

    private String getEmptyString(String text) {
        // TextUtils.isEmpty is true for both null and "", so either one becomes "--".
        return TextUtils.isEmpty(text) ? "--" : text;
    }

    @Override
    protected int getContentLayout() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_listing_detail;
    }

    private void addChildToFlex(List<String> list, int status) {
        // Existing chips are removed first, so a reload replaces the labels and does not add to
        // them.
        flexBoxHistory.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflating with a null parent means the item root's layout_* attributes are ignored,
            // so the FlexboxLayout applies its default layout parameters.
            View view = LayoutInflater.from(this).inflate(R.layout.item_flex_label, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            CardView cardView = view.findViewById(R.id.card_view);
            tvContent.setTextSize(12);
            // Chip 0, the status, gets color_589, or color_615 when status is 0, with white text.
            // Every label chip after it gets color_edf0ff with colorAmount text. For example, with
            // status 0 and the list [status, labelA], the chips are color_615 with white text,
            // then color_edf0ff with colorAmount text.
            int bgColor = R.color.color_589;
            if (i == 0) {
                if (status == 0) {
                    bgColor = R.color.color_615;
                }
            } else {
                bgColor = R.color.color_edf0ff;
            }
            cardView.setCardBackgroundColor(CommonUtil.getColor(this, bgColor));
            int textColor = R.color.colorAmount;
            if (i == 0) {
                textColor = R.color.white;
            }
            tvContent.setTextColor(CommonUtil.getColor(this, textColor));
            tvContent.setText(list.get(i));
            flexBoxHistory.addView(view);
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_edit, R.id.iv_back, R.id.bt_look_more_follow, R.id.bt_look_more_remark, R.id.tv_address,
            R.id.bt_look_more_customer, R.id.bt_look_more_contacts, R.id.tv_add_remark, R.id.layout_customer, R.id.tv_add_customer, R.id.layout_contract, R.id.tv_add_contract, R.id.iv_right})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit://编辑
                editListing();
                break;
            case R.id.tv_delete:
                // Deletion needs listing permission and a confirmation; delListingsByIds runs only
                // from the dialog's confirm button.
                if (LoginUtils.getAppMenuPermission().getListings() == 1) {
                    new ConfigDialog(this).builder().setCancel("取消").
                            setContent("是否确认删除房源").setConfirm(getString(R.string.affirm), new ConfigDialog.ConfirmOnListener() {
                        @Override
                        public void onClick(View view) {
                            delListingsByIds();
                        }
                    }).show();
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.iv_right:
                // Sharing needs the loaded model. When shareFlag is 1 and the sharing bean exists,
                // the share dialog opens. Otherwise the server's shareMessage is shown with an
                // edit button, which leads to editListing and its own permission check.
                if (detailModel == null) break;
                if (detailModel.getShareFlag() == 1 && mSharingBean != null) {
                    showDialog();
                } else {
                    new ConfigDialog(this).builder().setCancel("取消").setTitle("提示").
                            setContent(detailModel.getShareMessage()).setConfirm("编辑", new ConfigDialog.ConfirmOnListener() {
                        @Override
                        public void onClick(View view) {
                            editListing();
                        }
                    }).show();
                }
                break;
            case R.id.bt_look_more_follow://查看更多跟进
                if (LoginUtils.getAppMenuPermission().getFollowRecord() == 1) {
                    bundle = new Bundle();
                    bundle.putLong("listingId", listingsId);
                    startActivity(SingleFollowUpAllActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.bt_look_more_remark://查看更多备注
            case R.id.tv_add_remark://添加备注
                // Both remark buttons open the same remarks screen, with the listing id passed as
                // text and remarkType 2.
                bundle = new Bundle();
                bundle.putString("referId", listingsId + "");
                bundle.putInt("remarkType", 2);
                startActivity(CustomerRemarksActivity.class, bundle);
                break;
            case R.id.bt_look_more_customer://查看客户
                if (LoginUtils.getAppMenuPermission().getGuest() == 1) {
                    // Opens the customer list for this listing, using customerType 3 and the
                    // listing id under "id".
                    bundle = new Bundle();
                    bundle.putInt("customerType", 3);
                    bundle.putLong("id", listingsId);
                    startActivity(CustomerListActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.layout_customer:
                if (LoginUtils.getAppMenuPermission().getGuest() == 1) {
                    bundle = new Bundle();
                    // Passes the first guest's id saved by setListingDetail, as text.
                    bundle.putString("guestId", guestId + "");
                    startActivity(CustomerDetailsActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.tv_add_customer:
                if (detailModel == null) break;
                if (LoginUtils.getAppMenuPermission().getGuest() == 1) {
                    bundle = new Bundle();
                    // Prefills the new-customer screen with this listing's building, floor, room
                    // and area, using the same selection model that tv_add_contract builds.
                    NewContractSelectListingModel newContractSelectListingModel = new NewContractSelectListingModel();
                    newContractSelectListingModel.setBuildingId(detailModel.getBuildingId());
                    newContractSelectListingModel.setBuildingName(detailModel.getBuildingName());
                    newContractSelectListingModel.setFloorId(detailModel.getFloorId());
                    newContractSelectListingModel.setFloorName(detailModel.getFloorName());
                    newContractSelectListingModel.setListingsArea(detailModel.getListingsArea());
                    newContractSelectListingModel.setListingsId(detailModel.getId());
                    newContractSelectListingModel.setRoomNo(detailModel.getRoomNo());
                    bundle.putSerializable("model", newContractSelectListingModel);
                    startActivity(NewCustomerActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.bt_look_more_contacts://查看合同
                if (LoginUtils.getAppMenuPermission().getContract() == 1) {
                    bundle = new Bundle();
                    bundle.putLong("listingId", listingsId);
                    startActivity(BuildingContractActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.layout_contract:
                if (LoginUtils.getAppMenuPermission().getContract() == 1) {
                    bundle = new Bundle();
                    // Uses the id of the first contract saved by setListingDetail, with
                    // ContractDetailsType -1.
                    bundle.putLong("contractId", contractId);
                    bundle.putInt("ContractDetailsType", -1);
                    startActivity(ContractDetailsActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.tv_add_contract:
                if (detailModel == null) break;
                if (LoginUtils.getAppMenuPermission().getContract() == 1) {
                    bundle = new Bundle();
                    NewContractSelectListingModel newContractSelectListingModel = new NewContractSelectListingModel();
                    newContractSelectListingModel.setBuildingId(detailModel.getBuildingId());
                    newContractSelectListingModel.setBuildingName(detailModel.getBuildingName());
                    newContractSelectListingModel.setFloorId(detailModel.getFloorId());
                    newContractSelectListingModel.setFloorName(detailModel.getFloorName());
                    newContractSelectListingModel.setListingsArea(detailModel.getListingsArea());
                    newContractSelectListingModel.setListingsId(detailModel.getId());
                    newContractSelectListingModel.setRoomNo(detailModel.getRoomNo());
                    bundle.putSerializable("model", newContractSelectListingModel);
                    // Same prefilled selection model as the add-customer case, plus intoClass 1
                    // for the contract screen.
                    bundle.putInt("intoClass", 1);
                    startActivity(NewContractActivity.class, bundle);
                } else {
                    ToastUtils.showShortToast(this, "暂无权限");
                }
                break;
            case R.id.tv_address:
                if (detailModel == null) break;
                ListingsDetailModel.ListingsDetailsInfoBean listingsDetailsInfo = detailModel.getListingsDetailsInfo();
                // The map chooser dialog opens only when the listing has an address.
                if (!TextUtils.isEmpty(listingsDetailsInfo.getAddress())) {
                    new OpenMapDialog(this).builder().setContent(listingsDetailsInfo).show();
                }
                break;
        }
    }

    private void editListing() {
        // Returns until the model has loaded, because every extra passed to the edit screen comes
        // from it.
        if (detailModel == null) return;
        if (LoginUtils.getAppMenuPermission().getListings() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("buildingId", detailModel.getBuildingId());
            bundle.putLong("listingId", detailModel.getId());
            bundle.putLong("floorId", detailModel.getFloorId());
            bundle.putString("roomNo", detailModel.getRoomNo());
            bundle.putString("listingsArea", detailModel.getListingsArea());
            bundle.putInt("status", detailModel.getStatus());
            bundle.putString("statusName", detailModel.getStatusName());
            List<LabelModel> list1 = detailModel.getListingsLabelList();
            List<String> list = new ArrayList<>();
            if (list1 != null) {
                for (LabelModel labelModel : list1) {
                    // Only labels with active == 1 are passed on. For example, labels 3 (active),
                    // 7 (inactive) and 9 (active) give the list "3", "9", which is handed to
                    // CommonUtil.list2String with "," as separator.
                    if (labelModel.getActive() == 1) {
                        list.add(labelModel.getId() + "");
                    }
                }
            }
            bundle.putString("labelIds", CommonUtil.list2String(list, ","));
            bundle.putString("floorArea", detailModel.getFloorArea());
            bundle.putInt("fixType", detailModel.getFixType());
            // The nested contact, price and detail beans go to the edit screen as Serializable
            // extras.
            bundle.putSerializable("listingsLinkManInfo", detailModel.getListingsLinkManInfo());
            bundle.putSerializable("listingsPriceInfo", detailModel.getListingsPriceInfo());
            bundle.putSerializable("listingsDetailsInfo", detailModel.getListingsDetailsInfo());
            startActivity(NewListingActivity.class, bundle);
        } else {
            ToastUtils.showShortToast(this, "暂无权限");
        }
    }

    private void showDialog() {
        // Both share targets build the same link from mSharingBean.buildingId, which
        // setListingDetail sets to listingsId. They differ only in the mode argument, 1 or 2,
        // passed to WxShareUtils.shareWeb.
        shareDialog = new ShareDialog(this).builder().setOnClick(new ShareDialog.OnClickListener() {
            @Override
            public void onWeChatFriends() {
                // thumbBmp is scaled to 140x140 for the share thumbnail.
                Bitmap bmp = CommonUtil.zoomImg(thumbBmp, 140, 140);
                WxShareUtils.shareWeb(ListingDetailActivity.this, 1, "https://www.listings-share.example/h5/houseDetails.html?listingsId=" + mSharingBean.buildingId
                        , mSharingBean.title, mSharingBean.buildingName, bmp);
                shareDialog.hide();
            }

            @Override
            public void onCircleFriends() {
                Bitmap bmp = CommonUtil.zoomImg(thumbBmp, 140, 140);
                WxShareUtils.shareWeb(ListingDetailActivity.this, 2, "https://www.listings-share.example/h5/houseDetails.html?listingsId=" + mSharingBean.buildingId
                        , mSharingBean.title, mSharingBean.buildingName, bmp);
                shareDialog.hide();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onPoster() {
                // The share dialog is hidden before the poster dialog opens, so only one dialog is
                // on screen.
                shareDialog.hide();
                showPosterDialog();
            }
        });
        shareDialog.show();
    }

    private void showPosterDialog() {
        // Returns until a load has built the sharing bean, which the poster layout is filled from.
        if (mSharingBean == null)
            return;
        mPosterShareDialog = new PosterShareDialog(this).builder().setPosterGone(false).setSharingBean(mSharingBean).
                setOnClick(new PosterShareDialog.OnClickListener() {
                    @Override
                    public void onWeChatFriends() {
                        // After hiding the dialog, its share content view is drawn into a bitmap
                        // and passed to WxShareUtils.shareBitmapImg; the two buttons differ only
                        // in mode 1 or 2.
                        mPosterShareDialog.hide();
                        Bitmap bitmap = getBitmapByView(mPosterShareDialog.getLlShareContent());
                        WxShareUtils.shareBitmapImg(ListingDetailActivity.this, 1, bitmap);
                    }

                    @Override
                    public void onCircleFriends() {
                        mPosterShareDialog.hide();
                        Bitmap bitmap = getBitmapByView(mPosterShareDialog.getLlShareContent());
                        WxShareUtils.shareBitmapImg(ListingDetailActivity.this, 2, bitmap);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onPoster() {
                    }
                });
        mPosterShareDialog.show();
    }

    public Bitmap getBitmapByView(LinearLayout shareContent) {
        // Renders the view at its current size into an RGB_565 bitmap, which uses 2 bytes per
        // pixel and has no alpha. For example, 1080x1920 takes 4,147,200 bytes.
        // Bitmap.createBitmap throws if either size is 0, so the view must already have been laid
        // out. Areas the view leaves transparent come out black.
        final Bitmap bitmap = Bitmap.createBitmap(shareContent.getWidth(), shareContent.getHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        shareContent.draw(canvas);
        return bitmap;
    }

    private void delListingsByIds() {
        Map<String, Object> params = new HashMap<>();
        // Sends this single listing id under the "listingsIds" key.
        params.put("listingsIds", listingsId);
        ApiService.createIndexService().delListingsByIds(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object entity) {
                        // On success, other screens are told through the "delListings" event
                        // before this page closes. On failure, the page stays open.
                        EventBus.getDefault().post(new MessageEvent("delListings"));
                        finish();
                    }
                });
    }

    /**
     * 处理消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Reloads the details when a listing is saved, a remark or guest is created, or fee terms
        // are saved; the "delListings" event posted by this page is not among these.
        if ("listingsCreate".equals(messageEvent.getMessage()) || "new_remark".equals(messageEvent.getMessage()) || "guestCreate".equals(messageEvent.getMessage())
                || "saveFeeTerms".equals(messageEvent.getMessage())) {
            queryAppListingsDetails();
        }
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class tears down the activity, and the
        // EventBus subscription is removed afterwards.
        mMapView.onDestroy();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the details, and the indicator is stopped when the request
        // succeeds or fails.
        queryAppListingsDetails();
    }
}
