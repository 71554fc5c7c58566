/*
 * Subclasses BridgeWebViewClient without adding behavior, only passing the BridgeWebView to its
 * constructor.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class NewWebViewClient extends BridgeWebViewClient {

    public NewWebViewClient(BridgeWebView webView) {
        super(webView);
    }

}
