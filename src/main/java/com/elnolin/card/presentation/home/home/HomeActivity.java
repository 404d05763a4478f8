/*
 * Wires the bottom navigator to a fragment container. It keeps one fragment per tab, tagged with
 * the tab name, and hides the others rather than removing them. HomePresenter is created and
 * initialised before any view is looked up. It is then asked to do user, update, location, socket
 * and protocol work, and its results come back through the View2 callbacks, which show dialogs or
 * reload the focus tab. Resume and pause are forwarded to the presenter, and location and socket
 * are stopped in onDestroy.
 */
package com.elnolin.card.presentation.home.home;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.rights.UpdateShopInfoVo;
import com.elnolin.card.data.entity.shop.CouponsVo;
import com.elnolin.card.data.entity.user.ServerProtocolVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.SimpleFragment;
import com.elnolin.card.presentation.common.widget.dialog.advertising.CouponAdDialog;
import com.elnolin.card.presentation.home.businesscircle.BusinessCircleFragment;
import com.elnolin.card.presentation.home.compments.HomeBottomNavigatorView;
import com.elnolin.card.presentation.home.findshops.FindShopsFragment;
import com.elnolin.card.presentation.home.focus.FocusFragment;
import com.elnolin.card.presentation.shop.rights.ShowUpdateShopDialog;
import com.elnolin.card.presentation.user.ProtocolDialog;
import com.elnolin.card.presentation.user.usercenter.UserCenterFragment;

import java.util.ArrayList;

/**
 * Home shell: one tab fragment at a time above the bottom navigator; SCAN opens the scanner.
 * HomePresenter does the start work (config, push alias, home pop-ups, update, location, socket).
 */
@Route("HomeActivity")
@LayoutId(layoutId = R.layout.activity_home)
public class HomeActivity extends BaseActivity implements HomeContract.View2 {

    private HomeBottomNavigatorView navigatorView;

    private HomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is bound to this activity and has its language applied before init and
        // before any view is looked up.
        presenter = new HomePresenter(this);
        presenter.bindActivity(this);
        presenter.applyLanguage();
        presenter.init();

        navigatorView = (HomeBottomNavigatorView) findViewById(R.id.home_navigator);
        // Both listeners are attached before the first selectTab below, so the initial selection
        // reaches showTab.
        navigatorView.setSelectedListener(new HomeBottomNavigatorView.OnSelectedListener() {
            @Override
            public void onSelected(String oldTab, String newTab, Bundle bundle) {
                showTab(newTab, bundle);
            }
        });
        navigatorView.setOnDoubleSelectListener(new HomeBottomNavigatorView.OnDoubleSelectListener() {
            @Override
            public void onDoubleSelect(String tab) {
                // Tapping the current tab again reloads its fragment, but only for SimpleFragment
                // subclasses; other fragments ignore the double tap.
                Fragment fragment = getFragmentManager().findFragmentByTag(tab);
                if (fragment instanceof SimpleFragment) {
                    ((SimpleFragment) fragment).loadData();
                }
            }
        });
        navigatorView.selectTab(HomeBottomNavigatorView.TAB_FOCUS);

        // This start-up work runs once per activity creation, after the focus tab has been chosen.
        presenter.refreshUser();
        presenter.checkUpdate();
        presenter.startLocation();
        presenter.connectSocket();
        presenter.fetchUserProtocol();
    }

    /**
     * Selects tab (one of the HomeBottomNavigatorView TAB_ constants); bundle goes to a tab
     * fragment that is created by this call.
     */
    public void navigateTo(String tab, Bundle bundle) {
        navigatorView.selectTab(tab, bundle);
    }

    public void refreshHomeData() {
        presenter.loadHomeData();
    }

    private void showTab(String tab, Bundle bundle) {
        // Scan is not a fragment tab. It launches ScanActivity and leaves the visible fragment
        // unchanged.
        if (HomeBottomNavigatorView.TAB_SCAN.equals(tab)) {
            CardRouter.build("ScanActivity").start(this);
            return;
        }
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Every other existing tab fragment is hidden, not removed, so its state survives
        // switching back to it.
        for (String other : HomeBottomNavigatorView.TABS) {
            Fragment fragment = fm.findFragmentByTag(other);
            if (fragment != null && !other.equals(tab)) {
                ft.hide(fragment);
            }
        }
        Fragment fragment = fm.findFragmentByTag(tab);
        if (fragment == null) {
            // The tab name is the fragment tag, which is how showTab, the double-tap handler and
            // onLocationReady find the fragment again.
            ft.add(R.id.home_container, createTab(tab, bundle), tab);
        } else {
            ft.show(fragment);
        }
        // Allowing state loss lets a tab switch commit even after the activity state has been
        // saved, but such a change may not be restored.
        ft.commitAllowingStateLoss();
    }

    private Fragment createTab(String tab, Bundle bundle) {
        // Only the search tab uses the bundle. Any tab not matched here, including TAB_FOCUS, gets
        // a FocusFragment.
        if (HomeBottomNavigatorView.TAB_SEARCH.equals(tab)) {
            return FindShopsFragment.newInstance(bundle);
        } else if (HomeBottomNavigatorView.TAB_HUOTONG.equals(tab)) {
            return BusinessCircleFragment.newInstance();
        } else if (HomeBottomNavigatorView.TAB_CBD.equals(tab)) {
            return UserCenterFragment.newInstance();
        }
        return FocusFragment.newInstance();
    }

    @Override
    public void showUser(UserBean user) {
        // The push alias, menu, unread count and home pop-ups all belong to the signed-in user.
        if (user != null) {
            // Only a non-null user gets the push alias set; a null user does nothing.
            presenter.setupPushAlias();
        }
    }

    @Override
    public void showCoupons(CouponsVo coupons) {
        CouponAdDialog.newInstance(coupons).showAllowingStateLoss(getFragmentManager(), CouponAdDialog.class.getSimpleName());
    }

    @Override
    public void showProtocol(ServerProtocolVo protocol) {
        ProtocolDialog.newInstance(protocol).showAllowingStateLoss(getFragmentManager(), "ProtocolDiaog");
    }

    @Override
    public void showShopUpdates(ArrayList<UpdateShopInfoVo> shops) {
        ShowUpdateShopDialog.newInstance(shops).showAllowingStateLoss(getFragmentManager(), ShowUpdateShopDialog.class.getSimpleName());
    }

    @Override
    public void onLocationReady() {
        // Shops are loaded only if the focus tab has been created and reports itself active.
        Fragment focus = getFragmentManager().findFragmentByTag(HomeBottomNavigatorView.TAB_FOCUS);
        if (focus instanceof FocusFragment && ((FocusFragment) focus).isActive()) {
            ((FocusFragment) focus).loadShops();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location and socket are stopped before super.onDestroy runs.
        presenter.stopLocation();
        presenter.disconnectSocket();
        super.onDestroy();
    }
}
