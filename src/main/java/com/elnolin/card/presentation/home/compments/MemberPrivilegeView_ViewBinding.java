/*
 * Binds the privilege card's views by id and sends clicks on both the container and the top
 * container to topClick. It keeps both clicked views so that unbind can remove their listeners and
 * release the card.
 */
package com.elnolin.card.presentation.home.compments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class MemberPrivilegeView_ViewBinding implements Unbinder {
    private MemberPrivilegeView target;

    /**
     * Held so that unbind can remove the listener from the container once the card's own field has
     * been cleared.
     */
    private View viewContainer;

    /**
     * The top container has no field on the card; this reference is the only one kept, and it is
     * used only to detach its listener.
     */
    private View viewTopContainer;

    @UiThread
    public MemberPrivilegeView_ViewBinding(MemberPrivilegeView target) {
        // Passing the card as its own source means the lookups search the layout the card inflated
        // into itself.
        this(target, target);
    }

    @UiThread
    public MemberPrivilegeView_ViewBinding(final MemberPrivilegeView target, View source) {
        this.target = target;

        View view;
        // The container is both a field and a click source, so it is found once as a plain view
        // and then cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'topClick'");
        target.container = Utils.castView(view, R.id.container, "field 'container'", LinearLayout.class);
        viewContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topClick();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.privilege_title, "field 'titleText'", TextView.class);
        target.countText = Utils.findRequiredViewAsType(source, R.id.privilege_count, "field 'countText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.privilege_name, "field 'nameText'", TextView.class);
        target.icoIV = Utils.findRequiredViewAsType(source, R.id.privilege_ico, "field 'icoIV'", ImageView.class);
        target.descText = Utils.findRequiredViewAsType(source, R.id.privilege_desc, "field 'descText'", TextView.class);
        target.getBtn = Utils.findRequiredViewAsType(source, R.id.privilege_get_btn, "field 'getBtn'", Button.class);
        // Both panels are bound as plain views, because the card only toggles their visibility.
        target.privilegeContainer = Utils.findRequiredView(source, R.id.privilege_container, "field 'privilegeContainer'");
        target.privilegeEmptyContainer = Utils.findRequiredView(source, R.id.privilege_empty_container, "field 'privilegeEmptyContainer'");
        // The message mentions only the method, since this view is bound for its click and not
        // stored on the card.
        view = Utils.findRequiredView(source, R.id.top_container, "method 'topClick'");
        viewTopContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.topClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPrivilegeView target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.container = null;
        target.titleText = null;
        target.countText = null;
        target.nameText = null;
        target.icoIV = null;
        target.descText = null;
        target.getBtn = null;
        target.privilegeContainer = null;
        target.privilegeEmptyContainer = null;

        // Both listeners are removed so the two views no longer refer to the card through their
        // anonymous listeners.
        viewContainer.setOnClickListener(null);
        viewContainer = null;
        viewTopContainer.setOnClickListener(null);
        viewTopContainer = null;

        this.target = null;
    }
}
