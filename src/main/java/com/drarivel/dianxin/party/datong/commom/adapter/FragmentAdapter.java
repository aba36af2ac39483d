/*
 * Pager adapter over a replaceable list of fragments that makes the ViewPager drop the old pages
 * when the list is swapped.
 */
package com.drarivel.dianxin.party.datong.commom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mFragments;
    private long mFirstId; // 换过的页面用新的 id, 不再取回旧页面

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    public void setmFragments(ArrayList<Fragment> fragments) {
        // FragmentPagerAdapter reuses a fragment whose id it has seen, so ids move past the old
        // range: with 3 old pages, ids 0–2 become 3 onward.
        mFirstId += mFragments.size();
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mFirstId + position;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = mFragments.indexOf(object);
        // POSITION_NONE makes the pager remove fragments missing from the current list.
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
