/*
 * Pages through a caller-supplied list of fragments, writing each page's index into its arguments
 * under "position" when the pager asks for it. getItemPosition always returns POSITION_NONE, so
 * every notifyDataSetChanged makes the pager rebuild all pages. That is what lets
 * addFragmentInternal and removeFragmentInternal change the set of pages.
 */
package com.welberix.minglou_wisdom_cloud.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ClausePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private FragmentManager fragmentManager;

    public ClausePagerAdapter(FragmentManager supportFragmentManager, List<Fragment> mFragments) {
        super(supportFragmentManager);
        fragmentManager = supportFragmentManager;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragments.get(position);
        // Existing arguments are reused, so other keys the fragment was given are kept alongside
        // the index.
        Bundle data = fragment.getArguments();
        if (data == null) {
            data = new Bundle();
        }
        // After a removal, later fragments get their new, shifted index the next time the pager
        // builds them.
        data.putInt("position", position);
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Returns the live list, so changes made through it affect the pager directly.
     */
    public List<Fragment> getFragmentList() {
        return mFragments;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public void removeFragmentInternal(int position) {
        //先把要删除的Fragment数据删除
        mFragments.remove(mFragments.get(position));
        notifyDataSetChanged();
    }

    public void addFragmentInternal(Fragment fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }
}
