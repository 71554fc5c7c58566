/*
 * Binds a list of picked images into rows of a quick adapter and loads each item's path through
 * GlideUtil, passing the app logo resource. An item flagged isView is drawn instead as a fixed
 * upload tile, and binding stops there. For the other items, the delete icon's visibility follows
 * the isDeleteImg flag, and a tap on it reports the row's current adapter position to the
 * registered listener.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UploadImgAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    private OnDeleteClickListener mOnDeleteClickListener;
    private boolean isDeleteImg;

    /**
     * mContext is assigned here because convert passes it to the image loader.
     */
    public UploadImgAdapter(Context context, @Nullable List<ImageItem> data) {
        super(R.layout.item_upload_img_rv, data);
        mContext = context;
    }

    /**
     * Same as the other constructor, but the caller picks the row layout, which must contain the
     * rivImg, ivImgDelete and vImg ids used in convert.
     */
    public UploadImgAdapter(Context context, int layoutResId, @Nullable List<ImageItem> data) {
        super(layoutResId, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        RoundedImageView menuIcon = helper.getView(R.id.rivImg);

        // The isView tile returns early, so it gets no delete handler, no vImg change and no path
        // loading.
        if (item.isView) {

            helper.setGone(R.id.ivImgDelete, false);

            menuIcon.setImageResource(R.mipmap.img_upload_related);

            return;
        }

        helper.setGone(R.id.ivImgDelete, !isDeleteImg);

        // The visibility of vImg depends only on whether this row is the last item in the data
        // list.
        helper.setGone(R.id.vImg, mData.size() - 1 != helper.getAdapterPosition());

        helper.setOnClickListener(R.id.ivImgDelete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDeleteClickListener != null) {
                    // The position is read when the tap happens, so it stays correct after earlier
                    // rows are inserted or removed.
                    mOnDeleteClickListener.onDelete(helper.getAdapterPosition());
                }

            }
        });

        GlideUtil.load(mContext, menuIcon, item.path, R.mipmap.app_logo);
    }

    public void setIsDeleteImg(boolean isDeleteImg) {
        this.isDeleteImg = isDeleteImg;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

}
