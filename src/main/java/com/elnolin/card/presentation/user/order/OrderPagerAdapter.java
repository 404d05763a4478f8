/*
 * Feeds a fixed list of OrderFragment pages to a ViewPager and titles each tab by that fragment's
 * order type. Page i is fragments.get(i), so the order of OrderActivity's list is the tab order.
 */
package com.elnolin.card.presentation.user.order;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;

import com.elnolin.card.R;

import java.util.List;

public class OrderPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

  private Resources resources;
  private List<OrderFragment> fragments;

  public OrderPagerAdapter(Context context, FragmentManager fragmentManager, List<OrderFragment> fragments) {
    super(fragmentManager);
    this.resources = context.getResources();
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

  @Override
  public CharSequence getPageTitle(int position) {
    // Only TYPE_IN_RESTAURANT gets the in-restaurant title, and every other type is titled
    // takeout.
    if (fragments.get(position).getOrderType() == OrderFragment.TYPE_IN_RESTAURANT) {
      return resources.getString(R.string.order_in_restaurant);
    } else {
      return resources.getString(R.string.takeout_tag);
    }
  }

}
