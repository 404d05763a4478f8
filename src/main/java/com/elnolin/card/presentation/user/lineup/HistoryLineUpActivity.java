/*
 * Hosts HistoryLineUpFragment for the queue history screen. The static start methods pack a queue
 * list, shop id, queue id and four boolean flags into intent extras. readIntentExtras copies them
 * into fields, and loadFragment passes the fields to the fragment's factory under the same keys.
 * When a running instance receives a new intent, it stores that intent and re-reads the extras,
 * but it creates a fragment only if the container is empty.
 */
package com.elnolin.card.presentation.user.lineup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

import java.util.ArrayList;

/**
 * description: 历史排队
 */

@LayoutId(layoutId = R.layout.activity_card)
@Route("HistoryLineUpActivity")
public class HistoryLineUpActivity extends BaseActivity {

    //多个排队单的列表
    private ArrayList<QueueVo> queueList;
    //门店id
    private String entityId;
    //点击的排队单
    private String queueId;
    //是否只有单个单子
    private boolean singleQueueOrder;
    //是否只门店
    private boolean singleShop;
    /**
     * Like isFromHome, this is only read from the extras and handed on to the fragment.
     */
    private boolean isFromShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        loadContent();
    }

    private boolean isFromHome;

    /**
     * Without extras the fields keep their current values. On first create these are the defaults,
     * and after onNewIntent they are whatever was read before. The boolean flags default to false
     * when a key is absent.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            queueList = extras.getParcelableArrayList("list");
            entityId = extras.getString("entityId");
            queueId = extras.getString("queueId");
            singleQueueOrder = extras.getBoolean("singleQueueOrder", false);
            singleShop = extras.getBoolean("singleShop", false);
            isFromShop = extras.getBoolean("isFromShop", false);
            isFromHome = extras.getBoolean("isFromHome", false);
        }
    }

    void loadContent() {
        initActionBar();
        loadFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so that readIntentExtras, which reads getIntent, sees the new
        // extras rather than the ones from launch.
        setIntent(intent);
        readIntentExtras();
        // If a fragment is already in the container it is kept with its original arguments, and
        // only the activity's fields change.
        loadFragment();
    }

    private void loadFragment() {
        if (getFragmentManager().findFragmentById(R.id.container) == null) {
            HistoryLineUpFragment historyLineUpFragment = HistoryLineUpFragment.newInstance(entityId,
                    singleQueueOrder, singleShop, queueId, queueList, isFromShop, isFromHome);
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, historyLineUpFragment, "lineUpFragment")
                    .commitAllowingStateLoss();
        }
    }

    private void initActionBar() {
        // The action bar's back button goes through onBackPressed, so it behaves the same as
        // system back.
        setupActionBar(getString(R.string.lineup_order), null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public static void start(Context context, int flag) {
        // Launches with no list, empty ids and every flag false. The fragment then finds no list
        // and loads the queues from the presenter itself.
        start(context, null, "", "", false, false, false, false, flag);
    }

    public static void start(Context context, ArrayList<QueueVo> list, String entityId,
                             String queueId, boolean isSingleQueue, boolean singleShop, boolean isFromShop, boolean isFromHome, int flag) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HistoryLineUpActivity.class);
        // A flag of 0 leaves the intent's flags untouched; any other value replaces them.
        if (flag != 0) {
            intent.setFlags(flag);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        bundle.putString("entityId", entityId);
        bundle.putString("queueId", queueId);
        bundle.putBoolean("singleQueueOrder", isSingleQueue);
        bundle.putBoolean("singleShop", singleShop);
        bundle.putBoolean("isFromShop", isFromShop);
        bundle.putBoolean("isFromHome", isFromHome);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
