/*
 * Connects SearchView's three annotated fields to the views with matching ids under a source view,
 * and clears them on unbind. During construction each id is looked up and its class checked, and
 * an exception is thrown when a view is absent or of another type. unbind may run once; a second
 * call throws because the stored target is already null.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SearchView_ViewBinding implements Unbinder {
    private SearchView target;

    @UiThread
    public SearchView_ViewBinding(SearchView target) {
        // The view itself serves as the source whose subtree is searched.
        this(target, target);
    }

    @UiThread
    public SearchView_ViewBinding(SearchView target, View source) {
        this.target = target;

        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'mSearchLayout'", RecCircleFrameLayout.class);
        target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_bar_edit, "field 'mSearchEdit'", EditText.class);
        target.mSearchDelete = Utils.findRequiredViewAsType(source, R.id.search_bar_delete, "field 'mSearchDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before clearing the fields makes any later unbind fail the check
        // above.
        this.target = null;

        target.mSearchLayout = null;
        target.mSearchEdit = null;
        target.mSearchDelete = null;
    }
}
