/*
 * A listing-entry form fragment that collects room, area, floor, lease price terms, contact,
 * labels and two groups of photos. A host hands in a prefill bundle and building id through
 * setDefaultData; onViewCreated copies the bundle into the views, and onFragmentFirstVisible
 * starts the requests for labels, option lists and floors whose replies fill the picker data and
 * match saved ids to display names. Each picker dialog writes both the visible text and a backing
 * field, such as mFloorId, leasePriceUnit or propertyStatus. The host later reads everything back
 * through getCreateListingsMap and getPhotoList.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.AddPhotoAdapter;
import com.welberix.minglou_wisdom_cloud.bean.FloorModel;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;
import com.welberix.minglou_wisdom_cloud.bean.LabelModel;
import com.welberix.minglou_wisdom_cloud.bean.ListingsDetailModel;
import com.welberix.minglou_wisdom_cloud.bean.ListingsLinkmanModel;
import com.welberix.minglou_wisdom_cloud.bean.NewBuildingSelectModel;
import com.welberix.minglou_wisdom_cloud.bean.ProjectSelectModel;
import com.welberix.minglou_wisdom_cloud.customer.BuildingContactActivity;
import com.welberix.minglou_wisdom_cloud.widget.DemoGridView;
import com.welberix.minglou_wisdom_cloud.widget.dialog.AddDiscountClauseDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.ChooseLabelDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndustryTypeDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectManyPhotoDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * description: 新增盘源
 */
