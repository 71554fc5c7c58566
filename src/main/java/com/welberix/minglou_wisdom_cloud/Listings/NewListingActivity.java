/*
 * Runs a two-step screen that creates or edits a listing. onInit puts NewOneListingFragment and
 * NewTwoListingFragment into a pager that cannot be swiped, and mPosition, which only the previous
 * and next buttons change, drives the page, tab selection and indicator through changeViewSelect.
 * On save, a Handler message loop walks the photos from the second page one at a time: items
 * without a local file reuse their path, the others are uploaded, and each path is sorted into the
 * top or detail list. When the walk ends, listingsCreate merges those lists into the form map,
 * posts the save, broadcasts a "listingsCreate" event and closes the screen.
 */
package com.welberix.minglou_wisdom_cloud.Listings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.dialog.LoadDialog;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.network.ResultModel;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.retrofit.DialogObserver;
import com.welberix.common.util.CommonUtil;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.util.ToastUtils;
import com.welberix.common.widget.MediumBoldTextView;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.bean.UploadPicModel;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.WorkOrderImgBean;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectManyPhotoDialog;
import com.lzy.imagepicker.bean.ImageItem;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class NewListingActivity extends BaseActivity {
    @BindView(R.id.tv_heading)
    MediumBoldTextView tvHeading;
    @BindView(R.id.seek_bar)
    View seekBar;
    @BindView(R.id.iv_seek_bar)
    ImageView ivSeekBar;
    @BindView(R.id.view_progress)
    View viewProgress;
    @BindView(R.id.tv_tab_one)
    TextView tvTabOne;
    @BindView(R.id.tv_tab_two)
    TextView tvTabTwo;
    @BindView(R.id.layout_seek_bar)
    ConstraintLayout layoutSeekBar;
    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * A copy of layoutSeekBar's constraints, cloned once in onInit. changeViewSelect edits it and
     * applies it back to move the indicator image.
     */
    private ConstraintSet constraintSet;

    private MainPagerAdapter mainPagerAdapter;

    private NewOneListingFragment newOneListingFragment;

    private NewTwoListingFragment newTwoListingFragment;

    /**
     * Index of the current page: 0 for choosing the building, 1 for the detail form.
     */
    private int mPosition;

    /**
     * Non-zero only in edit mode. It is then sent as the "id" of the saved listing and blocks
     * going back to page 0.
     */
    private long mListingsId;//房源id

    @Override
    protected int getContentLayout() {
        return R.layout.activity_new_listing;
    }

    @Override
    protected void onInit() {
        // The dialog can be cancelled with the back key but not by tapping outside it, so it stays
        // on screen during an upload.
        dialog = new LoadDialog.Builder(this).setCancelable(true).setCancelOutside(false)
                .setShowMessage(true).setMessage("上传中...").create();

        ArrayList<Fragment> fragments = new ArrayList<>();
        newOneListingFragment = new NewOneListingFragment();
        newTwoListingFragment = new NewTwoListingFragment();
        fragments.add(0, newOneListingFragment);
        fragments.add(1, newTwoListingFragment);
        // Swiping is off, so the page changes only through mPosition, and the check for a selected
        // building on the next button cannot be bypassed.
        customViewPager.setPagingEnabled(false);
        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, null);
        customViewPager.setAdapter(mainPagerAdapter);

        // Any extras switch the screen to edit mode: the building is preset on both pages and the
        // screen opens on page 1. If "listingId" is absent, getLong returns 0, so the heading
        // reads edit while going back to page 0 stays allowed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            long buildingId = bundle.getLong("buildingId");
            mListingsId = bundle.getLong("listingId");
            newOneListingFragment.setBuildingId(buildingId);
            newTwoListingFragment.setDefaultData(bundle, buildingId);
            mPosition = 1;
            tvHeading.setText("编辑房源");
        } else {
            tvHeading.setText("新建房源");
        }

        //创建约束对象
        constraintSet = new ConstraintSet();
        // The clone must be taken before changeViewSelect runs, because that method edits and
        // applies constraintSet.
        constraintSet.clone(layoutSeekBar);
        changeViewSelect();
    }

    @OnClick({R.id.iv_back, R.id.tv_next_step, R.id.tv_previous})
    public void onViewClicked(View view) {
        // The keyboard is closed first for every button, including the page switch and finish.
        CommonUtil.closeKeyboard(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_previous:
                // Going back is allowed only in create mode and only past page 0. On page 0, or
                // when editing, the button finishes the activity, which matches the "取消" label set
                // in changeViewSelect.
                if (mPosition > 0 && mListingsId == 0) {
                    mPosition--;
                    changeViewSelect();
                } else {
                    finish();
                }
                break;
            case R.id.tv_next_step:
                // With two pages, this branch runs only on page 0. Advancing needs a building
                // chosen on the first page, and that building is handed to the second page before
                // the switch.
                if (mPosition < customViewPager.getAdapter().getCount() - 1) {
                    if (newOneListingFragment != null && newOneListingFragment.getCheckBuilding() != null) {
                        mPosition++;
                        newTwoListingFragment.setCheckBuilding(newOneListingFragment.getCheckBuilding());
                        changeViewSelect();
                    } else {
                        ToastUtils.showShortToast(NewListingActivity.this, "请选择楼宇");
                    }
                } else {
                    // The counter and path lists are reset, so a new save after a failed upload
                    // starts again from the first photo without duplicating paths.
                    mPhotoList = newTwoListingFragment.getPhotoList();
                    index = 0;
                    TopPathsList.clear();
                    DetailsPathsList.clear();
                    // With no photos, the save runs at once with empty image lists. Otherwise the
                    // handler loop uploads the photos first and saves at the end.
                    if (!CommonUtil.isEmpty(mPhotoList)) {
                        dialog.show();
                        handler.sendEmptyMessage(UPLOADFILE);
                    } else {
                        Map<String, Object> createListingsMap = newTwoListingFragment.getCreateListingsMap();
                        // If the second page returns a null map, no request is sent.
                        if (createListingsMap != null) {
                            listingsCreate(createListingsMap);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Paths of photos of type 1, in photo order; they are serialized into "topImage".
     */
    private ArrayList<String> TopPathsList = new ArrayList<>();

    /**
     * Paths of photos of every other type, in photo order; they are serialized into "detailImage".
     */
    private ArrayList<String> DetailsPathsList = new ArrayList<>();

    /**
     * Position in mPhotoList of the next photo to process. It advances only after that photo's
     * path has been stored.
     */
    private int index = 0;

    private List<ImageItem> mPhotoList;

    public static final int UPLOADFILE = 0;

    /**
     * Each UPLOADFILE message processes one photo. An item with no file already has a path and is
     * stored at once; an item with a file is uploaded, and the upload callback posts the next
     * message. Uploads therefore run one after another in list order. For example, three photos
     * where only the second has a file give path, upload, path, then the save.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPLOADFILE:
                    if (index < mPhotoList.size()) {
                        ImageItem imageItem = mPhotoList.get(index);
                        if (imageItem.file == null) {
                            List<String> list = imageItem.type == 1 ? TopPathsList : DetailsPathsList;
                            list.add(imageItem.path);
                            index++;
                            handler.sendEmptyMessage(UPLOADFILE);
                        } else {
                            uploadSimpleFile(imageItem.file, imageItem.type);
                        }
                    } else {
                        dialog.dismiss();
                        Map<String, Object> createListingsMap = newTwoListingFragment.getCreateListingsMap();
                        if (createListingsMap != null) {
                            listingsCreate(createListingsMap);
                        }
                    }

                    break;
            }
        }
    };

    private LoadDialog dialog;

    //上传图片
    private void uploadSimpleFile(final File file, final int type) {
        HashMap<String, RequestBody> maps = new HashMap<>();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The file is sent as a single form part named "file" with its own file name. The url in
        // the response is what gets stored in the path list.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), body);
        List<MultipartBody.Part> parts = builder.build().parts();
        // bindUntilEvent(DESTROY) drops the response if the activity is destroyed during an
        // upload, so the chain stops there.
        ApiService.createUserService().fileUpload(maps, parts).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .subscribe(new CommonObserver<ResultModel<UploadPicModel>>(NewListingActivity.this) {
                    @Override
                    public void onNext(ResultModel<UploadPicModel> result) {
                        // Only code "10000" counts as success. Any other code closes the dialog,
                        // shows a toast and posts no further message, so the chain stops and the
                        // save does not run.
                        if ("10000".equals(result.code)) {
                            WorkOrderImgBean itemImg = new WorkOrderImgBean();
                            itemImg.url = result.data.url;
                            itemImg.fileName = result.data.fileName;
                            itemImg.id = result.data.id;
                            List<String> list = type == 1 ? TopPathsList : DetailsPathsList;
                            list.add(itemImg.url);
                            index++;
                            handler.sendEmptyMessage(UPLOADFILE);
                        } else {
                            dialog.dismiss();
                            ToastUtils.showShortToast(NewListingActivity.this, result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        super.onError(e);
                    }
                });
    }

    private void listingsCreate(Map<String, Object> listingsMap) {
        // The save button is disabled while the request runs, so a double tap cannot post the
        // listing twice. Both callbacks enable it again.
        tvNextStep.setEnabled(false);
        // Only edit mode adds "id" to the map.
        if (mListingsId > 0) {
            listingsMap.put("id", mListingsId);
        }
        // Each list is sent as a JSON array string, for example ["a.jpg","b.jpg"], so an empty
        // list still sends "[]".
        String topImageJson = new Gson().toJson(TopPathsList);
        if (!TextUtils.isEmpty(topImageJson))
            listingsMap.put("topImage", topImageJson);
        String DetailImageJson = new Gson().toJson(DetailsPathsList);
        if (!TextUtils.isEmpty(DetailImageJson))
            listingsMap.put("detailImage", DetailImageJson);
        ApiService.createIndexService().listingsCreate(listingsMap).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).compose(handleResult(true))
                .subscribe(new DialogObserver<Object>(NewListingActivity.this) {
                    @Override
                    public void onNext(Object result) {
                        tvNextStep.setEnabled(true);
                        // Screens subscribed on EventBus receive the "listingsCreate" message and
                        // can refresh before this one closes.
                        EventBus.getDefault().post(new MessageEvent("listingsCreate"));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        tvNextStep.setEnabled(true);
                        super.onError(e);

                    }
                });

    }

    private void changeViewSelect() {
        // "取消" shows on page 0 and always in edit mode, which mirrors the back rule in
        // onViewClicked. On the last page the next button reads "保存".
        tvPrevious.setText(mPosition == 0 || mListingsId != 0 ? "取消" : "上一步");
        tvNextStep.setText(mPosition == customViewPager.getAdapter().getCount() - 1 ? "保存" : "下一步");
        tvTabOne.setSelected(mPosition == 0);
        tvTabTwo.setSelected(mPosition == 1);
        // On page 1 the indicator's left constraint is cleared and it is pinned to the parent's
        // right edge. On page 0 it is centered under tab one.
        if (mPosition == 1) {
            constraintSet.clear(R.id.iv_seek_bar, ConstraintSet.LEFT);
            constraintSet.connect(R.id.iv_seek_bar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            constraintSet.applyTo(layoutSeekBar);
        } else {
            TextView tv = mPosition == 0 ? tvTabOne : tvTabTwo;
            int id = tv.getId();
            //让指示图标在当前标签下水平居中
            constraintSet.centerHorizontally(R.id.iv_seek_bar, id);
            constraintSet.applyTo(layoutSeekBar);
        }
        // The pager follows mPosition last, after the labels and indicator have been updated.
        customViewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo picker and camera results go to the second page, which holds the photo list.
        // getItem(1) relies on the fragment order set in onInit.
        if (requestCode == SelectManyPhotoDialog.REQ_SELECT_PHOTO || requestCode == SelectManyPhotoDialog.REQ_TAKE_PHOTO) {
            mainPagerAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
        }
    }


}
