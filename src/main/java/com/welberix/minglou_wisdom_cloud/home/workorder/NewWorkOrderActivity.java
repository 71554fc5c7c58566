/*
 * Runs a two-step wizard for creating a work order inside a pager that cannot be swiped. Page 0
 * holds a room-selection fragment and page 1 holds the work order form. Next Step on page 0 starts
 * oneMap with the comma-joined listing ids and hands the selection to the form fragment. On page 1
 * it merges the form's map, then uploads the form's images one at a time through handler messages
 * that step index. It finally posts the map with orderType and the uploaded file list as JSON,
 * broadcasts an EventBus event and finishes. onInit must run before any click, since it creates
 * the fragments, dialog and constraint set.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder;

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
import com.welberix.minglou_wisdom_cloud.bean.BuildingListingListModel;
import com.welberix.minglou_wisdom_cloud.bean.UploadPicModel;
import com.welberix.minglou_wisdom_cloud.customer.NewTwoCustomerFragment;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.WorkOrderImgBean;
import com.welberix.minglou_wisdom_cloud.widget.AndroidBug5497Workaround;
import com.welberix.minglou_wisdom_cloud.widget.dialog.SelectManyPhotoDialog;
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

public class NewWorkOrderActivity extends BaseActivity {

  @BindView(R.id.tv_heading) MediumBoldTextView tvHeading;
  @BindView(R.id.seek_bar) View seekBar;
  @BindView(R.id.iv_seek_bar) ImageView ivSeekBar;
  @BindView(R.id.view_progress) View viewProgress;
  @BindView(R.id.tv_tab_one) TextView tvTabOne;
  @BindView(R.id.tv_tab_four) TextView tvTabFour;
    @BindView(R.id.layout_seek_bar) ConstraintLayout layoutSeekBar;
  @BindView(R.id.custom_view_pager) CustomViewPager customViewPager;
  @BindView(R.id.tvPrevious) TextView tvPrevious;
  @BindView(R.id.tvNextStep) TextView tvNextStep;

    private NewTwoCustomerFragment mNewTwoCustomerFragment;
    private NewWorkOrderFragment mNewWorkOrderFragment;

  private int mPosition;//当前选择的item
  private MainPagerAdapter mainPagerAdapter;
  private ConstraintSet constraintSet;
  /**
   * Order type read from the "WorkOrderType" extra, or 1 when the intent has no extras; when
   * extras exist without that key, Bundle.getInt gives 0. It is sent as a string by save.
   */
  private int mType = 1;

  private LoadDialog dialog;

  /**
   * Request body built across both steps; it is created fresh each time page 0 is passed, so going
   * back and forward again drops the earlier form data.
   */
  private Map<String,Object> oneMap;

    /**
     * 多附件上传
     * */
    private ArrayList<WorkOrderImgBean> paths = new ArrayList<>();
    public static final int UPLOADFILE = 0x00;

    /**
     * Index into the form fragment's mImgList of the next file to send; it advances only after a
     * successful upload.
     */
    private int index = 0;//文件上传index

    /**
     * True while an upload chain is running, so a later Save does not start a second chain.
     */
    private boolean uploading = false;

    /**
     * Each UPLOADFILE message either uploads the file at index or, once index reaches the list
     * size, ends the chain and saves. With two images, messages at index 0 and 1 upload, and the
     * message at index 2 calls save.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case UPLOADFILE:
                    if(index < mNewWorkOrderFragment.mImgList.size()){
                        uploadSimpleFile(mNewWorkOrderFragment.mImgList.get(index).file);
                    }else{
                        uploading = false;
                        dialog.dismiss();
                        save(oneMap);
                    }
                    break;
            }
        }
    };

  @Override protected int getContentLayout() {
    return R.layout.activity_new_work_order;
  }

  /**
   * The constraint set is cloned from layoutSeekBar and the adapter is set before
   * changeViewSelect, which applies the set and reads the adapter's count.
   */
  @Override protected void onInit() {
    super.onInit();
      AndroidBug5497Workaround.assistActivity(this);

      Bundle extras = getIntent().getExtras();
      if (extras != null){
          mType = extras.getInt("WorkOrderType");
      }
      tvHeading.setText("新建工单");
      dialog = new LoadDialog.Builder(this)
              .setCancelable(true)
              .setCancelOutside(true)
              .setShowMessage(true)
              .setMessage("上传中...")
              .create();

      constraintSet = new ConstraintSet();
      constraintSet.clone(layoutSeekBar);
      mPosition = 0;
      // With swiping off, only the buttons change pages, keeping mPosition and the pager's current
      // item in step.
      customViewPager.setPagingEnabled(false);
      ArrayList<Fragment> fragmentList = getFragment();
      mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragmentList, null);
      customViewPager.setAdapter(mainPagerAdapter);

      changeViewSelect();
  }

    /**
     * List order fixes the page positions: index 0 is room selection and index 1 is the form.
     * changeViewSelect, onViewClicked and onActivityResult (getItem(1)) depend on this order.
     */
    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        mNewWorkOrderFragment = new NewWorkOrderFragment();
        mNewTwoCustomerFragment = NewTwoCustomerFragment.getInstance(true);
        fragmentList.add(0, mNewTwoCustomerFragment);
        fragmentList.add(1,mNewWorkOrderFragment);
        return fragmentList;
    }

  //底部栏染色 和 界面切换
  private void changeViewSelect() {
    tvPrevious.setText(mPosition == 0 ? "取消" : "上一步");
    tvNextStep.setText(mPosition == customViewPager.getAdapter().getCount() - 1 ? "保存" : "下一步");

    tvTabOne.setSelected(mPosition == 0);
    tvTabFour.setSelected(mPosition == 1);
    if(mPosition == 1){
      // The left constraint is cleared first so the right-only connection pins the indicator to
      // the parent's right edge instead of leaving it centered.
      constraintSet.clear(R.id.iv_seek_bar,ConstraintSet.LEFT);
      constraintSet.connect(R.id.iv_seek_bar, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
      constraintSet.applyTo(layoutSeekBar);
    }else{
      constraintSet.centerHorizontally(R.id.iv_seek_bar,tvTabOne.getId());
      constraintSet.applyTo(layoutSeekBar);
    }

    customViewPager.setCurrentItem(mPosition);
  }

  @OnClick({ R.id.iv_back, R.id.tvPrevious, R.id.tvNextStep }) public void onViewClicked(View view) {
    CommonUtil.closeKeyboard(this);
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tvPrevious:
        // On the first page Previous acts as Cancel and closes the screen.
        if (mPosition > 0) {
          mPosition--;
        } else if (mPosition == 0) {
          finish();
        }
        changeViewSelect();
        break;
      case R.id.tvNextStep:
        if (CommonUtil.isFastDoubleClick()) {
          return;
        }
        // With two pages this holds for both positions, so the page 0 / page 1 branches below
        // decide the action.
        if (mPosition < customViewPager.getAdapter().getCount()) {
          if(mPosition == 0){
              //点下一步前校验null
              List<BuildingListingListModel.ListingsListBean> roomId = mNewTwoCustomerFragment.getSelectRoomId();
              oneMap = new HashMap<>();
              if (!CommonUtil.isEmpty(roomId)){
                  List<Long> longArrIds = new ArrayList<>();
                  for (BuildingListingListModel.ListingsListBean itemData : roomId){
                      longArrIds.add(Long.valueOf(itemData.getId()));
                  }
                  String listStr = CommonUtil.listLong2String(longArrIds, ",");
                  if (!TextUtils.isEmpty(listStr)){
                      oneMap.put("listingsIds", listStr);
                  }
                  mNewWorkOrderFragment.setListingList(roomId ,listStr);
              }

              mPosition++;
              changeViewSelect();
          }else{
              // A null map from the form stops the save; nothing else happens on this tap.
              Map<String, Object> map = mNewWorkOrderFragment.getDataMap();
              if (map != null) {
                  oneMap.putAll(map);

                  if(mNewWorkOrderFragment.mImgList.size() > 0){
                      // The dialog is shown on every tap, but a new chain starts only when none is
                      // running, so repeated taps do not upload twice.
                      dialog.show();
                      if(!uploading){
                          uploading = true;
                          handler.sendEmptyMessage(UPLOADFILE);
                      }
                  }else{
                      save(oneMap);
                  }
              }
          }
        }
        break;
    }
  }

    /**
     * 上传单文件
     */
    private void uploadSimpleFile(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestBody);

        List<MultipartBody.Part> parts = builder.build().parts();

        // bindUntilEvent(DESTROY) stops results from reaching this observer after the Activity is
        // destroyed.
        ApiService.createUserService().fileUpload(params, parts)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .subscribe(new CommonObserver<ResultModel<UploadPicModel>>(this) {
                    @Override
                    public void onNext(ResultModel<UploadPicModel> model) {
                        if("10000".equals(model.code)){
                            WorkOrderImgBean data = new WorkOrderImgBean();
                            data.url = model.data.url;
                            data.fileName = model.data.fileName;
                            data.id = model.data.id;
                            paths.add(data);
                            index++;
                            handler.sendEmptyMessage(UPLOADFILE);
                        }else {
                            uploading = false;
                            ToastUtils.showShortToast(NewWorkOrderActivity.this, model.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploading = false;
                        super.onError(e);
                    }
                });
    }


  /**
   * Adds orderType and imageUrl (Gson turns an empty paths list into "[]") to the map before
   * posting it. On success it posts the "new_work_order_save" event and then finishes.
   */
  private void save(Map<String, Object> map) {
      map.put("orderType","" + mType);
    map.put("imageUrl",new Gson().toJson(paths));
    ApiService.createUserService().newWorkOrder(map)
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .compose(applySchedulers())
        .compose(handleResult(true))
        .subscribe(new DialogObserver<Object>(this) {
          @Override
          public void onNext(Object o) {
            EventBus.getDefault().post(new MessageEvent("new_work_order_save"));
            finish();
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

    /**
     * Photo pick and capture results arrive at the Activity, so they are forwarded to the form
     * fragment at pager index 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == SelectManyPhotoDialog.REQ_SELECT_PHOTO || requestCode == SelectManyPhotoDialog.REQ_TAKE_PHOTO) {
            mainPagerAdapter.getItem(1).onActivityResult(requestCode, resultCode,data);
        }
    }
}
