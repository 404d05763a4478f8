/*
 * Shows a restaurant's whole menu as one list grouped by kind, with a search box, a cart summary
 * bar, and buttons for calling a waiter, smart ordering and a "more" menu. Menu data arrives
 * through onMenuDataEvent, and showMenus groups it by kind, computes each kind's start offset, and
 * binds a new MenuAdapter to the pinned-header list. Cart data is loaded by refreshHandler from
 * onResume and turned into a UserCartBean by applyCloudCart. updateStatistics then shows the
 * counts and refreshCart hands the bean to the adapter. The fragment registers on the event bus in
 * initViews and unregisters in onDestroy, and onPause drops any queued cart load.
 */
package com.elnolin.card.presentation.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.entity.UserCartBean;
import com.elnolin.card.data.entity.carts.CartAllBriefInfo;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.KindUserCart;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.event.ClearCloudCartsEvent;
import com.elnolin.card.event.ExchangeSuccessEvent;
import com.elnolin.card.event.MenuAllToggleEvent;
import com.elnolin.card.event.MenuDataEvent;
import com.elnolin.card.event.MenuKindEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.widget.MenuPrivilegeLayout;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.elnolin.card.presentation.shop.lineup.LogoToast;
import com.elnolin.card.presentation.shop.smart.SmartOrderActivity;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(layoutId = R.layout.fragment_menu_all)
public class MenuAllFragment extends BaseFragment {
    /**
     * Set from the arguments that newInstance writes and initData reads; a maintainer changing one
     * of those keys must change both.
     */
    private String orderId;
    private String entityId;
    private String seatCode;
    private boolean isMulti;
    /**
     * Full list from the last successful MenuDataEvent; filterMenus always filters from this list,
     * never from filteredMenus.
     */
    private List<Menu> menus;
    private List<DiscountDogVo> discounts;
    private boolean showPic;
    /**
     * Passed unchanged to MenuAdapter.setMenuCounts each time showMenus builds an adapter.
     */
    private HashMap<String, HashMap<Short, Integer>> instanceStates;
    /**
     * Kind names in the order they first appear in the shown list; kindOffsets is parallel to it,
     * and kindPositions maps the same names to the same offsets for lookup by name.
     */
    private List<String> kindNames;
    private Map<String, List<Menu>> menusByKind;
    private List<Integer> kindOffsets;
    private Map<String, Integer> kindPositions;
    private MenuAdapter adapter;
    /**
     * Text view of the most recently added empty view; showError also writes its message into it.
     */
    private TextView emptyText;
    private List<Menu> filteredMenus;
    /**
     * Latest cart built by applyCloudCart; it stays null until a load succeeds and is pushed into
     * each new adapter by showMenus.
     */
    private UserCartBean cartBean;
    /**
     * Each message triggers one cart load. In normal mode the reply path ends in refreshCart, or
     * for a failed reply in loadCart, and queues the next message 10 s later. In smart order mode
     * nothing re-queues, so the cart loads once per resume.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() != null) {
                if (((CartRootActivity) getActivity()).isTakeout()) {
                    loadCloudCart();
                } else {
                    loadCart();
                }
            }
        }
    };
    /**
     * Snapshot of the host activity's takeout flag taken in initData, later passed to the
     * privilege header's detail click.
     */
    private boolean isSmartMode;
    boolean showEmptyMargin;
    QrResult qrResult;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            instanceStates = (HashMap<String, HashMap<Short, Integer>>) bundle.getSerializable("instanceStateMap");
            showPic = bundle.getBoolean("showPic");
            isMulti = bundle.getBoolean("isMulti");
            orderId = bundle.getString("orderId");
        }

        // Requires the host to be a CartRootActivity; any other activity fails this cast.
        isSmartMode = ((CartRootActivity) getActivity()).isTakeout();

    }

    /**
     * An error message takes precedence over any menus in the same event.
     */
    public void onMenuDataEvent(MenuDataEvent event) {
        if (event == null) {
            Logger.e("null is event ");
        } else if (!TextUtils.isEmpty(event.getErrorMsg())) {
            showError(event.getErrorMsg());
        } else {
            menus = event.getMenus();
            // A copy, so that filterMenus can clear and refill filteredMenus without losing the
            // full list.
            filteredMenus = new ArrayList<>(menus);
            discounts = event.getDiscounts();
            showMenus(filteredMenus, discounts);
        }
    }

    @Subscribe
    public void onToggleMenuAllEvent(MenuAllToggleEvent event) {
        // showPic is a MenuAdapter constructor argument, so the flag only takes effect because
        // showMenus builds a new adapter.
        showPic = !showPic;
        // 刷新列表
        showMenus(filteredMenus, null);
    }

    /**
     * Takeout-mode cart load; unlike loadCart, a failure shows a dialog and does not queue another
     * load.
     */
    private void loadCloudCart() {
        RepositoryFactory.createTakeoutRepository().getCloudCart(entityId, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // The previous dialog is removed before the isActive check, so it is closed even
                // when the fragment is no longer active.
                removePrevDialog();
                if (isActive()) {
                    if (response.isSuccess()) {
                        Gson gson = new GsonBuilder().create();
                        CloudCartVo cartVo = gson.fromJson(response.getDataString(), CloudCartVo.class);
                        // With a null cartVo, applyCloudCart leaves the previous cartBean in
                        // place, and that older bean is what gets displayed.
                        applyCloudCart(cartVo);
                        updateStatistics(cartBean);

                        // The cart time is stored as its string form, or as an empty string when
                        // the reply body parsed to null.
                        String cartTime = cartVo != null ? String.valueOf(cartVo.getCartTime()) : "";
                        RepositoryFactory.createCartStore()
                                .setCartTime(MenuAllFragment.this.getActivity(), cartTime);
                    } else {
                        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(response.getMessage(), "", getResources().getString(R.string.i_know), "", MenuLogoDialog.DialogType.CRY);
                        dialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismissAllowingStateLoss();
                            }
                        });
                        dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                    }
                }
            }
        });

    }

    /**
     * isMulti chooses the shared-seat cart, identified by entityId, seatCode and orderId, over the
     * cart keyed by entityId alone.
     */
    void loadCart() {
        if (isMulti) {
            RepositoryFactory.createCartStore().getMultiCart(entityId, seatCode, orderId, new ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {

                    // A failure shows no dialog, unlike loadCloudCart, and queues the next load.
                    // updateStatistics does its own isActive check.
                    if (response.isSuccess()) {
                        CloudCartVo cartVo = GsonProvider.getGson().fromJson(response.getDataString(), CloudCartVo.class);
                        applyCloudCart(cartVo);
                        updateStatistics(cartBean);
                    } else if (isActive()) {
                        refreshHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                }
            });
        } else {
            RepositoryFactory.createCartStore().getCart(entityId, new ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    // Handled exactly like the multi branch: on success the result goes through
                    // applyCloudCart and updateStatistics, and a failure queues a retry in 10 s.
                    if (response.isSuccess()) {
                        CloudCartVo cartVo = GsonProvider.getGson().fromJson(response.getDataString(), CloudCartVo.class);

                        applyCloudCart(cartVo);
                        updateStatistics(cartBean);
                    } else if (isActive()) {
                        refreshHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                }
            });
        }
    }

    /**
     * 由CloudCartVo构建UserCartBean
     *
     * @param cartVo
     */
    private void applyCloudCart(CloudCartVo cartVo) {
        // A null reply builds nothing and keeps the earlier cartBean.
        if (cartVo != null) {
            cartBean = new UserCartBean();
            CartAllBriefInfo cartAllBriefInfo = new CartAllBriefInfo();
            cartAllBriefInfo.setSelfCount(cartVo.getMyDicNum());
            cartAllBriefInfo.setOtherCount(cartVo.getOtherDicNum());
            cartBean.setCartAllBriefInfo(cartAllBriefInfo);
            cartBean.setKindMenuDic(cartVo.getKindMenuDic());
            cartBean.setPeople(cartVo.getPeople());

            List<KindUserCart> kindUserCarts = cartVo.getKindUserCarts();
            List<List<CartVo>> carts = new ArrayList<>();
            // A null or empty kind list still yields an empty carts list rather than null.
            if (kindUserCarts != null && kindUserCarts.size() > 0) {
                for (KindUserCart kindUserCart : kindUserCarts) {
                    // One inner list per kind, in the order the server returned the kinds.
                    carts.add(kindUserCart.getCartVoList());
                }
            }
            cartBean.setCarts(carts);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws rows in case counts changed while another screen was shown.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (refreshHandler != null) {
            // Starts the refresh loop; the first load runs 500 ms after resume.
            refreshHandler.sendEmptyMessageDelayed(0, 500);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshHandler != null) {
            // Removes every pending message, which stops the refresh loop until the next onResume.
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The guard also covers bus registration, so a fragment that is not added never receives
        // bus events.
        if (isAdded()) {
            BusProvider.getBus().register(this);
            this.qrResult = ((CartRootActivity) getActivity()).getQrResult();

            if (qrResult != null) {
                ScanBeanVo scanBeanVo = qrResult.getScanBeanVo();
                if (scanBeanVo != null) {
                    scanBeanVo = qrResult.getScanBeanVo();
                }
                // The waiter button is shown only for scan types 0 and 1; when qrResult is null
                // its visibility is left as the layout sets it.
                if (scanBeanVo != null && (scanBeanVo.getType() == 0 || scanBeanVo.getType() == 1)) {
                    mRingBtn.setVisibility(View.VISIBLE);
                } else {
                    mRingBtn.setVisibility(View.GONE);
                }
            }

            /*如果是处于智能点餐模式下，隐藏掉智能点餐入口*/
            if (((CartRootActivity) getActivity()).isTakeout()) {
                mIntelligentBtn.setVisibility(View.GONE);
            } else {
                mIntelligentBtn.setVisibility(View.VISIBLE);
            }

            // The progress state stays until showMenus or showError switches to another state.
            showProgress();
            addEmptyView();
            addErrorView();
            View footview = getActivity().getLayoutInflater().inflate(R.layout.foot_blank_view, null);
            mMenuAllListView.addFooterView(footview);

            mSearchBarEdit.setHint(R.string.input_food_name);
            // 菜品搜索框的搜索监听器
            mSearchBarEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Both the delete icon and the filter depend on the bound view; before
                    // binding, typing changes nothing.
                    if (mSearchBarDelete != null) {
                        if (TextUtils.isEmpty(s)) {
                            mSearchBarDelete.setVisibility(View.GONE);
                        } else {
                            mSearchBarDelete.setVisibility(View.VISIBLE);
                        }
                        // Filters on every keystroke, and each run rebuilds the adapter through
                        // showMenus.
                        filterMenus(s);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

    }

    private void addErrorView() {
        if (isAdded()) {
            View errorView = getActivity().getLayoutInflater().inflate(R.layout.default_error_view, null);
            Button refetchClick = (Button) errorView.findViewById(R.id.refetch_click);
            refetchClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry button does not reload here; it only posts an ExchangeSuccessEvent
                    // on the bus.
                    BusProvider.getBus().post(new ExchangeSuccessEvent());
                }
            });

            mErrorContainer.addView(errorView);
        }
    }

    private void addEmptyView() {
        if (isAdded()) {
            View mEmptyview = getActivity().getLayoutInflater().inflate(R.layout.default_empty_view, null);
            // Only with showEmptyMargin is the container cleared first and given a 40 dp top
            // margin; otherwise each call appends another empty view to the container.
            if (showEmptyMargin) {
                mEmptyContainer.removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.topMargin = CommonUtils.dpToPx(getActivity(), 40);
                mEmptyview.setLayoutParams(params);
            }
            if (mEmptyview != null) {
                // Replaces emptyText with this newest view's text, which showError later writes
                // to.
                emptyText = (TextView) mEmptyview.findViewById(R.id.empty_text);
                ImageView mEmptyImage = (ImageView) mEmptyview.findViewById(R.id.empty_img);
                emptyText.setText(CommonUtils.getString(R.string.menu_group_str_04));

                mEmptyImage.setBackgroundResource(R.drawable.logo_smile);

                mEmptyContainer.addView(mEmptyview);
            }
        }
    }

    /**
     * A menu matches when its name contains every character of the query, in any order and
     * case-sensitively, with repeats not counted. For example, "ab" matches both "bag" and "crab",
     * and "aa" matches any name with one "a". Nothing happens while menus is null or empty.
     */
    public void filterMenus(CharSequence s) {
        if (menus != null && !menus.isEmpty()) {
            if (!TextUtils.isEmpty(s)) {
                filteredMenus.clear();

                for (int i = 0; i < menus.size(); i++) {
                    boolean conform = true;
                    Menu menu = menus.get(i);
                    for (int j = 0; j < s.length(); j++) {
                        Character c = s.charAt(j);
                        if (!menu.getName().contains(c.toString())) {
                            conform = false;
                        }
                    }
                    if (conform) {
                        filteredMenus.add(menu);
                    }
                }
                showMenus(filteredMenus, null);
            } else {
                // An empty query restores a fresh copy of the full list.
                filteredMenus = new ArrayList<>(menus);
                showMenus(filteredMenus, null);
            }
        }
    }

    /** 智能点餐
     *
     */
    @OnClick(R.id.menu_intelligent_btn)
    void smartOrderClick() {
        // Hands off to the smart order screen with this table's ids; the button is hidden in
        // takeout mode by initViews.
        SmartOrderActivity.start(getActivity(), entityId, orderId, seatCode);
    }

    /**
     * 选中购物车的底部显示
     */
    @OnClick(R.id.menu_my_statistic_container)
    public void onCartClick() {
        BusProvider.getBus().post(new CartNaviEvent("naviCartFragment"));
    }

    @Subscribe
    public void onClearCloudCartsEvent(ClearCloudCartsEvent clearCloudCartsEvent) {
        // Only redraws; the cart data itself is not reloaded here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** 点击清空搜索框事件
     *
     */
    @OnClick(R.id.search_bar_delete)
    void onClearClick() {
        // Setting empty text fires onTextChanged, which hides the delete icon and restores the
        // full list.
        mSearchBarEdit.setText("");
        CommonUtils.hideSoftInput(getActivity());
    }

    /**  点击更多事件
     *
     */
    @OnClick(R.id.search_bar_more_click_area)
    void onMoreClick() {
        if (isAdded()) {
            int orderType = ((CartRootActivity) getActivity()).getOrderType();
            // The activity's takeout flag is passed for both of the first two arguments.
            NaviMenuDialogFragment.newInstanceWithType(((CartRootActivity) getActivity()).isTakeout(), ((CartRootActivity) getActivity()).isTakeout(), orderType, qrResult,entityId)
                    .show(getFragmentManager(), "NaviMenuDialogFragment");
        }
    }

    /** 呼叫服务员
     *
     */
    @OnClick(R.id.menu_ring_btn)
    void ringBtnClick() {
        // Asks for confirmation first; the service call is made only from the OK button.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(CommonUtils.getString(R.string.need_i_call_waiter), 15, CommonUtils.getString(R.string.call_waiter), MenuLogoDialog.DialogType.SMILE);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without scan data, OK just closes the dialog and makes no call.
                if (qrResult != null && qrResult.getScanBeanVo() != null) {
                    ScanBeanVo scanBeanVo = qrResult.getScanBeanVo();
                    // Sends a "waiter" request with the scanned ids; the seat id is empty when the
                    // scan result has no cart count data, and a failure is silently ignored.
                    RepositoryFactory.createCartStore().callService("waiter", scanBeanVo.getEntityId(), scanBeanVo.getSeatCode(), scanBeanVo.getOrderId(), qrResult.getCartCountVo() == null ? "" : qrResult.getCartCountVo().getSeatId(), new CartApi.ServiceCallCallback() {
                        @Override
                        public void onSuccess(String text) {
                            LogoToast.showLogoToast(getActivity(), MenuLogoDialog.DialogType.SMILE, text);
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                        }
                    });
                }

                dialog.dismiss();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "ringDialog");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 returning RESULT_OK triggers the order notice animation.
        if (requestCode == 2) {
            if (resultCode == getActivity().RESULT_OK) {
                shakeOrderNotice();
            }
        }
    }

    /**
     * 根据类型名跳到对应类型的菜品位置
     *
     * @param event
     */
    @Subscribe
    public void onMenuKindSelectedEvent(MenuKindEvent event) {
        if (event != null) {
            String kindName = event.getKindName();
            // kindPositions is null until showMenus has built a list, so a kind chosen before that
            // is ignored. Positions are running item counts; for kinds A with 3 items and B with
            // 2, A jumps to 0 and B to 3.
            if (!TextUtils.isEmpty(kindName) && kindPositions != null && kindPositions.get(kindName) != null) {
                mMenuAllListView.setSelection(kindPositions.get(kindName));
                mMenuAllListView.updatePinnedHeader(kindPositions.get(kindName));
            }
        }
    }

    public void refreshCart(UserCartBean userCartBean) {
        // With no adapter yet the bean is only kept in cartBean, and showMenus applies it once an
        // adapter exists.
        if (adapter != null) {
            adapter.setUserCart(userCartBean);
            if (getActivity() != null && !((CartRootActivity) getActivity()).isTakeout()) {
                // This re-queues the refresh loop after a loaded cart. It is called from
                // updateStatistics and from showMenus, and each call adds one message.
                refreshHandler.sendEmptyMessageDelayed(0, 10000);
            }
        }
    }

    @BindView(R.id.menu_order_notice)
    ImageView orderNotice;

    public void shakeOrderNotice() {
        // Animates the notice's parent view, not the image itself.
        CommonUtils.fadeOut((View) orderNotice.getParent(), 1000, 3000);
    }

    private void updateStatistics(UserCartBean userCartBean) {
        // While the fragment is inactive nothing is shown and refreshCart is skipped, so no
        // further load is queued from this path.
        if (isActive()) {
            if (userCartBean != null) {
                CartAllBriefInfo cartAllBriefInfo = userCartBean.getCartAllBriefInfo();
                if (cartAllBriefInfo != null) {
                    // The bar shows when either count is positive. For example, self 2 and other 0
                    // gives a visible bar with "2", while the other count and its add sign stay
                    // hidden.
                    if (cartAllBriefInfo.getSelfCount() > 0 || cartAllBriefInfo.getOtherCount() > 0) {
                        mStatisticContainer.setVisibility(View.VISIBLE);
                    } else {
                        mStatisticContainer.setVisibility(View.GONE);
                    }
                    if (cartAllBriefInfo.getSelfCount() == 0) {
                        myStatisticCount.setVisibility(View.GONE);
                    } else {
                        myStatisticCount.setText(String.valueOf(cartAllBriefInfo.getSelfCount()));
                        myStatisticCount.setVisibility(View.VISIBLE);
                    }
                    if (cartAllBriefInfo.getOtherCount() == 0) {
                        mStatisticAdd.setVisibility(View.GONE);
                        otherStatisticCount.setVisibility(View.GONE);
                    } else {
                        otherStatisticCount.setText(String.valueOf(cartAllBriefInfo.getOtherCount()));
                        otherStatisticCount.setVisibility(View.VISIBLE);
                        mStatisticAdd.setVisibility(View.VISIBLE);
                    }
                } else {
                    mStatisticContainer.setVisibility(View.GONE);
                }
            } else {
                mStatisticContainer.setVisibility(View.GONE);
            }
            // Called even with a null bean, so the adapter's cart can be reset to null.
            refreshCart(userCartBean);
        }
    }

    @BindView(R.id.menu_statistic_add)
    TextView mStatisticAdd;

    @BindView(R.id.menu_other_statistic_count)
    TextView otherStatisticCount;

    @BindView(R.id.menu_my_statistic_count)
    TextView myStatisticCount;

    @BindView(R.id.menu_statistic_container)
    View mStatisticContainer;

    @BindView(R.id.search_bar_edit)
    EditText mSearchBarEdit;

    @BindView(R.id.menu_all_list)
    PinnedHeaderListView mMenuAllListView;

    @BindView(R.id.progress_container)
    LinearLayout mProgressContainer;

    @BindView(R.id.progress_error_container)
    FrameLayout mErrorContainer;

    @BindView(R.id.progress_empty_container)
    FrameLayout mEmptyContainer;

    @BindView(R.id.menu_intelligent_btn)
    View mIntelligentBtn;

    @BindView(R.id.menu_ring_btn)
    ImageView mRingBtn;

    @BindView(R.id.search_bar_delete)
    ImageView mSearchBarDelete;

    /**
     * 展示菜品列表
     *
     * @param menus     该位置菜品数据
     * @param discounts 菜品有优惠特权
     */
    private void showMenus(List<Menu> menus, List<DiscountDogVo> discounts) {

        // The four branches map to the four view states: inactive logs only, null shows the error
        // state, empty shows the empty view, and anything else builds the list.
        if (!isActive()) {
            Logger.e("Fragment is not added");
        } else if (menus == null) {
            showError("");// 这里面会去加载error页面
        } else if (menus.size() == 0) {
            addEmptyView();
            showEmptyView();
        } else {
            showListView();
            // 取有所有的菜品分类
            kindNames = new ArrayList<>();
            // 按类型分类
            menusByKind = new HashMap<>();
            // Grouping keeps the order in which kinds first appear; menus with no kind share the
            // key " ".
            for (Menu menu : menus) {
                String key = menu.getKindMenuName();
                if (TextUtils.isEmpty(key)) {
                    // 该菜品没有类型，则类型默认为" "
                    key = " ";
                }
                if (kindNames.contains(key)) {
                    menusByKind.get(key).add(menu);
                } else {
                    kindNames.add(key);
                    List<Menu> tmp = new ArrayList<>();
                    tmp.add(menu);
                    menusByKind.put(key, tmp);
                }
            }
            int curOffset = 0;
            kindOffsets = new ArrayList<>();
            kindPositions = new HashMap<>();
            // Offsets are running totals of group sizes. For groups of 3, 4 and 2 items the
            // offsets are 0, 3 and 7.
            for (int i = 0; i < kindNames.size(); i++) {
                kindPositions.put(kindNames.get(i), curOffset);
                kindOffsets.add(curOffset);
                curOffset += menusByKind.get(kindNames.get(i)).size();
            }

            boolean isTakeout = false;
            if (isAdded()) {
                CartRootActivity activity = (CartRootActivity) getActivity();
                if (activity.isTakeout()) {
                    isTakeout = true;
                }
            }
            // 列表适配器
            adapter = new MenuAdapter(this, menus, menusByKind, kindNames, kindOffsets, qrResult, isMulti, orderId, seatCode, showPic, isTakeout);
            adapter.setMenuCounts(instanceStates);
            // 是否显示优惠头部取决于已保存的优惠数据
            if (hasDiscounts(this.discounts)) {
                View headerView = getActivity().getLayoutInflater().inflate(R.layout.menu_all_header_privilege, null);
                MenuPrivilegeLayout menuPrivilegeLayout = (MenuPrivilegeLayout) headerView.findViewById(R.id.privilege_content_layout);
                menuPrivilegeLayout.showPrivileges(discounts);
                menuPrivilegeLayout.bindDetailClick(entityId, isSmartMode);
                // The header is added only once, so the privileges shown are those from the first
                // build that had discounts.
                if (mMenuAllListView.getHeaderViewsCount() == 0) {
                    mMenuAllListView.addHeaderView(headerView, mMenuAllListView, false);
                }
                adapter.setHeaderOffset(true);
            }

            mMenuAllListView.setAdapter(adapter);
            // The adapter also acts as the scroll listener.
            mMenuAllListView.setOnScrollListener(adapter);
            View headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_menu_all_kind_pinned, mMenuAllListView, false);

            mMenuAllListView.setPinnedHeaderView(headerLayout);

            // Applies a cart that was loaded before this adapter existed.
            if (cartBean != null) {
                refreshCart(cartBean);
            }
        }
    }

    public boolean isShowPic() {
        return showPic;
    }

    public boolean hasDiscounts(List<DiscountDogVo> discounts) {
        if (discounts != null && !discounts.isEmpty()) {
            return true;
        }
        return false;
    }

    /// --------------------状态控制---------------------------
    protected void showListView() {
        // Each state method shows one of the list, empty, error and progress views and hides the
        // other three.
        if (isActive()) {
            mMenuAllListView.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.GONE);
            mErrorContainer.setVisibility(View.GONE);
            mProgressContainer.setVisibility(View.GONE);
        }
    }

    protected void showError(String error) {
        if (isActive()) {
            mErrorContainer.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.GONE);
            mMenuAllListView.setVisibility(View.GONE);
            mProgressContainer.setVisibility(View.GONE);
            // An empty message falls back to the default error string.
            if (!TextUtils.isEmpty(error)) {
                emptyText.setText(error);
            } else {
                emptyText.setText(getString(R.string.error_default));
            }
        }
    }

    /**
     * Unlike showListView and showError, this method and showProgress do not check isActive.
     */
    protected void showEmptyView() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mMenuAllListView.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    protected void showProgress() {
        mProgressContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mMenuAllListView.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.GONE);
    }

    public static MenuAllFragment newInstance(String entityId, boolean showPic, HashMap<String, HashMap<Short, Integer>> instanceStates, boolean isMulti, String seatCode, String orderId) {
        MenuAllFragment fragment = new MenuAllFragment();
        Bundle bundle = new Bundle();
        // Keys must match those that initData reads.
        bundle.putSerializable("instanceStateMap", instanceStates);
        bundle.putString("entityId", entityId);
        bundle.putBoolean("showPic", showPic);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putString("seatCode", seatCode);
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initViews.
        BusProvider.getBus().unregister(this);
    }
}
