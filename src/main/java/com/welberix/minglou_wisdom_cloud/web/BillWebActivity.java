/*
 * Shows a web page in a BridgeWebView, taking the address and an optional toolbar title from the
 * starting intent's extras. onInit sets up the toolbar and a blocking loading dialog before
 * calling initWebView, because the page client shows the dialog when each page starts and
 * dismisses it when each page finishes. Back, from either the key or the toolbar arrow, steps
 * through web history before closing. onDestroy clears cookies and cache and detaches the clients
 * before destroying the view.
 */
package com.welberix.minglou_wisdom_cloud.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.welberix.common.app.BCApplication;
import com.welberix.common.base.BaseActivity;
import com.welberix.common.dialog.LoadDialog;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.NewWebViewClient;

public class BillWebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    BridgeWebView webview;
    @BindView(R.id.tv_heading)
    TextView tvHeading;
    @BindView(R.id.layout_toolbar)
    LinearLayout layoutToolbar;

    private LoadDialog dialog;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bill_web;
    }

    @Override
    protected void onInit() {
        //获取bundle中的数据
        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras, since getExtras returns null when there are none.
        String url = bundle.getString("url");
        String title = bundle.getString("title");
        //默认隐藏标题栏
        layoutToolbar.setVisibility(View.GONE);
        //设置是否显示标题
        if (!TextUtils.isEmpty(title)) {
            // An empty or null title keeps the toolbar hidden. SettingsActivity passes a title, so
            // the toolbar shows when that screen opens this one.
            layoutToolbar.setVisibility(View.VISIBLE);
            tvHeading.setText(title);
        }
        //初始化LoadDialog
        dialog = new LoadDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        // The dialog must exist before this call, because the client callbacks set up here use it.
        initWebView(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        //获取webview的配置
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许加载javascript
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAppCacheEnabled(false);//关闭应用缓存
        webSettings.setBuiltInZoomControls(false);//是否显示缩放按钮，默认false
        webSettings.setUseWideViewPort(true);// 启用宽视口
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        //设置webviewclient
        webview.setWebViewClient( new NewWebViewClient(webview){
            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every new page start shows the dialog and each onPageFinished hides it, so
                // following a link blocks the screen until that page finishes.
                dialog.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Bridge messages from the page that name no registered handler go to this DefaultHandler.
        webview.setDefaultHandler(new DefaultHandler());
        //设置WebChromeClient类
        webview.setWebChromeClient(new WebChromeClient());
        //调用LOADURL方法为WEBVIEW加入URL
        webview.loadUrl(url);
    }

    // 按返回键操作并不是退出H5而是WebView后退
    @Override   //监听物理按键
    public void onBackPressed() {
        onBack();
    }


    private void onBack() {
        // For example, after following two links, the first two Back presses return through the
        // pages and the third closes the activity.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps a showing dialog from outliving its window.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (webview != null) {
            // clearCache runs before destroy because it still calls methods on the WebView.
            clearCache();
            webview.destroy();
        }
        super.onDestroy();
    }


    private void clearCache() {
        // createInstance must run before CookieSyncManager.getInstance, which throws otherwise.
        // CookieManager is shared by the whole process, so this removes cookies for every WebView
        // in the app, not only this page's.
        CookieSyncManager.createInstance(BCApplication.getApplication());
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        // Detaching the clients stops late page callbacks, such as onPageFinished calling the
        // dismissed dialog.
        webview.setWebChromeClient(null);
        webview.setWebViewClient(null);
        webview.getSettings().setJavaScriptEnabled(false);
        webview.clearCache(true);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBack();
    }
}
