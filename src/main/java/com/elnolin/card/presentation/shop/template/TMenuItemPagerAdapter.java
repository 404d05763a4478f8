/*
 * Pages over a list of menu item detail fragments, handing the pager each fragment by its
 * position, with zero pages when the list is null.
 */
package com.elnolin.card.presentation.shop.template;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.List;

public class TMenuItemPagerAdapter extends FragmentPagerAdapter {

    private List<TMenuItemDetailFragment> fragments;

    public TMenuItemPagerAdapter(FragmentManager fm, List<TMenuItemDetailFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
