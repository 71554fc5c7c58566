/*
 * Backs a grid of picked images that may end with a placeholder tile for adding more photos. The
 * caller's list is kept by reference in mList. isAddPhoto appends a placeholder item (isView set)
 * when the list is under the maximum and has none, so the caller's list changes too. getView draws
 * the placeholder as an add icon, and each real photo with a delete icon and, when enabled, a
 * main-image label. Taps on either are reported by position through OnDeleteOnListener, and
 * getImageList returns the list without placeholders.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welberix.common.util.CommonUtil;
import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片适配器
 */
public class AddPhotoAdapter extends BaseAdapter {

    private Context context;
    private int mMaxCount;
    private boolean mIsSet = false;
    private OnDeleteOnListener onDeleteOnListener;
    /**
     * Position of the item labelled as the main image. It starts at 0, so the first item is marked
     * until refreshSet changes it, and positions count any placeholder.
     */
    private int mSetPosition;    // 选中设为房源主图
    private List<ImageItem> mList;

    public AddPhotoAdapter(Context context, List<ImageItem> list, int maxCount, boolean isSet) {
        this.context = context;
        mMaxCount = maxCount;
        mIsSet = isSet;
        isAddPhoto(list, false);
    }

    private void isAddPhoto(List<ImageItem> list, boolean isRefresh) {
        // Example with mMaxCount 9: a list of 3 photos gets a placeholder as its fourth item, so
        // getCount returns 4; a list already holding 9 photos gets none.
        if (list.size() < mMaxCount)
            if (!getAddPhotoType(list)) {
                ImageItem imageItem = new ImageItem();
                imageItem.isView = true;
                list.add(list.size(), imageItem);
            }
        // Assigned even when nothing was added, so later reads see whatever list was passed last.
        mList = list;
        if (isRefresh) {
            notifyDataSetChanged();
        }
    }

    private boolean getAddPhotoType(List<ImageItem> list) {
        for (ImageItem image : list) {
            if (image.isView) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed here; getImageList gives the real photos.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call and convertView is not reused, so each bind
        // starts from the layout defaults.
        View view = View.inflate(context, R.layout.item_add_photo, null);
        ImageView ivAddPhoto = view.findViewById(R.id.iv_add_photo);
        ImageView ivDel = view.findViewById(R.id.iv_del);
        TextView tvSet = view.findViewById(R.id.tv_set);
        tvSet.setVisibility(View.GONE);
        ImageItem imageItem = mList.get(position);
        // Placeholder tile: only the add icon, with the delete icon and label left hidden.
        if (imageItem.isView) {
            ivDel.setVisibility(View.GONE);
            ivAddPhoto.setImageResource(R.mipmap.img_scxgtp);
        } else {
            tvSet.setVisibility(mIsSet ? View.VISIBLE : View.GONE);
            // The current main image shows its label in the accent colour; every other photo
            // offers to become the main image.
            if (mSetPosition == position) {
                tvSet.setText("房源主图");
                tvSet.setTextColor(CommonUtil.getColor(context, R.color.colorAmount));
            } else {
                tvSet.setText("设为主图");
                tvSet.setTextColor(CommonUtil.getColor(context, R.color.white));
            }
            ivDel.setVisibility(View.VISIBLE);

            GlideUtil.load(context, ivAddPhoto, imageItem.path, R.mipmap.icon_default_building);

        }
        // Set for every item, but on the placeholder the delete icon is hidden, so it cannot be
        // tapped.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteOnListener != null) {
                    onDeleteOnListener.onDeleteClick(v, position);
                }
            }
        });
        // The label on the current main image gets no click listener, so tapping it does nothing;
        // because views are freshly inflated, no earlier listener carries over.
        if (mIsSet && mSetPosition != position) {
            // 设为主图
            tvSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteOnListener != null) {
                        onDeleteOnListener.onSetClick(v, position);
                    }
                }
            });
        }
        return view;
    }

    // 刷新照片
    public void refreshHistory(List<ImageItem> list) {
        // Takes the new list by reference, adds a placeholder if there is room, and redraws.
        isAddPhoto(list, true);
    }

    // 刷新图片主图
    public void refreshSet(int position) {
        // Only the labelled position changes; the main image is tracked by position, not by item,
        // so deleting an earlier photo shifts which photo it refers to.
        mSetPosition = position;
        notifyDataSetChanged();
    }

    // 获取图片列表
    public ArrayList<ImageItem> getImageList() {
        // Copies only real photos and skips placeholders; an empty or placeholder-only list yields
        // an empty list.
        ArrayList<ImageItem> lists = new ArrayList<>();
        List<ImageItem> list = this.mList;
        if (list.size() > 0) {
            for (ImageItem image : list) {
                if (!image.isView)
                    lists.add(image);
            }
        }
        return lists;
    }


    /**
     * Holder filled by the generated binding class; getView looks its views up directly instead.
     */
    static class ViewHolder {
        @BindView(R.id.iv_add_photo)
        ImageView ivAddPhoto;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_set)
        TextView tvSet;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks get the tapped view and its position in the list, counting any placeholder.
     */
    public interface OnDeleteOnListener {
        // 删除
        void onDeleteClick(View view, int position);

        // 设为主图
        void onSetClick(View view, int position);
    }

    public void setOnDeleteOnListener(OnDeleteOnListener onDeleteOnListener) {
        this.onDeleteOnListener = onDeleteOnListener;
    }
}
