/*
 * Feeds a ViewPager with one page per image URL for preview. Every page is inflated and its image
 * load started in the constructor. As the pager moves, the same page views are added and removed
 * rather than created again.
 */
package com.welberix.minglou_wisdom_cloud.home.workorder.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welberix.minglou_wisdom_cloud.R;
import com.welberix.minglou_wisdom_cloud.widget.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 图片预览分页适配器
 */
public class MyImagePageAdapter extends PagerAdapter {

    private List<String> images;
    /**
     * One inflated layout per URL, in the same order as images.
     */
    private List<LinearLayout> imageViewList = new ArrayList<>();
    private Context mContext;


    /**
     * images must not be null, since it is iterated here; an empty list gives a pager with no
     * pages.
     */
    public MyImagePageAdapter(Context context, List<String> images) {
        this.mContext = context;
        this.images = images;
        for (String image : images) {
            LinearLayout view = (LinearLayout) LayoutInflater.from(mContext)
                    .inflate(R.layout.ll_img_preview_vp, null);

            ImageView imageView = (ImageView) view.findViewById(R.id.rivImg);
            GlideUtil.load(mContext, imageView, image, R.mipmap.img_contact_us_bottom);

            imageViewList.add(view);
        }
    }

    @Override
    public int getCount() {
        return imageViewList.size();
    }

    /**
     * @Description: 初始化Item布局
     * @Param: container:ViewGroup
     * @Param: position:位置
     * @Return: Object:View
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the view itself as the page key, which isViewFromObject compares by identity.
        container.addView(imageViewList.get(position));
        return imageViewList.get(position);
    }

    /**
     * @Description: 销毁条目项
     * @Param: container:ViewGroup
     * @Param: position:位置
     * @Param: object:Object
     * @Return: void
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is detached but kept in imageViewList, so coming back to the position adds the
        // same instance again.
        container.removeView(imageViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
