/*
 * A PagerAdapter base class: destroyItem keeps each removed page in a scrap list, and
 * instantiateItem passes the most recent one to getView as convertView. Subclasses can then rebind
 * a page instead of inflating a new one.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter 基类：销毁的页面视图被回收，供 getView 再次使用
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> mScrapViews = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Taking from the end avoids shifting the ArrayList; convertView is null when the list is
        // empty.
        View convertView = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        mScrapViews.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself.
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
