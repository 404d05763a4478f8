/*
 * Wires the navigator's five item fields to their views by id and attaches to each one a click
 * listener that forwards to onItemClick. It keeps each clicked view in a field of its own so that
 * unbind can detach the listeners and release the target.
 */
package com.elnolin.card.presentation.home.compments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class HomeBottomNavigatorView_ViewBinding implements Unbinder {
    private HomeBottomNavigatorView target;

    /**
     * Each of these five view fields is held only so that unbind can remove the click listener it
     * set on that view.
     */
    private View viewFocus;

    private View viewSearch;

    private View viewScan;

    private View viewHuotong;

    private View viewCbd;

    @UiThread
    public HomeBottomNavigatorView_ViewBinding(HomeBottomNavigatorView target) {
        // Passing the navigator as its own source means the lookups search the layout the
        // navigator inflated into itself.
        this(target, target);
    }

    @UiThread
    public HomeBottomNavigatorView_ViewBinding(final HomeBottomNavigatorView target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the click method, so it identifies the binding that
        // failed when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.navigator_focus_view, "field 'focusView' and method 'onItemClick'");
        target.focusView = Utils.castView(view, R.id.navigator_focus_view, "field 'focusView'", HomeBottomNavigatorItem.class);
        viewFocus = view;
        // ButterKnife's debouncing listener drops a click that comes in right after another one,
        // so a very fast double tap can reach onItemClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view that was clicked is passed on, because onItemClick decides the tab from
                // its id.
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigator_search_view, "field 'searchView' and method 'onItemClick'");
        target.searchView = Utils.castView(view, R.id.navigator_search_view, "field 'searchView'", HomeBottomNavigatorItem.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigator_scan_view, "field 'scanView' and method 'onItemClick'");
        // The scan view gets both a field and a listener like the other four, even though the
        // navigator never highlights it.
        target.scanView = Utils.castView(view, R.id.navigator_scan_view, "field 'scanView'", HomeBottomNavigatorItem.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigator_huotong_view, "field 'huotongView' and method 'onItemClick'");
        target.huotongView = Utils.castView(view, R.id.navigator_huotong_view, "field 'huotongView'", HomeBottomNavigatorItem.class);
        viewHuotong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigator_cbd_view, "field 'cbdView' and method 'onItemClick'");
        target.cbdView = Utils.castView(view, R.id.navigator_cbd_view, "field 'cbdView'", HomeBottomNavigatorItem.class);
        viewCbd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBottomNavigatorView target = this.target;
        // A second unbind throws here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.focusView = null;
        target.searchView = null;
        target.scanView = null;
        target.huotongView = null;
        target.cbdView = null;

        // Removing each listener drops the anonymous class that holds the navigator, so the views
        // no longer keep it reachable.
        viewFocus.setOnClickListener(null);
        viewFocus = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewHuotong.setOnClickListener(null);
        viewHuotong = null;
        viewCbd.setOnClickListener(null);
        viewCbd = null;

        // Clearing target last is what makes any later unbind call fail at the check above.
        this.target = null;
    }
}
