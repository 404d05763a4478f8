/*
 * Loads menu sections for the ranking screen and flattens them for the view. start() runs
 * loadRankMenus, which fetches up to 30 shop menus into one ranking section. loadUserOrders
 * fetches up to 10 of the user's menus and, at the same time, the history orders; the two
 * callbacks share the historyLoaded and userOrderLoaded flags, so whichever succeeds second
 * publishes. publishMenus turns the title list and title-to-menus map into one flat list plus the
 * start offset of each section.
 */
package com.elnolin.card.presentation.shop.rank;

import android.content.res.Resources;
import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.HistoryOrderVo;
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.api.LeaderboardApiImpl;
import com.elnolin.card.data.api.OrderApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuRankPresenter implements MenuRankContract.Presenter {

    private OrderRepository orderRepository;
    private MenuRankContract.View view;
    /**
     * Section order; the section start offsets share its indexes.
     */
    private List<String> sectionTitles;
    private Map<String, List<Menu>> menusBySection;
    private List<Integer> sectionOffsets;
    /**
     * Maps each section title to its start offset in the flattened list; it is filled by
     * publishMenus.
     */
    private Map<String, Integer> sectionIndex;
    private String entityId;
    private boolean historyLoaded;
    private boolean userOrderLoaded;

    public MenuRankPresenter(MenuRankContract.View view, String entityId) {
        this.view = view;
        this.entityId = entityId;
        // Repository shared as a singleton, backed by the leaderboard API over the shared
        // HttpManager.
        orderRepository = OrderRepository.getInstance(LeaderboardApiImpl.getInstance(HttpManager.getInstance()));
    }

    private void initFilterMap() {
        String key = "key";
        sectionIndex = new HashMap<>();
        sectionIndex.put(key, 19);
        if (sectionIndex.get(key) == 19) {
            entityId = sectionIndex.toString();
        }

        if (!TextUtils.isEmpty(entityId)) {
            loadHistoryOrders();
        }
    }

    @Override
    public void loadHistoryOrders() {
        // Cleared so a history result from an earlier call cannot count as already arrived.
        historyLoaded = false;
        // Writes into the collections made by resetData; loadUserOrders resets them before calling
        // this.
        orderRepository.fetchHistoryOrders(entityId, RepositoryFactory.getInstance().getCurrentUser().getId(), 0, 0, new OrderApi
                .HistoryOrderCallback() {
            @Override
            public void onSuccess(List<HistoryOrderVo> historyOrderVos) {
                for (HistoryOrderVo historyOrderVo : historyOrderVos) {
                    // Each order's section title is its open time cut at the last colon, e.g.
                    // "10:15:30" becomes "10:15".
                    String title = historyOrderVo.getOpenTime().substring(0, historyOrderVo.getOpenTime().lastIndexOf(":"));
                    menusBySection.put(title, historyOrderVo.getMenusVos());
                    sectionTitles.add(title);
                }
                // Publish only once the user orders have arrived too
                if (userOrderLoaded) {
                    publishMenus();
                } else {
                    historyLoaded = true;
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.showErrorToast(errorInfo.getMessage());
                view.removePrevDialog();
            }
        });
    }

    @Override
    public void loadRankMenus() {
        // Fresh collections before loading, so sections from an earlier load are not repeated.
        resetData();
        view.showBaseLoadingProgressDialog();
        orderRepository.fetchShopMenus(entityId, 30, new OrderApi.ShopMenuCallback() {
            @Override
            public void onSuccess(List<Menu> menus) {
                // Skips the update when the view is no longer active, and leaves the progress
                // dialog to the view.
                if (MenuRankPresenter.this.view.isActive()) {
                    Resources resources = MenuRankPresenter.this.view.getResources();
                    if (null != resources) {
                        menusBySection.put(resources.getString(R.string.title_shop_rank), menus);
                    }
                    sectionTitles.add(view.getResources().getString(R.string.title_shop_rank));
                    publishMenus();
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.showErrorToast(errorInfo.getMessage());
                view.removePrevDialog();
            }
        });
    }

    /**
     * Walks the sections in title order, adding up the sizes to get offsets. With sections A (3
     * menus) and B (2 menus) the offsets are [0, 3], sectionIndex maps A to 0 and B to 3, and the
     * flat list has 5 menus. Every title must have an entry in menusBySection.
     */
    private void publishMenus() {
        List<Menu> menus = new ArrayList<>();
        int offset = 0;
        for (int i = 0; i < sectionTitles.size(); i++) {
            sectionIndex.put(sectionTitles.get(i), offset);
            sectionOffsets.add(offset);
            offset += menusBySection.get(sectionTitles.get(i)).size();
            menus.addAll(menusBySection.get(sectionTitles.get(i)));
        }
        // The progress dialog shown by the load is closed before the list is handed over.
        view.removePrevDialog();
        view.showMenus(menus, menusBySection, sectionTitles, sectionOffsets);
    }

    /**
     * Allocates new instances rather than clearing, so lists already handed to an adapter through
     * showMenus are not changed by the next load.
     */
    void resetData() {
        sectionTitles = new ArrayList<>();
        menusBySection = new HashMap<>();
        sectionOffsets = new ArrayList<>();
        sectionIndex = new HashMap<>();
    }

    @Override
    public void loadUserOrders() {
        resetData();
        view.showBaseLoadingProgressDialog();
        userOrderLoaded = false;
        orderRepository.fetchCustomerMenus(entityId, RepositoryFactory.getInstance().getCurrentUser().getId(), 10, new OrderApi
                .CustomerMenuCallback() {
            @Override
            public void onSuccess(List<Menu> customerMenus) {
                // An empty result adds no section; publishing still depends on the history flag.
                if (!customerMenus.isEmpty()) {
                    menusBySection.put(view.getResources().getString(R.string.title_user_order), customerMenus);
                    // Inserted at index 0, so the user's own orders come before the history
                    // sections whichever callback runs first.
                    sectionTitles.add(0, view.getResources().getString(R.string.title_user_order));
                }
                if (historyLoaded) {
                    publishMenus();
                } else {
                    userOrderLoaded = true;
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                view.removePrevDialog();
                view.showErrorToast(errorInfo.getMessage());
            }
        });
        // Started right after the customer fetch, so the two requests run in parallel and meet
        // through the two flags.
        loadHistoryOrders();
    }

    @Override
    public void start() {
        loadRankMenus();
    }

    @Override
    public void stop() {

    }
}
