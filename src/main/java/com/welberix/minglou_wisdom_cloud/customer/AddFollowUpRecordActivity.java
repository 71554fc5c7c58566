/*
 * Collects one follow-up record for a customer and submits it to the server. onInit reads the
 * customer id and current status from the launching Intent, wires the probability seek bar and the
 * remark counter, pre-fills today's date, and starts two requests that fill the option lists for
 * status, communication method and contact. onViewClicked opens pickers and dialogs; each choice
 * writes a label on screen and the matching id into a field, and save checks the required ids
 * before addFollowRecord sends them. Reminder people come back from CircularPeopleActivity as
 * comma-joined id and name strings and are shown as removable labels in the flexbox. A successful
 * save posts an "add_follow" event and closes the screen.
 */
package com.welberix.minglou_wisdom_cloud.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.ChannelContactModel;
import com.welberix.minglou_wisdom_cloud.bean.GuestConditionModel;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndustryTypeDialog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加跟进记录界面
 */

public class AddFollowUpRecordActivity extends BaseActivity {
    /**
     * The view fields below are assigned by AddFollowUpRecordActivity_ViewBinding from these
     * layout ids. Its unbind sets them back to null, so they can only be used while the binding is
     * live.
     */
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_size)
    TextView tvRemarkSize;
    @BindView(R.id.sb_probability_deal)
    SeekBar sbProbabilityDeal;
    @BindView(R.id.tv_probability_deal)
    TextView tvProbabilityDeal;
    @BindView(R.id.tv_circular)
    TextView tvCircular;
    @BindView(R.id.flex_box_history)
    FlexboxLayout flexBoxHistory;
    @BindView(R.id.tv_customer_contact)
    TextView tvCustomerContact;
    @BindView(R.id.tv_next_follower_time)
    TextView tvNextFollowerTime;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;
    @BindView(R.id.tv_follower_time)
    TextView tvFollowerTime;
    @BindView(R.id.tv_client_status)
    TextView tvClientStatus;
    /**
     * Comma-joined ids and names of the chosen reminder people, as returned by
     * CircularPeopleActivity. addChildToFlex keeps the two strings in step when a label is
     * removed, and mLinkmanIds is sent as reminderIds when it is not empty.
     */
    private String mLinkmanIds;
    private String mLinkmanNames;
    /**
     * 客户id
     */
    private String guestId;
    /**
     * Deal probability from 0 to 100, taken from the seek bar. It starts at 0 and is sent as
     * clinchRate even if the bar was never moved.
     */
    private int mProgress;
    /**
     * 沟通方式
     */
    private String mCommunication;
    /**
     * 客户状态
     */
    private String mCustomerStatus;
    /**
     * 客户联系人
     */
    private String mContactId;

    /**
     * Option lists for the three selection dialogs, each item holding an id and a display name.
     * Each stays null until its request returns; mContactList also stays null when the customer
     * has no contacts.
     */
    private List<IndustryModel> mCustomerStatusList;
    private List<IndustryModel> mCommunicationList;
    private List<IndustryModel> mContactList;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_follow_up_record;
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    protected void onInit() {
        tvHeading.setText("添加跟进记录");
        // Extras are read first because guestId and mCustomerStatus are used by the two requests
        // at the end of onInit. A status passed in here already counts as chosen, so save can pass
        // its status check without the status dialog ever being opened.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            guestId = extras.getString("guestId");
            mCustomerStatus = extras.getString("guestStatus");
        }

        // A range of 0..100 lets progress be shown directly as a percentage, e.g. progress 37 is
        // labelled "37%".
        sbProbabilityDeal.setMax(100);
        sbProbabilityDeal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // onProgressChanged has already set both values; this writes the final value again
                // when the finger lifts.
                mProgress = seekBar.getProgress();
                tvProbabilityDeal.setText(mProgress + "%");
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for user drags and for changes made in code, so the label and
                // mProgress follow every step.
                mProgress = progress;
                tvProbabilityDeal.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

        //获取输入框实时内容，判断大小后设置UI内容
        Observable<String> titleWatcher = RxTextView.textChanges(etRemark)
                .skip(1L)
                .debounce(0L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(new Function<CharSequence, Observable<String>>() {
                    @Override
                    public Observable<String> apply(CharSequence charSequence) throws Exception {
                        // textChanges emits the current text once on subscription, and skip(1)
                        // drops that emission, so the counter keeps its layout text until the
                        // first edit. Debounce with zero delay delivers each value on the
                        // main-thread scheduler, which is why this function can write to the
                        // counter view.
                        String content = charSequence.toString();
                        if (TextUtils.isEmpty(content)) {
                            tvRemarkSize.setText("0/500");
                        } else {
                            // The counter shows the typed length over 500, e.g. "hello" shows
                            // "5/500".
                            tvRemarkSize.setText(content.length() + "/500");
                        }
                        return Observable.just(content);
                    }
                });

        // Subscribing is what starts the chain above. The consumer ignores each value because the
        // counter is already updated inside switchMap.
        titleWatcher.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });

        //设置默认的跟进时间
        String curTimeString = CommonUtil.getTime(new Date(), "yyyy-MM-dd");
        // Today's date is pre-filled in the same yyyy-MM-dd format the date picker writes, so
        // saving without opening the picker sends today as followTime.
        tvFollowerTime.setText(curTimeString);

        //获取客户状态和沟通方式信息
        getGuestSearchConditions();
        //获取客户联系人列表
        queryLinkmanListById();

    }

    /**
     * Requests the customer's contacts with referId set to guestId, type 1, page 1 and size -1,
     * and turns each record into an IndustryModel for the contact dialog. When there is exactly
     * one record, that contact is also preselected, so mContactId is set without any user action.
     * When there are none, mContactList stays null and the contact label stays blank.
     */
    private void queryLinkmanListById() {
        Map<String, Object> params = new HashMap<>(16);
        params.put("referId", guestId);
        params.put("type", 1);
        params.put("page", 1);
        params.put("size", -1);

        // Binding until DESTROY stops results from being delivered once the activity is destroyed,
        // so onNext does not write to views that have been released.
        ApiService.createIndexService().queryLinkmanListById(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // o.toString() must be JSON text that Gson can map to ChannelContactModel;
                        // the contacts are in its records list.
                        ChannelContactModel channelContactModel = new Gson().fromJson(o.toString(), ChannelContactModel.class);
                        List<ChannelContactModel> records = channelContactModel.getRecords();
                        if (!CommonUtil.isEmpty(records)) {
                            if (records.size() == 1) {//只有一个联系人的情况
                                ChannelContactModel object = records.get(0);
                                tvCustomerContact.setText(object.getName());
                                // The numeric id is turned into a String by appending "", to match
                                // the String ids used by IndustryModel and the linkmanId
                                // parameter.
                                mContactId = object.getId() + "";
                            }

                            mContactList = new ArrayList<>();
                            for (ChannelContactModel model : records) {
                                IndustryModel industryModel = new IndustryModel();
                                industryModel.setIndustryId(model.getId() + "");
                                industryModel.setIndustryName(model.getName());
                                mContactList.add(industryModel);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the customer status options and the communication methods in a single request. Each
     * status becomes an IndustryModel whose id is the status number as text. The status equal to
     * mCustomerStatus from the Intent sets the status label, e.g. the extra "2" shows the name of
     * status 2. Both lists are created before their emptiness checks, so an empty response gives
     * empty dialogs rather than null lists.
     */
    private void getGuestSearchConditions() {
        ApiService.createIndexService().appAddGuestStatusAndChannel()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(Object o) {
                        //处理客户状态列表数据
                        GuestConditionModel guestConditionModel = new Gson().fromJson(o.toString(), GuestConditionModel.class);

                        mCustomerStatusList = new ArrayList<>();
                        List<GuestConditionModel.StatusListBean> statusListBeans = guestConditionModel.getStatusList();
                        if (!CommonUtil.isEmpty(statusListBeans)) {
                            for (GuestConditionModel.StatusListBean object : statusListBeans) {
                                String statusName = object.getStatusName();
                                // The comparison is done on strings because the Intent extra is a
                                // String and getStatus is turned into text. A null extra never
                                // matches, which leaves the label empty.
                                if ((object.getStatus() + "").equals(mCustomerStatus)) {//查询当前状态
                                    tvClientStatus.setText(statusName);
                                }

                                IndustryModel model = new IndustryModel();
                                model.setIndustryId(object.getStatus() + "");
                                model.setIndustryName(statusName);
                                mCustomerStatusList.add(model);
                            }
                        }

                        //处理沟通方式列表数据
                        mCommunicationList = new ArrayList<>();
                        List<GuestConditionModel.CommunicateTypeDtoBean> communicateTypeDto = guestConditionModel.getCommunicateTypeDto();
                        if (!CommonUtil.isEmpty(communicateTypeDto)) {
                            for (GuestConditionModel.CommunicateTypeDtoBean object : communicateTypeDto) {
                                IndustryModel model = new IndustryModel();
                                model.setIndustryId(object.getId() + "");
                                model.setIndustryName(object.getTypeName());
                                mCommunicationList.add(model);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_follower_time, R.id.tv_next_follower_time,
            R.id.tv_circular, R.id.tv_communication, R.id.tv_client_status, R.id.tv_customer_contact})
    public void onViewClicked(View view) {
        // The keyboard is closed before any branch runs, so it is dismissed before a picker or
        // dialog opens or the screen finishes.
        CommonUtil.closeKeyboard(AddFollowUpRecordActivity.this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save://保存
                String selectedTime = tvFollowerTime.getText().toString().trim();
                // Checks run in this order: status, then follow date, then communication method,
                // and only the first missing item is reported. Contact, next follow time, remark
                // and reminders are optional, as addFollowRecord shows.
                if (TextUtils.isEmpty(mCustomerStatus)) {
                    ToastUtils.showShortToast(AddFollowUpRecordActivity.this, "请选择进程");
                } else if (TextUtils.isEmpty(selectedTime)) {
                    ToastUtils.showShortToast(AddFollowUpRecordActivity.this, "请选择跟进日期");
                } else if (TextUtils.isEmpty(mCommunication)) {
                    ToastUtils.showShortToast(AddFollowUpRecordActivity.this, "请选择沟通方式");
                } else {
                    addFollowRecord(selectedTime);
                }
                break;
            case R.id.tv_follower_time://选择时间弹框
                CommonUtil.initTimePicker(AddFollowUpRecordActivity.this, "跟进日期", new OnTimeSelectListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String timeString = CommonUtil.getTime(date, "yyyy-MM-dd");
                        tvFollowerTime.setText(timeString);
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            case R.id.tv_next_follower_time://选择时间弹框
                CommonUtil.initTimePicker(AddFollowUpRecordActivity.this, "下次跟进时间", new OnTimeSelectListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String timeString = CommonUtil.getTime(date, "yyyy-MM-dd");
                        tvNextFollowerTime.setText(timeString);
                    }
                }, new boolean[]{true, true, true, false, false, false});
                break;
            // The current selection is passed along so the reminder screen can show it. The result
            // comes back to onActivityResult with request code 100.
            case R.id.tv_circular://选择提醒人
                Intent intent = new Intent(AddFollowUpRecordActivity.this, CircularPeopleActivity.class);
                Bundle data = new Bundle();
                data.putString("linkmanIds", mLinkmanIds);
                data.putString("linkmanNames", mLinkmanNames);
                intent.putExtras(data);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_communication://选择沟通方式
                // The current label is passed as the preselected item. A choice stores the id that
                // save requires and sends as communicateType.
                new IndustryTypeDialog(AddFollowUpRecordActivity.this).builder()
                        .setTitle("选择沟通方式").setContent(mCommunicationList,tvCommunication.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel model) {
                                tvCommunication.setText(model.getIndustryName());
                                mCommunication = model.getIndustryId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_client_status://选择进程
                // A choice here replaces the status that came from the Intent; the chosen id is
                // sent as status.
                new IndustryTypeDialog(AddFollowUpRecordActivity.this).builder()
                        .setTitle("选择客户状态").setContent(mCustomerStatusList,tvClientStatus.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel model) {
                                tvClientStatus.setText(model.getIndustryName());
                                mCustomerStatus = model.getIndustryId();
                            }
                        })
                        .show();
                break;
            case R.id.tv_customer_contact://选择客户联系人
                // A choice here replaces the contact that was preselected when the customer had
                // only one.
                new IndustryTypeDialog(AddFollowUpRecordActivity.this).builder()
                        .setTitle("选择客户联系人").setContent(mContactList,tvCustomerContact.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int position, IndustryModel model) {
                                tvCustomerContact.setText(model.getIndustryName());
                                mContactId = model.getIndustryId();
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the stored ids and the on-screen text. guestId, status, followTime,
     * communicateType and clinchRate are always put into the request. linkmanId, nextFollowTime,
     * followExplain and reminderIds are added only when they are not empty. On success it posts
     * MessageEvent("add_follow") on the default EventBus and finishes the activity.
     */
    private void addFollowRecord(String selectedTime) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("guestId", guestId);
        params.put("status", mCustomerStatus);//客户状态
        params.put("followTime", selectedTime);
        params.put("communicateType", mCommunication);//沟通方式

        if (!TextUtils.isEmpty(mContactId)) {//关联联系人id
            params.put("linkmanId", mContactId);
        }

        String nextFollowTime = tvNextFollowerTime.getText().toString().trim();
        if (!TextUtils.isEmpty(nextFollowTime)) {//下次跟进时间
            params.put("nextFollowTime", nextFollowTime);
        }

        // The remark is trimmed first, so a remark made only of spaces is left out of the request.
        String remark = etRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {//跟进说明
            params.put("followExplain", remark);
        }

        // This is sent even at 0, so a seek bar that was never touched reports 0.
        params.put("clinchRate", mProgress);//成单率

        if (!TextUtils.isEmpty(mLinkmanIds)) {//提醒人id
            params.put("reminderIds", mLinkmanIds);
        }

        ApiService.createIndexService().addFollowRecord(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        EventBus.getDefault().post(new MessageEvent("add_follow"));
                        AddFollowUpRecordActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles only the reminder picker: request code 100 from the tv_circular branch, combined
     * with result code 200. An empty names string clears all labels; otherwise the labels are
     * rebuilt from the returned lists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //被选中的提醒人id集合
                mLinkmanIds = bundle.getString("linkmanIds");
                //被选中的提醒人姓名集合
                mLinkmanNames = bundle.getString("linkmanNames");

                // The comma-joined strings are parsed into parallel lists. addChildToFlex relies
                // on index i in the id list matching index i in the name list.
                List<Long> idList = CommonUtil.string2LongList(mLinkmanIds);
                List<String> nameList = CommonUtil.string2List(mLinkmanNames, ",", "");
                if (!TextUtils.isEmpty(mLinkmanNames)) {
                    addChildToFlex(idList, nameList);
                } else {
                    flexBoxHistory.removeAllViews();
                }
            }
        }
    }

    /**
     * Rebuilds the flexbox with one inflated label per name and tags each label with its name.
     * Tapping a label finds the last index holding that name, removes that entry from both lists
     * and removes the view, then rewrites mLinkmanIds and mLinkmanNames from the lists. For
     * example, names "A,B,C" with ids "1,2,3" become "A,C" and "1,3" after tapping B. Every click
     * listener shares the same two lists, so removals add up across taps.
     */
    @SuppressLint("SetTextI18n")
    private void addChildToFlex(List<Long> linkmanIdList, List<String> linkmanNameList) {
        flexBoxHistory.removeAllViews();
        for (int i = 0; i < linkmanNameList.size(); i++) {
            final String linkmanName = linkmanNameList.get(i);
            View child = LayoutInflater.from(this).inflate(R.layout.item_flex_label_add, null);
            TextView tvContent = child.findViewById(R.id.tv_content);
            tvContent.setText(linkmanName);
            child.setTag(linkmanName);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    int tmp = -1;
                    for (int j = 0; j < linkmanNameList.size(); j++) {
                        if (linkmanNameList.get(j).equals(tag)) {
                            tmp = j;
                        }
                    }
                    // remove(int) removes by position, not by value, even on the List<Long>.
                    linkmanIdList.remove(tmp);
                    linkmanNameList.remove(tmp);
                    //删除选中项
                    flexBoxHistory.removeView(child);

                    //更新选中项id集合
                    mLinkmanIds = CommonUtil.listLong2String(linkmanIdList, ",");
                    //更新选中项name集合
                    mLinkmanNames = CommonUtil.list2String(linkmanNameList, ",");
                }
            });
            flexBoxHistory.addView(child);
        }

    }
}
