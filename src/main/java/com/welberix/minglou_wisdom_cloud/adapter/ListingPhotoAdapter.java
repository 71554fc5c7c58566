/*
 * Binds a list of image strings to photo rows: each row inflates item_listing_photo and passes its
 * string to GlideUtil to load into a rounded image view, with the default building icon resource
 * as the last argument.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ListingPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListingPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_listing_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView iv_photo = helper.getView(R.id.iv_photo);
        GlideUtil.load(mContext, iv_photo, item, R.mipmap.icon_default_building);
    }

}
