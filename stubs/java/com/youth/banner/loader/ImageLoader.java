// Stand-in for youth banner's ImageLoader (not served by any registry): only the member this app implements.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
