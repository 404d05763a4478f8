/*
 * Shows a shared takeout cart as a list of kind groups, each holding per-customer item rows, under
 * a header with party size, memo and an item summary. Loads go through refreshOnResume with
 * newCartCallback(false); quantity changes go through updateNum, which posts the edited item and
 * reuses newCartCallback(true). The callback stores the parsed CloudCartVo in cartVo and calls
 * showCart. showCart rebuilds the header, the totals and lookup maps, and hands the groups to
 * KindCartAdapter, whose bindItem draws the rows and wires the plus and minus buttons. The
 * fromUpdate flag decides whether rows are marked as modified, whether the sold-out warning
 * appears and which empty text is shown.
 */
package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.KindUserCart;
import com.elnolin.card.data.entity.carts.SoldOutMenuVo;
import com.elnolin.card.data.entity.carts.SoldOutVo;
import com.elnolin.card.data.entity.order.CustomerVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.event.ClearCloudCartsEvent;
import com.elnolin.card.event.CartNaviEvent;
import com.elnolin.card.event.UpdateCloudCartsEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.html.HtmlUtils;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;
import com.elnolin.card.presentation.common.widget.ObjectArrayAdapter;
import com.elnolin.card.presentation.shop.AlertLogoDialog;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.CustomerCountActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ErrorCode;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SoldOutUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last loaded cart and the values derived from it, and exposes them through the
 * overridden getters near the end of the class.
 */
public class TakeoutCartListFragment extends BaseCartFragment {

    /**
     * Set on each successful load: true when the cart has groups and getOtherDicNum() is below 1.
     * bindItem then hides the avatar and name on rows that are not compulsory.
     */
    private boolean hideCustomerInfo;
    /**
     * Replaced in initViews by the activity's isPriceStatisticDisplayed(). While true, the header
     * summary leaves out the total price.
     */
    private boolean hideAmount = true;

    /**
     * Read from the arguments written by newInstance. Every repository call and every currency
     * symbol uses entityId.
     */
    String entityId;

    /**
     * Only forwarded to CustomerCountActivity, like qrResult.
     */
    String seatCode;

    String orderId;

    QrResult qrResult;

    /**
     * Set true at the start of each bindItem and false when a compulsory combo shows the choose
     * panel.
     */
    private boolean forceMenuPending;

    /**
     * Becomes true once bindItem draws a compulsory item and is never reset in this class, so from
     * then on every onResume reloads the cart. isPrepayEnabled also returns it.
     */
    private boolean hasCompulsoryKind;

    /**
     * The current user's id, or an empty string when there is no user, so later userId.equals
     * calls always have a non-null receiver.
     */
    private String userId;
    private boolean needsRefresh;
    /**
     * Stops initViews from registering the fragment on the bus twice when views are set up again.
     */
    private boolean busRegistered;

    /**
     * The most recent CloudCartVo from a successful response, which may be null. onActivityResult
     * edits it in place.
     */
    private CloudCartVo cartVo;
    /**
     * The groups from the previous showCart, compared with the next load to mark items whose count
     * changed.
     */
    private List<KindUserCart> lastKindCarts;
    private View headerView;

    /**
     * kindMenuDic, menuCountMap and totalNum are rebuilt by each non-empty showCart and stay null
     * or unchanged until then.
     */
    private HashMap<String, CloudCartVo.KindMenu> kindMenuDic;
    /**
     * Every item hash of the current load joined end to end; showCart searches it with contains.
     */
    private StringBuilder hashBuilder;
    private HashMap<String, Integer> menuCountMap;
    private int totalNum;
    private List<CartVo> cartVos = null;
    /**
     * Maps each hash to the last item added with it, while cartVos keeps every item in load order.
     */
    private Map<String, CartVo> cartVoByHash = null;

    @Override
    protected void initData() {

        // Without arguments, entityId, seatCode, orderId and qrResult stay null.
        Bundle args = getArguments();
        if (args != null) {
            entityId = args.getString("entityId");
            seatCode = args.getString("seatCode");
            orderId = args.getString("orderId");
            qrResult = (QrResult) args.get("qrResult");
        }

        // Paging is switched off, because the whole cart arrives in one response (see loadPage).
        loadMoreDisabled = true;
        adapterBindingDisabled = true;

        UserBean bean = RepositoryFactory.getUserSession().getUser();
        userId = bean == null ? "" : bean.getId();

        setEmptyLayoutId(R.layout.empty_cloud_cart);

        // Created once here; showCart clears and refills them on each non-empty load.
        cartVos = new ArrayList<>();
        cartVoByHash = new HashMap<>();

    }

