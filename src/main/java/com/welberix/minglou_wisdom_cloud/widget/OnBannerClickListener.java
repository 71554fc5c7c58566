/*
 * Callback that reports a banner click with the clicked view and its position.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.view.View;

public interface OnBannerClickListener {
    void OnBannerClick(View view,int position);
}
