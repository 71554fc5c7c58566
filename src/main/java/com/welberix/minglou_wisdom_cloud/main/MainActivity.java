package com.welberix.minglou_wisdom_cloud.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.event.MessageEvent;
import com.welberix.common.network.ApiService;
import com.welberix.common.retrofit.CommonObserver;
import com.welberix.common.util.CustomViewPager;
import com.welberix.common.util.SPUtils;
import com.welberix.common.util.ToastUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.MainPagerAdapter;
import com.welberix.minglou_wisdom_cloud.bean.TabEntity;
import com.welberix.minglou_wisdom_cloud.bean.VersionModel;
import com.welberix.minglou_wisdom_cloud.home.IndexFragment;
import com.welberix.minglou_wisdom_cloud.home.workorder.WorkOrderDetailsActivity;
import com.welberix.minglou_wisdom_cloud.login.LoginActivity;
import com.welberix.minglou_wisdom_cloud.mine.MineFragment;
import com.welberix.minglou_wisdom_cloud.widget.LoginUtils;
import com.welberix.minglou_wisdom_cloud.widget.dialog.UpdateDialog;
import com.welberix.minglou_wisdom_cloud.workbench.WorkbenchFragment;
import com.welberix.minglou_wisdom_cloud.workbench.bean.MessageModel;
import com.welberix.minglou_wisdom_cloud.workbench.ui.MessageListActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.custom_view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.tab_main)
    CommonTabLayout mCommonTabLayout;
    @BindView(R.id.tvMessageMum)
    TextView tvMessageMum;
    private long mFirstTime;
    private int mBackNum = 0;
    private int mPosition;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
        JPushInterface.setAlias(MainActivity.this, SPUtils.getInt(MainActivity.this, "PUSH_ALIAS"), SPUtils.getString("PHONE"));
        mViewPager.setPagingEnabled(false);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), getFragment(), getTitles());
        mViewPager.setAdapter(adapter);
        setTabLayout();
        try {
            checkVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        queryAppMsgCount();
        Uri uri = getIntent().getData();
        if (uri != null) {
            String workOrderId = uri.getQueryParameter("id");
            String siteId = uri.getQueryParameter("assetManageId");
            Log.d("uri", workOrderId + "");
            Log.d("uri_assetManageId", siteId + "");
            if (!TextUtils.isEmpty(workOrderId) && LoginUtils.getAppMenuPermission().getWorkOrder() == 1&&siteId != null&&siteId.equals(LoginUtils.getLoginModel().user.assetManageId+"")) {
                try {
                    Bundle bundle = new Bundle();
                    Log.d("uri", workOrderId);
                    bundle.putInt("work_order_id", Integer.parseInt(workOrderId));
                    Log.d("uri", workOrderId);
                    startActivity(WorkOrderDetailsActivity.class, bundle);
                } catch (Exception e) {
                }
            }else{
                Log.d("uri",(LoginUtils.getAppMenuPermission().getWorkOrder() == 1)+"");
                Log.d("uri",(!TextUtils.isEmpty(workOrderId))+"");
                Log.d("uri",(!TextUtils.isEmpty(workOrderId) && LoginUtils.getAppMenuPermission().getWorkOrder() == 1)+"");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String workOrderId = uri.getQueryParameter("id");
            String siteId = uri.getQueryParameter("assetManageId");
            Log.d("uri", workOrderId + "");
            Log.d("uri_assetManageId", siteId + "");
            if (!TextUtils.isEmpty(workOrderId) && LoginUtils.getAppMenuPermission().getWorkOrder() == 1&&siteId != null&&siteId.equals(LoginUtils.getLoginModel().user.assetManageId+"")) {
                try {
                    Bundle bundle = new Bundle();
                    Log.d("uri", workOrderId);
                    bundle.putInt("work_order_id", Integer.parseInt(workOrderId));
                    Log.d("uri", workOrderId);
                    startActivity(WorkOrderDetailsActivity.class, bundle);
                } catch (Exception e) {
                }
            }else{
                Log.d("uri",(LoginUtils.getAppMenuPermission().getWorkOrder() == 1)+"");
                Log.d("uri",(!TextUtils.isEmpty(workOrderId))+"");
                Log.d("uri",(!TextUtils.isEmpty(workOrderId) && LoginUtils.getAppMenuPermission().getWorkOrder() == 1)+"");
            }
        }
    }

    public void checkVersion() throws Exception {
        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
        String version = String.valueOf(info.versionName);
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 1);
        map.put("currentVersion", version);
        ApiService.createUserService()
                .checkForUpdates(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(MainActivity.this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        VersionModel model = new Gson().fromJson(o.toString(), VersionModel.class);
                        if (model.isLatest == 2) {
                            showDialogUpdate(model);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void showDialogUpdate(final VersionModel versionModel) {
        new UpdateDialog(MainActivity.this).builder()
                .setTopVersion(versionModel.version)
                .setContent(versionModel.description)
                .setForceCode(versionModel.forceUpdate)
                .setUpdateClick(new UpdateDialog.OnUpdateOnListener() {
                    @Override
                    public void onUpdate() {
                        downloadByBrowser(versionModel.url);
                    }
                }).show();
    }

    private void downloadByBrowser(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(Uri.parse(url));
        startActivity(intent);
        finish();
    }

    private void setTabLayout() {
        mCommonTabLayout.setTabData(getTabEntity());
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    if (LoginUtils.getAppMenuPermission().getWorkbench() == 0) {
                        startActivity(MessageListActivity.class);
                        mViewPager.setCurrentItem(mPosition);
                        mCommonTabLayout.setCurrentTab(mPosition);
                        return;
                    } else {
                        mPosition = position;
                        mViewPager.setCurrentItem(mPosition);
                    }
                } else {
                    mPosition = position;
                    mViewPager.setCurrentItem(mPosition);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        mViewPager.setCurrentItem(0);
    }

    public String[] getTitles() {
        final String[] titles = {getResources().getString(R.string.home), getResources().getString(R.string.workbench), getResources().getString(R.string.mine)};
        return titles;
    }

    public ArrayList<Fragment> getFragment() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        IndexFragment indexFragment = new IndexFragment();
        WorkbenchFragment workbenchFragment = new WorkbenchFragment();
        MineFragment mineFragment = new MineFragment();
        fragments.add(0, indexFragment);
        fragments.add(1, workbenchFragment);
        fragments.add(2, mineFragment);
        return fragments;
    }

    public ArrayList<CustomTabEntity> getTabEntity() {
        int[] mIconUnSelectIds = {
                R.mipmap.icon_home, R.mipmap.icon_work_bench,
                R.mipmap.icon_mine};
        int[] mIconSelectIds = {
                R.mipmap.icon_home_pass, R.mipmap.icon_work_bench_pass,
                R.mipmap.icon_mine_pass};
        ArrayList<CustomTabEntity> tabEntity = new ArrayList<>();
        for (int i = 0; i < getTitles().length; i++) {
            tabEntity.add(new TabEntity(getTitles()[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        return tabEntity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) || keyCode == KeyEvent.KEYCODE_HOME) {
            doublePressedClickExist();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doublePressedClickExist() {
        mBackNum++;
        long mSecondTime = System.currentTimeMillis();
        if (Math.abs(mSecondTime - mFirstTime) > 1000) {
            mBackNum = 1;
        }
        mFirstTime = mSecondTime;
        if (mBackNum == 1) {
            ToastUtils.showShortToast(MainActivity.this, getResources().getString(R.string.return_check_close));
        } else if (mBackNum == 2) {
            MainActivity.this.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * 获取未读消息数量
     */
    private void queryAppMsgCount() {
        HashMap<String, Object> map = new HashMap<>();
        ApiService.createUserService()
                .queryAppMsgCount(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(false))
                .subscribe(new CommonObserver<Object>(MainActivity.this) {
                    @Override
                    public void onNext(Object o) {
                        MessageModel model = new Gson().fromJson(o.toString(), MessageModel.class);
                        if (model.msgCount == 0) {
                            tvMessageMum.setVisibility(View.GONE);
                        } else {
                            tvMessageMum.setVisibility(View.VISIBLE);
                            tvMessageMum.setText(model.msgCount + "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * EventBus接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        if ("out".equals(messageEvent.getMessage())) {
            mCommonTabLayout.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
            mPosition = 0;
            quitLogin();
        } else if ("return_home".equals(messageEvent.getMessage())) {
            mCommonTabLayout.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
        } else if ("home_msg_count".equals(messageEvent.getMessage())) {
            Bundle bundle = messageEvent.getBundle();
            if (null != bundle) {
                int msgCount = bundle.getInt("MsgCount");
                if (msgCount == 0) {
                    tvMessageMum.setVisibility(View.GONE);
                } else {
                    tvMessageMum.setVisibility(View.VISIBLE);
                    tvMessageMum.setText(msgCount + "");
                }
            }
        } else if ("message".equals(messageEvent.getMessage())) {
            queryAppMsgCount();
        } else if ("message_open".equals(messageEvent.getMessage())) {
            Bundle bundle = messageEvent.getBundle();
            if (bundle != null) {
                startActivity(MessageListActivity.class, bundle);
            }
        }
    }


    /**
     * 退出登录
     */
    private void quitLogin() {
        LoginUtils.getInstance();
        LoginUtils.clearUserInfo();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
