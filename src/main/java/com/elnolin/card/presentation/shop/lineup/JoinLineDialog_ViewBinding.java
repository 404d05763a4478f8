/*
 * Wires JoinLineDialog's cancel image, logo, text and confirm view to its fields, routes clicks on
 * the cancel image and confirm view to its click method, and reverses this in unbind. Only the two
 * clickable views are kept in private fields, because unbind has to detach their listeners.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class JoinLineDialog_ViewBinding implements Unbinder {
    private JoinLineDialog target;

    private View viewLineupDialogCancel;

    private View viewLineupDialogKnow;

    @UiThread
    public JoinLineDialog_ViewBinding(final JoinLineDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lineup_dialog_cancel, "field 'dialogCancelImg' and method 'click'");
        target.dialogCancelImg = Utils.castView(view, R.id.lineup_dialog_cancel, "field 'dialogCancelImg'", ImageView.class);
        viewLineupDialogCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same click(v), which tells the two views apart by their
                // id.
                target.click(v);
            }
        });
        // Logo and text are display-only, so each is found and type-checked in one call with no
        // listener.
        target.dialogLogoImg = Utils.findRequiredViewAsType(source, R.id.lineup_dialog_logo, "field 'dialogLogoImg'", ImageView.class);
        target.dialogText = Utils.findRequiredViewAsType(source, R.id.lineup_dialog_text, "field 'dialogText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lineup_dialog_know, "field 'dialogKnowBtn' and method 'click'");
        target.dialogKnowBtn = Utils.castView(view, R.id.lineup_dialog_know, "field 'dialogKnowBtn'", TextView.class);
        viewLineupDialogKnow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinLineDialog target = this.target;
        // A second unbind throws here, because the first one nulls the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.dialogCancelImg = null;
        target.dialogLogoImg = null;
        target.dialogText = null;
        target.dialogKnowBtn = null;

        viewLineupDialogCancel.setOnClickListener(null);
        viewLineupDialogCancel = null;
        viewLineupDialogKnow.setOnClickListener(null);
        viewLineupDialogKnow = null;

        this.target = null;
    }
}