    @Override
    protected void initViews(View convertView, Bundle saveBundle) {

        super.initViews(convertView, saveBundle);

        // Stops when the fragment is detached, because the steps below need getActivity() and
        // resources.
        if (!isAdded()) {
            return;
        }

        if (!busRegistered) {
            BusProvider.getBus().register(this);
            busRegistered = true;
        }

        // The cast requires the host to be a CartRootActivity; any other host throws
        // ClassCastException here.
        hideAmount = ((CartRootActivity) getActivity()).isPriceStatisticDisplayed();

        listView.getList().setPadding(CommonUtils.dpToPx(getActivity(), 12.0f),
                CommonUtils.dpToPx(getActivity(), 0f),
                CommonUtils.dpToPx(getActivity(), 12.0f),
                CommonUtils.dpToPx(getActivity(), 66.0f));
        // A transparent divider 1dp high separates the group rows with empty space.
        listView.getList().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        listView.getList().setDividerHeight(CommonUtils.dpToPx(getActivity(), 1.0f));

        // The header is inflated and added only once, so setting up views again never adds a
        // second header. showCart later fills its views by id.
        if (null == headerView) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_view_cloud_cart_list, null);
            listView.getList().addHeaderView(headerView);
        }
        // createAdapter hands back the same instance on every call, so items set earlier survive.
        listView.setAdapter(createAdapter());

        // Starts the first load.
        onRefresh();

    }

    /**
     * Ignores the page number and reloads the whole cart, because the list never pages.
     */
    @Override
    protected void loadPage(long page) {
        refreshOnResume();
    }

    @Override
    public void refreshOnResume() {
        // fromUpdate is false here: a plain load marks no rows as modified and shows no sold-out
        // warning.
        RepositoryFactory.createTakeoutRepository().getCartList(entityId, newCartCallback(false));
    }

    /**
     * Builds the handler for both getCartList and modifyCart replies. fromUpdate tells showCart
     * and showEmptyTip whether the reply follows a quantity change.
     */
    private ResponseListener newCartCallback(final boolean fromUpdate) {
        return new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {

                removePrevDialog();


                if (response.isSuccess()) {

                    Gson gson = new GsonBuilder().create();
                    CloudCartVo cloudCartVo = gson.fromJson(response.getDataString(), CloudCartVo.class);

                    // A cart without a party size takes people and memo from the locally stored
                    // PeopleMemoBean when one exists; for example, people 0 with a stored 4
                    // becomes 4.
                    if (cloudCartVo != null && cloudCartVo.getPeople() < 1) {
                        PeopleMemoBean bean = RepositoryFactory.createUserConfigStore().getPeopleMemo();
                        if (bean != null) {
                            cloudCartVo.setPeople(bean.getPeople());
                            cloudCartVo.setMemo(bean.getMemo());
                        }
                    }

                    hideCustomerInfo = cloudCartVo != null && null != cloudCartVo.getKindUserCarts() && cloudCartVo.getOtherDicNum() < 1;

                    // Stored before showCart runs, because showCart's final setItems call reads
                    // this field rather than its parameter.
                    cartVo = cloudCartVo;

                    // Views are updated only while attached, but the cart time below is saved
                    // either way. A null cart saves an empty string.
                    if (isAdded()) {
                        showCart(cloudCartVo, fromUpdate);
                    }

                    String cartTime = cloudCartVo != null ? String.valueOf(cloudCartVo.getCartTime()) : "";
                    RepositoryFactory.createCartStore().saveCartTime(getActivity(), cartTime);
                } else if (response.getCodeAsInt() == 2) {

                    // Code 2: the toast appears only while attached, but the switch to the ordered
                    // page is posted regardless.
                    if (isAdded()) {
                        CommonUtils.showToast(getString(R.string.carts_overtime), getActivity());
                    }
                    navigateToOrdered();
                } else if (response.getCodeAsInt() == 3) {

                    // Code 3: the submit button is disabled and the empty text is set, without
                    // touching the list items.
                    updateSubmitButton(true);
                    showEmptyTip(fromUpdate);
                } else if (response.getCodeAsInt() == 1008) {
                    // Code 1008: a sold-out dialog whose OK button reloads the cart and then
                    // closes the dialog.
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                            getString(R.string.cart_changed_goods_soldout),
                            getString(R.string.sold_out),
                            getResources().getString(R.string.i_know),
                            "",
                            MenuLogoDialog.DialogType.CRY);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                } else if (response.getCodeAsInt() == 5) {

                    // Code 5: a toast, then the same switch to the ordered page as code 2.
                    CommonUtils.showToast(getString(R.string.cart_out_of_date), getActivity());
                    navigateToOrdered();
                } else if (response.getCodeAsInt() == 4) {

                    // Code 4: the generic error text goes through showError.
                    showError(getString(R.string.error_genernal));
                } else if (response.getCodeAsInt() == 1009) {

                    // Code 1009: OK clears the back stack down to HomeActivity and finishes this
                    // activity.
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                            getString(R.string.scan_activity_black_list_dialog_content),
                            getString(R.string.scan_activity_black_list_dialog_title),
                            getResources().getString(R.string.i_know),
                            "",
                            MenuLogoDialog.DialogType.CRY);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            CardRouter.build("HomeActivity").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(getActivity());
                            getActivity().finish();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "warningDialog");
                } else if (response.getCodeAsInt() == 6) {
                    // Code 6: the server message is shown in a dialog, and OK reloads the cart.
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                            response.getMessage(),
                            "",
                            getResources().getString(R.string.i_know),
                            "",
                            MenuLogoDialog.DialogType.CRY);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onRefresh();
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                } else if (response.getCodeAsInt() == ErrorCode.SHOP_TAKEOUT_NOT_IN_BUSINESS_HOURS.getCode()) {

                    // The outside-business-hours code shows the server message as a toast and
                    // leaves the cart as it was.
                    CommonUtils.showToast(response.getMessage(), getActivity());
                } else {

                    // Any other code: the server message appears in a dialog, and OK passes the
                    // same message to showError instead of reloading.
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                            response.getMessage(),
                            "",
                            getResources().getString(R.string.i_know),
                            "",
                            MenuLogoDialog.DialogType.CRY);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showError(response.getMessage());
                            dialog.dismissAllowingStateLoss();
                        }
                    });
                    dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration done in initViews.
        BusProvider.getBus().unregister(this);
    }

    /**
     * Redraws the header and the list from one response. The empty branch covers a null cart, a
     * missing adapter, a detached fragment or a cart with no groups. The other branch resets
     * paging, fills the header, recomputes the totals and maps, and sets the adapter items. The
     * sold-out check runs after either branch.
     */
    private void showCart(final CloudCartVo cloudCartVo, boolean fromUpdate) {

        if (cloudCartVo == null || null == adapter || !isAdded() ||
                null == cloudCartVo.getKindUserCarts() || 0 == cloudCartVo.getKindUserCarts().size()) {
            updateSubmitButton(true);
            ((ObjectArrayAdapter) adapter).setItems(new ArrayList<KindUserCart>());
            adapter.notifyDataSetChanged();

            showEmptyTip(fromUpdate);
        } else {
            showChangeDialog();

            List<KindUserCart> kindUserCarts = cloudCartVo.getKindUserCarts();

            //更新header
            page = 1;
            // Paging state is reset and the load-more listener removed, so the list never offers
            // further pages.
            hasMore = false;
            listView.removeLoadMoreListener();
            listView.finishLoading();
            final TextView editPeopleNumTv = (TextView) headerView.findViewById(R.id.people_num_tv);
            TextView memoTv = (TextView) headerView.findViewById(R.id.memo_tv);
            LinearLayout editLayout = (LinearLayout) headerView.findViewById(R.id.edit_people_memo);

            StringBuilder sbPeople = new StringBuilder();

            // The party size is wrapped in a red font tag and rendered through Html.fromHtml.
            sbPeople.append("<font color=\"#e02200\" >")
                    .append(getString(R.string.order_people_count, cloudCartVo.getPeople()))
                    .append("</font>");

            editPeopleNumTv.setText(Html.fromHtml(sbPeople.toString()));

            String memoGroups = cloudCartVo.getSplitMemo();

            // A blank split memo is shown as the "none" string.
            memoTv.setText(getString(R.string.remark_text, TextUtils.isEmpty(memoGroups) ? getString(R.string.none) : memoGroups));

            // People and memo can be edited only when the cart allows it. onActivityResult handles
            // requestCode 100 and reads back customerCount, memo and memoLabel.
            if (!cloudCartVo.isModifyPeopleMemo()) {
                editLayout.setVisibility(View.GONE);
            } else {
                editLayout.setVisibility(View.VISIBLE);
                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        CustomerCountActivity.start(TakeoutCartListFragment.this,
                                cloudCartVo.getPeople(), cloudCartVo.getMemo(),
                                false, entityId, seatCode, qrResult, true, 3, true, 100);

                    }
                });
            }
            LinearLayout cartlistHeader = (LinearLayout) headerView.findViewById(R.id.cartlist_header);
            // The cartlist_header block is hidden when the party size is 0.
            if (0 == cloudCartVo.getPeople()) {
                cartlistHeader.setVisibility(View.GONE);
            } else {
                cartlistHeader.setVisibility(View.VISIBLE);
            }

            TextView amountTv = (TextView) headerView.findViewById(R.id.cloud_cart_memo_group_info);
            ImageView cloudCleanAll = (ImageView) headerView.findViewById(R.id.cloud_clean_all);

            // The derived state is reset before the loop, so nothing from an earlier load is
            // counted twice.
            kindMenuDic = cloudCartVo.getKindMenuDic();
            menuCountMap = new HashMap<>();
            totalNum = 0;
            cartVos.clear();
            cartVoByHash.clear();
            hashBuilder = new StringBuilder();

            //设置清空购物车
            cloudCleanAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showClearDialog();
                }
            });

            double totalPrice = 0; //购物车总金额
            for (KindUserCart kindUserCart : kindUserCarts) {
                for (CartVo cartVo : kindUserCart.getCartVoList()) {
                    // The item is registered before the hash check, so hashBuilder already
                    // contains its hash.
                    addCartVo(cartVo);
                    // For an item owned by another customer, contains finds the hash just
                    // appended, and cartVoByHash returns this same item, so the item is flagged
                    // otherHas.
                    if (!userId.equals(cartVo.getCustomerVo().getId())) {
                        if (hashBuilder.toString().contains(cartVo.getHash())) {
                            cartVoByHash.get(cartVo.getHash()).setOtherHas(true);
                        }
                    }
                    // On an update, an item is marked as modified when the previous load had a
                    // group of the same kind name with the same hash and customerRegisterId but a
                    // different count, for example 2 before and 3 now. The break stops scanning
                    // that old group after the first match.
                    if (null != lastKindCarts) {
                        for (KindUserCart lastUserCart : lastKindCarts) {
                            if (kindUserCart.getKindVo().getName().equals(lastUserCart.getKindVo().getName())) {
                                for (CartVo lastCartVo : lastUserCart.getCartVoList()) {
                                    if (cartVo.getHash().equals(lastCartVo.getHash())
                                            && cartVo.getCustomerRegisterId().equals(lastCartVo.getCustomerRegisterId())
                                            && cartVo.getNum() != lastCartVo.getNum()) {
                                        if (fromUpdate) {
                                            cartVo.setHasModified(true);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Each item's count and fee are added up. For example, counts 2 and 1 with
                    // fees 10 and 5 give totalNum 3 and totalPrice 15.
                    totalNum += cartVo.getNum();
                    totalPrice += cartVo.getFee();

                    // Names that are empty or the literal text "null" are left out. Other names
                    // add up across rows: two rows of the same dish with counts 2 and 1 give that
                    // name 3.
                    if (!TextUtils.isEmpty(cartVo.getName())
                            && !cartVo.getName().equalsIgnoreCase("null")) {
                        if (menuCountMap.containsKey(cartVo.getName())) {
                            int num = menuCountMap.get(cartVo.getName());
                            menuCountMap.put(cartVo.getName(), num + cartVo.getNum());
                        } else {
                            menuCountMap.put(cartVo.getName(), cartVo.getNum());
                        }
                    }
                }
            }

            // Kept for the modified check in the next showCart.
            lastKindCarts = kindUserCarts;

            StringBuilder amount = new StringBuilder();
            amount.append(getString(R.string.carts_detail));

            // With an empty kindMenuDic, the summary text and the submit button keep whatever
            // state they had before.
            if (0 != kindMenuDic.entrySet().size()) {
                for (Map.Entry<String, CloudCartVo.KindMenu> entry : kindMenuDic.entrySet()) {
                    // Each entry appends its name, its count and the "ge" unit, followed by ", ".
                    amount.append(entry.getValue().getKindMenuName()).
                            append(entry.getValue().getCount()).append(getString(R.string.ge)).append(", ");
                }

                String s = amount.toString();

                // A non-empty summary enables the confirm button.
                updateSubmitButton(false);

                StringBuilder builder = new StringBuilder();
                // With hideAmount false, the summary keeps its trailing ", " and the formatted
                // total follows it. Otherwise the text is cut at the last comma, so "…A2ge, B1ge,
                // " becomes "…A2ge, B1ge".
                if (!hideAmount) {
                    builder.append("<font color=\"#006fce\" >").append(s).append("</font>");
                    builder.append("<font color=\"#e02200\" >").append(getString(R.string.amount_total)).append(NumberUtils.format2(totalPrice)).append("</font>");
                } else {
                    builder.append("<font color=\"#006fce\" >").append(s.substring(0, s.lastIndexOf(","))).append("</font>");
                }
                CurrencyUtils.setSymbol(entityId, amountTv, HtmlUtils.fromHtml(builder.toString()));
            }

            ((ObjectArrayAdapter) adapter).setItems(cartVo.getKindUserCarts());
            // The items set just above come from the cartVo field, which newCartCallback assigned
            // to this same response.
            adapter.notifyDataSetChanged();
        }

        // Runs after both branches; the warning appears only for replies to a quantity change.
        if (hasSoldOut(cloudCartVo, fromUpdate)) {
            showSoldOutWarning(cloudCartVo.getSoldOutMenus());
        }

    }

    private boolean hasSoldOut(CloudCartVo cloudCartVo, boolean fromUpdate) {
        return fromUpdate && cloudCartVo != null && cloudCartVo.getSoldOutMenus() != null && !cloudCartVo.getSoldOutMenus().isEmpty();
    }

    /**
     * Shows the notice built by SoldOutUtils in a dialog, and shows nothing when the notice is
     * null or has no content.
     */
    private void showSoldOutWarning(List<SoldOutMenuVo> soldOutMenus) {
        SoldOutVo soldOutVo = SoldOutUtils.buildSoldOutNotice(soldOutMenus);
        if (soldOutVo != null && !TextUtils.isEmpty(soldOutVo.getContent())) {
            final AlertLogoDialog dialog = AlertLogoDialog.newInstance(
                    getResources().getString(R.string.i_know),
                    Html.fromHtml(soldOutVo.getContent()),
                    R.drawable.icon_logo_question);
            dialog.withClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.showAllowingStateLoss(getFragmentManager(), "SoldOutWarning");
        }
    }


    /**
     * Keeps the three per-load structures in step: the item list, the hash string and the hash
     * map.
     */
    private void addCartVo(CartVo cartVo) {
        cartVos.add(cartVo);
        hashBuilder.append(cartVo.getHash());
        cartVoByHash.put(cartVo.getHash(), cartVo);
    }


    /**
     * Styles the confirm button of the fragment tagged naviCartFragment: gray and disabled when
     * isEmpty is true, red and enabled otherwise. Does nothing when the fragment is detached or
     * when the tagged fragment is not a CloudCartsFragment.
     */
    private void updateSubmitButton(boolean isEmpty) {

        if (null == getFragmentManager()) {
            return;
        }

        Fragment navFragment = getFragmentManager().findFragmentByTag("naviCartFragment");

        if (navFragment instanceof CloudCartsFragment) {
            if (isEmpty) {
                ((CloudCartsFragment) navFragment).setConfirmButtonStyle(
                        getResources().getColor(R.color.circle_button_grayness_bg),
                        R.drawable.icon_submit_cloud_allcarts_btn_disable,
                        false);
            } else {
                ((CloudCartsFragment) navFragment).setConfirmButtonStyle(
                        getResources().getColor(R.color.circle_button_red_bg),
                        R.drawable.icon_submit_cloud_allcarts_btn,
                        true);
            }

        }
    }

    /**
     * fromUpdate selects the "cleared" text over the plain empty text; a detached fragment changes
     * nothing.
     */
    private void showEmptyTip(boolean fromUpdate) {

        if (isAdded()) {
            if (fromUpdate) {
                setEmptyText(getString(R.string.cleared_cart_list));
            } else {
                setEmptyText(getString(R.string.empty_cart_list));
            }
        }
    }

    /**
     * One KindCartAdapter is created lazily and then reused.
     */
    @Override
    protected BaseAdapter createAdapter() {

        if (null == adapter) {
            adapter = new KindCartAdapter(getActivity(), R.layout.item_cloud_cart_parent);
        }

        return adapter;
    }


    /**
     * Any UpdateCloudCartsEvent on the bus reloads the cart.
     */
    @Subscribe
    public void onUpdateCloudCartsEvent(UpdateCloudCartsEvent event) {
        onRefresh();
    }

    /**
     * Empties the list locally and shows the cleared text, without sending a request.
     */
    @Subscribe
    public void onClearCloudCartsEvent(ClearCloudCartsEvent event) {
        showEmptyTip(true);
        ((ObjectArrayAdapter) adapter).setItems(new ArrayList<KindUserCart>());
    }

    /**
     * Writes the new count into the item itself, copies customerRegisterId into uid, and sends the
     * item as JSON to modifyCart. The reply goes through newCartCallback(true), so showCart marks
     * changed rows and may show the sold-out warning. A null item is ignored.
     */
    private void updateNum(CartVo cloudCartVo, int num) {

        if (cloudCartVo != null) {

            Gson gson = new Gson();

            cloudCartVo.setNum(num);

            cloudCartVo.setUid(cloudCartVo.getCustomerRegisterId());

            String json = gson.toJson(cloudCartVo);

            RepositoryFactory.createTakeoutRepository().modifyCart(json, entityId, newCartCallback(true));
        }
    }

    private void navigateToOrdered() {
        // The switch to the ordered page is requested through the bus, not done directly.
        BusProvider.getBus().post(new CartNaviEvent("naviOrderedFragment"));
    }

    /**
     * Counts the kind groups held by the adapter, or returns 0 before the adapter exists.
     */
    @Override
    public int getPeople() {

        if (adapter != null) {

            return adapter.getCount();
        }
        return 0;
    }

    /**
     * Asks for confirmation first; clearCart runs only from the dialog's delete button.
     */
    private void showClearDialog() {

        final CloudCartDeleteDialog dialog = CloudCartDeleteDialog.newInstance();
        dialog.setDeleteListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearCart();
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "cloudCartDeleteDialog");
    }

    /**
     * On success the cart is reloaded as a plain load; on failure a toast is shown.
     */
    private void clearCart() {
        RepositoryFactory.createTakeoutRepository().clearCart(entityId, new TakeoutApi.ClearCartCallback() {

            @Override
            public void onSuccess() {
                TakeoutCartListFragment.this.onRefresh();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                showRequestError(errorInfo);
            }
        });
    }

    /**
     * Code -99 selects the network error text; any other code, or a null ErrorInfo, gives the
     * default text.
     */
    private void showRequestError(ErrorInfo errorInfo) {
        String errorMsg = getString(R.string.error_default);
        if (errorInfo != null && errorInfo.getCode() == -99) {
            errorMsg = getString(R.string.network_error_info);
        }
        CommonUtils.showToast(errorMsg, getActivity());
    }


    /**
     * Appends an item's description, then drops the last character, which is the trailing
     * separator; the length check skips an empty builder. Combos (kind 2) get the str_11 prefix
     * followed by child names summed by name in first-seen order, so children A×1, B×2, A×1 give
     * A2, B2. Other kinds list the make name, the spec name and each valid child, separated by
     * full-width commas, and set those children's kindType to 5.
     */
    private StringBuilder appendCartDesc(StringBuilder builder, CartVo cloudCartVo) {

        List<CartVo> cartVos = cloudCartVo.getChildCartVos();
        if (cloudCartVo.getKind() == 2) {
            builder.append(getString(R.string.cloud_carts_list_str_11));
            Map<String, Integer> names = new LinkedHashMap<>();
            for (CartVo vo : cartVos) {
                int tem = 0;
                if (names.containsKey(vo.getName())) {
                    tem = names.get(vo.getName());
                }
                names.put(vo.getName(), vo.getNum() + tem);
            }

            for (Map.Entry<String, Integer> entry : names.entrySet()) {
                builder.append(entry.getKey()).append(entry.getValue())
                        .append(getString(R.string.fen)).append(",");
            }

        } else {
            if (isValidText(cloudCartVo.getMakeName())) {
                builder.append(cloudCartVo.getMakeName()).append("，");
            }

            if (isValidText(cloudCartVo.getSpecDetailName())) {
                builder.append(cloudCartVo.getSpecDetailName()).append("，");
            }

            for (CartVo vo : cartVos) {

                if (isValidText(vo.getName())) {
                    vo.setKindType(5);
                    builder.append(vo.getName()).append(vo.getNum()).append(getString(R.string.fen)).append("，");
                }
            }
        }

        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder;
    }

    /**
     * Rejects empty text and the literal "null" in any letter case.
     */
    private boolean isValidText(String str) {
        return !TextUtils.isEmpty(str) && !str.equalsIgnoreCase("null");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 with RESULT_OK reloads the whole cart.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        } else if (requestCode == 100 && resultCode == 100) {
            // Result 100 for request 100 updates the cached cart and the header in place without a
            // reload. The people line is set as plain text, not the red HTML used by showCart,
            // until the next load.
            int count = data.getIntExtra("customerCount", 0);
            String memo = data.getStringExtra("memo");
            cartVo.setPeople(count);
            cartVo.setMemo(memo);
            // The labels replace the cart's list only when that extra is present.
            if (data.getExtras() != null && data.getStringArrayListExtra("memoLabel") != null) {
                cartVo.setMemoLabels((new LinkedList<>(data.getStringArrayListExtra("memoLabel"))));
            }
            ((TextView) headerView.findViewById(R.id.people_num_tv))
                    .setText(getString(R.string.people_number_total, count));
            ((TextView) headerView.findViewById(R.id.memo_tv))
                    .setText(getString(R.string.remark_text, TextUtils.isEmpty(cartVo.getSplitMemo()) ? getString(R.string.none) : cartVo.getSplitMemo()));
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // A cart holding a compulsory item is reloaded on every return to the fragment.
        if (hasCompulsoryKind) {
            onRefresh();
        }
    }

    @Override
    public boolean isSupportCardPay() {
        return false;
    }

    @Override
    public CloudCartVo getCloudCartVo() {
        return cartVo;
    }

    /**
     * Returns totalNum, the summed item counts from the last non-empty showCart.
     */
    @Override
    public int getQrType() {
        return totalNum;
    }

    /**
     * Null until the first non-empty showCart.
     */
    @Override
    public HashMap<String, CloudCartVo.KindMenu> getKindMenus() {
        return kindMenuDic;
    }

    /**
     * Null until the first non-empty showCart; otherwise holds the summed counts per valid item
     * name.
     */
    @Override
    public HashMap<String, Integer> getMenuNameCounts() {
        return menuCountMap;
    }

    @Override
    public boolean isMulti() {
        return needsRefresh;
    }

    /**
     * The same flag that forces a reload in onResume.
     */
    @Override
    public boolean isPrepayEnabled() {
        return hasCompulsoryKind;
    }

    /**
     * Binds one KindUserCart per list row: the group title, a required note, one inflated row per
     * item, and an optional footer that sums the group's menu counts.
     */
    private class KindCartAdapter extends ObjectArrayAdapter<KindUserCart> {

        public KindCartAdapter(Context context, int layoutResId) {
            super(context, layoutResId);

        }

        /**
         * bindItem addresses these views by index: 0 is the title, 1 the row container and 2 the
         * required note.
         */
        @Override
        protected int[] getChildResIds() {
            return new int[]{R.id.item_cloud_cart_label, R.id.cloud_carts_container, R.id.force_menu_note};
        }

        /**
         * Item rows are rebuilt from scratch on every bind.
         */
        @Override
        protected void bindItem(int position, final KindUserCart kindUserCart) {
            forceMenuPending = true;

            getTextView(0).setText(kindUserCart.getKindVo().getName());

            // The required note shows only for kinds whose isRequire() is true.
            if (kindUserCart.getKindVo().isRequire()) {

                getTextView(2).setVisibility(View.VISIBLE);
            } else {
                getTextView(2).setVisibility(View.GONE);
            }

            ((LinearLayout) findView(1)).removeAllViews();

            // The container was emptied just above because list rows are recycled; without that,
            // old item rows would stay. A group without items ends here, with no footer.
            final List<CartVo> cartVos = kindUserCart.getCartVoList();

            if (cartVos == null || cartVos.size() < 1) {
                return;
            }

            for (int i = 0; i < cartVos.size(); i++) {
                // Each item gets a fresh row view, inflated without a parent.
                View menuPanelListItemView = getActivity().getLayoutInflater().inflate(R.layout.item_menu_panel_list, null);
                final CartVo cartVo = cartVos.get(i);
                if (cartVo == null) {
                    continue;
                }

                //设置类型
                if (cartVo.getKind() == 2) {
                    // kindType 2 marks combos and 1 marks the rest; appendCartDesc may later set
                    // kindType 5 on children.
                    cartVo.setKindType(2);
                } else {
                    cartVo.setKindType(1);
                }
                View item_combo_container = menuPanelListItemView.findViewById(R.id.item_combo_container);
                TextView item_combo = (TextView) menuPanelListItemView.findViewById(R.id.item_combo);
                TextView item_combo_detail = (TextView) menuPanelListItemView.findViewById(R.id.item_combo_detail);
                TextView item_two_account_notice = (TextView) menuPanelListItemView.findViewById(R.id.item_two_acount_notice);

                AvatarWithLevelView item_cartlist_icon = (AvatarWithLevelView) menuPanelListItemView.findViewById(R.id.item_menu_panel_icon);
                ImageView smartImage = (ImageView) menuPanelListItemView.findViewById(R.id.item_menu_smart_order_ic);
                TextView cart_item_name = (TextView) menuPanelListItemView.findViewById(R.id.cart_item_name);
                TextView item_menu_panel_title = (TextView) menuPanelListItemView.findViewById(R.id.item_menu_panel_title);
                TextView item_menu_panel_content = (TextView) menuPanelListItemView
                        .findViewById(R.id.item_menu_panel_sub_title);
                TextView item_menu_panel_single_price = (TextView) menuPanelListItemView
                        .findViewById(R.id.item_menu_panel_single_price);
                TextView item_menu_panel_count = (TextView) menuPanelListItemView
                        .findViewById(R.id.item_menu_panel_count);
                ImageView item_menu_panel_add_btn = (ImageView) menuPanelListItemView
                        .findViewById(R.id.item_menu_panel_add_btn);
                ImageView item_menu_panel_remove_btn = (ImageView) menuPanelListItemView
                        .findViewById(R.id.item_menu_panel_remove_btn);
                View item_menu_panel_divider_line = menuPanelListItemView
                        .findViewById(R.id.item_menu_panel_divider_line);
                RelativeLayout force_menu_change = (RelativeLayout) menuPanelListItemView
                        .findViewById(R.id.force_menu_change);
                RelativeLayout force_menu_combo_choose = (RelativeLayout) menuPanelListItemView
                        .findViewById(R.id.force_menu_combo_choose);
                TextView force_menu_count = (TextView) menuPanelListItemView.findViewById(R.id.force_menu_count);
                item_menu_panel_divider_line.setVisibility(View.VISIBLE);
                boolean isForceMenu = cartVo.isCompulsory();

                // Compulsory items show the signed-in user's name and avatar instead of the item's
                // customer, and ignore hideCustomerInfo.
                if (isForceMenu) {
                    item_cartlist_icon.setVisibility(View.VISIBLE);
                    cart_item_name.setVisibility(View.VISIBLE);
                    cart_item_name.setText(RepositoryFactory.getUserSession().getUser().getName());
                    item_cartlist_icon.setAvatarUrl(RepositoryFactory.getUserSession().getUser().getAvatarUrl());
                } else {

                    if (hideCustomerInfo) {
                        item_cartlist_icon.setVisibility(View.GONE);
                        cart_item_name.setVisibility(View.GONE);
                    } else {
                        item_cartlist_icon.setVisibility(View.VISIBLE);
                        cart_item_name.setVisibility(View.VISIBLE);

                        CustomerVo customerVo = cartVo.getCustomerVo();
                        if (customerVo != null) {
                            cart_item_name.setText(customerVo.getName());
                            item_cartlist_icon.setAvatarAndLevel(customerVo.getImageUrl(), customerVo.getLevel());
                        }
                    }

                }

                // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
                if (cartVo.isIntelligent()) {
                    smartImage.setVisibility(View.VISIBLE);
                } else {
                    smartImage.setVisibility(View.INVISIBLE);
                }

                item_menu_panel_title.setText(cartVo.getName());
                // Records that the cart has a compulsory item, which switches on reloads in
                // onResume.
                if (isForceMenu) {
                    hasCompulsoryKind = isForceMenu;
                }

                // Only combos (kind 2) and kind 1 items get a description block, and only combos
                // show the combo tag.
                if (cartVo.getKind() == 2 || cartVo.getKind() == 1) {
                    if (cartVo.getKind() == 2) {
                        item_combo.setVisibility(View.VISIBLE);
                    } else {
                        item_combo.setVisibility(View.GONE);
                    }
                    StringBuilder builder = new StringBuilder();
                    StringBuilder text = appendCartDesc(builder, cartVo);
                    //描述为空且不是双账号时不显示
                    if (TextUtils.isEmpty(text.toString()) && !cartVo.isTwoAccount()) {
                        // The block is hidden when there is no description and the item is not a
                        // two-account item.
                        item_combo_container.setVisibility(View.GONE);
                    } else {
                        item_combo_container.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(text.toString())) {
                            item_combo_detail.setText(text.toString());
                            item_combo_detail.setVisibility(View.VISIBLE);
                            if (isForceMenu) {
                                // For a compulsory combo, a description shorter than 7 characters
                                // swaps the detail text for the choose panel and clears
                                // forceMenuPending. Longer descriptions show the detail with the
                                // change panel.
                                if (cartVo.getKind() == 2 && text.toString().toString().length() < 7) {
                                    forceMenuPending = false;
                                    force_menu_combo_choose.setVisibility(View.VISIBLE);
                                    force_menu_change.setVisibility(View.GONE);
                                    item_combo_detail.setVisibility(View.GONE);
                                } else {
                                    force_menu_combo_choose.setVisibility(View.GONE);
                                    force_menu_change.setVisibility(View.VISIBLE);
                                    item_combo_detail.setVisibility(View.VISIBLE);
                                }
                            } else {
                                force_menu_change.setVisibility(View.GONE);
                                force_menu_combo_choose.setVisibility(View.GONE);
                            }
                        } else if (TextUtils.isEmpty(text.toString())) {
                            item_combo_detail.setVisibility(View.GONE);
                        }
                        // The two-account notice follows isTwoAccount() whenever the block is
                        // visible.
                        if (cartVo.isTwoAccount()) {
                            item_two_account_notice.setVisibility(View.VISIBLE);
                        } else if (!cartVo.isTwoAccount()) {
                            item_two_account_notice.setVisibility(View.GONE);
                        }
                    }
                }
                // The price line is the item's fee, formatted by NumberUtils.format2 inside the
                // addition_price string.
                CurrencyUtils.setSymbol(entityId, item_menu_panel_single_price, getString(R.string.addition_price, NumberUtils.format2(cartVo.getFee())));
                // Compulsory items show a fixed count with the "fen" unit and no plus or minus
                // buttons, so their quantity cannot be changed here.
                if (isForceMenu) {
                    int num = cartVo.getNum();
                    item_menu_panel_add_btn.setVisibility(View.GONE);
                    item_menu_panel_count.setVisibility(View.GONE);
                    item_menu_panel_remove_btn.setVisibility(View.GONE);
                    force_menu_count.setVisibility(View.VISIBLE);
                    force_menu_count.setText(String.valueOf(num) + getString(R.string.fen));
                } else {
                    item_menu_panel_add_btn.setVisibility(View.VISIBLE);
                    item_menu_panel_count.setVisibility(View.VISIBLE);
                    item_menu_panel_remove_btn.setVisibility(View.VISIBLE);
                    force_menu_count.setVisibility(View.GONE);
                    item_menu_panel_count.setText(String.valueOf(cartVo.getNum()));
                }
                // Captured once per bind; both buttons change the count by this step.
                final int stepLength = cartVo.getStepLength();

                item_menu_panel_remove_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Decrease rule: the new count must stay above 0 and, when startNum
                        // exceeds 1, at least startNum. For example, count 3, step 1, startNum 3
                        // gives 2, which is below 3, so the dialog offers to remove the item;
                        // count 5 gives 4 and updates directly.
                        int num = cartVo.getNum() - stepLength;

                        int startNum = cartVo.getStartNum();
                        if (num > 0 && (startNum <= 1 || startNum <= num)) {
                            updateNum(cartVo, num);

                        } else {
                            // The prompt adds the startNum note when startNum is above 1.
                            // Confirming sends a count of 0, and cancelling only closes the
                            // dialog.
                            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                                    String.format(getString(R.string.cloud_carts_list_str_08), cartVo.getName()) + (startNum > 1 ? getString(R.string.cloud_carts_list_str_09, startNum) : ""),
                                    15,
                                    getString(R.string.Ensure),
                                    MenuLogoDialog.DialogType.CRY);
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateNum(cartVo, 0);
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
                        }
                    }
                });

                item_menu_panel_add_btn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Adds one step with no upper check; the server reply then redraws the
                        // list.
                        int num = cartVo.getNum() + stepLength;
                        updateNum(cartVo, num);
                    }
                });
                ((LinearLayout) findView(1)).addView(menuPanelListItemView);
            }
            TextView smallTextView = new TextView(getActivity());
            // The group footer is skipped when the kind has no menu counts. Otherwise a divider is
            // added, then small text: str_10 followed by each name, count and "fen", joined by
            // commas.
            Map<String, Integer> menuCounts = kindUserCart.getKindVo().getMenuCounts();
            if (menuCounts == null || menuCounts.isEmpty()) {
                return;
            }
            StringBuilder sb = new StringBuilder(getString(R.string.cloud_carts_list_str_10));
            for (Map.Entry<String, Integer> entry : menuCounts.entrySet()) {
                sb.append(entry.getKey()).append(entry.getValue()).append(getString(R.string.fen)).append(",");
            }

            View divider = getActivity().getLayoutInflater().inflate(R.layout.line, null);
            divider.setPadding(10, 10, 10, 10);

            // Removes the trailing comma. The map is non-empty here, so at least one comma is
            // present; for example "…A2fen,B1fen," becomes "…A2fen,B1fen".
            sb.deleteCharAt(sb.length() - 1);

            smallTextView.setText(sb);

            smallTextView.setTextColor(getResources().getColor(R.color.color_scheme_1_4));

            smallTextView.setTextSize(12);

            smallTextView.setPadding(10, 20, 10, 20);
            ((LinearLayout) findView(1)).addView(divider);
            ((LinearLayout) findView(1)).addView(smallTextView);
        }
    }

    /**
     * Stores the four arguments under the keys initData reads; qrResult goes in as a Serializable.
     */
    public static TakeoutCartListFragment newInstance(String entityId, String seatCode, String orderId, QrResult qrResult) {
        TakeoutCartListFragment fragment = new TakeoutCartListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putString("seatCode", seatCode);
        bundle.putString("orderId", orderId);
        bundle.putSerializable("qrResult", qrResult);
        fragment.setArguments(bundle);

        return fragment;
    }
}
