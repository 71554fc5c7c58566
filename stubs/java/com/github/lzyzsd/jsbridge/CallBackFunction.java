// Stand-in for JsBridge's CallBackFunction (not served by any registry): carries a handler's answer back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
