// Stand-in for ImagePicker's CropImageView (not served by any registry): only the crop style enum this app uses.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE
    }
}
