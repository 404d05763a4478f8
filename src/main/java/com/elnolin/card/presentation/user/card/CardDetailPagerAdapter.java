/*
 * Serves a list of card detail fragments to a ViewPager, one page per fragment in list order.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * 会员卡详情 适配器
 *
 */

public class CardDetailPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

    /**
     * Held by reference, so the page count follows the list's current size.
     */
    private List<CardDetailFragment> fragments;

    CardDetailPagerAdapter(FragmentManager supportFragmentManager, @NonNull List<CardDetailFragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, even though the constructor marks the list @NonNull.
        return fragments == null ? 0 : fragments.size();
    }
}
