/*
 * Collects a feedback report made of one chosen feedback type, a text description and optional
 * images, then submits it. Types are fetched at start into FeedbackAdapter, where tapping a row
 * marks one as selected. On submit, the input is validated. Images are then uploaded one at a
 * time: the handler message and the upload callback alternate, index moves forward, and URLs
 * collect in paths. When index reaches the end, feedBackSave posts everything and finishes.
 * Deleting an image resets index and paths so the next submit uploads again from the first image.
 */
package com.welberix.minglou_wisdom_cloud.mine.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.dialog.LoadDialog;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.UploadImgAdapter;
import com.welberix.minglou_wisdom_cloud.bean.UploadPicModel;
import com.welberix.minglou_wisdom_cloud.mine.bean.FeedbackBean;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectManyPhotoDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.SuperCheckBox;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements UploadImgAdapter.OnDeleteClickListener {
    @BindView(R.id.rvFeedback)
    RecyclerView rvFeedback;
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.tvFontNum)
    TextView tvFontNum;
    @BindView(R.id.tvImgNum)
    TextView tvImgNum;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.etFeedback)
    EditText etFeedback;

    /**
     * Position in imageSources of the next image to upload, which also equals the number uploaded
     * so far in this chain. It is reset to 0 by onDelete.
     */
    private int index = 0;
    public static final int UPLOADFILE = 0;
    /**
     * Picked images. The add button hides once the list holds 4. The multi-photo callback replaces
     * this list as a whole, while the single-photo callback appends to it.
     */
    private ArrayList<ImageItem> imageSources = new ArrayList<>();
    private List<FeedbackBean> feedbacks;
    /**
     * Uploaded image URLs in upload order. It stays null until the first upload succeeds and is
     * reset to null by onDelete.
     */
    private List<String> paths;
    private LoadDialog dialog;
    private SelectManyPhotoDialog mSelectManyPhotoDialog;
    private UploadImgAdapter mUploadImgAdapter;
    private FeedbackAdapter mFeedbackAdapter;
    /**
     * Each UPLOADFILE message either uploads the image at index or, once all are done, dismisses
     * the load dialog and saves. With 2 images the messages run as: upload 0, upload 1, then index
     * is 2, so the dialog is dismissed and feedBackSave runs.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOADFILE:
                    if (index < imageSources.size()) {
                        uploadSimpleFile(imageSources.get(index).file);
                    } else {
                        dialog.dismiss();
                        feedBackSave();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onInit() {
        super.onInit();
        tvHeading.setText("意见反馈");
        // Shown for the whole upload chain and dismissed only by the handler when index passes the
        // last image. Back or an outside touch can also cancel it.
        dialog = new LoadDialog.Builder(this)
                .setCancelable(true)
                .setCancelOutside(true)
                .setShowMessage(true)
                .setMessage("上传中...")
                .create();
        initView();
        getFeedbackType();
    }

    public void initView() {
        rvFeedback.setLayoutManager(new LinearLayoutManager(this));
        mUploadImgAdapter = new UploadImgAdapter(this, R.layout.item_feedback_upload_img_rv, imageSources);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mUploadImgAdapter.setOnDeleteClickListener(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(linearLayoutManager);
        rvImg.setAdapter(mUploadImgAdapter);

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 240, so 15 characters gives "15/240". This watcher
                // only updates the label.
                tvFontNum.setText(s.length() + "/240");
            }

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
    }

    public void getFeedbackType() {
        HashMap<String, Object> params = new HashMap<>();
        // Types are loaded once during onInit. Until they arrive mFeedbackAdapter is null, and
        // submit reports that no type is chosen.
        ApiService.createUserService().feedbackType(params).compose(applySchedulers())
                .compose(handleResult(false)).subscribe(new DialogObserver<Object>(this) {
            @Override
            public void onNext(Object feedbackModel) {
                // The payload's toString text is parsed again as a JSON list of FeedbackBean. The
                // adapter is built only here, and a row tap stores its position as the selection.
                feedbacks = new Gson().fromJson(feedbackModel.toString(), new TypeToken<List<FeedbackBean>>() {}.getType());
                mFeedbackAdapter = new FeedbackAdapter(feedbacks);
                rvFeedback.setAdapter(mFeedbackAdapter);
                mFeedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        mFeedbackAdapter.setPosition(position);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ivAdd, R.id.btSubmit})
    public void onViewClicked(View view) {
        CommonUtil.closeKeyboard(this, etFeedback);
        switch (view.getId()) {
            case R.id.ivAdd:
                // A new dialog is built on each tap and given the current list.
                mSelectManyPhotoDialog = new SelectManyPhotoDialog(this, imageSources).builder().setGenderListener(new SelectManyPhotoDialog.OnClickListener() {
                    @Override
                    public void onPhoto(File file, Uri uri, Bitmap bitmap) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.file = file;
                        imageItem.path = file.getPath();
                        imageSources.add(imageItem);
                        setImageView();
                    }

                    @Override
                    public void onPhoto(ArrayList<ImageItem> pathList) {
                        imageSources = pathList;
                        setImageView();
                    }
                });
                mSelectManyPhotoDialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btSubmit:
                String message = "";
                // Checks run in order: first a type must be chosen, then the text must be at least
                // 10 characters counted before trimming, so 9 characters shows the second message.
                // When both pass, images start the upload chain from the current index and no
                // images saves at once. The return skips the toast.
                if (null == mFeedbackAdapter || -1 == mFeedbackAdapter.mPosition) {
                    message = "请选择反馈问题点";
                } else if (etFeedback.getText().toString().length() < 10) {
                    message = "请输入不少于10个字的描述";
                } else {
                    if (imageSources.size() > 0) {
                        dialog.show();
                        handler.sendEmptyMessage(UPLOADFILE);
                    } else {
                        feedBackSave();
                    }
                    return;
                }
                ToastUtils.showShortToast(FeedbackActivity.this, message);
                break;
        }
    }

    @Override
    public void onDelete(int pos) {
        imageSources.remove(pos);
        index = 0;
        paths = null;
        setImageView();
    }

    private void setImageView() {
        // The add button hides at exactly 4 images, and the label counts up, e.g. "（3/4）".
        ivAdd.setVisibility(imageSources.size() == 4 ? View.GONE : View.VISIBLE);
        mUploadImgAdapter.replaceData(imageSources);
        tvImgNum.setText(getString(R.string.please_provide_related_image) + " （" + imageSources.size() + "/4）");
    }

    /**
     * 上传图片
     */
    private void uploadSimpleFile(File path) {
        HashMap<String, RequestBody> params = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Same multipart form as the profile screen: one "file" part and an empty params map. The
        // request is disposed when the activity is destroyed.
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), path);
        builder.addFormDataPart("file", path.getName(), file);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//防止内存泄露
                .compose(applySchedulers()).subscribe(new CommonObserver<ResultModel<UploadPicModel>>(this) {
            @SuppressLint("LongLogTag")
            @Override
            public void onNext(ResultModel<UploadPicModel> resultModel) {
                // On code "10000" the URL is appended, index moves on and the next message is
                // posted. Any other code toasts the message and posts nothing, so the chain stops
                // here.
                if ("10000".equals(resultModel.code)) {
                    String url = resultModel.data.url;
                    if (null == paths) {
                        paths = new ArrayList<>();
                    }
                    paths.add(url);
                    index++;
                    handler.sendEmptyMessage(UPLOADFILE);
                } else {
                    ToastUtils.showShortToast(FeedbackActivity.this, resultModel.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void feedBackSave() {
        Map<String, Object> params = new HashMap<>();
        // Content is sent trimmed. The type id comes from the selected row, which submit
        // validation ensures is not -1. Images are sent as a Gson JSON array of URLs, or the JSON
        // null literal when paths is null. The activity finishes on success.
        params.put("content", etFeedback.getText().toString().trim());
        params.put("feedbackTypeIds", feedbacks.get(mFeedbackAdapter.mPosition).id);
        params.put("images", new Gson().toJson(paths));
        ApiService.createUserService().feedbackSave(params).compose(applySchedulers()).compose(handleResult(false))
                .subscribe(new DialogObserver<Object>(FeedbackActivity.this) {
                    @Override
                    public void onNext(Object feedbackModel) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // If the add-image dialog was never created, the null field makes this call throw, and
            // the catch prints that instead of crashing.
            mSelectManyPhotoDialog.attachToActivityForResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean, BaseViewHolder> {
        /**
         * -1 means no type is selected. setPosition redraws every row so that only the newly
         * chosen row shows as checked.
         */
        public int mPosition = -1;

        public FeedbackAdapter(@Nullable List<FeedbackBean> data) {
            super(R.layout.item_feedback_text_rv, data);
        }

        public void setPosition(int position) {
            mPosition = position;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, FeedbackBean item) {
            helper.setText(R.id.tvFeedbackText, item.name + "：" + item.description);
            SuperCheckBox scbSelected = helper.getView(R.id.scbSelected);
            // Each row's checkbox is checked only when its adapter position equals mPosition.
            scbSelected.setChecked(mPosition == helper.getAdapterPosition());
        }
    }
}
