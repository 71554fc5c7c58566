/*
 * Banner image loader that shows only drawable resource ids through Glide and skips string paths.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class IndexGlideImageLoader2 extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // For a string path the ImageView is left untouched, so whatever it showed before stays
        // visible.
        if (path instanceof String) {
            // 字符串路径不加载
        } else {
            // Any path that is not a String must be an Integer resource id, or the cast throws.
            Glide.with(context).load((Integer) path).into(imageView);
        }
    }

}
