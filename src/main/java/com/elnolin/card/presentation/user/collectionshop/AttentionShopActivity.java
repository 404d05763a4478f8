/*
 * Hosts the collected-shops list. It titles the action bar with the my_collection string and adds
 * one AttentionShopFragment carrying the launching intent's extras. It refreshes that fragment
 * whenever an AttentionChangedEvent reports a change.
 */
package com.elnolin.card.presentation.user.collectionshop;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.AttentionChangedEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("AttentionShopActivity")
@LayoutId(layoutId = R.layout.activity_attention_shop)
public class AttentionShopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.my_collection));
        setupAttentionFragment();
    }

    private void setupAttentionFragment() {
        FragmentManager manager=getFragmentManager();
        // Skipping the add when the container already holds a fragment keeps a recreated activity
        // from adding a duplicate.
        if (manager.findFragmentById(R.id.container)==null){
            AttentionShopFragment fragment=new AttentionShopFragment();
            fragment.setArguments(getIntent().getExtras());
            FragmentTransaction transaction=manager.beginTransaction();
            // This tag has to stay equal to the one looked up in onAttentionChanged, or refreshes
            // will find no fragment.
            transaction.add(R.id.container,fragment,"attentionShopFragment").commitAllowingStateLoss();
        }
    }

    @Subscribe
    public void onAttentionChanged(AttentionChangedEvent event){
        // Otto calls this for each posted AttentionChangedEvent while the activity is registered;
        // null or unchanged events are ignored, as is a missing fragment.
        if(event!=null&&event.isChanged()){
            FragmentManager manager=getFragmentManager();
            AttentionShopFragment fragment=(AttentionShopFragment)manager.findFragmentByTag("attentionShopFragment");
            if(fragment!=null){
                fragment.refresh();
            }
        }
    }
}
