/*
 * Base image loader for MyBanner2. It extends the banner library's ImageLoader, supplies a
 * CENTER_CROP ImageView through createImageView and leaves displayImage to subclasses.
 */
package com.welberix.minglou_wisdom_cloud.widget;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * MyBanner2 的图片加载器：子类实现 displayImage
 */
public abstract class MyImageLoader extends ImageLoader {

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
