/*
 * Shows a shared or personal cart as a list of kinds, each kind holding one row per cart item, and
 * re-renders it whenever the server replies to a load or a quantity change. initData reads the
 * fragment arguments and host flags, initViews prepares the list, header and footer and ends with
 * onRefresh, and loadPage/refreshOnResume request the cart from the cart store. createCartCallback
 * parses the reply into a CloudCartVo and passes it to renderCart, which fills the header, the
 * totals and the per-dish counts, then feeds the kinds to CloudCartKindAdapter. The add and remove
 * buttons call updateCartNum, whose reply goes through the same callback with isAfterMutation
 * true, so changed rows are flagged and sold-out notices appear. After each successful load,
 * discounts and recommended menus are fetched separately and drawn into the header and footer.
 */
package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.api.MemberRightsApi;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.KindUserCart;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.RecommendMenuVo;
import com.elnolin.card.data.entity.carts.SoldOutMenuVo;
import com.elnolin.card.data.entity.carts.SoldOutVo;
import com.elnolin.card.data.entity.order.CustomerVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.privilege.DiscountDogListVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.rights.MyPrivilegeInfoVo;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.event.ClearCloudCartsEvent;
import com.elnolin.card.event.UpdateCloudCartsEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.utils.HtmlUtils;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.common.widget.CartsPrivilegeLayout;
import com.elnolin.card.presentation.common.widget.CircleIndicator;
import com.elnolin.card.presentation.common.widget.ObjectArrayAdapter;
import com.elnolin.card.presentation.common.widget.RecommendLayout;
import com.elnolin.card.presentation.common.widget.RecommendPagerAdapter;
import com.elnolin.card.presentation.common.widget.card.RecommendViewPager;
import com.elnolin.card.presentation.shop.AlertLogoDialog;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.CustomerCountActivity;
import com.elnolin.card.presentation.shop.MenuGroupActivity;
import com.elnolin.card.presentation.shop.MenuItemDetailActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.privilege.PrivilegeDetailActivity;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ErrorCode;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SoldOutUtils;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the last parsed cart plus totals derived from it during renderCart, and exposes them
 * through the getter overrides at the end of the class. The fields below are rebuilt on every
 * successful render, so their values always describe the most recent server reply rather than a
 * merge of several replies.
 */
public class CloudCartListFragment extends BaseCartFragment {

    public static final int DEFAULT_PAGE_SIZE = 6;

    public static final int MAX_PAGE_SIZE = 10;

    /**
     * Inflated once and added as the list header; renderCart, renderPrivilege and onActivityResult
     * look up their child views inside it.
     */
    private View headerView;

    /**
     * Holds the recommendation pager. It is moved between the list footer (showChangeDialog) and
     * the empty container (setEmptyText), because a view can only have one parent at a time.
     */
    private View footerView;

    String entityId;

    String seatCode;

    boolean isMulti;

    String orderId;

    QrResult qrResult;

    /**
     * Sum of getNum over every row of every customer in the last render, returned by getQrType.
     */
    private int cartCount;

    /**
     * Read from the host in initViews; when false, renderCart appends the total amount to the
     * summary line, and when true it shows only the kind counts.
     */
    private boolean showDetailAmount = true;

    /**
     * Read from the host's memo-display flag and returned by isMulti().
     */
    private boolean isSplitMode;

    /**
     * Only the rows whose customer id equals userId; cleared at the start of each non-empty
     * render.
     */
    private List<CartVo> cartVos = null;

    /**
     * Same rows as cartVos, keyed by their hash, so a row from another customer with the same hash
     * can find and mark the user's own row.
     */
    private Map<String, CartVo> cartVoMap = null;

    /**
     * Concatenation of the current user's row hashes, searched with contains() to tell whether
     * another customer's row shares a hash with one of the user's rows.
     */
    private StringBuilder hashBuilder;

    private HashMap<String, CloudCartVo.KindMenu> kindMenuDic;

    /**
     * Total quantity per dish name across all customers, e.g. two rows named "Rice" with 1 and 2
     * give Rice -> 3; rows with an empty or "null" name are left out.
     */
    private HashMap<String, Integer> menuNameCounts;

    private RecommendPagerAdapter recommendPagerAdapter;

    /**
     * Last parsed reply; null until the first successful load, and set even when the fragment is
     * detached, so the getters can still read it.
     */
    private CloudCartVo cloudCartVo;

    /**
     * Cached after the first successful privilege request so later compulsory rows can set the
     * avatar level without another request.
     */
    private MyPrivilegeInfoVo privilegeInfo;

    private boolean isMultiPerson;

    /**
     * True when the cart has kind lists and getOtherDicNum is below 1; non-compulsory rows then
     * hide their avatar and customer name.
     */
    private boolean isCustomerHidden;

    /**
     * Created only when the first kind carries the system kind menu id, with one entry per row of
     * that kind. bindItem fills the entries, isPrepayEnabled reports whether the array exists, and
     * isSupportCardPay scans it. It is only assigned in renderCart, so once such a cart has been
     * rendered it stays non-null.
     */
    private boolean[] compulsorySelected;

    private boolean isVipMode;

    /**
     * Empty string when there is no user session, so the equals calls made on it during rendering
     * never throw.
     */
    private String userId;

    /**
     * Kinds from the previous render; renderCart compares against them to mark rows whose quantity
     * changed.
     */
    private List<KindUserCart> lastKindUserCarts;

    /**
     * Reads the arguments written by newInstance and captures the host activity's flags; it has to
     * run before initViews, which reads several of these fields.
     */
    @Override
    protected void initData() {
        Bundle arg = getArguments();
        if (arg != null) {
            entityId = arg.getString("entityId");
            seatCode = arg.getString("seatCode");
            isMulti = arg.getBoolean("isMulti");
            orderId = arg.getString("orderId");
            qrResult = (QrResult) arg.get("qrResult");
        }

        // The whole cart arrives in one response, so paging is switched off here and renderCart
        // also sets hasMore to false.
        loadMoreDisabled = true;
        adapterBindingDisabled = true;

        UserBean userBean = RepositoryFactory.getUserSession().getUser();
        userId = userBean == null ? "" : userBean.getId();

        setEmptyLayoutId(R.layout.empty_cloud_cart);
        // The cast requires the fragment to be hosted by CartRootActivity; any other host throws
        // ClassCastException here and in initViews.
        isMultiPerson = ((CartRootActivity) getActivity()).isAnyPrepayAvailable();

        cartVos = new ArrayList<>();
        cartVoMap = new HashMap<>();

        isVipMode = ((CartRootActivity) getActivity()).isTakeout();

    }

    /**
     * Configures the list, attaches the header once, prepares the footer, installs the single
     * adapter and starts the first load.
     */
    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        // Returns before bus registration when the fragment is not attached, so no events are
        // delivered to a fragment without views.
        if (!isAdded()) {
            return;
        }

        BusProvider.getBus().register(this);

        showDetailAmount = ((CartRootActivity) getActivity()).isPriceStatisticDisplayed();
        isSplitMode = ((CartRootActivity) getActivity()).isMemoDisplayed();

