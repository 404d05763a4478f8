/*
 * Contract for paging content whose pages can each report their own height.
 */
package com.elnolin.card.presentation.common.widget.indicatorViewPager;

import android.support.v4.view.PagerAdapter;

public interface IndicatorAdapter {
    PagerAdapter getPagerAdapter();
    int getPageHeight(int position);
}
