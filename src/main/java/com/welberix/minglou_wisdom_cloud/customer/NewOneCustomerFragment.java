/*
 * Backs a form for entering a new customer or editing an existing one. When the view is created it
 * fills in defaults: the logged-in user as follower and today as the visit date. It also starts
 * three requests that load the follower, industry, and status/channel option lists. Tapping a
 * field opens a pick dialog, a date picker or a contact screen, and each pick stores display text
 * in a view and the matching id in a field. Visit channel, channel party and channel contact form
 * a chain where changing a parent clears its children. The host calls setIsEdit and setChannel
 * before the view exists, setOldCustomerInfo to prefill, and getDataMap to validate and collect
 * the request parameters.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseFragment;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ChannelContactModel;
import com.welberix.minglou_wisdom_cloud.bean.CustomerFollowListModel;
import com.welberix.minglou_wisdom_cloud.bean.CustomerModel;
import com.welberix.minglou_wisdom_cloud.bean.GuestConditionModel;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;
import com.welberix.minglou_wisdom_cloud.bean.child.CustomerContactModel;
import com.welberix.minglou_wisdom_cloud.bean.child.RemarksInformationModel;
import com.welberix.minglou_wisdom_cloud.bean.child.SummaryModel;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelManagementBean;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelManagementModel;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelMessageModel;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndustryTypeDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NewOneCustomerFragment extends BaseFragment {

    /**
     * The annotated view fields are assigned by ButterKnife from the ids in
     * fragment_new_one_customer, so they are only usable once the view has been created and bound.
     */
    @BindView(R.id.et_customer_name)
    EditText etCustomerName;
    @BindView(R.id.sb_probability_deal)
    SeekBar sbProbabilityDeal;
    @BindView(R.id.tv_probability_deal)
    TextView tvProbabilityDeal;
    @BindView(R.id.tv_client_status)
    TextView tvClientStatus;
    @BindView(R.id.tv_channel_party)
    TextView tvChannelParty;
    @BindView(R.id.tv_visiting_channels)
    TextView tvVisitingChannels;
    @BindView(R.id.tv_channel_contact)
    TextView tvChannelContact;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_remark_size)
    TextView tvRemarkSize;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Deal probability in whole percent, 0 to 100 because the seek bar max is 100; it is sent as
     * clinchRate and stays 0 unless the bar moves or old data is loaded.
     */
    private int mClinchRate;
    @BindView(R.id.tv_follower)
    TextView tvFollower;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_customer_contact)
    TextView tvCustomerContact;
    @BindView(R.id.tv_signing_time)
    TextView tvSigningTime;
    @BindView(R.id.tv_max_area)
    EditText tvMaxArea;
    @BindView(R.id.tv_min_area)
    EditText tvMinArea;
    @BindView(R.id.tv_visiting_time)
    TextView tvVisitingTime;
    /**
     * Each option list holds IndustryModel entries, reused as a generic id/name pair. The lists
     * stay null until their request answers.
     */
    private List<IndustryModel> mIndustryList;
    private List<IndustryModel> mCustomerStatusList;
    private List<IndustryModel> mChannelList;
    /**
     * Id of the chosen follower as a string; starts as the logged-in user's id and is required by
     * getDataMap.
     */
    private String mFollowId;
    private String mIndustryId;
    /**
     * Follower options built from the follower query, with the user id as the entry id and the
     * nick name as the entry name.
     */
    private List<IndustryModel> mCustomerFollowListModelList;
    /**
     * Customer contact ids as one string, either returned by CustomerContactActivity or joined
     * with "," in setOldCustomerInfo.
     */
    private String mLinkmanIds;
    /**
     * Status value of the chosen customer status, defaulted from the first entry of the status
     * list when the field is still empty.
     */
    private String mCustomerStatus;
    /**
     * Visit channel type as a string; it filters the channel party query and is required before a
     * party can be picked.
     */
    private String mChannel;
    /**
     * Channel passed in by the host; it is only applied in onViewCreated, so setChannel must be
     * called before the view is created to have any effect.
     */
    private ChannelMessageModel mChannelModel;
    /**
     * Ids for the selected channel contact and channel party; an empty string means none is
     * chosen, and a new party choice resets the contact.
     */
    private String mChannelContactId;
    private String mChannelPartyId;
    /**
     * Whether the follower field may be changed; read only in onViewCreated, so setIsEdit has to
     * run before that.
     */
    private boolean isEdit;

    @Override
    protected int getContentView() {
        return R.layout.fragment_new_one_customer;
    }

    /**
     * Sets up defaults and listeners, starts the option queries, and applies any preset channel;
     * the three queries run independently, and their answers may arrive in any order.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The follower starts as the logged-in user, both as text here and as mFollowId below, so
        // a new customer passes the follower check without a pick.
        tvFollower.setText(LoginUtils.getLoginModel().user.nickName);
        tvFollower.setEnabled(isEdit);
        if (isEdit) {
            // The drop-down icon is only added when editing is allowed, matching the enabled state
            // set just above.
            tvFollower.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_drop_down), null);
        }
        // The text color also signals the state: the normal text color when editable, the hint
        // color when locked.
        tvFollower.setTextColor(CommonUtil.getColor(getContext(), isEdit ? R.color.text_color : R.color.msg_color_hint_two));
        mFollowId = LoginUtils.getLoginModel().user.userId + "";

        // Caps the bar at 100 so its progress reads directly as a percent.
        sbProbabilityDeal.setMax(100);
        Date date = new Date();
        String visitTime = CommonUtil.getTime(date, "yyyy-MM-dd");
        tvVisitingTime.setText(visitTime);

        CommonUtil.setChangedListener(tvMaxArea);
        CommonUtil.setChangedListener(tvMinArea);

        // Both callbacks copy progress into mClinchRate and the label. onProgressChanged also
        // fires for programmatic setProgress calls such as the one in setOldCustomerInfo, so the
        // label follows loaded data as well.
        sbProbabilityDeal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mClinchRate = progress;
                tvProbabilityDeal.setText(mClinchRate + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mClinchRate = seekBar.getProgress();
                tvProbabilityDeal.setText(mClinchRate + "%");
            }
        });

        // RxTextView.textChanges emits the current text right away on subscribe; skip(1) drops
        // that first value, so the counter only changes after the first edit.
        RxTextView.textChanges(etRemark)
                .skip(1)
                .debounce(0, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> apply(CharSequence charSequence) throws Exception {
                        String key = charSequence.toString();
                        if (TextUtils.isEmpty(key)) {
                            // The counter uses the untrimmed length, for example "ab " shows
                            // 3/2000, while getDataMap sends the trimmed text.
                            tvRemarkSize.setText("0/2000");
                        } else {
                            tvRemarkSize.setText(key.length() + "/2000");
                        }
                        return Observable.just(key);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {


                    }
                });


        // These requests fill mCustomerFollowListModelList, mIndustryList, mCustomerStatusList and
        // mChannelList; until each answers, its dialog gets a null list.
        queryFollowList();
        queryIndustryList();
        getGuestSearchConditions();

        // A preset channel fills both the visit channel and the channel party. A channel contact
        // can then be picked without choosing a party first, because mChannelPartyId is already
        // set.
        if (mChannelModel != null) {
            tvChannelParty.setText(mChannelModel.channelName);
            mChannelPartyId = mChannelModel.id + "";
            tvVisitingChannels.setText(mChannelModel.channelTypeName);
            mChannel = "" + mChannelModel.channelType;
        }

    }

    /**
     * Loads the industry options; bindUntilEvent(DESTROY) ends the subscription when the fragment
     * is destroyed.
     */
    private void queryIndustryList() {
        ApiService
                .createIndexService()
                .queryIndustryList()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        // The result is read by turning the response object back into JSON text
                        // and parsing it as a list of IndustryModel.
                        mIndustryList = gson.fromJson(data.toString(), new TypeToken<List<IndustryModel>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads every follower in one page: page 1 with size -1 is sent as the request parameters.
     */
    private void queryFollowList() {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("page", 1);
        mapData.put("size", -1);
        ApiService
                .createIndexService()
                .queryFollowList(mapData)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object data) {
                        Gson gson = new Gson();
                        CustomerFollowListModel customerFollowListModel = gson.fromJson(data.toString(), CustomerFollowListModel.class);
                        // A new list is built on each answer, so a repeated query replaces the old
                        // options instead of adding to them; an empty records list leaves the
                        // options empty but not null.
                        mCustomerFollowListModelList = new ArrayList<>();
                        List<CustomerFollowListModel> records = customerFollowListModel.getRecords();
                        if (!CommonUtil.isEmpty(records)) {
                            for (CustomerFollowListModel customerFollow : records) {
                                IndustryModel model = new IndustryModel();
                                model.setIndustryId(customerFollow.getUserId() + "");
                                model.setIndustryName(customerFollow.getNickName());
                                mCustomerFollowListModelList.add(model);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the channel parties for the chosen visit channel type and then opens a pick dialog
     * with them; the dialog is only shown after the request answers.
     */
    public void getChannelManagementList() {
        //查询渠道方列表
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("page", 1);
        mapData.put("size", -1);
        // mChannel holds the type id taken from the channel list or from the preset channel, which
        // limits the parties returned to that type.
        mapData.put("type", mChannel);
        ApiService
                .createUserService()
                .queryChannelList(mapData)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object data) {
                        ChannelManagementModel model = new Gson().fromJson(data.toString(), ChannelManagementModel.class);
                        List<IndustryModel> list = new ArrayList<>();
                        // Records are read from model.channelList.records; each party becomes an
                        // id/name entry for the dialog.
                        List<ChannelManagementBean> records = model.channelList.records;
                        if (!CommonUtil.isEmpty(records)) {
                            for (ChannelManagementBean bean : records) {
                                IndustryModel industryModel = new IndustryModel();
                                industryModel.setIndustryId(bean.id + "");
                                industryModel.setIndustryName(bean.channelName);
                                list.add(industryModel);
                            }
                        }

                        new IndustryTypeDialog(getContext())
                                .builder()
                                .setTitle("选择渠道方")
                                .setContent(list, tvChannelParty.getText().toString())
                                .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                    @Override
                                    public void onChoose(int position, IndustryModel model) {
                                        tvChannelParty.setText(model.getIndustryName());
                                        mChannelPartyId = model.getIndustryId();
                                        //修改渠道方时，清除掉渠道联系人并重新查询，默认联系人只有一个时，默认选中
                                        tvChannelContact.setText("");
                                        mChannelContactId = "";
                                        // Flag 2 re-queries the contacts of the new party without
                                        // opening a dialog and fills the contact only when the
                                        // party has exactly one.
                                        queryLinkmanListById(2);
                                    }
                                })
                                .show();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });


    }

    /**
     * Loads the contacts of mChannelPartyId. Flag 1 shows a pick dialog, and any other value
     * auto-selects only when exactly one contact comes back.
     */
    private void queryLinkmanListById(int flag) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("referId", mChannelPartyId);//渠道方id
        // The type is sent as the fixed value 4 together with the party id as referId.
        mapData.put("type", 4);//本地写死
        ApiService
                .createIndexService()
                .queryLinkmanListById(mapData)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object data) {
                        ChannelContactModel channelContactModel = new Gson().fromJson(data.toString(), ChannelContactModel.class);
                        List<ChannelContactModel> records = channelContactModel.getRecords();
                        List<IndustryModel> channelContactList = new ArrayList<>();
                        if (!CommonUtil.isEmpty(records)) {
                            for (ChannelContactModel contact : records) {
                                IndustryModel model = new IndustryModel();
                                model.setIndustryId(contact.getId() + "");
                                model.setIndustryName(contact.getName());
                                channelContactList.add(model);
                            }
                        }
                        // With zero or several contacts and flag 2, the contact field stays as it
                        // was, which was emptied by the caller.
                        if (flag == 1) {
                            new IndustryTypeDialog(getContext())
                                    .builder()
                                    .setTitle("选择渠道联系人")
                                    .setContent(channelContactList, tvChannelContact.getText().toString())
                                    .setClickListener(new IndustryTypeDialog.OnClickListener() {
                                        @Override
                                        public void onChoose(int position, IndustryModel model) {
                                            tvChannelContact.setText(model.getIndustryName());
                                            mChannelContactId = model.getIndustryId();
                                        }
                                    })
                                    .show();
                        } else {
                            //默认联系人只有一个时，默认选中
                            if (channelContactList.size() == 1) {
                                // Auto-select case: the only contact is shown and its id stored,
                                // as if the user had picked it.
                                tvChannelContact.setText(channelContactList.get(0).getIndustryName());
                                mChannelContactId = channelContactList.get(0).getIndustryId();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Loads the customer status and visit channel options in one request and sets a default
     * status.
     */
    private void getGuestSearchConditions() {
        ApiService
                .createIndexService()
                .appAddGuestStatusAndChannel()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<Object>(getContext()) {
                    @Override
                    public void onNext(Object data) {

                        GuestConditionModel guestConditionModel = new Gson().fromJson(data.toString(), GuestConditionModel.class);
                        //设置客户状态筛选
                        mCustomerStatusList = new ArrayList<>();
                        // Each status becomes an entry whose id is the status value and whose name
                        // is the status name.
                        List<GuestConditionModel.StatusListBean> statusList = guestConditionModel.getStatusList();
                        if (!CommonUtil.isEmpty(statusList)) {
                            for (GuestConditionModel.StatusListBean statusListBean : statusList) {
                                IndustryModel model = new IndustryModel();
                                model.setIndustryId(statusListBean.getStatus() + "");
                                model.setIndustryName(statusListBean.getStatusName());
                                mCustomerStatusList.add(model);
                            }
                            // The default is applied only while the status field is empty. If
                            // setOldCustomerInfo already filled it, the loaded status is kept
                            // whichever runs first.
                            if (TextUtils.isEmpty(tvClientStatus.getText().toString())) {
                                tvClientStatus.setText(statusList.get(0).getStatusName());
                                mCustomerStatus = statusList.get(0).getStatus() + "";
                            }
                        }

                        //设置渠道筛选
                        mChannelList = new ArrayList<>();
                        List<GuestConditionModel.ChannelListBean> channelList = guestConditionModel.getChannelList();
                        if (!CommonUtil.isEmpty(channelList)) {
                            for (GuestConditionModel.ChannelListBean channel : channelList) {
                                IndustryModel model = new IndustryModel();
                                // Channel entries use the channel type as id, the same value later
                                // sent as visitChannel and used to filter parties.
                                model.setIndustryId(channel.getType() + "");
                                model.setIndustryName(channel.getTypeName());
                                mChannelList.add(model);
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * One click handler covers all pickable fields, chosen by view id; each pick updates a visible
     * field and the id field that getDataMap reads.
     */
    @OnClick({R.id.tv_follower, R.id.tv_industry_type, R.id.tv_customer_contact, R.id.tv_signing_time, R.id.tv_visiting_time, R.id.tv_client_status, R.id.tv_visiting_channels, R.id.tv_channel_party, R.id.tv_channel_contact, R.id.tv_report_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follower://选择跟进人
                // The dialog gets the option list and the current field text; the chosen entry's
                // name and id replace the follower.
                new IndustryTypeDialog(getContext())
                        .builder()
                        .setTitle("选择跟进人")
                        .setContent(mCustomerFollowListModelList, tvFollower.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel model) {
                                tvFollower.setText(model.getIndustryName());
                                mFollowId = model.getIndustryId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_industry_type://选择行业类型
                new IndustryTypeDialog(getContext())
                        .builder()
                        .setTitle("选择行业类型")
                        .setContent(mIndustryList, tvIndustryType.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel model) {
                                tvIndustryType.setText(model.getIndustryName());
                                mIndustryId = model.getIndustryId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_customer_contact://选择客户联系人
                // Passes the current ids and names so the contact screen can start from them; the
                // result comes back in onActivityResult with request code 100.
                Intent intent = new Intent(getContext(), CustomerContactActivity.class);
                intent.putExtra("linkmanIds", mLinkmanIds);
                intent.putExtra("linkmanNames", tvCustomerContact.getText().toString().trim());
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_signing_time://选择签约时间
                // The date pickers all use the same six flags and format the picked date as
                // yyyy-MM-dd.
                CommonUtil.initTimePicker(getContext(), "签约时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvSigningTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_visiting_time://选择来访时间
                CommonUtil.initTimePicker(getContext(), "来访时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvVisitingTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_client_status://选择客户状态
                new IndustryTypeDialog(getContext())
                        .builder()
                        .setTitle("选择客户状态")
                        .setContent(mCustomerStatusList, tvClientStatus.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel model) {
                                tvClientStatus.setText(model.getIndustryName());
                                mCustomerStatus = model.getIndustryId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_visiting_channels://来访渠道
                new IndustryTypeDialog(getContext())
                        .builder()
                        .setTitle("选择来访渠道")
                        .setContent(mChannelList, tvVisitingChannels.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel model) {
                                tvVisitingChannels.setText(model.getIndustryName());
                                // The party list depends on the channel type, so a new channel
                                // clears the party and contact, both their text and their ids.
                                mChannel = model.getIndustryId();
                                //修改来访渠道时，清除掉渠道方，渠道联系人
                                tvChannelParty.setText("");
                                mChannelPartyId = "";
                                tvChannelContact.setText("");
                                mChannelContactId = "";
                            }
                        })
                        .show();
                break;
            case R.id.tv_channel_party://渠道方
                // A party cannot be listed without a channel type, so this shows a toast and
                // returns early.
                if (TextUtils.isEmpty(mChannel)) {
                    ToastUtils.showShortToast(getContext(), "请选择来访渠道");
                    return;
                }
                getChannelManagementList();
                break;
            case R.id.tv_channel_contact://渠道联系人
                // Contacts are looked up by party id, so a party must be chosen first.
                if (TextUtils.isEmpty(mChannelPartyId)) {
                    ToastUtils.showShortToast(getContext(), "请选择渠道方");
                    return;
                }
                queryLinkmanListById(1);
                break;

            case R.id.tv_report_time://报备时间
                CommonUtil.initTimePicker(getContext(), "报备时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvReportTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd"));
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
        }
    }

    /**
     * Accepts the contact pick only for request 100 with result code 200; any other code leaves
     * the previous contacts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent carries the joined ids and the display names, stored as mLinkmanIds
        // and shown in the field.
        if (requestCode == 100 && resultCode == 200) {
            mLinkmanIds = data.getStringExtra("linkmanIds");
            String linkmanNames = data.getStringExtra("linkmanNames");
            tvCustomerContact.setText(linkmanNames);
        }
    }

    /**
     * Validates the form and builds the request parameters. It returns null after a toast at the
     * first failing required check, in this order: name, follower, minimum area, maximum area,
     * number parse, min not above max, status, channel.
     */
    public Map<String, Object> getDataMap() {
        Map<String, Object> mapData = new HashMap<>();
        //客户名称
        String customerName = etCustomerName.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            ToastUtils.showShortToast(getContext(), "请输入客户名称");
            return null;
        } else {
            // Optional fields are only added when not empty, so the map omits their keys instead
            // of sending empty strings.
            mapData.put("guestName", customerName);
        }
        //跟进人
        if (TextUtils.isEmpty(mFollowId)) {
            ToastUtils.showShortToast(getContext(), "请选择跟进人");
            return null;
        } else {
            mapData.put("follower", mFollowId);
        }

        //行业类型
        if (!TextUtils.isEmpty(mIndustryId)) {
            mapData.put("industryId", mIndustryId);
        }


        //客户联系人
        if (!TextUtils.isEmpty(mLinkmanIds)) {
            mapData.put("linkmanIds", mLinkmanIds);
        }

        //签约时间
        String signingTime = tvSigningTime.getText().toString().trim();
        if (!TextUtils.isEmpty(signingTime)) {
            mapData.put("predictTime", signingTime);
        }

        //需求面积
        //最小需求面积
        String minArea = tvMinArea.getText().toString().trim();
        // Both area values are required and sent as the trimmed text entered, not as parsed
        // numbers.
        if (TextUtils.isEmpty(minArea)) {
            ToastUtils.showShortToast(getContext(), "请输入最小值");
            return null;
        } else {
            mapData.put("demandAreaMin", minArea);
        }
        //最大需求面积
        String maxArea = tvMaxArea.getText().toString().trim();
        if (TextUtils.isEmpty(maxArea)) {
            ToastUtils.showShortToast(getContext(), "请输入最大值");
            return null;
        } else {
            mapData.put("demandAreaMax", maxArea);
        }

        // new BigDecimal throws NumberFormatException for text that is not a decimal number, such
        // as "." or "1.2.3", and that case returns null after a toast.
        BigDecimal minBigDecimal;
        BigDecimal maxBigDecimal;
        try {
            minBigDecimal = new BigDecimal(minArea);
            maxBigDecimal = new BigDecimal(maxArea);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast(getContext(), "请输入正确的需求面积");
            return null;
        }

        // Only a positive difference fails. For example min 120 and max 80 gives 40 and returns
        // null, while min 80 and max 80 gives 0 and passes.
        double subtract = minBigDecimal.subtract(maxBigDecimal).doubleValue();
        if (subtract > 0) {
            ToastUtils.showShortToast(getContext(), "需求面积最小值必须小于或等于最大值");
            return null;
        }

        //来访时间
        String visitingTime = tvVisitingTime.getText().toString().trim();
        if (!TextUtils.isEmpty(visitingTime)) {
            mapData.put("visitTime", visitingTime);
        }
        //客户状态
        if (TextUtils.isEmpty(mCustomerStatus)) {
            // A status is normally already set by the default from getGuestSearchConditions,
            // unless the status list came back empty.
            ToastUtils.showShortToast(getContext(), "请选择客户状态");
            return null;
        } else {
            mapData.put("guestStatus", mCustomerStatus);
        }
        //来访渠道
        if (TextUtils.isEmpty(mChannel)) {
            // A channel is set either by a pick, by setChannel before view creation, or by
            // setOldCustomerInfo.
            ToastUtils.showShortToast(getContext(), "请选择来访渠道");
            return null;
        } else {
            mapData.put("visitChannel", mChannel);
        }

        //渠道方
        if (!TextUtils.isEmpty(mChannelPartyId)) {
            mapData.put("channelId", mChannelPartyId);
        }

        //渠道联系人
        if (!TextUtils.isEmpty(mChannelContactId)) {
            mapData.put("channelLinkmanId", mChannelContactId);
        }


        //报备时间
        String reportTime = tvReportTime.getText().toString().trim();
        if (!TextUtils.isEmpty(reportTime)) {
            mapData.put("reportTime", reportTime);
        }

        //客户备注
        String remark = etRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            mapData.put("remark", remark);
        }
        //成交率
        mapData.put("clinchRate", mClinchRate);

        // Reached only when every required check passed; clinchRate is always included, 0 if the
        // bar was never moved.
        return mapData;
    }


    /**
     * Prefills the form from a loaded customer. It writes to the bound views, so it needs the view
     * to exist. Each section is applied only when its part of the model is present, otherwise the
     * fields keep their current values.
     */
    public void setOldCustomerInfo(CustomerModel customerModel) {
        SummaryModel guestDetail = customerModel.getGuestDetail();
        if (guestDetail != null) {
            //客户名称
            etCustomerName.setText(guestDetail.getGuestName());
            //跟进人
            mFollowId = guestDetail.getFollowerId();
            tvFollower.setText(guestDetail.getFollower());

            //成交率
            String clinchRate = guestDetail.getClinchRate();
            // The stored rate may carry a percent sign, which is removed before parsing.
            if (!TextUtils.isEmpty(clinchRate)) {
                //防止为特殊字符
                if (clinchRate.contains("%")) {
                    clinchRate = clinchRate.replace("%", "");
                }
                try {
                    // Any parse failure is ignored and leaves the previous rate and bar position.
                    BigDecimal bigDecimal = new BigDecimal(clinchRate);

                    bigDecimal = bigDecimal.stripTrailingZeros();

                    // intValue drops the fraction. For example "35.50%" becomes "35.50", then
                    // 35.5, then 35. The stripTrailingZeros step does not change this result.
                    mClinchRate = bigDecimal.intValue();
                    tvProbabilityDeal.setText(mClinchRate + "%");
                    // setProgress also calls onProgressChanged, which writes the same value back
                    // to mClinchRate and the label.
                    sbProbabilityDeal.setProgress(mClinchRate);
                } catch (Exception e) {
                }
            }
            //客户状态
            tvClientStatus.setText(guestDetail.getGuestStatusName());
            // Setting the status text here before the status query answers stops that query from
            // overwriting it with the default.
            mCustomerStatus = guestDetail.getGuestStatus();
            //需求面积
            tvMinArea.setText(guestDetail.getDemandAreaMin());
            tvMaxArea.setText(guestDetail.getDemandAreaMax());
        }

        //基本信息
        if (customerModel.getGuestDetailGuest() != null) {
            //行业类型
            tvIndustryType.setText(customerModel.getGuestDetailGuest().getIndustry());
            mIndustryId = customerModel.getGuestDetailGuest().getIndustryId();

            //签约时间
            tvSigningTime.setText(customerModel.getGuestDetailGuest().getPredictTime());
            //来访时间
            tvVisitingTime.setText(customerModel.getGuestDetailGuest().getVisitTime());
            //来访渠道
            tvVisitingChannels.setText(customerModel.getGuestDetailGuest().getVisitChannelName());
            mChannel = customerModel.getGuestDetailGuest().getVisitChannel();
        }
        // Contact ids and names are collected in the same order and joined with "," for
        // mLinkmanIds and the field text. With no contacts, both are built from empty lists.
        List<String> linkmanNameList = new ArrayList<>();
        List<Long> linkmanIdList = new ArrayList<>();
        //客户联系人
        if (!CommonUtil.isEmpty(customerModel.getLinkman())) {
            for (CustomerContactModel linkman : customerModel.getLinkman()) {
                linkmanIdList.add(Long.valueOf(linkman.getId()));
                linkmanNameList.add(linkman.getName());
            }
        }
        mLinkmanIds = CommonUtil.listLong2String(linkmanIdList, ",");
        String linkmanNames = CommonUtil.list2String(linkmanNameList, ",");
        tvCustomerContact.setText(linkmanNames);

        //渠道信息
        if (customerModel.getGuestChannel() != null) {
            // The party id is turned into a string the same way as in getChannelManagementList, so
            // a later contact query uses it.
            tvChannelParty.setText(customerModel.getGuestChannel().getChannelName());
            mChannelPartyId = customerModel.getGuestChannel().getId() + "";
            tvChannelContact.setText(customerModel.getGuestChannel().getChannelLinkmanName());
            mChannelContactId = customerModel.getGuestChannel().getChannelLinkmanId();
            tvReportTime.setText(customerModel.getGuestChannel().getReportTime());
        }
        //备注信息
        if (!CommonUtil.isEmpty(customerModel.getRemarkDtoList())) {
            // Only the first remark in the list is shown in the remark field.
            RemarksInformationModel remarksInformationModel = customerModel.getRemarkDtoList().get(0);
            etRemark.setText(remarksInformationModel.getContent());
        }
    }

    /**
     * Stores the channel for use in onViewCreated; calling it after that has no effect on the
     * form.
     */
    public void setChannel(ChannelMessageModel channelMessageModel) {
        mChannelModel = channelMessageModel;
    }

    /**
     * Must be called before the view is created, because onViewCreated reads this flag once to set
     * up the follower field.
     */
    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }
}
