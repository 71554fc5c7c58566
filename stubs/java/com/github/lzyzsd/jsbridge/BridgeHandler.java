// Stand-in for JsBridge's BridgeHandler (not served by any registry): handles a message the page sends to native code.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
