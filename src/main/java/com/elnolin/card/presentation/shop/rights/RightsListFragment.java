package com.elnolin.card.presentation.shop.rights;

import android.widget.BaseAdapter;

import com.elnolin.card.presentation.common.CardListFragment;

/**
 * <p>
 * 权益列表
 * <p>
 */
public class RightsListFragment extends CardListFragment {


    /**
     * A public no-argument constructor lets Android re-create the fragment, for example after
     * process death.
     */
    public RightsListFragment() {
    }

    public static RightsListFragment newInstance() {
        return new RightsListFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadPage(long stateId) {

    }

    @Override
    protected BaseAdapter createAdapter() {
        return null;
    }
}