        listView.getList().setPadding(CommonUtils.dpToPx(getActivity(), 12), CommonUtils.dpToPx(getActivity(), 0), CommonUtils.dpToPx(getActivity(), 12), CommonUtils.dpToPx(getActivity(), 66));
        listView.getList().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        listView.getList().setDividerHeight(CommonUtils.dpToPx(getActivity(), 1));

        // The null check keeps a second header from being added if initViews runs again on the
        // same instance.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_cloud_cart_list, null);
            listView.getList().addHeaderView(headerView);
        }

        // Only inflated here; showChangeDialog and setEmptyText decide whether it goes into the
        // list or the empty container.
        if (footerView == null) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view_cloud_cart_list, null);
        }

        listView.setAdapter(createAdapter());

        // 请求后台接口
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Ignores the page index and reloads the whole cart, because paging is disabled.
     */
    @Override
    protected void loadPage(long index) {
        refreshOnResume();
    }

    /**
     * isMulti selects the shared cart (needing seat and order) or the personal precart; both
     * replies are handled as plain loads, with isAfterMutation false.
     */
    @Override
    public void refreshOnResume() {
        ((BaseActivity) getActivity()).hideAbTipView();

        if (!isMulti) {
            RepositoryFactory.createCartStore().getPrecartUserCart(entityId, createCartCallback(false));
        } else {
            RepositoryFactory.createCartStore().getCartList(entityId, seatCode, orderId, createCartCallback(false));
        }
    }

    /**
     * Fetches recommended menus and lays them out four per page in the footer pager; the footer is
     * hidden when the list is empty or the request fails.
     */
    public void loadRecommendMenus() {
        RepositoryFactory.createCartStore().getRecommendMenus(entityId, seatCode, orderId, isMultiPerson, new CartApi.RecommendCallback() {
            @Override
            public void onSuccess(final List<RecommendMenuVo> recommendMenuVos) {
                // The reply can arrive after the view is gone, so nothing is drawn when the footer
                // is missing or the fragment is detached.
                if (footerView == null || !isAdded()) {
                    Logger.e("FootView is null");
                    return;
                }
                if (recommendMenuVos == null || recommendMenuVos.size() < 1) {
                    // 需要隐藏
                    footerView.setVisibility(View.GONE);
                } else {
                    Logger.i("recommendMenuVos: " + recommendMenuVos.size());

                    footerView.setVisibility(View.VISIBLE);

                    // Pages hold four menus each, e.g. 10 menus give ceil(2.5) = 3 pages covering
                    // [0,4), [4,8) and [8,10); the last page is clamped to size.
                    final int size = recommendMenuVos.size();
                    final int pageSize = (int) Math.ceil(size / 4.0);
                    final List<RecommendLayout> recommendLayouts = new ArrayList<>();
                    int len = 0;
                    for (int i = 0; i < pageSize; i++) {
                        int start = 4 * i;
                        int end = start + 4;
                        if (end > size) {
                            end = size;
                        }
                        List<RecommendMenuVo> subVoList = recommendMenuVos.subList(start, end);

                        RecommendLayout recommendLayout = new RecommendLayout(CloudCartListFragment.this, qrResult, entityId, seatCode, orderId, isMulti, true, isMultiPerson);
                        recommendLayout.showRecommendMenus(subVoList);

                        recommendLayouts.add(recommendLayout);

                        // Overwritten on every page, so the pager height below uses the last
                        // page's image length plus 30dp.
                        len = recommendLayout.getRecommendImageLength();
                    }

                    recommendPagerAdapter = new RecommendPagerAdapter(getActivity(), recommendLayouts);
                    RecommendViewPager recommendViewPager = (RecommendViewPager) footerView.findViewById(R.id.recommend_viewpager);
                    // 设置 height
                    int height = len + CommonUtils.dpToPx(getActivity(), 30);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    recommendViewPager.setLayoutParams(layoutParams);
                    recommendViewPager.setAdapter(recommendPagerAdapter);

                    final CircleIndicator indicator = (CircleIndicator) footerView.findViewById(R.id.pager_indicator);

                    // A single page needs no indicator, so the listener is only attached when
                    // there are at least two pages.
                    if (pageSize <= 1) {
                        indicator.setVisibility(View.GONE);
                    } else {
                        indicator.setVisibility(View.VISIBLE);
                        recommendViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // The indicator receives a 1-based position, hence position + 1.
                                indicator.updatePosition(pageSize, position + 1, positionOffset);
                                indicator.invalidate();
                            }

                            @Override
                            public void onPageSelected(int position) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (footerView != null) {
                    // 需要隐藏
                    footerView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the shared reply handler for loads (false) and modifications (true); the flag decides
     * whether changed rows are flagged, whether sold-out notices show and which empty text
     * appears. Known result codes are checked in order, and the ErrorCode comparisons come after
     * the literal ones, so an ErrorCode equal to an earlier literal would take the earlier branch.
     */
    private ResponseListener createCartCallback(final boolean isAfterMutation) {
        return new ResponseListener() {
            @Override
            public void onResponse(ApiResponse result) {
                // Drops replies that arrive when the fragment is no longer active.
                if (!isActive()) {
                    return;
                }

                // Dismisses the progress dialog that updateCartNum shows for shared carts before
                // the reply is handled.
                removePrevDialog();

                if (result.isSuccess()) {
                    Gson gson = new GsonBuilder().create();
                    CloudCartVo vo = gson.fromJson(result.getDataString(), CloudCartVo.class);
                    // 就餐人数为0时，使用之前缓存的人数与备注
                    if (vo != null && vo.getPeople() < 1) {
                        // When the server reports fewer than one diner, the people count and memo
                        // cached by the user config store are used instead, if present.
                        PeopleMemoBean peopleMemoBean = RepositoryFactory.createUserConfigStore().getPeopleMemo();
                        if (peopleMemoBean != null) {
                            vo.setPeople(peopleMemoBean.getPeople());
                            vo.setMemo(peopleMemoBean.getMemo());
                        }
                    }
                    isCustomerHidden = vo != null && vo.getKindUserCarts() != null && vo.getOtherDicNum() < 1;

                    // Stored before renderCart because renderCart and loadDiscountDogs read the
                    // field rather than the parameter.
                    cloudCartVo = vo;
                    if (isAdded()) {
                        renderCart(vo, isAfterMutation);
                    }

                    // Recommendations are reloaded after every successful reply, including replies
                    // to quantity changes.
                    loadRecommendMenus();

                    // The cart time from the reply is passed to refreshCartCount; an empty string
                    // is sent when parsing produced null.
                    String cartTime = vo != null ? String.valueOf(vo.getCartTime()) : "";
                    RepositoryFactory.createCartStore().refreshCartCount(getActivity(), cartTime);

                } else if (result.getCodeAsInt() == 2) {
                    // 数据已经过期
                    CommonUtils.showToast(getString(R.string.data_out_of_date), getActivity());
                    // Posts the navigation event so the host switches to the ordered view.
                    navigateToOrdered();
                } else if (result.getCodeAsInt() == 3) {
                    // Disables the submit button and shows the empty text matching whether this
                    // was a load or a modification.
                    updateSubmitButton(true);
                    showEmptyHint(isAfterMutation);
                } else if (result.getCodeAsInt() == 1008) {
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.cart_changed_goods_soldout),
                            getString(R.string.sold_out),
                            getResources().getString(R.string.i_know), "",
                            MenuLogoDialog.DialogType.CRY);

                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming reloads the cart so the affected rows disappear or
                            // update.
                            onRefresh();
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                } else if (result.getCodeAsInt() == ErrorCode.CART_IS_TIMEOUT.getCode()) {
                    CommonUtils.showToast(getString(R.string.cart_out_of_date), getActivity());
                    navigateToOrdered();
                } else if (result.getCodeAsInt() == 4) {
                    showError(getString(R.string.error_genernal));
                } else if (result.getCodeAsInt() == 1009) {
                    // 黑名单
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.scan_activity_black_list_dialog_content),
                            getString(R.string.scan_activity_black_list_dialog_title),
                            getResources().getString(R.string.i_know), "",
                            MenuLogoDialog.DialogType.CRY);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Confirming returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and
                            // finishes the host activity.
                            CardRouter.build("HomeActivity")
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getActivity());
                            getActivity().finish();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "warningDialog");
                } else if (result.getCodeAsInt() == 6) {
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(result.getMessage(), "",
                            getResources().getString(R.string.i_know), "",
                            MenuLogoDialog.DialogType.CRY);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shows the server's own message; confirming reloads the cart.
                            onRefresh();
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                } else if (result.getCodeAsInt() == ErrorCode.MENU_GET_FAILED.getCode()) {
                    String toast = getResources().getString(R.string.error_menu_list);
                    CommonUtils.showToast(toast, getActivity());
                    navigateToOrdered();
                } else {
                    // Any other code shows the server message; confirming only closes the dialog,
                    // without reloading.
                    String toast = result.getMessage();
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(toast, "",
                            getResources().getString(R.string.i_know), "",
                            MenuLogoDialog.DialogType.CRY);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                }
            }
        };
    }

    /**
     * Sends the comma-joined menu ids of the current cart to the privilege repository, e.g. ids
     * {a, b, c} give "a,b,c" in the set's iteration order; an empty cart sends an empty string.
     * Success draws the discounts into the header; failure is only logged.
     */
    public void loadDiscountDogs() {
        StringBuilder idBuilder = new StringBuilder();
        Set<String> menuIds = collectMenuIds();
        if (menuIds != null) {
            int i = 0;
            for (String menuId : menuIds) {
                idBuilder.append(menuId);
                i++;
                if (i < menuIds.size()) {
                    idBuilder.append(",");
                }
            }
        }

        RepositoryFactory.createPrivilegeRepository().loadCartPrivilegeList(entityId, idBuilder.toString(), new PrivilegeApi.CartListCallback() {
            @Override
            public void onSuccess(DiscountDogListVo discountDogListVo) {
                renderPrivilege(discountDogListVo);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (errorInfo != null) {
                    Logger.e(errorInfo.getMessage());
                }
            }
        });
    }

    /**
     * Draws one reply. A null reply, missing adapter, detached fragment or empty kind list clears
     * the list and shows the empty text; otherwise the header, the per-row bookkeeping and the
     * summary line are rebuilt and the kinds are handed to the adapter. The sold-out check runs
     * after either branch.
     */
    private void renderCart(final CloudCartVo vo, final boolean isAfterMutation) {
        if (vo == null || adapter == null || !isAdded() || vo.getKindUserCarts() == null || vo.getKindUserCarts().size() == 0) {
            updateSubmitButton(true);
            ((ObjectArrayAdapter) adapter).setItems(new ArrayList());
            adapter.notifyDataSetChanged();

            showEmptyHint(isAfterMutation);

        } else {
            // 整体优惠部分
            loadDiscountDogs();

            final List<KindUserCart> carts = vo.getKindUserCarts();
            // 此处需要特殊处理
            if (TextUtils.equals("system_kind_menuId", vo.getKindUserCarts().get(0).getKindVo().getKindMenuId())) {
                // Sized to the first kind's row count; bindItem then fills it while binding the
                // first kind.
                compulsorySelected = new boolean[vo.getKindUserCarts().get(0).getCartVoList().size()];
            }

            // Moves the footer from the empty container back into the list now that there are rows
            // to show.
            showChangeDialog();
            hasMore = false;

            listView.stopRefresh();
            listView.stopLoadMore();

            // 填充头部信息( 就餐人数&备注 )
            TextView peopleNumTv = (TextView) headerView.findViewById(R.id.people_num_tv);
            TextView memoTv = (TextView) headerView.findViewById(R.id.memo_tv);
            LinearLayout editCustomerNum = (LinearLayout) headerView.findViewById(R.id.edit_people_memo);

            StringBuilder customerNumStr = new StringBuilder();
            // The count string is wrapped in a font tag and shown through Html.fromHtml so it
            // appears in the given colour.
            customerNumStr.append("<font color=\"#e02200\" >").append(getString(R.string.order_people_count, vo.getPeople())).append("</font>");
            peopleNumTv.setText(Html.fromHtml(customerNumStr.toString()));

            String splitMemo = vo.getSplitMemo();

            // Shows the split memo, or the "none" string when it is empty.
            memoTv.setText(getString(R.string.remark_text, TextUtils.isEmpty(splitMemo) ? getString(R.string.none) : splitMemo));
            if (!vo.isModifyPeopleMemo()) {
                editCustomerNum.setVisibility(View.GONE);
            } else {
                editCustomerNum.setVisibility(View.VISIBLE);
                editCustomerNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 100 is matched in onActivityResult, which updates the
                        // header without reloading the cart.
                        CustomerCountActivity.start(CloudCartListFragment.this, vo.getPeople(),
                                vo.getMemo(), false,
                                entityId, seatCode, qrResult, true, getCustomerType(), false, 100);

                    }
                });
            }

            LinearLayout customerNoteContainer = (LinearLayout) headerView.findViewById(R.id.cartlist_header);
            // The diner and memo area is hidden for a single-person cart with zero diners; this
            // branch only hides it.
            if (!isMultiPerson && vo.getPeople() == 0) {
                customerNoteContainer.setVisibility(View.GONE);
            }

            TextView menuMemoInfo = (TextView) headerView.findViewById(R.id.cloud_cart_memo_group_info);
            ImageView cleanButton = (ImageView) headerView.findViewById(R.id.cloud_clean_all);

            // Per-render accumulators are reset here so that totals from an earlier reply never
            // carry over.
            kindMenuDic = vo.getKindMenuDic();
            menuNameCounts = new HashMap<>();
            cartCount = 0;

            cartVos.clear();
            cartVoMap.clear();

            hashBuilder = new StringBuilder();

            if (!isMulti) {
                cleanButton.setVisibility(View.GONE);
            }

            cleanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmClearCart();
                }
            });

            double menuTotalFee = 0;
            // Single pass over every row of every kind: collects the user's own rows, marks shared
            // hashes, flags changed quantities and accumulates the counts and fee.
            for (KindUserCart kindUserCart : carts) {
                List<CartVo> cartVoList = kindUserCart.getCartVoList();
                for (CartVo cartVo : cartVoList) {
                    // Only the user's own rows go into cartVos, cartVoMap and hashBuilder. Another
                    // customer's row marks a user row as otherHas only if that user row appeared
                    // earlier in the iteration, because hashBuilder grows as the loop advances.
                    if (userId.equals(cartVo.getCustomerVo().getId())) {
                        addCartItem(cartVo);
                    } else {
                        if (hashBuilder.toString().contains(cartVo.getHash())) {
                            cartVoMap.get(cartVo.getHash()).setOtherHas(true);
                        }
                    }

                    // Set >change< flag to the latest cart items
                    if (lastKindUserCarts != null) {
                        for (KindUserCart lastKindUserCart : lastKindUserCarts) {
                            if (!kindUserCart.getKindVo().getName().equals(lastKindUserCart.getKindVo().getName())) {
                                continue;
                            }

                            for (CartVo tVo : lastKindUserCart.getCartVoList()) {
                                if (cartVo.getHash().equals(tVo.getHash()) &&
                                        cartVo.getCustomerRegisterId().equals(tVo.getCustomerRegisterId()) &&
                                        cartVo.getNum() != tVo.getNum() && isAfterMutation) {
                                    cartVo.setHasModified(true);
                                    break;
                                }
                            }
                        }
                    }

                    // Counts and fees include every customer's rows, including rows whose name is
                    // skipped just below.
                    cartCount += cartVo.getNum();
                    menuTotalFee += cartVo.getFee();

                    // Rows with an empty name or the text "null" are still counted above but left
                    // out of menuNameCounts.
                    if (TextUtils.isEmpty(cartVo.getName()) || cartVo.getName().equalsIgnoreCase("null")) {
                        continue;
                    }

                    if (menuNameCounts.containsKey(cartVo.getName())) {
                        int num = menuNameCounts.get(cartVo.getName());
                        menuNameCounts.put(cartVo.getName(), num + cartVo.getNum());
                    } else {
                        menuNameCounts.put(cartVo.getName(), cartVo.getNum());
                    }
                }
            }

            // Kept for the next render's change comparison.
            lastKindUserCarts = carts;

            // Summary line: the carts_detail prefix, then each kind's name, its count, the
            // menu_part string and ", ". The submit button is enabled only when the dictionary has
            // entries.
            StringBuilder kindMenuStr = new StringBuilder();
            kindMenuStr.append(getString(R.string.carts_detail));
            if (kindMenuDic.entrySet().size() != 0) {
                for (Map.Entry<String, CloudCartVo.KindMenu> score : kindMenuDic.entrySet()) {
                    kindMenuStr.append(score.getValue().getKindMenuName()).append(score.getValue().getCount())
                            .append(getString(R.string.menu_part) + ", ");
                }

                String kindMenu = kindMenuStr.toString();
                updateSubmitButton(false);
                StringBuilder itemDetail = new StringBuilder();
                // Without detail amounts, the total fee (formatted by format2) is appended after
                // the kind text, which keeps its trailing ", "; otherwise the text is cut at its
                // last comma, e.g. "Hot 2part, Cold 1part, " becomes "Hot 2part, Cold 1part".
                if (!showDetailAmount) {
                    itemDetail.append("<font color=\"#006fce\" >" + kindMenu + "</font>");
                    itemDetail.append("<font color=\"#e02200\" >").append(getString(R.string.amount_total))
                            .append(NumberUtils.format2(menuTotalFee)).append("</font>");
                } else {
                    itemDetail.append("<font color=\"#006fce\" >" + kindMenu.substring(0, kindMenu.lastIndexOf(",")) + "</font>");
                }

                CurrencyUtils.setSymbol(entityId, menuMemoInfo, HtmlUtils.formatHtml(itemDetail.toString()));
            }

            ((ObjectArrayAdapter) adapter).setItems(cloudCartVo.getKindUserCarts());
            adapter.notifyDataSetChanged();
        }

        if (shouldShowSoldOut(vo, isAfterMutation)) {
            showSoldOutDialog(vo.getSoldOutMenus());
        }
    }

    /**
     * @return 1 -> 公共购物车; 2 -> 个人购物车
     */
    private int getCustomerType() {
        return isMulti ? 1 : 2;
    }

    /**
     * Sold-out notices are shown only after a modification, and only when the reply lists at least
     * one sold-out menu.
     */
    private boolean shouldShowSoldOut(CloudCartVo cloudCartVo, boolean isAfterMutation) {
        return isAfterMutation && cloudCartVo != null && cloudCartVo.getSoldOutMenus() != null && !cloudCartVo.getSoldOutMenus().isEmpty();
    }

    private void showSoldOutDialog(List<SoldOutMenuVo> soldOutMenuVos) {
        // The notice text comes from SoldOutUtils; nothing is shown when it builds no notice or
        // empty content.
        SoldOutVo soldOutVo = SoldOutUtils.buildSoldOutNotice(soldOutMenuVos);
        if (soldOutVo == null || TextUtils.isEmpty(soldOutVo.getContent())) {
            return;
        }
        final AlertLogoDialog dialog =
                AlertLogoDialog.newInstance(getResources().getString(R.string.i_know),
                        Html.fromHtml(soldOutVo.getContent()), R.drawable.icon_logo_question);
        dialog.withClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager(), "SoldOutWarning");
    }

    /**
     * Keeps the list, the map and the hash string in step; the map keeps only the last row for a
     * repeated hash.
     */
    private void addCartItem(CartVo cartVo) {
        cartVos.add(cartVo);
        hashBuilder.append(cartVo.getHash());
        cartVoMap.put(cartVo.getHash(), cartVo);
    }

    /**
     * Wires the privilege detail link, then shows or hides the discount block and the list of
     * dishes excluded from discounts. Null inputs leave the header unchanged.
     */
    private void renderPrivilege(DiscountDogListVo discountDogListVo) {
        if (headerView == null || discountDogListVo == null) {
            return;
        }

        // 我的特权
        TextView myPrivilegeDetail = (TextView) headerView.findViewById(R.id.privilege_detail_tv);
        myPrivilegeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivilegeDetailActivity.start(getActivity(), entityId, isVipMode);
            }
        });

        // 整体优惠
        List<DiscountDogVo> discountDogVos = discountDogListVo.getDiscountDogVos();
        LinearLayout privilege = (LinearLayout) headerView.findViewById(R.id.privilege_container);
        if (!hasDiscountDogs(discountDogVos)) {
            privilege.setVisibility(View.GONE);
        } else {
            privilege.setVisibility(View.VISIBLE);
            CartsPrivilegeLayout privilegeLayout = (CartsPrivilegeLayout) headerView.findViewById(R.id.privilege_content_layout);
            privilegeLayout.showPrivileges(discountDogVos);

            // 不计算特权的菜品
            List<String> notCalPrivilege = discountDogListVo.getNoCalcNameList();
            TextView nameTv = (TextView) headerView.findViewById(R.id.not_include_dish);
            if (notCalPrivilege == null || notCalPrivilege.size() < 1) {
                nameTv.setVisibility(View.GONE);
            } else {
                // Names are joined with "、" and the last is followed by the dot string, e.g. [A,
                // B] gives "A、B" plus dot.
                StringBuilder notCalPrivilegeList = new StringBuilder();

                for (int i = 0; i < notCalPrivilege.size(); i++) {
                    notCalPrivilegeList.append(notCalPrivilege.get(i));
                    if (i < notCalPrivilege.size() - 1) {
                        notCalPrivilegeList.append("、");
                    } else {
                        notCalPrivilegeList.append(getString(R.string.dot));
                    }
                }
                nameTv.setText(getString(R.string.carts_no_calculate_menu, notCalPrivilegeList.toString()));
                nameTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean hasDiscountDogs(List<DiscountDogVo> discountDogVoList) {
        return discountDogVoList != null && !discountDogVoList.isEmpty();
    }

    /**
     * Gathers the distinct menu ids of the current cart, skipping null kinds, lists and rows;
     * returns an empty set when there is no cart.
     */
    private Set<String> collectMenuIds() {
        Set<String> menuIds = new HashSet<>();
        if (cloudCartVo != null) {
            List<KindUserCart> kindUserCartList = cloudCartVo.getKindUserCarts();
            if (kindUserCartList != null) {
                for (KindUserCart kindUserCart : kindUserCartList) {
                    if (kindUserCart != null) {
                        List<CartVo> itemCartVos = kindUserCart.getCartVoList();
                        if (itemCartVos != null) {
                            for (CartVo itemCartVo : itemCartVos) {
                                if (itemCartVo != null) {
                                    menuIds.add(itemCartVo.getMenuId());
                                }
                            }
                        }
                    }
                }
            }
        }
        return menuIds;
    }

    /**
     * Restyles the confirm button of the sibling fragment tagged naviCartFragment: true gives the
     * grey disabled style, false gives the red enabled one. Nothing happens without a fragment
     * manager or a matching CloudCartsFragment.
     */
    private void updateSubmitButton(boolean showEmpty) {
        if (this.getFragmentManager() == null) {
            return;
        }

        Fragment fragment = this.getFragmentManager().findFragmentByTag("naviCartFragment");
        if (fragment != null && fragment instanceof CloudCartsFragment) {
            if (showEmpty) {
                ((CloudCartsFragment) fragment).setConfirmButtonStyle(getResources().getColor(R.color.circle_button_grayness_bg),
                        R.drawable.icon_submit_cloud_allcarts_btn_disable, false);
            } else {
                ((CloudCartsFragment) fragment).setConfirmButtonStyle(getResources().getColor(R.color.circle_button_red_bg),
                        R.drawable.icon_submit_cloud_allcarts_btn, true);
            }
        }
    }

    /**
     * After a modification the "cleared" text is used, and the plain empty text otherwise.
     */
    private void showEmptyHint(boolean isAfterMutation) {
        if (!isAdded()) {
            return;
        }

        if (isAfterMutation) {
            setEmptyText(getString(R.string.cleared_cart_list));
        } else {
            setEmptyText(getString(R.string.empty_cart_list));
        }
    }

    /**
     * Moves the footer out of the empty container and into the list, but only when the list has no
     * footer yet; the parent check stops the add if the footer is still attached somewhere else.
     */
    @Override
    protected void showChangeDialog() {
        super.showChangeDialog();
        ListView listView = this.listView.getList();
        if (footerView != null && listView != null && listView.getFooterViewsCount() <= 0) {
            emptyContainer.removeView(footerView);
            if (footerView.getParent() == null) {
                ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                footerView.setLayoutParams(layoutParams);
                footerView.setPadding(0, CommonUtils.dpToPx(getActivity(), 15), 0, 0);
                listView.addFooterView(footerView);
            }
        }
    }

    /**
     * Reverses showChangeDialog. When the footer is already the last child of the empty container,
     * nothing changes; otherwise it is removed from the list, the adapter is set again
     * (createAdapter returns the same instance), and the footer is added to the empty container
     * with 6dp side padding.
     */
    @Override
    protected void setEmptyText(String text) {
        if (!isAdded()) {
            return;
        }

        super.setEmptyText(text);
        ListView list = this.listView.getList();
        if (footerView != null && list != null) {
            if (emptyContainer.getChildCount() > 0) {
                View lastView = emptyContainer.getChildAt(emptyContainer.getChildCount() - 1);
                if (footerView == lastView) {
                    return;
                }
            }
            if (list.getFooterViewsCount() > 0) {
                list.removeFooterView(footerView);
                list.setAdapter(createAdapter());
            }

            if (footerView.getParent() == null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                footerView.setLayoutParams(layoutParams);
                footerView.setPadding(CommonUtils.dpToPx(getActivity(), 6), CommonUtils.dpToPx(getActivity(), 15), CommonUtils.dpToPx(getActivity(), 6), 0);
                emptyContainer.addView(footerView);
            }
        }
    }

    /**
     * Creates the adapter lazily and returns the same instance on every later call, so setItems
     * calls always reach the adapter the list is showing.
     */
    @Override
    protected BaseAdapter createAdapter() {
        if (adapter == null) {
            adapter = new CloudCartKindAdapter(getActivity(), R.layout.item_cloud_cart_parent);
        }
        return adapter;
    }

    /**
     * Binds one list item per kind, inflating a row view into the kind's container for each cart
     * row. It reads the fragment's fields (compulsorySelected, isCustomerHidden, userId) directly.
     */
    private class CloudCartKindAdapter extends ObjectArrayAdapter<KindUserCart> {

        public CloudCartKindAdapter(Context context, int layout) {
            super(context, layout);
        }

        /**
         * The order matters: getTextView and findView index into this array, so 0 is the label, 1
         * the row container and 2 the required-kind note.
         */
        @Override
        protected int[] getChildResIds() {
            return new int[]{R.id.item_cloud_cart_label, R.id.cloud_carts_container, R.id.force_menu_note};
        }

        @Override
        protected void bindItem(final int parentPosition, KindUserCart item) {
            // R.id.item_cloud_cart_label
            getTextView(0).setText(item.getKindVo().getName());

            // R.id.force_menu_note
            if (item.getKindVo().isRequire()) {
                getTextView(2).setVisibility(View.VISIBLE);
            } else {
                getTextView(2).setVisibility(View.GONE);
            }

            // R.id.cloud_carts_container
            LinearLayout container = (LinearLayout) findView(1);
            // Recycled item views still hold the previous kind's rows, so the container is emptied
            // before rows are added.
            container.removeAllViews();

            final List<CartVo> cartVoList = item.getCartVoList();
            if (cartVoList == null || cartVoList.size() < 1) {
                return;
            }

            for (int i = 0; i < cartVoList.size(); i++) {
                // Rows of the first kind start as selected; a compulsory combo without chosen
                // children is unmarked further down.
                if (parentPosition == 0 && compulsorySelected != null && i < compulsorySelected.length) {
                    compulsorySelected[i] = true;
                }

                View view = getActivity().getLayoutInflater().inflate(R.layout.item_menu_panel_list, null);

                final CartVo cartVo = cartVoList.get(i);
                if (cartVo == null) {
                    continue;
                }

                // Combos (kind 2) get kind type 2 and every other kind gets 1; appendCartDesc
                // later sets child rows to 5.
                if (cartVo.getKind() == 2) {
                    cartVo.setKindType(2);
                } else {
                    cartVo.setKindType(1);
                }

                View comboContainer = view.findViewById(R.id.item_combo_container);
                TextView comboContent = (TextView) view.findViewById(R.id.item_combo);
                TextView comboDetailContent = (TextView) view.findViewById(R.id.item_combo_detail);
                TextView twoAcountNotice = (TextView) view.findViewById(R.id.item_two_acount_notice);
                AvatarWithLevelView menuPanelIcon = (AvatarWithLevelView) view.findViewById(R.id.item_menu_panel_icon);
                ImageView smartMenuIcon = (ImageView) view.findViewById(R.id.item_menu_smart_order_ic);
                TextView cartNameTv = (TextView) view.findViewById(R.id.cart_item_name);
                TextView menuPanelTitle = (TextView) view.findViewById(R.id.item_menu_panel_title);
                TextView menuPanelSubTitle = (TextView) view.findViewById(R.id.item_menu_panel_sub_title);
                TextView menuPanelSinglePrice = (TextView) view.findViewById(R.id.item_menu_panel_single_price);
                TextView menuPanelCount = (TextView) view.findViewById(R.id.item_menu_panel_count);
                ImageView menuPanelAddBtn = (ImageView) view.findViewById(R.id.item_menu_panel_add_btn);
                ImageView menuPanelRemoveBtn = (ImageView) view.findViewById(R.id.item_menu_panel_remove_btn);
                View menuPanelDivider = view.findViewById(R.id.item_menu_panel_divider_line);

                // 强制 item
                RelativeLayout forceMenuChangeLayout = (RelativeLayout) view.findViewById(R.id.force_menu_change);
                RelativeLayout forceMenuCombo = (RelativeLayout) view.findViewById(R.id.force_menu_combo_choose);
                TextView forceMenuCount = (TextView) view.findViewById(R.id.force_menu_count);

                menuPanelDivider.setVisibility(View.VISIBLE);

                final boolean isForce = cartVo.isCompulsory();
                // Compulsory rows show the current user's name, avatar and member level, while
                // other rows show their own customer, unless isCustomerHidden hides them.
                if (isForce) {
                    menuPanelIcon.setVisibility(View.VISIBLE);
                    cartNameTv.setVisibility(View.VISIBLE);
                    UserBean cachedUserBean = RepositoryFactory.getUserSession().getUser();
                    cartNameTv.setText(cachedUserBean == null ? "" : cachedUserBean.getName());
                    menuPanelIcon.setAvatarUrl(cachedUserBean == null ? "" : cachedUserBean.getAvatarUrl());
                    bindAvatarLevel(menuPanelIcon);
                } else if (isCustomerHidden) {
                    menuPanelIcon.setVisibility(View.GONE);
                    cartNameTv.setVisibility(View.GONE);
                } else {
                    menuPanelIcon.setVisibility(View.VISIBLE);
                    cartNameTv.setVisibility(View.VISIBLE);
                    CustomerVo customerVo = cartVo.getCustomerVo();
                    if (customerVo != null) {
                        cartNameTv.setText(customerVo.getName());
                        menuPanelIcon.setAvatarAndLevel(customerVo.getImageUrl(), customerVo.getLevel());
                    }
                }

                // The icon choice depends on whether the current user registered the row, but it
                // is only visible for intelligent rows; INVISIBLE keeps its space.
                if (userId.equals(cartVo.getCustomerRegisterId())) {
                    InternationalUtils.setImageView(smartMenuIcon, R.drawable.ic_smart_order_me);
                } else {
                    InternationalUtils.setImageView(smartMenuIcon, R.drawable.ic_smart_order_menu);
                }

                smartMenuIcon.setVisibility(cartVo.isIntelligent() ? View.VISIBLE : View.INVISIBLE);
                menuPanelTitle.setText(cartVo.getName());

                // Only kinds 1 and 2 get a description block, and the combo label shows only for
                // kind 2.
                if (cartVo.getKind() == 2 || cartVo.getKind() == 1) {
                    if (cartVo.getKind() == 2) {
                        comboContent.setVisibility(View.VISIBLE);
                    } else {
                        comboContent.setVisibility(View.GONE);
                    }

                    StringBuilder comboDetail = new StringBuilder();
                    comboDetail = appendCartDesc(comboDetail, cartVo);

                    // 标识是否是二计量单位
                    boolean isMaybeTwoAcount = cartVo.getAccountUnit() != null && cartVo.getUnit() != null && !cartVo.getAccountUnit().trim().equals(cartVo.getUnit().trim());
                    // The block is hidden only when there is no description and no unit
                    // difference.
                    if (TextUtils.isEmpty(comboDetail.toString()) && !isMaybeTwoAcount) {
                        comboContainer.setVisibility(View.GONE);
                    } else {
                        comboContainer.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(comboDetail.toString())) {
                            comboDetailContent.setText(comboDetail.toString());
                            comboDetailContent.setVisibility(View.VISIBLE);

                            // A compulsory combo with no chosen children shows the choose button
                            // and is marked unselected in compulsorySelected; otherwise the change
                            // link is shown.
                            if (isForce) {
                                if (cartVo.getKind() == 2 && (cartVo.getChildCartVos() == null || cartVo.getChildCartVos().size() == 0)) {
                                    if (parentPosition == 0 && compulsorySelected != null && i < compulsorySelected.length) {
                                        compulsorySelected[i] = false;
                                    }
                                    forceMenuCombo.setVisibility(View.VISIBLE);
                                    forceMenuChangeLayout.setVisibility(View.GONE);
                                    comboDetailContent.setVisibility(View.GONE);
                                } else {
                                    forceMenuCombo.setVisibility(View.GONE);
                                    forceMenuChangeLayout.setVisibility(View.VISIBLE);
                                    comboDetailContent.setVisibility(View.VISIBLE);
                                }
                            } else {
                                forceMenuChangeLayout.setVisibility(View.GONE);
                                forceMenuCombo.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.isEmpty(comboDetail.toString())) {
                            comboDetailContent.setVisibility(View.GONE);
                        }

                        // 二计量单位说明信息
                        if (isMaybeTwoAcount) {
                            twoAcountNotice.setVisibility(View.VISIBLE);
                        } else {
                            if (!cartVo.isTwoAccount()) {
                                twoAcountNotice.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Shows the row fee formatted by format2 with the entity's currency symbol.
                CurrencyUtils.setSymbol(entityId, menuPanelSinglePrice, getString(R.string.addition_price, NumberUtils.format2(cartVo.getFee())));

                // Compulsory rows cannot change quantity here; they show a fixed count with its
                // unit, e.g. 2 and "kg" give "2kg".
                if (isForce) {
                    int num = cartVo.getNum();
                    menuPanelAddBtn.setVisibility(View.GONE);
                    menuPanelCount.setVisibility(View.GONE);
                    menuPanelRemoveBtn.setVisibility(View.GONE);
                    forceMenuCount.setVisibility(View.VISIBLE);
                    forceMenuCount.setText(num + getUnitName(cartVo));
                } else {
                    menuPanelAddBtn.setVisibility(View.VISIBLE);
                    menuPanelCount.setVisibility(View.VISIBLE);
                    menuPanelRemoveBtn.setVisibility(View.VISIBLE);
                    forceMenuCount.setVisibility(View.GONE);
                    menuPanelCount.setText(String.valueOf(cartVo.getNum()));
                }

                // The step is captured at bind time, while the current num is read when the button
                // is clicked.
                final int stepLength = cartVo.getStepLength();
                menuPanelRemoveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A step that reaches zero or drops below a start quantity above 1 asks
                        // for confirmation and then removes the item (num 0). Example: num 3, step
                        // 1, start 3 gives 2, which is below 3, so the dialog appears; num 5 with
                        // the same values gives 4 and is sent directly.
                        int newNum = cartVo.getNum() - stepLength;
                        int startNum = cartVo.getStartNum();
                        if (newNum <= 0 || (startNum > 1 && startNum > newNum)) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(String.format(getString(R.string.cloud_carts_list_str_08), cartVo.getName()));
                            // The minimum-quantity note is added only when a start quantity above
                            // 1 applies.
                            if (startNum > 1) {
                                builder.append(getString(R.string.cloud_carts_list_str_09, startNum));
                            }
                            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(builder.toString(),
                                    15, getString(R.string.Ensure),
                                    MenuLogoDialog.DialogType.CRY);
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateCartNum(cartVo, 0);
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getFragmentManager(), "MenuLogoDialog");
                        } else {
                            updateCartNum(cartVo, newNum);
                        }
                    }
                });

                menuPanelAddBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds one step; no upper limit is checked here.
                        final int newNum = cartVo.getNum() + stepLength;
                        updateCartNum(cartVo, newNum);
                    }
                });

                // 强制项的修改跳转
                if (isForce) {
                    // The Menu object carries only what the detail screens need to reopen this
                    // compulsory item.
                    final Menu menu = new Menu();
                    menu.setEntityId(entityId);
                    menu.setId(cartVo.getMenuId());
                    menu.setName(cartVo.getName());
                    forceMenuChangeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Single dishes reopen the detail screen with their current make, spec
                            // and children; combos open the menu group instead.
                            if (cartVo.getKind() == 1) {
                                MenuItemDetailActivity.start(getActivity(), "",
                                        cartVo, menu, cartVo.getNum(), cartVo.getMakeName(),
                                        cartVo.getSpecDetailName(), isMulti, orderId,
                                        seatCode, false, isMultiPerson,
                                        cartVo.getChildCartVos(), false, qrResult, true, false, "");
                            } else if (cartVo.getKind() == 2) {

                                CloudCartListFragment.this.openMenuGroup(menu, cartVo, cartVo.getMenuId(), cartVo.getId());
                            }
                        }
                    });

                    forceMenuCombo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CloudCartListFragment.this.openMenuGroup(menu, cartVo, cartVo.getMenuId(), cartVo.getId());
                        }
                    });
                }

                container.addView(view);
            }

            // After the rows, kinds with menu counts get a divider and a tip listing each dish
            // with its count and the fen string, comma-separated with the last comma removed, e.g.
            // {Soup: 2} gives the prefix plus "Soup2" and fen.
            TextView kindMenuTipTextView = new TextView(getActivity());

            Map<String, Integer> menuCountMap = item.getKindVo().getMenuCounts();

            if (menuCountMap == null || menuCountMap.isEmpty()) {
                return;
            }

            StringBuilder kindMenuStringBuilder = new StringBuilder(getString(R.string.cloud_carts_list_str_10));
            for (Map.Entry<String, Integer> entry : menuCountMap.entrySet()) {
                kindMenuStringBuilder.append(entry.getKey()).append(entry.getValue()).append(getString(R.string.fen)).append(",");
            }

            View v = getActivity().getLayoutInflater().inflate(R.layout.line, null);
            v.setPadding(10, 10, 10, 10);

            kindMenuStringBuilder.deleteCharAt(kindMenuStringBuilder.length() - 1);
            String kindMenuString = kindMenuStringBuilder.toString();
            kindMenuTipTextView.setText(kindMenuString);
            kindMenuTipTextView.setTextColor(getResources().getColor(R.color.color_scheme_1_4));
            kindMenuTipTextView.setTextSize(12);
            kindMenuTipTextView.setPadding(10, 20, 10, 20);

            container.addView(v);
            container.addView(kindMenuTipTextView);

        }
    }

    /**
     * Another screen changed the cart, so it is reloaded.
     */
    @Subscribe
    public void onUpdateCloudCartsEvent(UpdateCloudCartsEvent event) {
        onRefresh();
    }

    /**
     * Shows the cleared text and empties the items without contacting the server.
     */
    @Subscribe
    public void onClearCloudCartsEvent(ClearCloudCartsEvent event) {
        showEmptyHint(true);
        ((ObjectArrayAdapter) adapter).setItems(new ArrayList());
    }

    /**
     * Writes the new num into the displayed CartVo before sending it, copies the register id into
     * uid, and serialises the whole row. Personal carts use modifyPrecart without a progress
     * dialog; shared carts show one first, which the reply handler removes. A newNum of 0 is how a
     * row is removed.
     */
    private void updateCartNum(CartVo cartVo, int newNum) {
        if (cartVo != null) {
            Gson gson = new Gson();

            cartVo.setNum(newNum);
            cartVo.setUid(cartVo.getCustomerRegisterId());

            String cartJson = gson.toJson(cartVo);

            if (!isMulti) {
                RepositoryFactory.createCartStore().modifyPrecart(cartJson, entityId, false, createCartCallback(true));
            } else {
                showBaseLoadingProgressDialog();
                RepositoryFactory.createCartStore().modifyCart(cartJson, entityId, seatCode, orderId, createCartCallback(true));
            }
        }
    }

    /**
     * The host, listening on the bus, switches to the fragment named in the event.
     */
    private void navigateToOrdered() {
        BusProvider.getBus().post(new CartNaviEvent("naviOrderedFragment"));
    }

    /**
     * Returns the adapter's item count, which is the number of kinds shown, or 0 before the
     * adapter exists.
     */
    @Override
    public int getPeople() {
        if (adapter == null) {
            return 0;
        }
        return adapter.getCount();
    }

    // 购物车内容清空
    private void confirmClearCart() {
        // Clearing happens only after the user confirms in the delete dialog.
        final CloudCartDeleteDialog deleteDialog = CloudCartDeleteDialog.newInstance();
        deleteDialog.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCart();

                deleteDialog.dismiss();
            }
        });
        deleteDialog.show(getFragmentManager(), "cloudCartDeleteDialog");
    }

    /**
     * A successful clear reloads the cart. A failure toasts the default error, or the network
     * error string when the code is -99.
     */
    private void clearCart() {
        RepositoryFactory.createCartStore().clearCart(entityId, seatCode, orderId, new CartApi.ClearCallback() {
            @Override
            public void onSuccess() {
                onRefresh();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                String errorItem = getString(R.string.error_default);
                if (errorInfo != null) {
                    Logger.e(errorInfo.getCode() + " " + errorInfo.getMessage());

                    if (errorInfo.getCode() == -99) {
                        errorItem = getString(R.string.network_error_info);
                    }
                }

                CommonUtils.showToast(errorItem, getActivity());
            }
        });
    }

    /**
     * Uses the cached privilege grade when available. Until the first successful reply arrives,
     * each compulsory row that is bound starts its own request; failures leave the level unset.
     */
    private void bindAvatarLevel(final AvatarWithLevelView avatarView) {
        if (privilegeInfo != null) {
            avatarView.setLevel(privilegeInfo.getGrade());
        } else {
            RepositoryFactory.createMemberRightsRepository().loadPrivilegeMe(entityId, new MemberRightsApi.MyPrivilegeInfoCallback() {
                @Override
                public void onSuccess(MyPrivilegeInfoVo privilegeInfoVo) {
                    privilegeInfo = privilegeInfoVo;
                    if (privilegeInfo != null) {
                        avatarView.setLevel(privilegeInfo.getGrade());
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                }
            });
        }
    }

    /**
     * Falls back from the account unit to the unit, then to the generic quantity string.
     */
    private String getUnitName(CartVo cartVo) {
        if (!TextUtils.isEmpty(cartVo.getAccountUnit())) {
            return cartVo.getAccountUnit();
        } else if (!TextUtils.isEmpty(cartVo.getUnit())) {
            return cartVo.getUnit();
        }
        return getActivity().getString(R.string.quantity);
    }

    /**
     * For combos, writes the str_11 prefix and then the children grouped by name in first-seen
     * order with summed counts, e.g. A1, B1, A2 give "A3fen,B1fen". For other rows, writes the
     * make, the spec and each named child with its count, separated by full-width commas, and
     * marks those children with kind type 5. The final separator is removed.
     */
    private StringBuilder appendCartDesc(StringBuilder comboDetail, CartVo cartVo) {
        List<CartVo> childCartVo = cartVo.getChildCartVos();
        if (cartVo.getKind() == 2) {
            comboDetail.append(getString(R.string.cloud_carts_list_str_11));
            Map<String, Integer> comboMap = new LinkedHashMap<>();
            for (CartVo vo : childCartVo) {
                int curCount = 0;
                if (comboMap.containsKey(vo.getName())) {
                    curCount = comboMap.get(vo.getName());
                }
                comboMap.put(vo.getName(), curCount + vo.getNum());
            }
            for (Map.Entry<String, Integer> comboEntry : comboMap.entrySet()) {
                comboDetail.append(comboEntry.getKey()).append(comboEntry.getValue()).append(getString(R.string.fen)).append(",");
            }
        } else {
            if (isValidText(cartVo.getMakeName())) {
                comboDetail.append(cartVo.getMakeName()).append("，");
            }
            if (isValidText(cartVo.getSpecDetailName())) {
                comboDetail.append(cartVo.getSpecDetailName()).append("，");
            }
            for (CartVo vo : childCartVo) {
                if (!isValidText(vo.getName())) {
                    continue;
                }
                vo.setKindType(5);
                comboDetail.append(vo.getName()).append(vo.getNum()).append(getString(R.string.fen)).append("，");
            }
        }

        if (comboDetail.length() > 0) {
            comboDetail.deleteCharAt(comboDetail.length() - 1);
        }
        return comboDetail;
    }

    /**
     * Rejects empty strings and the literal text "null" in any letter case.
     */
    private boolean isValidText(String text) {
        return !TextUtils.isEmpty(text) && !text.equalsIgnoreCase("null");
    }

    /**
     * Null until the first successful reply.
     */
    @Override
    public CloudCartVo getCloudCartVo() {
        return cloudCartVo;
    }

    /**
     * Returns the total quantity from the last render.
     */
    @Override
    public int getQrType() {
        return cartCount;
    }

    /**
     * Null until a non-empty cart has been rendered.
     */
    @Override
    public HashMap<String, CloudCartVo.KindMenu> getKindMenus() {
        return kindMenuDic;
    }

    @Override
    public HashMap<String, Integer> getMenuNameCounts() {
        return menuNameCounts;
    }

    /**
     * Reports the host's memo-display flag captured in initViews.
     */
    @Override
    public boolean isMulti() {
        return isSplitMode;
    }

    @Override
    public boolean isPrepayEnabled() {
        return compulsorySelected != null;
    }

    /**
     * Request 1 with RESULT_OK reloads the cart. Request 100 with result 100 comes from
     * CustomerCountActivity: the new diner count, memo and labels are written into cloudCartVo,
     * and the header is updated in place, with the count shown through the people_number_total
     * string instead of the coloured format used in renderCart.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 请求后台接口
            onRefresh();
        } else if (requestCode == 100 && resultCode == 100) {
            int customerCount = data.getIntExtra("customerCount", 0);
            String memo = data.getStringExtra("memo");

            cloudCartVo.setPeople(customerCount);
            cloudCartVo.setMemo(memo);
            if ((data.getExtras() != null)) {
                ArrayList<String> memoLabels = data.getStringArrayListExtra("memoLabel");
                if (memoLabels != null) {
                    cloudCartVo.setMemoLabels(new LinkedList<>(memoLabels));
                }
            }

            TextView peopleNumTv = (TextView) headerView.findViewById(R.id.people_num_tv);
            peopleNumTv.setText(getString(R.string.people_number_total, customerCount));

            TextView memoTv = (TextView) headerView.findViewById(R.id.memo_tv);
            memoTv.setText(getString(R.string.remark_text, TextUtils.isEmpty(cloudCartVo.getSplitMemo()) ? getString(R.string.none) : cloudCartVo.getSplitMemo()));
        }
    }

    /**
     * Reloads on resume only for carts that contain the system kind, so compulsory combos chosen
     * on another screen are shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isPrepayEnabled()) {
            onRefresh();
        }
    }

    private void openMenuGroup(Menu menu, CartVo cartVo, String menuId, String showCartId) {
        MenuGroupActivity.start(getActivity(), entityId, menuId, isMulti, true, cartVo, qrResult, showCartId, "consumer_system", true, false);
    }

    /**
     * True when any compulsory row of the first kind is unselected, e.g. [true, false] gives true;
     * false when all are selected or the array was never created.
     */
    @Override
    public boolean isSupportCardPay() {
        if (isPrepayEnabled()) {
            for (boolean isSelect : this.compulsorySelected) {
                if (!isSelect) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Packs the values initData reads; qrResult travels as a Serializable.
     */
    public static CloudCartListFragment newInstance(String entityId, String seatCode, boolean isMulti, String orderId, QrResult qrResult) {
        CloudCartListFragment fragment = new CloudCartListFragment();
        Bundle arg = new Bundle();
        arg.putString("entityId", entityId);
        arg.putString("seatCode", seatCode);
        arg.putBoolean("isMulti", isMulti);
        arg.putString("orderId", orderId);
        arg.putSerializable("qrResult", qrResult);
        fragment.setArguments(arg);
        return fragment;
    }
}
