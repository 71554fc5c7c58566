/*
 * Image loader for the image picker library. It loads each requested local image path into the
 * target view through Glide.
 */
package com.welberix.minglou_wisdom_cloud.widget.dialog;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.minglou_wisdom_cloud.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is read as a local file and decoded at the requested width and height. The
        // image is kept in the memory cache, and a default drawable is shown if loading fails.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.drawable.ic_default_image)
                .override(width, height)
                .skipMemoryCache(false)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

    }

    @Override
    public void clearMemoryCache() {

    }
}
