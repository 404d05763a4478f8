/*
 * A five-button bottom navigator that turns taps into tab names and reports tab changes to a
 * listener. A tap is first checked for a repeat of the current tab, which fires the double-select
 * listener. It then goes through selectTab, which notifies the selection listener, restyles the
 * four switchable items and records currentTab. The scan button is reported to the listener but
 * never becomes currentTab and is never highlighted.
 */
package com.elnolin.card.presentation.home.compments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeBottomNavigatorView extends LinearLayout {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Index {
    }

    public static final String TAB_FOCUS = "FOCUS";
    public static final String TAB_SEARCH = "SEARCH";
    public static final String TAB_SCAN = "SCAN";
    public static final String TAB_HUOTONG = "HUOTONG";
    public static final String TAB_CBD = "CBD";

    /**
     * Lists the four tabs that can be highlighted; the scan tab is left out.
     */
    public static String[] TABS = new String[]{TAB_FOCUS, TAB_SEARCH, TAB_HUOTONG, TAB_CBD};

    @BindView(R.id.navigator_focus_view)
    HomeBottomNavigatorItem focusView;
    @BindView(R.id.navigator_search_view)
    HomeBottomNavigatorItem searchView;
    @BindView(R.id.navigator_scan_view)
    HomeBottomNavigatorItem scanView;
    @BindView(R.id.navigator_huotong_view)
    HomeBottomNavigatorItem huotongView;
    @BindView(R.id.navigator_cbd_view)
    HomeBottomNavigatorItem cbdView;

    /**
     * Null until the first selectTab with a tab other than scan, so the first onSelected call
     * receives a null oldTab.
     */
    private String currentTab;

    private OnSelectedListener selectedListener;
    private OnDoubleSelectListener doubleSelectListener;


    public HomeBottomNavigatorView(Context context) {
        this(context, null);
    }

    public HomeBottomNavigatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomNavigatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_bottom_navigator, this);
        ButterKnife.bind(this);
    }

    /**
     * For example, with currentTab SEARCH a tap on search fires onDoubleSelect(SEARCH) and then
     * onSelected(SEARCH, SEARCH, null). A tap on scan fires onSelected(SEARCH, SCAN, null) and
     * leaves currentTab as SEARCH.
     */
    @OnClick({R.id.navigator_focus_view, R.id.navigator_search_view, R.id.navigator_scan_view, R.id.navigator_huotong_view, R.id.navigator_cbd_view})
    void onItemClick(View view) {
        String tab = tabForViewId(view.getId());
        // The repeat check has to run before selectTab, because selectTab overwrites currentTab
        // and every tap would then look like a repeat.
        notifyDoubleSelect(tab);
        selectTab(tab, null);

    }

    private void notifyDoubleSelect(String tab) {
        // Fires only for a non-scan tab that is the same string as currentTab, and only when a
        // listener has been set.
        if (tab != TAB_SCAN && null != doubleSelectListener && currentTab == tab) {
            doubleSelectListener.onDoubleSelect(tab);
        }
    }

    /**
     * The listener is told before any restyling, and it is told even for the scan tab; bundle is
     * handed on unchanged and may be null.
     */
    public void selectTab(String tab, Bundle bundle) {
        notifyTabChanged(currentTab, tab, bundle);
        if (tab != TAB_SCAN) {
            // tab must not be null here, since a switch on a null String throws
            // NullPointerException.
            HomeBottomNavigatorItem view = itemForTab(tab);
            // A tab name that itemForTab does not know leaves every item's look unchanged, yet it
            // is still stored as currentTab below.
            if (view != null) {
                resetItems();
                view.showSelected();
            }
            currentTab = tab;
        }
    }

    private String tabForViewId(int viewId) {
        switch (viewId) {
            case R.id.navigator_focus_view:
                return TAB_FOCUS;
            case R.id.navigator_search_view:
                return TAB_SEARCH;
            case R.id.navigator_scan_view:
                return TAB_SCAN;
            case R.id.navigator_huotong_view:
                return TAB_HUOTONG;
            case R.id.navigator_cbd_view:
                return TAB_CBD;
        }
        // Any view id not listed falls back to the focus tab.
        return TAB_FOCUS;
    }

    private HomeBottomNavigatorItem itemForTab(String tab) {
        switch (tab) {
            case TAB_FOCUS:
                return focusView;
            case TAB_SEARCH:
                return searchView;
            case TAB_HUOTONG:
                return huotongView;
            case TAB_CBD:
                return cbdView;
        }
        // Scan and any unknown name map to no item, which is how selectTab skips restyling for
        // them.
        return null;
    }

    /**
     * The scan item is left out, so it keeps whatever look it was given in its layout.
     */
    private void resetItems() {
        focusView.showNormal();
        searchView.showNormal();
        huotongView.showNormal();
        cbdView.showNormal();
    }

    private void notifyTabChanged(String oldTab, String newTab, Bundle bundle) {
        if (null != selectedListener) {
            selectedListener.onSelected(oldTab, newTab, bundle);
        }
    }

    public interface OnSelectedListener {
        void onSelected(String oldTab, String newTab, Bundle bundle);
    }

    public interface OnDoubleSelectListener {
        void onDoubleSelect(String tab);
    }

    public void setSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void selectTab(String tab) {
        selectTab(tab, null);
    }

    public void setOnDoubleSelectListener(OnDoubleSelectListener listener) {
        this.doubleSelectListener = listener;
    }
}
