/*
 * Shows a first-run image guide and a privacy-policy consent dialog, then routes to the main
 * screen or the login screen depending on the stored login flag. Two stored booleans drive it:
 * "SPLASH" marks the guide as seen, and "SPLASH_PRIVACY_POLICY" marks the policy as accepted.
 * onInit decides whether the guide pager is visible, then either shows the dialog or goes straight
 * to initView. initView sets up push and, only for a returning user who has already seen the
 * guide, schedules a timed redirect. onDestroy cancels that timer.
 */
package com.welberix.minglou_wisdom_cloud.login;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.welberix.common.base.BaseActivity;
import com.welberix.common.util.SPUtils;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.adapter.SplashPagerAdapter;
import com.welberix.minglou_wisdom_cloud.main.MainActivity;
import com.welberix.minglou_wisdom_cloud.web.BillWebActivity;
import com.welberix.minglou_wisdom_cloud.widget.AutoScrollViewPager;
import com.welberix.minglou_wisdom_cloud.widget.dialog.PrivacyPolicyDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @describe 欢迎页面
 */

public class SplashActivity extends BaseActivity {


    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.layout_sp)
    RelativeLayout layout_sp;
    /**
     * Set only by initView, and only when the guide was already seen. It is disposed in onDestroy
     * so the redirect cannot start an activity after this one is gone.
     */
    private Disposable mTimerDisposable;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_splash_first;
    }

    @Override
    protected void onInit() {
        // The default of false means a first launch, with no stored value, shows the guide layout.
        if (SPUtils.getBoolean(this, "SPLASH", false)) {
            layout_sp.setVisibility(View.GONE);
        } else {
            layout_sp.setVisibility(View.VISIBLE);
            final List<Integer> mGuideImg = new ArrayList<>();
            mGuideImg.add(R.mipmap.img_splash_1);
            mGuideImg.add(R.mipmap.img_splash_2);
            mGuideImg.add(R.mipmap.img_splash_3);
            /*图片滑动前面的时候会有最后一张*/
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % mGuideImg.size());
            // The adapter gets the three image resource ids. Its confirm callback is the only way
            // out of the guide on first run.
            SplashPagerAdapter adapter = new SplashPagerAdapter(this, mGuideImg).setInfiniteLoop(false)
                    ;
            // This callback does the routing on first run because initView starts its timer only
            // when "SPLASH" was already true. Storing the flag here makes later launches skip the
            // guide and use the timer instead.
            adapter.setOnConfirmOnListener(new SplashPagerAdapter.OnConfirmOnListener() {
                @Override
                public void onClick(View view) {
                    SPUtils.putBoolean(SplashActivity.this, "SPLASH", true);
                    finish();
                    if (SPUtils.getBoolean(SplashActivity.this, "IS_LOGIN")) {
                        startActivity(MainActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                    finish();
                }
            });
            viewPager.setAdapter(adapter);
        }
        // Push setup and the redirect timer in initView are held back until the policy is
        // accepted. Refusing finishes the activity before initView ever runs.
        if (!SPUtils.getBoolean(this, "SPLASH_PRIVACY_POLICY", false)){
            showProtocolDialog();
        } else {
            initView();
        }
    }

    /**
     * Accepting stores the consent flag and continues into initView. Refusing closes the screen.
     * After the dialog is shown, its body text is replaced with a styled copy in which the privacy
     * phrase is colored, sized to 13dp and tappable.
     */
    public void showProtocolDialog() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this).builder()
                .setConfirm(new PrivacyPolicyDialog.ConfirmOnListener() {
                    @Override
                    public void onPass() {
                        SPUtils.putBoolean(SplashActivity.this,"SPLASH_PRIVACY_POLICY",true);
                        initView();
                    }

                    @Override
                    public void onRefuse() {
                        finish();
                    }
                });
        dialog.show();
        String thankyou = getResources().getString(R.string.policy_thank_you);
        String privacy = getResources().getString(R.string.policy_read_privacy);
        // The policy_thank_you string must contain policy_read_privacy. Otherwise indexOf returns
        // -1 and setSpan throws IndexOutOfBoundsException.
        int mStart = thankyou.indexOf(privacy);
        // All three spans cover [mStart, mStart + privacy.length()). For example, a phrase
        // starting at index 10 with 6 characters spans indices 10 to 15.
        SpannableString spannableString = new SpannableString(thankyou);
        //设置前景色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAmount)),
                mStart, mStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(13, true),
                mStart, mStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置点击事件
        spannableString.setSpan(new ClickableSpan() {
            // Opens the privacy policy page in the in-app web screen, passing the url and title
            // through the bundle.
            @Override
            public void onClick(View view) {
                //打开隐私政策
                Bundle bundle = new Bundle();
                bundle.putString("url","https://www.vendor.example/h5/privacyProtocol.html");
                bundle.putString("title","示例云隐私政策");
                startActivity(BillWebActivity.class,bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, mStart, mStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        dialog.getTextView().setText(spannableString);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        dialog.getTextView().setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Push is initialised on every path that reaches here. The redirect is scheduled only when the
     * guide was already seen, since first-run routing happens in the guide's confirm callback.
     */
    private void initView() {
        //初始化推送
        JPushInterface.init(this);
        if (SPUtils.getBoolean(this, "SPLASH", false)) {
            layout_sp.setVisibility(View.GONE);
            // Waits 2000 ms and then routes by "IS_LOGIN". No scheduler is given, so RxJava's
            // timer emits on its computation scheduler.
            mTimerDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            if (SPUtils.getBoolean(SplashActivity.this, "IS_LOGIN")) {
                                startActivity(MainActivity.class);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // The null check is needed because the timer is never created on first run or before
        // consent.
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        super.onDestroy();
    }
}
