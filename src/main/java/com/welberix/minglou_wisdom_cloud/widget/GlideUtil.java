/*
 * Loads a network image into an ImageView through Glide, center-cropped, showing one drawable both
 * while loading and on failure.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welberix.minglou_wisdom_cloud.R;

public class GlideUtil {
    // 加载网络图片
    public static void load(Context context, ImageView imageView, String url, int placeHolderResId) {
        // A placeholder of 0 means none was given, so the default building icon is used. For
        // example, load(ctx, view, url, 0) shows icon_default_building until the image arrives,
        // and keeps it if the load fails.
        int placeHolderId = placeHolderResId;
        if (placeHolderResId == 0) {
            placeHolderId = R.mipmap.icon_default_building;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(placeHolderId)
                .centerCrop()
                .error(placeHolderId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);

    }


}
