/*
 * Shows work-order images as rounded thumbnails, each loaded from the item's url through GlideUtil
 * with the app logo as the fallback resource. The constructors take the context, and optionally a
 * layout, from the caller.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.home.workorder.bean.WorkOrderImgBean;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<WorkOrderImgBean, BaseViewHolder> {

	private OnDeleteClickListener mOnDeleteClickListener;
	private boolean isDeleteImg;

	public ImgAdapter(Context context, @Nullable List<WorkOrderImgBean> data) {
		super(R.layout.item_img_rv, data);
		// Assigns the inherited mContext from the caller; convert passes it to the image loader.
		mContext = context;
	}

	/**
	 * Any layout passed here must contain R.id.rivImg, because convert looks that view up on every
	 * bind.
	 */
	public ImgAdapter(Context context, int layoutResId, @Nullable List<WorkOrderImgBean> data) {
		super(layoutResId, data);
		mContext = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, WorkOrderImgBean item) {
		RoundedImageView rivImg = helper.getView(R.id.rivImg);
		GlideUtil.load(mContext, rivImg, item.url, R.mipmap.app_logo);
	}

	/**
	 * Stores only the flag; nothing else happens when it is set.
	 */
	public void setIsDeleteImg(boolean isDeleteImg) {
		this.isDeleteImg = isDeleteImg;
	}

	public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
		this.mOnDeleteClickListener = onDeleteClickListener;
	}

	/**
	 * Callback that takes the position of the image concerned.
	 */
	public interface OnDeleteClickListener {
		void onDelete(int position);
	}
}
