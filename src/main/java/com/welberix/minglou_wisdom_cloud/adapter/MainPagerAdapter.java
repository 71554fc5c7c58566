/*
 * Pages over a fixed, caller-built list of fragments with matching titles. It shows a fragment
 * when it is instantiated and only hides it when it is destroyed, so page fragments stay added to
 * the FragmentManager instead of being detached by the base class. getItem stamps each fragment
 * with its position and an optional guest id. setPrimaryItem records the visible page for
 * getCurrentFragment.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> mFragments;
    private String[] mTitles;
    private Fragment mCurrentFragment;

    private String mGuestId;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragmentManager = fm;
        mFragments = fragments;
        mTitles = titles;
    }

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, String guestId) {
        super(fm);
        this.fragmentManager = fm;
        mFragments = fragments;
        mTitles = titles;
        mGuestId = guestId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the titles array directly, so it must hold at least as many titles as there are
        // fragments.
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        // A fresh Bundle is built on each call and replaces any arguments set on the fragment
        // before; the guest key is written only when a non-empty guest id came through the
        // four-argument constructor.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        if (!TextUtils.isEmpty(mGuestId)) bundle.putString("guestId", mGuestId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public List<Fragment> getFragmentList() {
        return mFragments;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        //attach show()
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //attach hide()
        Fragment fragment = mFragments.get(position);
        // super is not called, so the fragment is not detached; it is looked up by position in the
        // list and hidden.
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);

    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
