/*
 * Callback fired when the select-all choice is made, carrying the view that was clicked.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.view.View;

/**
 * 利用接口回调传值
 */
public interface OnTimeAllListener {
    void onAllSelect(View view);
}