public class NewTwoListingFragment extends BaseFragment {
    @BindView(R.id.et_room_no)
    EditText etRoomNo;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_construction_area)
    EditText etConstructionArea;
    @BindView(R.id.et_rent_price)
    EditText etRentPrice;
    @BindView(R.id.et_rent_free_period)
    EditText etRentFreePeriod;
    @BindView(R.id.et_bet_price)
    EditText etBetPrice;
    @BindView(R.id.et_pay_price)
    EditText etPayPrice;
    @BindView(R.id.et_investment_title)
    EditText etInvestmentTitle;
    @BindView(R.id.et_supplementary_description)
    EditText etSupplementaryDescription;
    @BindView(R.id.et_contact_number)
    EditText etContactNumber;
    @BindView(R.id.tv_include_property_fees)
    TextView tvIncludePropertyFees;
    @BindView(R.id.tv_lease_start_period)
    TextView tvLeaseStartPeriod;
    @BindView(R.id.tv_furnish)
    TextView tvFurnish;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_investment_status)
    TextView tvInvestmentStatus;
    @BindView(R.id.flex_box_history)
    FlexboxLayout flexBoxHistory;
    @BindView(R.id.gv_picture_album)
    DemoGridView gvPictureAlbum;
    @BindView(R.id.gv_listing_details_picture)
    DemoGridView gvListingDetailsPicture;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_price_unit_select)
    TextView tvPriceUnitSelect;
    @BindView(R.id.tv_remark_size)
    TextView tvRemarkSize;
    /**
     * Backs the top album grid, limited to 6 photos. The picker's multi-select callback can
     * replace this reference with a new list, so later deletes and swaps act on whatever list was
     * assigned last.
     */
    private ArrayList<ImageItem> mPhotoModels;
    private AddPhotoAdapter mPhotoAdapter;
    /**
     * Holds the picker dialog opened most recently from either grid. onActivityResult forwards
     * every result that is not the contact result to this dialog.
     */
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    /**
     * Prefill data stored by setDefaultData. It is read in both onViewCreated and
     * onFragmentFirstVisible, so it has to be set before the view is created for the form to be
     * prefilled.
     */
    private Bundle mBundle;
    private ArrayList<ImageItem> mListingDetailsPhotoModels;
    private AddPhotoAdapter mListingDetailsPhotoAdapter;
    /**
     * Contact type and id come from the prefill bundle or from the contact screen's result. They
     * are sent only when a contact name is present.
     */
    private String listingsLinkmanType;
    private String listingsLinkmanId;
    private List<LabelModel> mLabelList;

    /**
     * Selected labels, keyed by label id with the label name as value. It feeds the chip row and
     * the labelIds request value. It is a HashMap, so chip order and id order follow hash order,
     * not the order of selection.
     */
    private Map<Long, String> mLabelMap = new HashMap<>();
    /**
     * Comma-separated label ids from the prefill bundle. getLabelList matches them against the
     * fetched labels.
     */
    private String mLabelIds;
    /**
     * -1 means no floor is chosen. A bundle without "floorId" sets it to 0 instead. Both values
     * fail the mFloorId > 0 check in getCreateListingsMap.
     */
    private long mFloorId = -1;
    private long mBuildingId = -1;
    private List<FloorModel> mFloorList;
    /**
     * Furnishing options reuse FloorModel. addBuildingSelect copies each name into floorName so
     * the same floor-style dialog can list them.
     */
    private List<FloorModel> listingsFixTypeList;
    /**
     * 0 means no unit is known yet. addBuildingSelect then falls back to the first unit the server
     * returns. The value is sent as-is, so an unset unit goes out as 0.
     */
    private int leasePriceUnit = 0;
    /**
     * Option lists turned into IndustryModel entries, with the numeric id kept as a string, so
     * IndustryTypeDialog can show them.
     */
    private List<IndustryModel> mPriceUnitList;
    private List<IndustryModel> mInvestmentStatusList;
    private List<IndustryModel> mPropertyFeesList;
    /**
     * Initialised from the bundle as "" + getInt, so a missing status key gives "0". That value is
     * non-empty and passes the status check on submit.
     */
    private String mInvestmentStatus;
    private String propertyStatus;
    /**
     * 0 means no furnishing type, and in that case fixType is left out of the request.
     */
    private long mFixType;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing before the prefill below matters: setting the saved description later also
        // updates the counter. skip(1) drops the current-text value that RxTextView emits on
        // subscribe. The counter is set inside switchMap, and the subscriber itself does nothing.
        // Example: typing "abc" shows "3/2000".
        RxTextView.textChanges(etSupplementaryDescription)
                .skip(1)
                .debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> apply(CharSequence charSequence) throws Exception {
                        String content = charSequence.toString();
                        if (TextUtils.isEmpty(content)) {
                            tvRemarkSize.setText("0/2000");
                        } else {
                            tvRemarkSize.setText(content.length() + "/2000");
                        }
                        return Observable.just(content);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
        // Any exception here ends the restore at that step, and every later field keeps its
        // default. A missing "listingsLinkManInfo" skips only the contact fields, and a
        // non-numeric lease price unit skips the detail fields.
        try {
            if (mBundle != null) {
                // A missing key yields 0, not -1. floorSelectList skips the floor-name lookup for
                // 0.
                mFloorId = mBundle.getLong("floorId", 0);
                String roomNo = mBundle.getString("roomNo");
                String listingsArea = mBundle.getString("listingsArea");
                mInvestmentStatus = "" + mBundle.getInt("status");
                String statusName = mBundle.getString("statusName");
                mLabelIds = mBundle.getString("labelIds");
                String floorArea = mBundle.getString("floorArea");
                mFixType = mBundle.getInt("fixType");

                etRoomNo.setText(roomNo);
                etArea.setText(listingsArea);
                tvInvestmentStatus.setText(statusName);
                etConstructionArea.setText(floorArea);
                // Only this section is null-checked. The price and detail beans are dereferenced
                // directly, so a missing one ends the restore through the catch below.
                ListingsDetailModel.ListingsLinkManInfoBean listingsLinkManInfo = (ListingsDetailModel.ListingsLinkManInfoBean) mBundle.getSerializable("listingsLinkManInfo");
                if (listingsLinkManInfo != null) {
                    tvContact.setText(listingsLinkManInfo.getLinkmanName());
                    etContactNumber.setText(listingsLinkManInfo.getLinkmanPhone());
                    listingsLinkmanType = "" + listingsLinkManInfo.getListingsLinkmanType();
                    listingsLinkmanId = listingsLinkManInfo.getListingsLinkmanId();
                }

                ListingsDetailModel.ListingsPriceInfoBean listingsPriceInfo = (ListingsDetailModel.ListingsPriceInfoBean) mBundle.getSerializable("listingsPriceInfo");
                etRentPrice.setText(listingsPriceInfo.getLeasePrice());
                tvIncludePropertyFees.setText(listingsPriceInfo.getPropertyStatusName());
                propertyStatus = listingsPriceInfo.getPropertyStatus();
                tvLeaseStartPeriod.setText(listingsPriceInfo.getBeginTime());
                etRentFreePeriod.setText(listingsPriceInfo.getFreePeriod());
                etBetPrice.setText(listingsPriceInfo.getReceiveAmount());
                etPayPrice.setText(listingsPriceInfo.getPayAmount());
                tvPriceUnitSelect.setText(listingsPriceInfo.getLeasePriceUnitName());
                leasePriceUnit = Integer.parseInt(listingsPriceInfo.getLeasePriceUnit());

                ListingsDetailModel.ListingsDetailsInfoBean listingsDetailsInfo = (ListingsDetailModel.ListingsDetailsInfoBean) mBundle.getSerializable("listingsDetailsInfo");
                etInvestmentTitle.setText(listingsDetailsInfo.getTitle());
                etSupplementaryDescription.setText(listingsDetailsInfo.getDescription());
            }
        } catch (Exception e) {

        }
        // These three numeric fields get CommonUtil's change listener only after the prefill text
        // has been set.
        CommonUtil.setChangedListener(etArea);
        CommonUtil.setChangedListener(etConstructionArea);
        CommonUtil.setChangedListener(etRentPrice);
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_fragment_new_two_listing;
    }

    @Override
    protected void onFragmentFirstVisible() {
        // The three requests run asynchronously and each reply fills its own fields. The label
        // reply depends on mLabelIds, and the option reply depends on mFixType and leasePriceUnit,
        // all of which onViewCreated has already restored.
        getLabelList();
        addBuildingSelect();
        // Both photo lists are created fresh on first visibility, before the adapters in
        // setDetailsPictureData are built around them.
        mPhotoModels = new ArrayList<>();
        mListingDetailsPhotoModels = new ArrayList<>();

        if (mBundle != null) {
            ListingsDetailModel.ListingsDetailsInfoBean listingsDetailsInfo = (ListingsDetailModel.ListingsDetailsInfoBean) mBundle.getSerializable("listingsDetailsInfo");
            if (listingsDetailsInfo != null) {
                // Saved photos exist only as paths from the server. Each becomes an ImageItem with
                // just path set and no file.
                List<String> topImageList = listingsDetailsInfo.getTopImageList();
                List<String> detailImage = listingsDetailsInfo.getDetailImage();
                if (!CommonUtil.isEmpty(topImageList)) {
                    for (String img : topImageList) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = img;
                        mPhotoModels.add(imageItem);
                    }
                }
                if (!CommonUtil.isEmpty(detailImage)) {
                    for (String img : detailImage) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = img;
                        mListingDetailsPhotoModels.add(imageItem);
                    }
                }
            }
        }
        setDetailsPictureData();

        // Floors are fetched here only when setCheckBuilding has not already supplied a floor
        // list. The request uses whatever mBuildingId setDefaultData stored.
        if (CommonUtil.isEmpty(mFloorList)) {
            floorSelectList(mBuildingId);
        }
    }

    private void setDetailsPictureData() {
        // The limit argument is 6 for the top album and 16 for the detail grid below. Those same
        // numbers are passed to the picker as its select limit.
        mPhotoAdapter = new AddPhotoAdapter(getContext(), mPhotoModels, 6, true);
        gvPictureAlbum.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnDeleteOnListener(new AddPhotoAdapter.OnDeleteOnListener() {
            @Override
            public void onDeleteClick(View v, int pos) {
                try {
                    // An out-of-range position throws, and that throw is caught, so a bad delete
                    // leaves the list and grid unchanged.
                    mPhotoModels.remove(pos);
                    mPhotoAdapter.refreshHistory(mPhotoModels);
                } catch (IndexOutOfBoundsException e) {

                }
            }

            @Override
            public void onSetClick(View v, int pos) {
                // Moves the chosen photo to index 0 by swapping it with the current first one.
                // Example: with photos A, B, C, setting C gives C, B, A.
                Collections.swap(mPhotoModels, 0, pos);
                mPhotoAdapter.refreshHistory(mPhotoModels);
            }
        });
        gvPictureAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddPhotoAdapter adapter = (AddPhotoAdapter) parent.getAdapter();
                // Only cells whose item has isView set open the picker. The picker starts from the
                // adapter's current image list.
                ImageItem dataBean = mPhotoModels.get(position);
                if (dataBean.isView) {
                    ArrayList<ImageItem> imageList = adapter.getImageList();
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(getActivity(), imageList).builder()
                            .setSelectLimit(6)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

                                @Override
                                public void onPhoto(File imgFile, Uri uri, Bitmap bitmap) {
                                    ImageItem mPhotoModel = new ImageItem();
                                    mPhotoModel.file = imgFile;
                                    mPhotoModel.path = imgFile.getPath();
                                    // A single captured photo is inserted at the front, ahead of
                                    // the existing ones.
                                    mPhotoModels.add(0, mPhotoModel);
                                    adapter.refreshHistory(mPhotoModels);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
                                    // A multi-select result replaces the whole list rather than
                                    // merging into it.
                                    mPhotoModels = images;
                                    adapter.refreshHistory(mPhotoModels);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                }
            }
        });
        mListingDetailsPhotoAdapter = new AddPhotoAdapter(getContext(), mListingDetailsPhotoModels, 16, false);
        gvListingDetailsPicture.setAdapter(mListingDetailsPhotoAdapter);
        mListingDetailsPhotoAdapter.setOnDeleteOnListener(new AddPhotoAdapter.OnDeleteOnListener() {
            @Override
            public void onDeleteClick(View v, int pos) {
                try {
                    mListingDetailsPhotoModels.remove(pos);
                    mListingDetailsPhotoAdapter.refreshHistory(mListingDetailsPhotoModels);
                } catch (IndexOutOfBoundsException e) {

                }
            }

            // The detail grid ignores the set-as-first action, so only the top album can reorder
            // its photos.
            @Override
            public void onSetClick(View v, int pos) {
            }
        });
        gvListingDetailsPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddPhotoAdapter adapter = (AddPhotoAdapter) parent.getAdapter();
                ImageItem dataBean = mListingDetailsPhotoModels.get(position);
                if (dataBean.isView) {
                    ArrayList<ImageItem> imageList = adapter.getImageList();
                    mSelectManyPhotoDialog = new SelectManyPhotoDialog(getActivity(), imageList).builder()
                            .setSelectLimit(16)
                            .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {

                                @Override
                                public void onPhoto(File imgFile, Uri uri, Bitmap bitmap) {
                                    ImageItem mPhotoModel = new ImageItem();
                                    mPhotoModel.file = imgFile;
                                    mPhotoModel.path = imgFile.getPath();
                                    mListingDetailsPhotoModels.add(0, mPhotoModel);
                                    adapter.refreshHistory(mListingDetailsPhotoModels);
                                }

                                @Override
                                public void onPhoto(ArrayList<ImageItem> images) {
                                    mListingDetailsPhotoModels = images;
                                    adapter.refreshHistory(mListingDetailsPhotoModels);
                                }
                            });
                    mSelectManyPhotoDialog.show();
                }
            }
        });
    }

    /**
     * Sends the single building id under the key "buildingIds". The reply replaces mFloorList,
     * which the floor dialog then offers.
     */
    private void floorSelectList(final long projectId) {
        Map<String, Object> map = new HashMap<>();
        map.put("buildingIds", projectId);

        ApiService.createIndexService().floorSelectList(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(this.<String>applySchedulers())
                .compose(this.handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object value) {
                        // The handled result is a JSON string parsed into floor models.
                        mFloorList = new Gson().fromJson(value.toString(), new TypeToken<List<FloorModel>>() {
                        }.getType());
                        if (!CommonUtil.isEmpty(mFloorList)) {
                            // Looks up the name of the restored floor id. Example: with mFloorId
                            // 12 and a floor whose id is 12, that floor's name fills tvFloor. An
                            // id of -1 finds no match and leaves the text as it is.
                            if (mFloorId != 0) {
                                for (FloorModel floorModel : mFloorList) {
                                    if (mFloorId == floorModel.getId()) {
                                        tvFloor.setText(floorModel.getFloorName());
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the label catalogue and marks the labels already saved on this listing. The three
     * query parameters are sent as given.
     */
    private void getLabelList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("page", 1);
        map.put("size", -1);

        ApiService.createIndexService().queryLabelList(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(this.<String>applySchedulers())
                .compose(this.<Object>handleResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        LabelModel labelModel = new Gson().fromJson(value.toString(), LabelModel.class);
                        mLabelList = labelModel.getRecords();
                        if (!TextUtils.isEmpty(mLabelIds) && !CommonUtil.isEmpty(mLabelList)) {
                            // Ids are compared as strings. Example: mLabelIds "3,7" against labels
                            // 3, 5 and 7 puts 3 and 7 into mLabelMap and draws two chips.
                            List<String> longs = CommonUtil.string2List(mLabelIds, ",", "");
                            for (LabelModel labelItem : mLabelList) {
                                if (longs.contains("" + labelItem.getLabelId())) {
                                    mLabelMap.put(labelItem.getLabelId(), labelItem.getLabelName());
                                }
                            }
                            if (mLabelMap.size() > 0) {
                                addChildToFlex(mLabelMap);
                            }
                        }
                    }
                });
    }

    /**
     * Loads the option sets for furnishing, price unit, investment status and property fee. It
     * also resolves the restored furnishing type and price unit to display text.
     */
    private void addBuildingSelect() {
        ApiService.createIndexService().addBuildingSelect()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(this.<String>applySchedulers())
                .compose(this.<Object>handleResult())
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    public void onNext(Object value) {
                        NewBuildingSelectModel newBuildingSelectModel = new Gson().fromJson(value.toString(), NewBuildingSelectModel.class);
                        listingsFixTypeList = newBuildingSelectModel.getFixTypeList();
                        if (!CommonUtil.isEmpty(listingsFixTypeList)) {
                            for (FloorModel floorModel : listingsFixTypeList) {
                                String typeName = floorModel.getName();
                                floorModel.setFloorName(typeName);
                                // Matches the restored mFixType to an option id and shows that
                                // option's name.
                                if (mFixType == floorModel.getId()) {
                                    tvFurnish.setText(floorModel.getFloorName());
                                }
                            }
                        }
                        List<NewBuildingSelectModel.LeasePriceUnitListBean> leasePriceUnitLists = newBuildingSelectModel.getLeasePriceUnitList();
                        // Only when no unit was restored does the first server unit become both
                        // the shown text and the value that will be sent.
                        if (leasePriceUnit == 0) {
                            NewBuildingSelectModel.LeasePriceUnitListBean leasePriceUnitListBean = leasePriceUnitLists.get(0);
                            tvPriceUnitSelect.setText(leasePriceUnitListBean.getLeasePriceUnitName());
                            leasePriceUnit = leasePriceUnitListBean.getLeasePriceUnit();
                        }
                        mPriceUnitList = new ArrayList<>();
                        for (NewBuildingSelectModel.LeasePriceUnitListBean leasePriceUnitsBean : leasePriceUnitLists) {
                            IndustryModel industryModel = new IndustryModel();
                            // Unit ids are stored as text. The price-unit picker parses them back
                            // with Integer.parseInt, so a unit of 2 travels as "2" and returns as
                            // 2.
                            industryModel.setIndustryId("" + leasePriceUnitsBean.getLeasePriceUnit());
                            industryModel.setIndustryName(leasePriceUnitsBean.getLeasePriceUnitName());
                            mPriceUnitList.add(industryModel);
                        }
                        List<NewBuildingSelectModel.StatusListBean> statusListBeans = newBuildingSelectModel.getStatusList();
                        mInvestmentStatusList = new ArrayList<>();
                        for (NewBuildingSelectModel.StatusListBean statusListBean : statusListBeans) {
                            IndustryModel industryModel = new IndustryModel();
                            industryModel.setIndustryId("" + statusListBean.getStatus());
                            industryModel.setIndustryName(statusListBean.getStatusName());
                            mInvestmentStatusList.add(industryModel);
                        }
                        List<NewBuildingSelectModel.PropertyStatusListBean> propertyStatusListBeans = newBuildingSelectModel.getPropertyStatusList();
                        mPropertyFeesList = new ArrayList<>();
                        for (NewBuildingSelectModel.PropertyStatusListBean propertyStatusListBean : propertyStatusListBeans) {
                            IndustryModel industryModel = new IndustryModel();
                            industryModel.setIndustryId("" + propertyStatusListBean.getPropertyStatus());
                            industryModel.setIndustryName(propertyStatusListBean.getPropertyStatusName());
                            mPropertyFeesList.add(industryModel);
                        }
                    }
                });
    }

    /**
     * Each picker receives the field's current text as its preselected value, and on selection
     * writes both the text view and the matching backing field.
     */
    @OnClick({R.id.tv_floor, R.id.tv_furnish, R.id.tv_contact, R.id.tv_investment_status, R.id.tv_lease_start_period, R.id.tv_price_unit_select, R.id.tv_include_property_fees, R.id.tv_listings_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_listings_label:
                new ChooseLabelDialog(getContext()).builder().setContent(mLabelList, mLabelMap).setClickListener(new ChooseLabelDialog.OnClickListener() {
                    @Override
                    public void onConfirm(View view, Map<Long, String> longStringMap) {
                        // The dialog's result replaces the current selection. The chips are
                        // redrawn, or cleared when that selection is empty.
                        mLabelMap = longStringMap;
                        if (longStringMap.size() > 0) {
                            addChildToFlex(longStringMap);
                        } else {
                            flexBoxHistory.removeAllViews();
                        }
                    }
                }).show();
                break;
            case R.id.tv_floor:
                // Offers mFloorList, which comes from either setCheckBuilding or floorSelectList.
                // The view's hint is used as the dialog title.
                new AddDiscountClauseDialog(getContext())
                        .builder()
                        .setTitle(tvFloor.getHint().toString())
                        .setContent(mFloorList, tvFloor.getText().toString())
                        .setClickListener(new AddDiscountClauseDialog.OnClickListener() {
                            @Override
                            public void onChoose(int pos, FloorModel data) {
                                tvFloor.setText(data.getFloorName());
                                mFloorId = data.getId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_furnish:
                new AddDiscountClauseDialog(getContext())
                        .builder()
                        .setTitle(tvFurnish.getHint().toString())
                        .setContent(listingsFixTypeList, tvFurnish.getText().toString())
                        .setClickListener(new AddDiscountClauseDialog.OnClickListener() {
                            @Override
                            public void onChoose(int pos, FloorModel data) {
                                tvFurnish.setText(data.getFloorName());
                                mFixType = data.getId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_contact:
                // Request code 100 pairs with onActivityResult, which accepts the contact only
                // when the result code is 200.
                startActivityForResult(new Intent(getContext(), BuildingContactActivity.class), 100);
                break;
            case R.id.tv_investment_status:
                new IndustryTypeDialog(getContext()).builder()
                        .setTitle("选择招商状态")
                        .setContent(mInvestmentStatusList, tvInvestmentStatus.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel obj) {
                                tvInvestmentStatus.setText(obj.getIndustryName());
                                mInvestmentStatus = obj.getIndustryId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_lease_start_period:
                // The picked date is stored only as yyyy-MM-dd text in the view.
                // getCreateListingsMap reads that text back as beginTime.
                CommonUtil.initTimePicker(getContext(), "起租期", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvLeaseStartPeriod.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_price_unit_select:
                new IndustryTypeDialog(getContext()).builder()
                        .setTitle("选择单位")
                        .setContent(mPriceUnitList, tvPriceUnitSelect.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel obj) {
                                tvPriceUnitSelect.setText(obj.getIndustryName());
                                // Converts the string id back to the int that is sent as
                                // leasePriceUnit.
                                leasePriceUnit = Integer.parseInt(obj.getIndustryId());
                            }
                        })
                        .show();
                break;
            case R.id.tv_include_property_fees:
                new IndustryTypeDialog(getContext()).builder()
                        .setTitle("是否含物业")
                        .setContent(mPropertyFeesList, tvIncludePropertyFees.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel obj) {
                                tvIncludePropertyFees.setText(obj.getIndustryName());
                                // Kept as a string and sent only when non-empty.
                                propertyStatus = obj.getIndustryId();
                            }
                        })
                        .show();
                break;
        }
    }


    /**
     * Called by the host with the chosen building, whose floor list replaces mFloorList. The
     * chosen floor is cleared only when a different positive building was set before. Example:
     * switching from building 5 to 8 clears the floor and resets mFloorId to -1, while a first
     * call from -1 keeps the restored floor.
     */
    public void setCheckBuilding(ProjectSelectModel.BuildingListBean item) {
        if (item != null) {
            mFloorList = item.getFloorList();
            if (mBuildingId > 0 && mBuildingId != item.getBuildingId()) {
                tvFloor.setText("");
                mFloorId = -1;
            }
            mBuildingId = item.getBuildingId();
        }
    }

    /**
     * Rebuilds the chip row from scratch, one inflated chip per map entry. Tapping a chip removes
     * its id from mLabelMap and removes the chip view, so what is submitted follows what is shown.
     */
    private void addChildToFlex(final Map<Long, String> optionsMap) {
        flexBoxHistory.removeAllViews();
        for (final Long key : optionsMap.keySet()) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_flex_label_add, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvContent.setText(optionsMap.get(key));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLabelMap.remove(key);
                    flexBoxHistory.removeView(view);
                }
            });
            flexBoxHistory.addView(view);
        }
    }

    /**
     * Builds the request map, or returns null after a toast when a required value is missing. The
     * checks run in the order floor, room number, area, then investment status, and the first one
     * that fails names the missing field. After that, optional values are trimmed and added only
     * when non-empty.
     */
    public Map<String, Object> getCreateListingsMap() {
        Map<String, Object> map = new HashMap<>();
        if (mFloorId > 0) {
            map.put("floorId", mFloorId);
            String roomNo = etRoomNo.getText().toString().trim();
            if (!TextUtils.isEmpty(roomNo)) {
                map.put("roomNo", roomNo);
                String listingsArea = etArea.getText().toString().trim();
                if (!TextUtils.isEmpty(listingsArea)) {
                    map.put("listingsArea", listingsArea);
                    if (!TextUtils.isEmpty(mInvestmentStatus)) {
                        map.put("status", mInvestmentStatus);
                        // buildingId is added only after every required value has passed, and it
                        // is sent even when it is still -1.
                        map.put("buildingId", mBuildingId);
                    } else {
                        ToastUtils.showShortToast(getContext(), "请选择招商状态");
                        return null;
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), "请输入面积");
                    return null;
                }
            } else {
                ToastUtils.showShortToast(getContext(), "请输入房号");
                return null;
            }
        } else {
            ToastUtils.showShortToast(getContext(), "请选择楼层");
            return null;
        }
        // Label ids go out as a List of Long built from the map's keys, in hash order.
        if (mLabelMap.size() > 0) {
            List<Long> ids = new ArrayList<>();
            for (Long key : mLabelMap.keySet()) {
                ids.add(key);
            }
            map.put("labelIds", ids);
        }
        String floorArea = etConstructionArea.getText().toString().trim();
        if (!TextUtils.isEmpty(floorArea)) {
            map.put("floorArea", floorArea);
        }

        if (mFixType != 0) {
            map.put("fixType", mFixType);
        }

        String leasePrice = etRentPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(leasePrice)) {
            map.put("leasePrice", leasePrice);
        }

        // Always sent, unlike the optional fields around it, so a unit that was never resolved
        // goes out as 0.
        map.put("leasePriceUnit", leasePriceUnit);
        if (!TextUtils.isEmpty(propertyStatus)) {
            map.put("propertyStatus", propertyStatus);
        }
        String beginTime = tvLeaseStartPeriod.getText().toString().trim();
        if (!TextUtils.isEmpty(beginTime)) {
            map.put("beginTime", beginTime);
        }
        String freePeriod = etRentFreePeriod.getText().toString().trim();
        if (!TextUtils.isEmpty(freePeriod)) {
            map.put("freePeriod", freePeriod);
        }
        String payAmount = etPayPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(payAmount)) {
            map.put("payAmount", payAmount);
        }
        String receiveAmount = etBetPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(receiveAmount)) {
            map.put("receiveAmount", receiveAmount);
        }
        String title = etInvestmentTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        String description = etSupplementaryDescription.getText().toString().trim();
        if (!TextUtils.isEmpty(description)) {
            map.put("description", description);
        }
        // The contact id and type are tied to a non-empty contact name. If only a phone number was
        // typed, the phone is sent without any contact fields.
        String linkmanName = tvContact.getText().toString().trim();
        if (!TextUtils.isEmpty(linkmanName)) {
            map.put("linkmanName", linkmanName);
            if (!TextUtils.isEmpty(listingsLinkmanId)) {
                map.put("listingsLinkmanId", listingsLinkmanId);
            }
            map.put("listingsLinkmanType", listingsLinkmanType);
        }
        String linkmanPhone = etContactNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(linkmanPhone)) {
            map.put("linkmanPhone", linkmanPhone);
        }

        return map;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact screen returns its selection under "listingsLinkmanModel". It overwrites the
        // name, phone, type and id together.
        if (requestCode == 100 && resultCode == 200) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ListingsLinkmanModel listingsLinkmanModel = (ListingsLinkmanModel) bundle.getSerializable("listingsLinkmanModel");
                tvContact.setText(listingsLinkmanModel.getLinkmanName());
                etContactNumber.setText(listingsLinkmanModel.getLinkmanPhone());
                listingsLinkmanType = "" + listingsLinkmanModel.getListingsLinkmanType();
                listingsLinkmanId = "" + listingsLinkmanModel.getListingsLinkmanId();
            }
        } else {
            // Every other result, for example from the camera or gallery, is handed to the open
            // photo picker. The call is wrapped so that a failure only prints a stack trace.
            try {
                mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tags top-album items with type 1 and detail items with type 2. It then appends the detail
     * items to the list taken from the first adapter and returns that combined list, top photos
     * first.
     */
    public List<ImageItem> getPhotoList() {
        List<ImageItem> imageList1 = mPhotoAdapter.getImageList();
        if (imageList1.size() > 0) {
            for (ImageItem itemData : imageList1) {
                itemData.type = 1;
            }
        }
        List<ImageItem> imageList2 = mListingDetailsPhotoAdapter.getImageList();
        if (imageList2.size() > 0) {
            for (ImageItem itemData : imageList2) {
                itemData.type = 2;
            }
        }
        imageList1.addAll(imageList2);
        return imageList1;
    }

    /**
     * Must run before onViewCreated for the bundle prefill to take effect. The building id is used
     * for the first floor request and for the building check in setCheckBuilding.
     */
    public void setDefaultData(Bundle bundle, long mBuildingId) {
        this.mBuildingId = mBuildingId;
        mBundle = bundle;
    }
}
