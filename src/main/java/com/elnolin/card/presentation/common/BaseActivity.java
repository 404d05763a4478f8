/*
 * Registers each activity on the shared Otto bus from onCreate until onDestroy. It fills the
 * custom action bar's title and two side actions whenever the layout holds those views, and keeps
 * at most one loading dialog under a fixed tag. Every left- and right-action setter funnels into
 * setAction, and every loading variant into showLoading.
 */
package com.elnolin.card.presentation.common;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.widget.ProgressAnimateDialog;

/**
 * Base of the older (AndroidAnnotations) screens: event bus registration, the custom action bar's
 * title and left/right actions, and the loading dialog. Its screens set up the platform action bar
 * (getActionBar()) and the support fragment manager, so it is a FragmentActivity; the screens that
 * show an action bar take OlderScreenTheme in the manifest.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Shared by showLoading and dismissLoadingDialog. Both use the platform fragment manager, so
     * they must keep using the same manager to find each other's dialog.
     */
    private static final String LOADING_TAG = "loadingDialog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate. The matching unregister in onDestroy stops the bus
        // holding a destroyed activity.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /** Non-generic form, as AndroidAnnotations 3.x HasViews declares it. */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * A failed request ends any loading dialog.
     */
    public void onErrorEvent(ErrorEvent event) {
        dismissLoadingDialog();
    }

    public void onUpdateEvent(UpdateEvent event) {
    }

    public void setActionBarTitle(String title) {
        // A layout without the title view is skipped silently.
        TextView titleView = (TextView) findViewById(R.id.actionbar_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setLeftButton(String text, Drawable drawable, View.OnClickListener listener) {
        setAction(R.id.action_bar_left_view, text, drawable, listener);
    }

    /**
     * setActionBarLeftButton, setActionBarLeft and setLeftAction all forward to setLeftButton;
     * setRightAction likewise forwards to setRightButton.
     */
    public void setActionBarLeftButton(String text, Drawable drawable, View.OnClickListener listener) {
        setLeftButton(text, drawable, listener);
    }

    public void setActionBarLeft(String text, Drawable drawable, View.OnClickListener listener) {
        setLeftButton(text, drawable, listener);
    }

    public void setLeftAction(String text, Drawable drawable, View.OnClickListener listener) {
        setLeftButton(text, drawable, listener);
    }

    public void setRightButton(String text, Drawable drawable, View.OnClickListener listener) {
        setAction(R.id.action_bar_right_view, text, drawable, listener);
    }

    public void setRightAction(String text, Drawable drawable, View.OnClickListener listener) {
        setRightButton(text, drawable, listener);
    }

    /**
     * An action with neither text nor icon is hidden.
     */
    private void setAction(int viewId, String text, Drawable drawable, View.OnClickListener listener) {
        TextView actionView = (TextView) findViewById(viewId);
        if (actionView != null) {
            actionView.setText(text);
            // The icon goes at the start of the text at its intrinsic size; passing null clears
            // it.
            actionView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            actionView.setOnClickListener(listener);
            // As examples, ("Save", null, l) shows text only, and (null, null, null) hides the
            // view and clears its listener.
            actionView.setVisibility(TextUtils.isEmpty(text) && drawable == null ? View.GONE : View.VISIBLE);
        }
    }

    public void showLoading(String message) {
        // Nothing is shown once the activity is finishing.
        if (!isFinishing()) {
            // Removing any previous dialog first keeps at most one dialog under LOADING_TAG.
            dismissLoadingDialog();
            ProgressAnimateDialog.newInstance(ProgressAnimateDialog.TYPE_NORMAL, message, true)
                    .showAllowingStateLoss(getFragmentManager(), LOADING_TAG);
        }
    }

    /**
     * This form, showLoadingDialog, showProgress() and showProgressDialog all pass a null message;
     * showProgress(message) forwards its message.
     */
    public void showLoading() {
        showLoading(null);
    }

    public void showLoadingDialog() {
        showLoading(null);
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void showProgress() {
        showLoading(null);
    }

    public void showProgressDialog() {
        showLoading(null);
    }

    public void dismissLoadingDialog() {
        Fragment dialog = getFragmentManager().findFragmentByTag(LOADING_TAG);
        if (dialog != null) {
            // commitAllowingStateLoss lets dismissal run after onSaveInstanceState without an
            // exception; nothing happens when no dialog holds the tag.
            getFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
        }
    }
}
