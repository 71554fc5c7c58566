/*
 * Screen that creates a new channel or edits an existing one, together with the channel's contact
 * persons. When the intent carries extras, onInit reads a ChannelMessageModel from them and the
 * screen works in edit mode; otherwise it starts with an empty contact list. Contacts are added,
 * edited and deleted on the server one at a time through an inline form, and each success updates
 * mList, the list the adapter shows. While a contact is open for editing it is taken out of mList
 * and held in channelContactBean until it is saved or the edit is abandoned; either way it goes
 * back in at editPosition. Saving the channel sends its name, the chosen type and the comma-joined
 * ids of the contacts in mList, posts an EventBus message and closes the screen.
 */
package com.welberix.minglou_wisdom_cloud.home.channel;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.bean.GuestConditionModel;
import com.welberix.minglou_wisdom_cloud.bean.IndustryModel;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelContactBean;
import com.welberix.minglou_wisdom_cloud.home.channel.bean.ChannelMessageModel;
import com.welberix.minglou_wisdom_cloud.widget.dialog.CommonConfirmDialog;
import com.welberix.minglou_wisdom_cloud.widget.dialog.IndustryTypeDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增/编辑渠道
 */
public class NewChannelActivity extends BaseActivity {

    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tvChannelType)
    TextView tvChannelType;
    @BindView(R.id.etChannelType)
    EditText etChannelType;
    @BindView(R.id.rvContactPerson)
    RecyclerView rvContactPerson;
    @BindView(R.id.llAddContactPerson)
    LinearLayout llAddContactPerson;
    @BindView(R.id.etContactPersonName)
    EditText etContactPersonName;
    @BindView(R.id.ivClear1)
    ImageView ivClear1;
    @BindView(R.id.etContactPhone)
    EditText etContactPhone;
    @BindView(R.id.ivClear2)
    ImageView ivClear2;
    @BindView(R.id.etContactPosition)
    EditText etContactPosition;
    @BindView(R.id.ivClear3)
    ImageView ivClear3;
    @BindView(R.id.etContactEmail)
    EditText etContactEmail;
    @BindView(R.id.ivClear4)
    ImageView ivClear4;
    @BindView(R.id.etMailingAddress)
    EditText etMailingAddress;
    @BindView(R.id.ivClear5)
    ImageView ivClear5;
    @BindView(R.id.etBusinessArea)
    EditText etBusinessArea;
    @BindView(R.id.ivClear6)
    ImageView ivClear6;
    @BindView(R.id.nsvChannelContact)
    NestedScrollView nsvChannelContact;

    @BindView(R.id.tvAddCancel)
    TextView tvAddCancel;


    /**
     * Filled only by getGuestSearchConditions, so it stays null until that request succeeds; the
     * type dialog receives it as it is.
     */
    private List<IndustryModel> mChannelList;//渠道类型


    /**
     * Index in mList that the edited contact was removed from and is reinserted at; -1 until the
     * first edit starts.
     */
    private int editPosition = -1;
    /**
     * True while a contact has been removed from mList and loaded into the form. While it is set,
     * another edit cannot start, and saving the form goes to editLinkman instead of addLinkman.
     */
    private boolean isEdit = false;
    /**
     * Set only when the intent had extras. It picks the heading text and whether saveChannel calls
     * editChannel or addChannel.
     */
    private boolean isChannelEdit = false;
    private ChannelContactAdapter mAdapter;
    private List<ChannelContactBean> mList;
    /**
     * The contact removed from mList for editing. Its id is sent to editLinkman, and the same
     * object is reinserted after a save or a cancel.
     */
    private ChannelContactBean channelContactBean;

    /**
     * Server id of the channel being edited; it is sent only in edit mode.
     */
    private long mId;
    private ChannelMessageModel messageModel;
    /**
     * Type id as text. saveChannel rejects it while it is empty. In edit mode it is built with +
     * "", so a numeric type of 3 becomes "3".
     */
    private String channelType = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_channel;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // EventBus throws when an object is registered a second time, so registration happens only
        // if it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any extras bundle at all switches the screen to edit mode, and the bundle is then
        // expected to hold a ChannelMessageModel under this key.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isChannelEdit = true;
            messageModel = (ChannelMessageModel) bundle.getSerializable("ChannelMessageModel");
            // This is a plain assignment, so mList is the model's own contactList and later
            // changes on this screen act on that list.
            mList = messageModel.contactList;
            tvChannelType.setText(messageModel.channelTypeName);
            etChannelType.setText(messageModel.channelName);
            channelType = messageModel.channelType + "";
            mId = messageModel.id;
        } else {
            mList = new ArrayList<>();
        }
        tvHeading.setText(isChannelEdit ? "编辑渠道" : "新增渠道");

        // With no contacts yet, the contact form opens straight away; otherwise it stays hidden
        // until the user asks for it.
        llAddContactPerson.setVisibility(CommonUtil.isEmpty(mList) ? View.VISIBLE : View.GONE);
        initView();
        getGuestSearchConditions();

        // The adapter and this screen share mList. Every change below edits mList first and then
        // passes the same list to replaceData.
        mAdapter = new ChannelContactAdapter(mList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.llItemEdit:
                    // Only one contact can be in the form at a time. A second edit would overwrite
                    // editPosition and channelContactBean, and the first contact could no longer
                    // be put back.
                    if (isEdit) {
                        ToastUtils.showShortToast(NewChannelActivity.this, "请先保存或取消联系人信息");
                        return;
                    }
                    // Example: with contacts A, B, C, editing B sets editPosition to 1 and removes
                    // B, so the list shows A, C. A later save or cancel inserts B at index 1
                    // again.
                    editPosition = position;
                    channelContactBean = mList.get(position);
                    isEdit = true;
                    contactEdit(channelContactBean);
                    llAddContactPerson.setVisibility(View.VISIBLE);
                    // The form sits below the list, so the view scrolls to the bottom to bring it
                    // into sight.
                    nsvChannelContact.fullScroll(NestedScrollView.FOCUS_DOWN);

                    mList.remove(editPosition);
                    mAdapter.replaceData(mList);
                    break;

                case R.id.llItemDelete:
                    new CommonConfirmDialog(NewChannelActivity.this).builder()
                            .setContent("是否确认删除联系人")
                            .setOnClick(new CommonConfirmDialog.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    // The position comes from the click, and the contact at that
                                    // index is read only when the dialog is confirmed.
                                    deleteContact(mList.get(position).id + "", position);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                    break;
            }
        });
        rvContactPerson.setLayoutManager(new LinearLayoutManager(this));
        rvContactPerson.setAdapter(mAdapter);
    }

    /**
     * Each clear icon is shown when its field has text and hidden when the field is empty. The
     * check runs when focus enters or leaves the field, so the icon follows the text only at those
     * moments.
     */
    private void initView() {
        etContactPersonName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setClearIconVisible(ivClear1, etContactPersonName.getText().length() > 0);
            }
        });

        etContactPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setClearIconVisible(ivClear2, etContactPhone.getText().length() > 0);
            }
        });

        etContactPosition.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setClearIconVisible(ivClear3, etContactPosition.getText().length() > 0);
            }
        });

        etContactEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setClearIconVisible(ivClear4, etContactEmail.getText().length() > 0);
            }
        });

        etMailingAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setClearIconVisible(ivClear5, etMailingAddress.getText().length() > 0);
            }
        });

        etBusinessArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setClearIconVisible(ivClear6, etBusinessArea.getText().length() > 0);
            }
        });
    }

    private void setClearIconVisible(ImageView iv, Boolean visible) {
        iv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Deletes one contact on the server. The type value 4 is the same value addContactPersonSave
     * sends as linkmanType.
     */
    private void deleteContact(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id);
        map.put("type", 4);
        ApiService.createUserService().deleteLinkman(map)
                .compose(applySchedulers())
                .compose(handleResult(true))
                .subscribe(new DialogObserver<String>(this) {
                    @Override
                    public void onNext(String response) {
                        // The list changes only after the server reports success, so a failed
                        // delete leaves the row in place.
                        mList.remove(position);
                        // The contact being edited is out of the list. A delete in front of its
                        // old slot moves that slot one place down. Example: editPosition 2 with
                        // position 0 deleted becomes 1, so the contact returns between the same
                        // neighbours.
                        if (isEdit && position < editPosition) {
                            editPosition--;
                        }
                        mAdapter.replaceData(mList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取客户状态渠道
     */
    private void getGuestSearchConditions() {
        // Loads the channel types offered in the type dialog. The request is bound to DESTROY so
        // its result is not handled after the screen is gone.
        ApiService.createIndexService().appAddGuestStatusAndChannel()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(this) {
                    @Override
                    public void onNext(Object response) {
                        // The response arrives as a generic Object, so its string form is parsed
                        // into GuestConditionModel.
                        GuestConditionModel guestConditionModel = new Gson().fromJson(response.toString(), GuestConditionModel.class);

                        // A new list is created on every success, so an empty or missing channel
                        // list leaves an empty list rather than null.
                        mChannelList = new ArrayList<>();
                        List<GuestConditionModel.ChannelListBean> channelList = guestConditionModel.getChannelList();
                        if (!CommonUtil.isEmpty(channelList)) {
                            for (GuestConditionModel.ChannelListBean bean : channelList) {
                                IndustryModel industryModel = new IndustryModel();
                                // The dialog works with IndustryModel, so each entry's numeric
                                // type becomes the id text and its type name becomes the label.
                                industryModel.setIndustryId(bean.getType() + "");
                                industryModel.setIndustryName(bean.getTypeName());
                                mChannelList.add(industryModel);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tvCancel, R.id.tvChannelType, R.id.ivClear1,
            R.id.tvAddContactPerson, R.id.ivClear2, R.id.ivClear3, R.id.ivClear4, R.id.ivClear5, R.id.ivClear6,
            R.id.tvSave, R.id.tvAddSave, R.id.tvAddCancel})
    public void onViewClicked(View view) {
        // Each clear button hides itself and empties the one field it belongs to.
        switch (view.getId()) {
            case R.id.ivClear1:
                ivClear1.setVisibility(View.GONE);
                etContactPersonName.setText("");
                break;
            case R.id.ivClear2:
                ivClear2.setVisibility(View.GONE);
                etContactPhone.setText("");
                break;
            case R.id.ivClear3:
                ivClear3.setVisibility(View.GONE);
                etContactPosition.setText("");
                break;
            case R.id.ivClear4:
                ivClear4.setVisibility(View.GONE);
                etContactEmail.setText("");
                break;
            case R.id.ivClear5:
                ivClear5.setVisibility(View.GONE);
                etMailingAddress.setText("");
                break;
            case R.id.ivClear6:
                ivClear6.setVisibility(View.GONE);
                etBusinessArea.setText("");
                break;

            case R.id.iv_back:
                // The keyboard is closed before finishing so it does not stay open over the
                // previous screen.
                CommonUtil.closeKeyboard(NewChannelActivity.this, etChannelType);
                finish();
                break;

            case R.id.tvSave://保存
                saveChannel();
                break;

            case R.id.tvCancel:
                CommonUtil.closeKeyboard(NewChannelActivity.this, etChannelType);
                finish();
                break;
            case R.id.tvChannelType:
                // The current label is passed in, presumably so the dialog can mark it. The chosen
                // id goes into channelType, which saveChannel sends.
                new IndustryTypeDialog(this).builder()
                        .setTitle("渠道类型")
                        .setContent(mChannelList, tvChannelType.getText().toString())
                        .setClickListener(new IndustryTypeDialog.OnClickListener() {
                            @Override
                            public void onChoose(int index, IndustryModel model) {
                                tvChannelType.setText(model.getIndustryName());
                                channelType = model.getIndustryId();
                            }
                        }).show();
                break;
            case R.id.tvAddContactPerson:
                // A new contact can start only when the form is empty after trimming.
                if (!isCancel()) {
                    ToastUtils.showShortToast(this, "请先保存联系人信息");
                    return;
                }
                // If an edit was open but its fields were all emptied, the held contact goes back
                // unchanged at editPosition. Its fields are written only after a successful
                // editLinkman, and the form then stays open for a new contact.
                if (isEdit) {
                    isEdit = false;
                    mList.add(editPosition, channelContactBean);
                    mAdapter.replaceData(mList);
                }
                llAddContactPerson.setVisibility(View.VISIBLE);
                break;

            case R.id.tvAddSave:
                addContactPersonSave();

                break;

            case R.id.tvAddCancel:
                // Text is cleared only when there is some. The form is hidden either way, and any
                // contact held for editing is put back with its old values.
                if (!isCancel()) {
                    contactCancel();
                }
                llAddContactPerson.setVisibility(View.GONE);
                if (isEdit) {
                    isEdit = false;
                    mList.add(editPosition, channelContactBean);
                    mAdapter.replaceData(mList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * @return 联系人输入框是否全部为空
     */
    public boolean isCancel() {
        // Returns true only when all six contact fields are empty after trimming, so fields
        // holding only spaces count as empty.
        if (TextUtils.isEmpty(etContactPersonName.getText().toString().trim())
                && TextUtils.isEmpty(etContactPhone.getText().toString().trim())
                && TextUtils.isEmpty(etContactPosition.getText().toString().trim())
                && TextUtils.isEmpty(etContactEmail.getText().toString().trim())
                && TextUtils.isEmpty(etMailingAddress.getText().toString().trim())
                && TextUtils.isEmpty(etBusinessArea.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存
     */
    private void saveChannel() {
        // The channel name is checked before the type, so only the first missing value is
        // reported.
        String channelName = etChannelType.getText().toString().trim();
        if (TextUtils.isEmpty(channelName)) {
            ToastUtils.showShortToast(this, "请输入渠道方");
            return;
        }
        if (TextUtils.isEmpty(channelType)) {
            ToastUtils.showShortToast(this, "请输入渠道类型");
            return;
        }
        // Builds the id list without a trailing comma. Example: contacts with ids 5 and 9 give
        // "5,9", and an empty list gives "".
        String linkmanIds = "";
        if (mList != null && mList.size() > 0) {
            for (ChannelContactBean listBean : mList) {
                if (TextUtils.isEmpty(linkmanIds)) {
                    linkmanIds = listBean.id + "";
                } else {
                    linkmanIds = linkmanIds + "," + listBean.id;
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("channelName", channelName);
        map.put("channelType", channelType);
        map.put("linkmanIds", linkmanIds);
        // Only edit mode adds the channel id. The two branches post different message texts, which
        // tells subscribers which kind of save finished.
        if (isChannelEdit) {
            map.put("id", mId);
            ApiService.createUserService().editChannel(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object response) {
                            EventBus.getDefault().post(new MessageEvent("edit_channel_save"));
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {
            ApiService.createUserService().addChannel(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object response) {
                            EventBus.getDefault().post(new MessageEvent("new_channel_save"));
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 联系人保存
     */
    private void addContactPersonSave() {
        // Only name and phone are required. The other four values may be sent as empty strings.
        String linkmanName = etContactPersonName.getText().toString().trim();
        if (TextUtils.isEmpty(linkmanName)) {
            ToastUtils.showShortToast(this, "请输入联系人姓名");
            return;
        }
        String linkManPhone = etContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(linkManPhone)) {
            ToastUtils.showShortToast(this, "请输入联系人电话");
            return;
        }
        String linkmanPosition = etContactPosition.getText().toString().trim();
        String email = etContactEmail.getText().toString().trim();
        String address = etMailingAddress.getText().toString().trim();
        String businessArea = etBusinessArea.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("name", linkmanName);
        map.put("linkmanType", 4);
        map.put("phone", linkManPhone);
        map.put("position", linkmanPosition);
        map.put("email", email);
        map.put("businessArea", businessArea);
        map.put("mailingAddress", address);
        // Edit path: the contact keeps its server id. On success the submitted values are copied
        // into the held object, and it is reinserted at editPosition.
        if (isEdit) {//编辑
            map.put("id", channelContactBean.id);
            ApiService.createUserService()
                    .editLinkman(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            // isEdit is cleared only on success, so after a failure the contact
                            // stays out of the list and the form keeps its text for another try.
                            isEdit = false;
                            channelContactBean.name = linkmanName;
                            channelContactBean.phone = linkManPhone;
                            channelContactBean.position = linkmanPosition;
                            channelContactBean.email = email;
                            channelContactBean.mailingAddress = address;
                            channelContactBean.businessArea = businessArea;

                            mList.add(editPosition, channelContactBean);
                            mAdapter.replaceData(mList);
                            contactCancel();
                            llAddContactPerson.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        } else {//新增
            // New path: the server's reply becomes the contact added at the end of mList. Its id
            // is the one saveChannel later joins into linkmanIds.
            ApiService.createUserService()
                    .addLinkman(map)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(false))
                    .subscribe(new DialogObserver<Object>(this) {
                        @Override
                        public void onNext(Object o) {
                            // This local shadows the field, so the object held for editing is left
                            // as it is.
                            ChannelContactBean channelContactBean = new Gson().fromJson(o.toString(), ChannelContactBean.class);
                            mList.add(channelContactBean);
                            mAdapter.replaceData(mList);
                            contactCancel();
                            llAddContactPerson.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 编辑
     */
    private void contactEdit(ChannelContactBean model) {
        // Filling a field does not move focus, so each clear icon is updated here directly instead
        // of by the focus listeners.
        etContactPersonName.setText(model.name);
        setClearIconVisible(ivClear1, etContactPersonName.getText().length() > 0);

        etContactPhone.setText(model.phone);
        setClearIconVisible(ivClear2, etContactPhone.getText().length() > 0);

        etContactPosition.setText(model.position);
        setClearIconVisible(ivClear3, etContactPosition.getText().length() > 0);

        etContactEmail.setText(model.email);
        setClearIconVisible(ivClear4, etContactEmail.getText().length() > 0);

        etMailingAddress.setText(model.mailingAddress);
        setClearIconVisible(ivClear5, etMailingAddress.getText().length() > 0);

        etBusinessArea.setText(model.businessArea);
        setClearIconVisible(ivClear6, etBusinessArea.getText().length() > 0);
    }

    /**
     * 取消
     */
    private void contactCancel() {
        // Empties the contact form's text only. The list and the edit state are left to the
        // caller.
        etContactPersonName.setText("");
        etContactPhone.setText("");
        etContactPosition.setText("");
        etContactEmail.setText("");
        etMailingAddress.setText("");
        etBusinessArea.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onInit, so the bus no longer holds this destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

    }
}
