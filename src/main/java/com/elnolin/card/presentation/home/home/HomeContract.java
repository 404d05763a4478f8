/*
 * Declares the view callbacks and presenter operations of the home screen. HomeActivity drives the
 * presenter from its lifecycle, and the presenter reports back through View2.
 */
package com.elnolin.card.presentation.home.home;

import android.app.Activity;

import com.elnolin.card.data.entity.rights.UpdateShopInfoVo;
import com.elnolin.card.data.entity.shop.CouponsVo;
import com.elnolin.card.data.entity.user.ServerProtocolVo;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.ArrayList;

/**
 * MVP pair of the home shell. HomeActivity implements the view and HomePresenter the presenter.
 */
public interface HomeContract {

    interface View2 extends BaseView {

        void showUser(UserBean user);

        void showCoupons(CouponsVo coupons);

        void showProtocol(ServerProtocolVo protocol);

        void showShopUpdates(ArrayList<UpdateShopInfoVo> shops);

        /**
         * Called once, after the first location callback.
         */
        void onLocationReady();
    }

    /**
     * HomeActivity calls bindActivity, applyLanguage and init in that order in onCreate, and calls
     * stopLocation and disconnectSocket in onDestroy.
     */
    interface Presenter {

        void init();

        /**
         * Forwarded from the activity's onResume, as onPause is from its onPause.
         */
        void onResume();

        void onPause();

        void bindActivity(Activity activity);

        UserBean getUser();

        void refreshUser();

        void applyLanguage();

        void loadServerConfig();

        void setupPushAlias();

        void loadHomeData();

        void checkUpdate();

        void fetchUserProtocol();

        void startLocation();

        void stopLocation();

        void connectSocket();

        void disconnectSocket();
    }
}
