/*
 * Shows a line-up (queue) ticket screen. Intent extras become fields, and showLineUpFragment sets
 * up the action bar and adds a LineUpFragment built from those fields, once per activity.
 * LineUpStatusEvent messages then decide whether the right-hand action bar button appears.
 */
package com.elnolin.card.presentation.user;

import android.app.ActionBar;
import android.os.Bundle;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.UserBean;
import com.elnolin.card.data.entity.lineUp.QueueInfo;
import com.elnolin.card.event.LineUpStatusEvent;
import com.elnolin.card.presentation.common.BaseActivity;
import com.squareup.otto.Subscribe;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import java.util.ArrayList;

@EActivity(R.layout.activity_card)
public class HistoryLineUpActivity
    extends BaseActivity
{

    @Extra
    String phone;

    @Extra
    ArrayList<QueueInfo> list;

    @Extra
    String entityId;

    @Extra
    boolean singleShop;

    @Extra
    String shopName;

    @Extra
    boolean isSetResult;

    @App
    CardApp app;

    /**
     * Fetched in onCreate after super.onCreate returns.
     */
    UserBean user;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        user = AppServices.getInstance().getUser();
    }

    @AfterViews
    void showLineUpFragment() {
        // Runs before the tag check, so the action bar is rebuilt on every view change even when
        // the fragment is already present.
        setupActionBar();
        // Passes the injected extras on to the fragment. This runs on every view change and adds the
        // fragment only when it is not already present.
        if (getFragmentManager().findFragmentByTag("lineUpFragment") != null) {
            return;
        }
        // The phone, singleShop, list, entityId and isSetResult values come straight from the
        // injected extras. They are fixed into the fragment when it is built.
        LineUpFragment lineUpFragment = (LineUpFragment_.builder().phone(phone).singleShop(singleShop).list(list).entityId(entityId).isSetResult(isSetResult).build());
        // The tag added here is the one the check above looks for.
        getFragmentManager().beginTransaction().add(R.id.container, lineUpFragment, "lineUpFragment").commit();
    }

    @Subscribe
    public void OnEvent(LineUpStatusEvent lineUpStatus) {
        // Null events are ignored. Otherwise the right button follows the event's
        // line-up-for-other flag.
        if (lineUpStatus!= null) {
            updateRightAction(lineUpStatus.isLineUpForOther());
        }
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar!= null) {
            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            setActionBarTitle("排队单");
            setLeftButton(null, this.getResources().getDrawable(R.drawable.ic_common_top_back), new HistoryLineUpBackClickListener(this));
        }
    }

    private void updateRightAction(boolean isLineup4Other) {
        // Shows the retake button only when both flags are true. For example, an event for another
        // person with singleShop false clears the button by passing nulls.
        if (isLineup4Other &&singleShop) {
            setRightButton("重新取号", null, new RetakeNumberClickListener(this));
        } else {
            setRightButton(null, null, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
