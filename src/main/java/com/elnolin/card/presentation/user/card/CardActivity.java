/*
 * Hosts the card list screen. start() packs a UID into the intent extras, and onCreate reads it
 * back. initFragment then sets the action bar title and places a CardListFragment, given the same
 * extras, into the container.
 */
package com.elnolin.card.presentation.user.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("CardActivity")
@LayoutId(layoutId = R.layout.activity_card)
public class CardActivity extends BaseActivity {


    String uid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            uid = bundle.getString("UID");
        }

        initFragment();
    }

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, CardActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets start() be called with a non-Activity context, such as an
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("UID", uid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    void initFragment(){


        setupActionBar(getString(R.string.title_activity_card));

        String tag = "cardFm";
        CardListFragment cardListFragment = new CardListFragment();

        // The fragment receives the full extras bundle, including "UID", so it can read the same
        // values.
        cardListFragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction().replace(R.id.container, cardListFragment,tag).commit();
    }
}
