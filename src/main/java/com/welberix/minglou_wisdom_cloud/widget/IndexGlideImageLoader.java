/*
 * Banner-style image loader that accepts either a URL string or a drawable resource id and loads
 * it with Glide.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.minglou_wisdom_cloud.R;

public class IndexGlideImageLoader extends MyImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A path that is neither a String nor an Integer fails the cast below with a
        // ClassCastException.
        if (path instanceof String) {
            // URLs go through GlideUtil, so they get center crop and the default building
            // placeholder.
            GlideUtil.load(context, imageView, path.toString(), R.mipmap.icon_default_building);
        } else {
            Glide.with(context).load((Integer) path).into(imageView);
        }
    }

}
