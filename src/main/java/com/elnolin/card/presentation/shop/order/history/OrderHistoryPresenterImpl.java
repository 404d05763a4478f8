/*
 * Issues two requests back to back, one for the customer's current menus and one for past orders,
 * then merges both into one sectioned list for the view. Whichever callback arrives second sees
 * the other's flag and calls assembleList; the first only sets its own flag. Both callbacks add to
 * the shared mMenuKeyList and mMenuKeyMap, which start resets through initData. assembleList
 * flattens the sections in key order and records where each section starts.
 */
package com.elnolin.card.presentation.shop.order.history;

import android.content.res.Resources;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.HistoryOrderVo;
import com.elnolin.card.data.repository.HistoryOrderDataSource;
import com.elnolin.card.data.api.LeaderboardApiImpl;
import com.elnolin.card.data.api.OrderApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单历史
 */
public class OrderHistoryPresenterImpl implements OrderHistoryContract.OrderHistoryPresenter {
    private HistoryOrderDataSource repository;
    private OrderHistoryContract.OrderHistoryView view;

    /**
     * Each flag means that half has arrived and is waiting for the other, and it is reset when its
     * own request starts.
     */
    private boolean menusLoaded;
    private boolean historyLoaded;
    private String entityId;

    // 菜单集合
    private List<String> mMenuKeyList;
    private Map<String, List<Menu>> mMenuKeyMap;
    private Map<String, Integer> serialPosition;
    private List<Integer> sectionPositionList;

    public OrderHistoryPresenterImpl(OrderHistoryContract.OrderHistoryView view, String entityId) {
        this.view = view;
        this.entityId = entityId;
        repository = HistoryOrderDataSource.getInstance(LeaderboardApiImpl.getInstance(HttpManager.getInstance()));
    }

    @Override
    public void stop() {

    }


    /**
     * Fresh collections on each start(), so a restart does not append to the old sections.
     */
    void initData() {
        mMenuKeyList = new ArrayList<>();
        mMenuKeyMap = new HashMap<>();
        sectionPositionList = new ArrayList<>();
        serialPosition = new HashMap<>();
    }

    @Override
    public void start() {
        initData();
        loadMenus();
    }

    @Override
    public void loadMenus() {
        view.showBaseLoadingProgressDialog();
        menusLoaded = false;
        repository.fetchCustomerMenus(entityId, RepositoryFactory.getUserSession().getShopId(), 30, new OrderApi.CustomerMenuCallback() {
            @Override
            public void onSuccess(List<Menu> menus) {
                if (view != null && view.isActive()) {
                    // The current-menu section is added only when non-empty, so no empty header
                    // appears. It is inserted at index 0, ahead of any history keys, even if
                    // history arrived first.
                    if (!menus.isEmpty()) {
                        Resources resources = view.getResources();
                        if (resources != null) {
                            mMenuKeyMap.put(resources.getString(R.string.title_user_order), menus);
                        }
                        mMenuKeyList.add(0, view.getResources().getString(R.string.title_user_order));
                    }
                    // If history is already in, this callback is the second one and assembles;
                    // otherwise it sets a flag for the history callback to find.
                    if (historyLoaded) {
                        assembleList();
                    } else {
                        menusLoaded = true;
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // A failed half sets no flag, so the list is not assembled from the other half
                // alone; only the dialog is removed.
                view.removePrevDialog();
                view.showErrorToast(error.getMessage());
            }
        });
        loadHistoryOrders();
    }

    @Override
    public void loadHistoryOrders() {
        historyLoaded = false;
        repository.fetchHistoryOrders(entityId, RepositoryFactory.getUserSession().getShopId(), 0, 0,
                new OrderApi.HistoryOrderCallback() {
                    @Override
                    public void onSuccess(List<HistoryOrderVo> historyOrderVoList) {
                        for (HistoryOrderVo vo : historyOrderVoList) {
                            // The section key is openTime cut before its last colon, so a time
                            // ending in "12:30:45" becomes one ending in "12:30".
                            String key = vo.getOpenTime().substring(0, vo.getOpenTime().lastIndexOf(":"));
                            mMenuKeyMap.put(key, vo.getMenusVos());
                            mMenuKeyList.add(key);
                        }
                        // Mirrors the menu callback: whichever half arrives second assembles the
                        // list.
                        if (menusLoaded) {
                            assembleList();
                        } else {
                            historyLoaded = true;
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        view.showErrorToast(error.getMessage());
                        view.removePrevDialog();
                    }
                });
    }

    /**
     * Example: keys [current, A, B] with 3, 2 and 4 items give section starts [0, 3, 5] and a flat
     * list of 9 items. serialPosition records the same starts by key.
     */
    private void assembleList() {
        List<Menu> list = new ArrayList<>();
        int pos = 0;
        for (int i = 0; i < mMenuKeyList.size(); i++) {
            serialPosition.put(mMenuKeyList.get(i), pos);
            sectionPositionList.add(pos);
            pos = pos + mMenuKeyMap.get(mMenuKeyList.get(i)).size();
            list.addAll(mMenuKeyMap.get(mMenuKeyList.get(i)));
        }
        // The loading dialog shown by loadMenus is dismissed only after both halves have been
        // merged.
        view.removePrevDialog();
        view.showMenus(list, mMenuKeyMap, mMenuKeyList, sectionPositionList);
    }

}
