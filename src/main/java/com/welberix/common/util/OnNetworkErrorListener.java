/*
 * A pair of callbacks: one shows a network error page, the other retries the request.
 */
package com.welberix.common.util;

/**
 * 网络异常回调：onNetError 显示异常页，onRequest 点击异常页后重新请求
 */
public interface OnNetworkErrorListener {
    void onNetError();

    void onRequest();
}
