// Stand-in for JsBridge's BridgeWebView (not served by any registry): only the members this app calls.
// A page sends a message to native code by loading "bridge://<url-encoded data>"; BridgeWebViewClient hands it to the
// default handler, whose answer goes back to the page as window.onBridgeReply(answer) when the page defines it.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {

    static final String SCHEME = "bridge://";
    private BridgeHandler mDefaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    void handleMessage(String url) {
        mDefaultHandler.handler(Uri.decode(url.substring(SCHEME.length())), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                loadUrl("javascript:window.onBridgeReply && window.onBridgeReply(" + JSONObject.quote(data) + ");");
            }
        });
    }
}
