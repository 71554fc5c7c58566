// Stand-in for ImagePicker's ImageItem (not served by any registry), with this project's own fields (file, uri, bitmap, isView, type).
package com.lzy.imagepicker.bean;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public long size;
    public File file;
    public transient Uri uri;
    public transient Bitmap bitmap;
    public boolean isView;
    public int type;
}
