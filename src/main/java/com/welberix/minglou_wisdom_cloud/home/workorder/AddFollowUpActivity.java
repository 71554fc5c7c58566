/*
 * Collects a follow-up note for a work order, with a time, text and up to six photos, and saves
 * it. Pressing save resets the upload position and the result list, then either saves at once or
 * starts an upload chain. In that chain the handler uploads the photo at index; each successful
 * upload stores the returned file data in paths, moves index on and sends the next message. Once
 * index passes the last photo, the handler closes the progress dialog and calls saveFollow, which
 * sends the text, the time and paths as JSON. mImgList holds the chosen photos, and setImageView
 * rebuilds the adapter's list from it, with an add tile in front while fewer than six are chosen.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.dialog.LoadDialog;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.UploadImgAdapter;
import com.welberix.minglou_wisdom_cloud.bean.UploadPicModel;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.WorkOrderImgBean;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectManyPhotoDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddFollowUpActivity extends BaseActivity implements UploadImgAdapter.OnDeleteClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tvFollowUpTime)
    TextView tvFollowUpTime;
    @BindView(R.id.tv_remark_size)
    TextView tvRemarkSize;
    @BindView(R.id.etFollowUpContent)
    EditText etFollowUpContent;
    @BindView(R.id.rvFollowUpImg)
    RecyclerView rvFollowUpImg;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSave)
    TextView tvSave;
    /**
     * Work order id from the intent, 0 when absent; saveFollow sends it as workOrderId.
     */
    private int mId;

    private UploadImgAdapter mUploadImgAdapter;
    /**
     * Photos the user has picked; the file of each entry is what gets uploaded.
     */
    private ArrayList<ImageItem> mImgList = new ArrayList<>();
    /**
     * Items behind the grid adapter: the picked photos, plus an add tile at position 0 when fewer
     * than six are picked.
     */
    private List<ImageItem> imgList = new ArrayList<>();
    /**
     * Upload results in photo order, serialized into the followImage field; cleared at the start
     * of every save.
     */
    private ArrayList<WorkOrderImgBean> paths = new ArrayList<>();
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private LoadDialog dialog;
    /**
     * Position in mImgList of the next photo to upload, shared by the upload callback and the
     * handler.
     */
    private int index = 0;
    /**
     * Message code that drives the next step of the upload chain.
     */
    public static final int UPLOADFILE = 0;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_follow_up;
    }

    @Override
    protected void onInit() {
        super.onInit();
        tvHeading.setText("添加跟进");
        if (null != getIntent()) {
            mId = getIntent().getIntExtra("work_order_id", 0);
        }
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setShowMessage(true)
                .setMessage("上传中...").create();
        // The time starts as now, in the same minute-precision format the picker writes, so
        // saveFollow normally finds it filled.
        tvFollowUpTime.setText(CommonUtil.getTime(new Date(), "yyyy-MM-dd HH:mm"));
        mUploadImgAdapter = new UploadImgAdapter(this, imgList);
        // Runs before the adapter is attached, so the grid first shows only the add tile.
        setImageView();
        mUploadImgAdapter.setOnItemClickListener(this);
        mUploadImgAdapter.setOnDeleteClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvFollowUpImg.setLayoutManager(gridLayoutManager);
        rvFollowUpImg.setAdapter(mUploadImgAdapter);
        etFollowUpContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length out of 100 after every change.
                tvRemarkSize.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.tvCancel, R.id.tvFollowUpTime, R.id.tvSave})
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvCancel:
                finish();
                break;
            case R.id.tvFollowUpTime:
                // Of the six picker flags only the last is false, which fits the minute-level
                // display format.
                CommonUtil.initTimePicker(this, "跟进时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvFollowUpTime.setText(CommonUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                    }
                }, new boolean[]{true, true, true, true, true, false});
                break;
            case R.id.tvSave:
                // The reset makes a repeated save start again from the first photo instead of
                // adding to the results of an earlier failed attempt.
                index = 0;
                paths.clear();
                if (mImgList.size() > 0) {
                    dialog.show();
                    // Photos upload one at a time: each step starts from a message, and only a
                    // successful upload queues the next one.
                    handler.sendEmptyMessage(UPLOADFILE);
                } else {
                    saveFollow();
                }
                break;
        }
    }

    private void uploadSimpleFile(File file) {
        // The map of extra form fields is sent empty; only the file part carries data.
        HashMap<String, RequestBody> uploadMap = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Wraps the file as a single multipart form field named "file", with the file's own name
        // as the filename.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(uploadMap, parts)
                .compose(this.<ResultModel<UploadPicModel>>bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<ResultModel<UploadPicModel>>applySchedulers())
                .subscribe(new CommonObserver<ResultModel<UploadPicModel>>(this) {
                    @Override
                    public void onNext(ResultModel<UploadPicModel> uploadPicModelResultModel) {
                        // Only the code "10000" counts as success. Any other code shows the server
                        // message, closes the dialog and stops the chain, so saveFollow is never
                        // reached.
                        if ("10000".equals(uploadPicModelResultModel.code)) {
                            WorkOrderImgBean imgBean = new WorkOrderImgBean();
                            imgBean.url = uploadPicModelResultModel.data.url;
                            imgBean.fileName = uploadPicModelResultModel.data.fileName;
                            imgBean.id = uploadPicModelResultModel.data.id;
                            paths.add(imgBean);
                            index++;
                            handler.sendEmptyMessage(UPLOADFILE);
                        } else {
                            ToastUtils.showShortToast(AddFollowUpActivity.this, uploadPicModelResultModel.message);
                            dialog.dismiss();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network or parsing error also ends the chain without saving.
                        dialog.dismiss();
                    }
                });

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOADFILE:
                    // Example with three photos: indices 0, 1 and 2 upload in turn; at index 3 the
                    // test fails, the dialog closes, and the follow-up is saved with three entries
                    // in paths.
                    if (index <= mImgList.size() - 1) {
                        uploadSimpleFile(mImgList.get(index).file);
                    } else {
                        dialog.dismiss();
                        saveFollow();
                    }
                    break;
            }
        }
    };


    private void saveFollow() {
        String content = etFollowUpContent.getText().toString().trim();
        String time = tvFollowUpTime.getText().toString().trim();
        // Content is checked only here, so when photos are chosen an empty content is reported
        // only after all uploads have finished.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortToast(AddFollowUpActivity.this, "请输入跟进内容");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            ToastUtils.showShortToast(AddFollowUpActivity.this, "请填写跟进时间");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("workOrderId", mId);
        map.put("userId", LoginUtils.getInstance().getUserId());
        map.put("content", content);
        map.put("processTime", time);
        // With no photos this sends an empty JSON array; otherwise it sends an array of objects
        // with url, fileName and id.
        String imgList = new Gson().toJson(paths);
        map.put("followImage", imgList);
        ApiService.createUserService().addOrderFollow(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(this) {
                    @Override
                    public void onNext(Object o) {
                        // Posts the follow-up-save message on the event bus before closing, so
                        // subscribers can react.
                        EventBus.getDefault().post(new MessageEvent("new_work_order_follow_save"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }


    /**
     * Maps a grid position back to mImgList. With six photos there is no add tile, so positions
     * match; otherwise the tile at 0 shifts every photo by one. Example: with two photos, deleting
     * at grid position 2 removes mImgList index 1.
     */
    @Override
    public void onDelete(int position) {
        if (mImgList.size() == 6) {
            mImgList.remove(position);
        } else {
            mImgList.remove(position - 1);
        }
        setImageView();

    }

    /**
     * Example: with two photos imgList becomes [add, p1, p2]; with six it holds only the six
     * photos, so the grid offers no way to add more.
     */
    private void setImageView() {
        imgList.clear();
        if (mImgList.size() == 6) {
            imgList.addAll(mImgList);
        } else {
            imgList.addAll(mImgList);
            ImageItem addImg = new ImageItem();
            addImg.isView = true;
            imgList.add(0, addImg);
        }
        mUploadImgAdapter.replaceData(imgList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The dialog is created only after the add tile is tapped; any exception from a result
            // arriving without it, or from its handling, is printed and ignored.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ImageItem imageItem = mUploadImgAdapter.getItem(position);
        // Only the add tile opens the picker; tapping an existing photo does nothing.
        if (imageItem.isView) {//添加图片

            // Opens the picker with the current photos, capped at six, which matches the six-photo
            // rule in setImageView and onDelete.
            mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, mImgList).builder()
                    .setSelectLimit(6)
                    .setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                        @Override
                        public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                            // A single captured photo is appended to the current list.
                            ImageItem item = new ImageItem();
                            item.file = file;
                            item.path = file.getPath();
                            mImgList.add(item);
                            setImageView();
                        }

                        @Override
                        public void onPhoto(ArrayList<ImageItem> mSelectListData) {
                            // A multi-selection replaces the whole list with the picker's result.
                            mImgList = mSelectListData;
                            setImageView();
                        }
                    });
            mSelectManyPhotoDialog.show();
        }
    }
}
