/*
 * Hosts the order detail fragment for the reservation passed in as an extra and titles the action
 * bar by the reservation's kind. The fragment is added only on first creation; on recreation the
 * fragment manager restores the one already added.
 */
package com.elnolin.card.presentation.shop;

import android.app.ActionBar;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.Reserve;
import com.elnolin.card.presentation.common.BaseActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity{

    @Extra
    Reserve reserve;

    @AfterViews
    void initViews() {
        setupActionBar();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps a second fragment from being stacked on the restored one after
        // recreation.
        if(null == savedInstanceState) {
            getFragmentManager().beginTransaction().add(R.id.activity_main_container, OrderDetailFragment.builder().setReserve(reserve).build()).commit();
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            if(null != reserve) {
                // Kind 2 gets the takeaway title, kind 1 the table booking title and any other
                // kind the scan order title; a null reserve leaves the title unset.
                if(reserve.getKind() == 2) {
                    setActionBarTitle("外卖单");
                }else if(reserve.getKind() == 1) {
                    setActionBarTitle("订桌单");
                }else {
                    setActionBarTitle("扫码单");
                }
            }
            // The back icon uses the order-detail back listener, not the common one.
            setLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back), new OrderDetailBackClickListener(this));
        }
    }
}
