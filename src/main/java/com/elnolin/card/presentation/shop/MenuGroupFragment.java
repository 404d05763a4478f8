/*
 * Shows the choices inside one grouped menu, lets the user pick dishes for it, and sends the
 * result to a cart. initData reads the arguments that newInstance writes, and initViews starts
 * fetchMenuGroup, whose success callback hands the data to renderMenuGroup. renderMenuGroup builds
 * coupon header rows, creates or updates parentCartVo (whose child CartVos are the chosen dishes)
 * and sets up MenuGroupAdapter. The adapter and this fragment share parentCartVo and
 * menuCountBySuitDetail; edits come back through onCartChanged, and refreshSummary rebuilds the
 * counts and the price line. onCartClick serializes the parent cart to JSON, and submitCart sends
 * it to the takeout or dine-in store, with createCartCallback handling the reply.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.MenuGroupVo;
import com.elnolin.card.data.entity.carts.SoldOutMenuVo;
import com.elnolin.card.data.entity.carts.SoldOutVo;
import com.elnolin.card.data.entity.carts.SuitMenuAndDiscountVo;
import com.elnolin.card.data.entity.carts.SuitMenuGroupVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.event.ExchangeSuccessEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.shop.lineup.LogoToast;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ErrorCode;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SignatureUtils;
import com.elnolin.card.utils.SoldOutUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@LayoutId(layoutId = R.layout.fragment_menu_group)
public class MenuGroupFragment extends BaseFragment {

    @BindView(R.id.menu_group_cart_fee)
    TextView mGroupFeeView;
    @BindView(R.id.menu_group_cart_statistic)
    TextView mGroupStatisticView;
    @BindView(R.id.menu_all_list)
    ListView mMenuAllListView;
    @BindView(R.id.menu_group_cart_name)
    TextView mGroupNameView;
    @BindView(R.id.progress_error_container)
    FrameLayout mErrorContainer;
    @BindView(R.id.progress_empty_container)
    FrameLayout mEmptyContainer;
    @BindView(R.id.progress_container)
    LinearLayout mProgressContainer;
    @BindView(R.id.menu_group_cart_add_cart_notice)
    View addCartNotice;
    @BindView(R.id.divider)
    View mDividerView;
    @BindView(R.id.menu_group_add_to_cart)
    TextView mMenuGroupAdd;

    /**
     * Created only in renderMenuGroup, so it stays null until a fetch succeeds; onResume,
     * onCartClick and hasUnsavedSelection check for null, while onCartChanged calls it directly.
     */
    private MenuGroupAdapter menuGroupAdapter;
    /**
     * Running price of the whole group. renderMenuGroup resets it to the menu price, then
     * addSuitMenus and updateSuitMenus add each child's add price, and onCartChanged adjusts it.
     * Example: price 30, with required dishes at add price 2 and 3 plus a first make price of 1 on
     * the second, gives 30 + 2 + 4 = 36.
     */
    private double totalPrice;
    private String menuId, entityId;
    private QrResult qrResult;
    /**
     * Set only on the automatic sold-out submit in fetchMenuGroup; while true, createCartCallback
     * ignores the server reply because the sold-out dialog closes the screen instead.
     */
    private boolean isForceSubmit;
    private boolean isMulti;
    private CartVo parentCartVo;
    private boolean showPic = true;
    /**
     * In this mode the button reads "confirm", and the submitted cart carries forceMenuId,
     * customerRegisterId and the compulsory flag.
     */
    private boolean isForceMenu;
    private String forceMenuId;
    private String customerRegisterId;
    private boolean isTakeout;

    /**
     * Set true by every onCartChanged call and never reset in this class.
     */
    private boolean isCartModified;
    MenuGroupVo menuGroup;
    /**
     * True when the passed-in parent cart belongs to the current user. It lets onCartClick skip
     * the adapter's completeness check, and onCartChanged clears it on any add, delete or count
     * change.
     */
    boolean isOwnCart;
    private List<DiscountDogVo> discountDogVos;

    /**
     * Summed quantity per suitMenuDetailId. The same map instance is passed to MenuGroupAdapter,
     * so refreshSummary clears and refills it instead of replacing it.
     */
    Map<String, Integer> menuCountBySuitDetail = new HashMap<>();
    /**
     * Summed quantity per dish name. Gson's LinkedTreeMap keeps insertion order, so the summary
     * lists names in the order the children appear.
     */
    Map<String, Integer> menuCountByName = new LinkedTreeMap<>();

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rows so they re-read the shared cart and count state when the screen comes
        // back.
        if (menuGroupAdapter != null) {
            menuGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        // Keys here must match those written in newInstance. showPic defaults to true, the other
        // booleans to false, and parentCartVo stays null when no cart was passed.
        Bundle arguments = getArguments();
        if (arguments != null) {
            showPic = arguments.getBoolean("showPic", true);
            isMulti = arguments.getBoolean("isMulti");
            isForceMenu = arguments.getBoolean("isForceMenu");
            isTakeout = arguments.getBoolean("isTakeout");
            menuId = arguments.getString("menuId");
            entityId = arguments.getString("entityId");
            parentCartVo = (CartVo) arguments.getSerializable("parentCartVo");
            qrResult = (QrResult) arguments.getSerializable("qrResult");
            forceMenuId = arguments.getString("forceMenuId");
            customerRegisterId = arguments.getString("customerRegisterId");
        }
    }

    @Override
    protected void initViews(View parentView, Bundle savedInstanceState) {
        // Everything below uses getActivity and the bound views, so nothing runs once the fragment
        // is detached.
        if (isAdded()) {
            if (isForceMenu) {
                mMenuGroupAdd.setText(R.string.confirm);
            }
            // A null parent cart gives false; otherwise the cart's customer id must equal the
            // logged-in user's id.
            isOwnCart = parentCartVo != null && RepositoryFactory.getUserSession().getCurrentUser().getId().equals(parentCartVo.getCustomerRegisterId());
            fetchMenuGroup();
            showLoadingState();
            initEmptyView();
            initErrorView();
            // A blank footer view pads the list below its last row.
            View v = getActivity().getLayoutInflater().inflate(R.layout.foot_blank_view, null);
            mMenuAllListView.addFooterView(v);
        }
    }

    private void fetchMenuGroup() {
        // The two trailing arguments flip with isTakeout: 0 and "1" for takeout, 1 and "0"
        // otherwise.
        RepositoryFactory.createCachedDataRepository().getSuitMenuDetail(menuId, entityId, "1", isTakeout ? 0 : 1, isTakeout ? "1" : "0", new ShopApi.SuitMenuCallback() {
            @Override
            public void onSuccess(SuitMenuAndDiscountVo suitMenuAndDiscountVo) {

                // Both fields are stored before the isAdded check, so they are kept even if the
                // fragment has been detached meanwhile.
                menuGroup = suitMenuAndDiscountVo.getMenuDetailVo();
                discountDogVos = suitMenuAndDiscountVo.getDiscountDogVoList();

                if (!isAdded() || menuGroup == null) {
                    return;
                }

                // A group with no child groups offers nothing to pick, so the user is told and the
                // activity closes.
                if (menuGroup.getSuitMenuGroupVos() == null || menuGroup.getSuitMenuGroupVos().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.no_child_menu));
                    getActivity().finish();
                    return;
                }

                // Rendering first sets totalPrice and makes sure parentCartVo exists, which the
                // sold-out branch below relies on when it copies the price into the cart.
                renderMenuGroup(menuGroup);
                //进入后，若套餐售罄，则提醒用户，关闭页面并直接进入提交流程
                if (menuGroup.isSoldOut()) {
                    // In forced mode a sold-out menu is still submitted, with a count of 0 and
                    // isForceSubmit set, so the cart callback stays silent and the dialog's OK
                    // button ends the screen.
                    if (isForceMenu) {
                        parentCartVo.setNum(0);
                        parentCartVo.setPrice(totalPrice);
                        parentCartVo.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
                        parentCartVo.setId(forceMenuId);
                        parentCartVo.setCustomerRegisterId(customerRegisterId);
                        parentCartVo.setCompulsory(true);
                        String cartJson = new Gson().toJson(parentCartVo);
                        isForceSubmit = true;
                        submitCart(cartJson);
                    }
                    // The dialog cannot be cancelled, so the OK button is the only way out; it
                    // reports RESULT_OK in forced mode and then finishes the activity.
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance("", getString(R.string.menu_group_str_03), getResources().getString(R.string.i_know), "", MenuLogoDialog.DialogType.NORMAL);
                    dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CloudCartDialogFragmentDark);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            if (isForceMenu) {
                                getActivity().setResult(Activity.RESULT_OK);
                            }
                            getActivity().finish();
                        }
                    }).setDialogCancelable(false).showAllowingStateLoss(getFragmentManager(), "MenuLogoDialog");
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // On failure the message is logged and the error view is shown; its retry button
                // calls fetchMenuGroup again.
                if (errorInfo != null) {
                    Logger.e(errorInfo.getMessage());
                }
                if (isAdded()) {
                    showErrorState();
                }

            }
        });
    }

    private void initErrorView() {
        if (!isAdded()) {
            return;
        }
        // The retry click calls fetchMenuGroup without switching to the loading state, so the
        // error view stays visible until the new result arrives.
        View v = getActivity().getLayoutInflater().inflate(R.layout.default_error_view, null);
        ((Button) v.findViewById(R.id.refetch_click)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchMenuGroup();
            }
        });
        mErrorContainer.addView(v);
    }

    private void initEmptyView() {
        if (!isAdded()) {
            return;
        }
        // The empty view gets its own text and image before it is placed in the empty container.
        View v = getActivity().getLayoutInflater().inflate(R.layout.default_empty_view, null);
        if (v != null) {
            TextView textView = (TextView) v.findViewById(R.id.empty_text);
            ImageView emptyView = (ImageView) v.findViewById(R.id.empty_img);
            textView.setText(R.string.menu_group_str_04);
            emptyView.setBackgroundResource(R.drawable.logo_smile);
            mEmptyContainer.addView(v);
        }
    }

    @OnClick(R.id.menu_group_add_to_cart_img)
    void introClick() {
        // Opens the intro screen with the group's images, description and name; taps before the
        // data loads do nothing.
        if (menuGroup != null) {
            GroupMenuIntroActivity.start(getActivity(), menuGroup.getImagePaths(), menuGroup.getDesc(), menuGroup.getName());
        }
    }

    @OnClick(R.id.menu_group_add_to_cart)
    public void onCartClick() {

        // Refreshing first lets the rows redraw their selection state before the check below reads
        // it.
        if (menuGroupAdapter != null) {
            menuGroupAdapter.notifyDataSetChanged();
        }
        //判断多规格商品的规格是否勾选完
        if ((menuGroupAdapter == null || !menuGroupAdapter.isAllSatisfied()) && !isOwnCart) {
            LogoToast.showLogoToast(getActivity(), MenuLogoDialog.DialogType.NOLOGO, getString(R.string.has_unselect_menu), null);
            return;
        }

        // A cart with no chosen dishes is refused with the same message.
        if (parentCartVo.getChildCartVos().isEmpty()) {
            LogoToast.showLogoToast(getActivity(), MenuLogoDialog.DialogType.NOLOGO, getString(R.string.has_unselect_menu), null);
            return;
        }
        // The price and owner are written just before serialization, so the JSON carries the
        // latest totalPrice.
        parentCartVo.setPrice(totalPrice);
        parentCartVo.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
        if (isForceMenu) {
            parentCartVo.setId(forceMenuId);
            parentCartVo.setCustomerRegisterId(customerRegisterId);
            parentCartVo.setCompulsory(true);
        }
        String cartJson = new Gson().toJson(parentCartVo);
        // The loading dialog shown here is removed by removePrevDialog in the cart callback.
        showBaseLoadingProgressDialog();
        submitCart(cartJson);
    }

    private void submitCart(String cartJson) {
        // Takeout carts go to the takeout repository; everything else goes to the regular cart
        // store.
        if (isTakeout) {
            addToTakeoutCart(cartJson);
        } else {
            addToCart(cartJson);
        }
    }

    private void addToCart(String cartJson) {
        if (!isMulti) {
            RepositoryFactory.createCartStore().addCart(cartJson, entityId, false, createCartCallback());

        } else {
            // Multi mode also sends the seat code and order id from qrResult, so qrResult has to
            // be set whenever isMulti is true.
            RepositoryFactory.createCartStore().addMultiCart(cartJson, entityId, qrResult.getScanBeanVo().getSeatCode(), qrResult.getScanBeanVo().getOrderId(), false, createCartCallback());
        }
    }

    private void addToTakeoutCart(String cartJson) {

        RepositoryFactory.createTakeoutRepository().addTakeoutCart(cartJson, entityId, createCartCallback());
    }

    private ResponseListener createCartCallback() {
        return new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                // The loading dialog is dismissed first, for success and failure alike.
                removePrevDialog();
                if (!isForceSubmit) {
                    if (response.isSuccess()) {
                        if (isAdded()) {
                            Gson gson = new GsonBuilder().create();
                            // The response data is parsed as a CloudCartVo. If it lists sold-out
                            // menus, a warning is shown that closes the screen on OK; otherwise
                            // RESULT_OK is set and the activity finishes right away.
                            CloudCartVo cloudCartVo = gson.fromJson(response.getDataString(), CloudCartVo.class);
                            if (cloudCartVo != null && hasSoldOutMenus(cloudCartVo)) {
                                showSoldOutWarning(cloudCartVo.getSoldOutMenus());
                            } else {
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                            // The cart time is stored on every successful reply; when parsing
                            // yields null, an empty string is saved.
                            String cartTime = (cloudCartVo != null)
                                    ? String.valueOf(cloudCartVo.getCartTime()) : "";
                            RepositoryFactory.createCartStore().saveCartTime(getActivity(), cartTime);
                        }
                    } else {
                        // Code 1008 gets a dialog built from the sold_out string, and its OK
                        // button closes the activity.
                        if (response.getCodeAsInt() == 1008) {
                            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.menu_group_str_05), getString(R.string.sold_out), getResources().getString(R.string.i_know), "", MenuLogoDialog.DialogType.CRY);
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismissAllowingStateLoss();
                                    getActivity().finish();
                                }
                            });

                            dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
                        } else if (response.getCodeAsInt() == ErrorCode.MENU_GET_FAILED.getCode()) {
                            CommonUtils.showToast(getResources().getString(R.string.error_menu_list), getActivity());
                        } else {
                            CommonUtils.showToast(response.getMessage(), getActivity());
                        }
                    }
                }
            }
        };
    }

    private void renderMenuGroup(MenuGroupVo menuVo) {
        // totalPrice is reset to the menu's base price before anything else, so a repeat render
        // does not stack on an old total.
        totalPrice = menuVo.getPrice();
        final List<SuitMenuGroupVo> suitMenuGroupVoList = menuVo.getSuitMenuGroupVos();

        if (!isAdded()) {
            return;
        }

        // A null group list is treated as bad data and shown as an error, while an empty list
        // shows the empty view.
        if (suitMenuGroupVoList == null) {
            //数据有误
            showErrorState();
        } else if (suitMenuGroupVoList.size() == 0) {
            showEmptyState();
        } else {

            // Coupon header rows are built only when there are coupons; each DiscountDogVo gets
            // one inflated row inside a vertical container.
            if (mMenuAllListView != null && discountDogVos != null && discountDogVos.size() > 0) {

                LinearLayout group = new LinearLayout(getActivity(), null, 0);
                group.setOrientation(LinearLayout.VERTICAL);
                Iterator<DiscountDogVo> iterator = discountDogVos.iterator();
                while (iterator.hasNext()) {
                    final DiscountDogVo discountDogVo = iterator.next();
                    View view = getActivity().getLayoutInflater().inflate(R.layout.menu_group_privilege, null);
                    TextView type = (TextView) view.findViewById(R.id.type_text);
                    TextView privilege = (TextView) view.findViewById(R.id.privilege_text);
                    TextView effectTime = (TextView) view.findViewById(R.id.effect_time);
                    TextView gotoDetail = (TextView) view.findViewById(R.id.go_coupon_detail);
                    PrivilegeViewHelper.setDiscountDogTypeStyle(type, discountDogVo.getType(), getActivity());
                    //显示文案样式的处理
                    privilege.setText(discountDogVo.getTitle());
                    PrivilegeViewHelper.setDiscountDogTypeStyle(type, discountDogVo.getType(), getActivity());

                    // A coupon already fetched shows a "details" link and its start to end
                    // validity. An unfetched one shows a red tag, its effect hour, and a label
                    // chosen by type (single or exchange); any other type keeps the layout's
                    // default text.
                    if (discountDogVo.isHasFetched()) {
                        gotoDetail.setBackgroundDrawable(null);
                        gotoDetail.setTextColor(getResources().getColor(R.color.subcontent_common));
                        gotoDetail.setText(R.string.details);
                        effectTime.setText(getString(R.string.coupon_expire_text, discountDogVo.getStartTime(), discountDogVo.getEndTime()));
                    } else {
                        gotoDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_red_tag));
                        gotoDetail.setTextColor(getResources().getColor(R.color.app_primary));
                        effectTime.setText(discountDogVo.getEffectHour());
                        if (discountDogVo.getType() == DiscountDogVo.DiscountDogType.single) {
                            gotoDetail.setText(R.string.receive_now);
                        } else if (discountDogVo.getType() == DiscountDogVo.DiscountDogType.exchange) {
                            gotoDetail.setText(R.string.purchase_immediet);
                        }
                    }
                    // The link opens the shop coupon screen for this entity and promotion, whether
                    // or not the coupon has been fetched.
                    gotoDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            CardRouter.build("ShopCouponActivity")
                                    .putExtra("entityId", entityId)
                                    .putExtra("promotionId", discountDogVo.getPromotionId())
                                    .start(getActivity());
                        }
                    });
                    group.addView(view);
                }
                // The header is added before setAdapter below; older ListView versions reject
                // headers added after an adapter is set.
                mMenuAllListView.addHeaderView(group);
            }

            showContent();
            // New cart: base fields are filled with no make or spec, and a count of 1. Required
            // groups get all of their dishes pre-added through addSuitMenus, while optional groups
            // only refresh the summary.
            if (parentCartVo == null) {
                parentCartVo = new CartVo();
                parentCartVo.setMenuId(menuVo.getMenuId());
                //默认口味 为空
                parentCartVo.setMakeId("");
                //默认规格为空
                parentCartVo.setSpecDetailId("");
                parentCartVo.setNum(1);
                String cloudCartId = entityId;
                // The index is a request id built from entityId and the device id.
                parentCartVo.setIndex(SignatureUtils.buildRequestId(cloudCartId, RepositoryFactory.getUserSession().getDeviceId()));
                for (SuitMenuGroupVo group : suitMenuGroupVoList) {
                    if (group.getIsRequired()) {
                        addSuitMenus(group.getSuitMenuDetailId(), group.getMenus());
                    } else {
                        refreshSummary();
                    }
                }
            } else {
                // Existing cart: kind and owner are refreshed. In forced mode every group goes
                // through updateSuitMenus, which brings children in line with current menu data
                // and adds missing required dishes.
                parentCartVo.setKindMenuId(menuVo.getKindMenuId());
                parentCartVo.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
                if (isForceMenu) {
                    for (SuitMenuGroupVo group : suitMenuGroupVoList) {
                        updateSuitMenus(group.getSuitMenuDetailId(), group.getMenus(), group.getIsRequired());
                    }
                }
                refreshSummary();
            }
            // Applied on both the new and the existing cart paths.
            parentCartVo.setKindType(2);
            mGroupNameView.setText(menuVo.getName());
            // The adapter receives the same count map and parentCartVo, so its changes and this
            // fragment's stay in step. Without qrResult, the seat code and order id are empty
            // strings.
            menuGroupAdapter = new MenuGroupAdapter(this, suitMenuGroupVoList, showPic, menuCountBySuitDetail, parentCartVo, qrResult == null ? "" : qrResult.getScanBeanVo().getSeatCode(), qrResult == null ? "" : qrResult.getScanBeanVo().getOrderId(), isTakeout);
            mMenuAllListView.setAdapter(menuGroupAdapter);
            // The adapter also serves as the list's scroll listener.
            mMenuAllListView.setOnScrollListener(menuGroupAdapter);
        }
    }

    /**
     * Adds one child per menu, using perNum as its count. If the menu has make options, the first
     * one is applied and its price is added. Any earlier child with the same menu id is replaced,
     * so each id appears once. Example: add price 2 with a first make price of 1.5 gives a child
     * add price of 3.5 and raises totalPrice by 3.5, not multiplied by perNum.
     */
    private void addSuitMenus(String suitMenuDetailId, List<Menu> menus) {
        for (Menu menu : menus) {
            double singlePrice = menu.getAddPrice();
            CartVo childCartVo = new CartVo();
            childCartVo.setName(menu.getName());
            childCartVo.setNum(menu.getPerNum());
            childCartVo.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
            childCartVo.setMenuId(menu.getId());
            if (menu.getMakeDataDtos() != null && !menu.getMakeDataDtos().isEmpty()) {
                childCartVo.setMakeId(menu.getMakeDataDtos().get(0).getMakeId());
                childCartVo.setMakeName(menu.getMakeDataDtos().get(0).getName());
                singlePrice += menu.getMakeDataDtos().get(0).getMakePrice();
                childCartVo.setAddPriceMode(menu.getMakeDataDtos().get(0).getMakePriceMode());
            }
            childCartVo.setAddPrice(singlePrice);
            totalPrice += singlePrice;
            childCartVo.setKindMenuId(menu.getKindMenuId());
            childCartVo.setAddPriceMode(menu.getAddPriceMode());
            childCartVo.setSuitMenuDetailId(suitMenuDetailId);
            if (!TextUtils.isEmpty(menu.getSpecDetailId())) {
                childCartVo.setSpecDetailId(menu.getSpecDetailId());
                childCartVo.setSpecDetailName(menu.getSpecDetailName());
            }
            // The loop breaks right after remove, so the list is not iterated further once it has
            // been changed.
            for (CartVo cartVo : parentCartVo.getChildCartVos()) {
                if (cartVo.getMenuId().equals(childCartVo.getMenuId())) {
                    parentCartVo.getChildCartVos().remove(cartVo);
                    break;
                }
            }
            parentCartVo.getChildCartVos().add(childCartVo);
            refreshSummary();
        }
    }

    /**
     * Works in two phases per menu. For required groups, a new child is appended if no child has
     * that menu id yet. Then every child matching the menu id is refreshed from the menu and adds
     * its item price to totalPrice. Example: a required dish at add price 2 that is missing from
     * the cart is added in phase one, matched in phase two, and raises totalPrice by 2.
     */
    private void updateSuitMenus(String suitMenuDetailId, List<Menu> menus, boolean isRequired) {
        for (Menu menu : menus) {
            double singlePrice = menu.getAddPrice();

            if (isRequired) {
                CartVo childCartVo = new CartVo();
                childCartVo.setName(menu.getName());
                childCartVo.setNum(menu.getPerNum());
                childCartVo.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
                childCartVo.setMenuId(menu.getId());
                if (menu.getMakeDataDtos() != null && !menu.getMakeDataDtos().isEmpty()) {
                    singlePrice += menu.getMakeDataDtos().get(0).getMakePrice();
                    childCartVo.setMakeId(menu.getMakeDataDtos().get(0).getMakeId());
                    childCartVo.setMakeName(menu.getMakeDataDtos().get(0).getName());
                    childCartVo.setAddPriceMode(menu.getMakeDataDtos().get(0).getMakePriceMode());
                }
                childCartVo.setAddPrice(singlePrice);
                childCartVo.setKindMenuId(menu.getKindMenuId());
                childCartVo.setAddPriceMode(menu.getAddPriceMode());
                childCartVo.setSuitMenuDetailId(suitMenuDetailId);
                if (!TextUtils.isEmpty(menu.getSpecDetailId())) {
                    childCartVo.setSpecDetailId(menu.getSpecDetailId());
                    childCartVo.setSpecDetailName(menu.getSpecDetailName());
                }
                // flag stays true only if no existing child has this menu id, so required dishes
                // are never duplicated here.
                if (parentCartVo.getChildCartVos() != null && parentCartVo.getChildCartVos().size() > 0) {
                    boolean flag = true;
                    for (CartVo cartVo : parentCartVo.getChildCartVos()) {
                        if (cartVo.getMenuId().equals(menu.getId())) {
                            flag = false;
                        }
                    }
                    if (flag) {
                        parentCartVo.getChildCartVos().add(childCartVo);
                    }
                } else {
                    parentCartVo.getChildCartVos().add(childCartVo);
                }

            }

            // Phase two: the count is reset to perNum only for required groups, so a quantity the
            // user chose in an optional group is kept.
            if (parentCartVo.getChildCartVos() != null && parentCartVo.getChildCartVos().size() > 0) {
                for (int i = 0; i < parentCartVo.getChildCartVos().size(); i++) {
                    CartVo cartVo = parentCartVo.getChildCartVos().get(i);
                    if (cartVo.getMenuId().equals(menu.getId())) {
                        cartVo.setName(menu.getName());
                        if (isRequired) {
                            cartVo.setNum(menu.getPerNum());
                        }
                        cartVo.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
                        cartVo.setMenuId(menu.getId());
                        double itemPrice = menu.getAddPrice();
                        if (menu.getMakeDataDtos() != null && !menu.getMakeDataDtos().isEmpty()) {
                            itemPrice = itemPrice + menu.getMakeDataDtos().get(0).getMakePrice();
                            cartVo.setAddPriceMode(menu.getMakeDataDtos().get(0).getMakePriceMode());
                        }
                        cartVo.setAddPrice(itemPrice);
                        cartVo.setKindMenuId(menu.getKindMenuId());
                        cartVo.setAddPriceMode(menu.getAddPriceMode());
                        cartVo.setSuitMenuDetailId(suitMenuDetailId);
                        if (!TextUtils.isEmpty(menu.getSpecDetailId())) {
                            cartVo.setSpecDetailId(menu.getSpecDetailId());
                            cartVo.setSpecDetailName(menu.getSpecDetailName());
                        }
                        // Added once for each matching child, on top of the base price set in
                        // renderMenuGroup.
                        totalPrice += itemPrice;
                        parentCartVo.getChildCartVos().set(i, cartVo);
                    }
                }
            }
            refreshSummary();
        }

    }

    public void refreshSummary() {
        // Rebuilds both count maps from the children, then writes a " name N<fen>," entry per
        // name. Example: children A×1, B×2 and A×1 give {A:2, B:1} and " A2<fen>, B1<fen>" once
        // the trailing comma is removed; the child count shown is 3.
        StringBuilder builder = new StringBuilder();
        menuCountBySuitDetail.clear();
        menuCountByName.clear();
        for (CartVo cartVo : parentCartVo.getChildCartVos()) {
            // A key not seen yet starts from 0, so duplicate group ids or names add up.
            int count = menuCountBySuitDetail.containsKey(cartVo.getSuitMenuDetailId()) ? menuCountBySuitDetail.get(cartVo.getSuitMenuDetailId()) : 0;
            menuCountBySuitDetail.put(cartVo.getSuitMenuDetailId(), count + cartVo.getNum());
            count = menuCountByName.containsKey(cartVo.getName()) ? menuCountByName.get(cartVo.getName()) : 0;
            menuCountByName.put(cartVo.getName(), cartVo.getNum() + count);
        }
        for (Map.Entry<String, Integer> entry : menuCountByName.entrySet()) {
            builder.append(" ").append(entry.getKey()).append(entry.getValue()).append(getString(R.string.fen)).append(",");
        }
        // The builder is empty only when there are no children; then the statistic line and its
        // divider are hidden.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
            builder.trimToSize();
            mGroupStatisticView.setVisibility(View.VISIBLE);
            mDividerView.setVisibility(View.VISIBLE);
            mGroupStatisticView.setText(getString(R.string.menu_group_str_06, parentCartVo.getChildCartVos().size(), builder.toString()));
        } else {
            mGroupStatisticView.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
        }
        // The fee line shows totalPrice formatted by NumberUtils.format2, with the currency symbol
        // chosen for this entity.
        CurrencyUtils.setSymbol(entityId, mGroupFeeView, getString(R.string.addition_price, NumberUtils.format2(totalPrice)));
    }

    private boolean hasSoldOutMenus(CloudCartVo cloudCartVo) {
        // A null list and an empty list both count as "no sold-out menus".
        return cloudCartVo.getSoldOutMenus() != null && !cloudCartVo.getSoldOutMenus().isEmpty();
    }

    private void showSoldOutWarning(List<SoldOutMenuVo> soldOutMenuVos) {
        SoldOutVo soldOutVo = SoldOutUtils.buildSoldOutNotice(soldOutMenuVos);
        // The dialog appears only when the built notice has content. Its OK button posts
        // ExchangeSuccessEvent on the bus and closes the activity; with no content, nothing is
        // shown and the screen stays open.
        if (soldOutVo != null && !TextUtils.isEmpty(soldOutVo.getContent())) {
            final AlertLogoDialog dialog =
                    AlertLogoDialog.newInstance(getResources().getString(R.string.i_know), Html.fromHtml(soldOutVo.getContent()), R.drawable.icon_logo_question);
            dialog.withClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    BusProvider.getBus().post(new ExchangeSuccessEvent());
                    getActivity().finish();
                }
            });
            dialog.showAllowingStateLoss(getFragmentManager(), "GroupSoldOutWarning");
        }
    }

    protected void showContent() {
        // Each of these four state methods shows exactly one of the list, empty, error and
        // progress areas, and hides the other three.
        mMenuAllListView.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);

    }

    protected void showErrorState() {
        mErrorContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mMenuAllListView.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    protected void showEmptyState() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mMenuAllListView.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    protected void showLoadingState() {
        mProgressContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mMenuAllListView.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.GONE);
    }

    public boolean hasUnsavedSelection() {
        // Returns false until the adapter exists.
        return menuGroupAdapter != null && menuGroupAdapter.hasSelected();
    }

    public boolean isCartModified() {
        return isCartModified;
    }

    public void onCartChanged(CartVo cartVo, String operation) {
        // Any call marks the cart as modified, even if the operation string is unknown; in that
        // case only the summary is refreshed.
        isCartModified = true;
        if ("DELETE".equals(operation)) {
            // DELETE removes the child only if the list contains it, and subtracts its add price
            // total. ADD appends without checking for duplicates.
            if (parentCartVo.getChildCartVos().contains(cartVo)) {
                parentCartVo.getChildCartVos().remove(cartVo);
                totalPrice -= cartVo.getAddPriceTotal();
                isOwnCart = false;
            }
        } else if ("ADD".equals(operation)) {
            parentCartVo.getChildCartVos().add(cartVo);
            totalPrice += cartVo.getAddPriceTotal();
            isOwnCart = false;
        } else if ("MODIFY".equals(operation)) {
            for (CartVo childCartVo : parentCartVo.getChildCartVos()) {
                // MODIFY finds the child by timestamp plus menu id, takes out its old total,
                // copies the new fields, and adds the new total. Example: count 1 at total 3
                // changed to count 2 at total 6 raises totalPrice by 3. isOwnCart survives only if
                // the count is unchanged.
                if (childCartVo.getTimeStamp() == cartVo.getTimeStamp() && childCartVo.getMenuId().equals(cartVo.getMenuId())) {
                    isOwnCart = isOwnCart && childCartVo.getNum() == cartVo.getNum();
                    totalPrice -= childCartVo.getAddPriceTotal();
                    childCartVo.setNum(cartVo.getNum());
                    childCartVo.setMakeId(cartVo.getMakeId());
                    childCartVo.setMakeName(cartVo.getMakeName());
                    childCartVo.setSpecDetailName(cartVo.getSpecDetailName());
                    childCartVo.setSpecDetailId(cartVo.getSpecDetailId());
                    childCartVo.setAddPrice(cartVo.getAddPrice());
                    totalPrice += cartVo.getAddPriceTotal();
                    break;
                }
            }
        }
        refreshSummary();
        // Called without a null check, so this relies on the adapter already existing.
        menuGroupAdapter.notifyDataSetChanged();
    }

    public static MenuGroupFragment newInstance(boolean isMulti, String menuId, String entityId, boolean showPic, CartVo parentCartVo, QrResult qrResult, String forceMenuId, boolean isForceMenu, String customerRegisterId, boolean isTakeout) {
        // Keys written here are the ones initData reads back, so both places must change together.
        MenuGroupFragment fragment = new MenuGroupFragment();
        Bundle args = new Bundle();
        args.putBoolean("isMulti", isMulti);
        args.putString("menuId", menuId);
        args.putString("entityId", entityId);
        args.putBoolean("showPic", showPic);
        args.putSerializable("parentCartVo", parentCartVo);
        args.putSerializable("qrResult", qrResult);
        args.putString("forceMenuId", forceMenuId);
        args.putString("customerRegisterId", customerRegisterId);
        args.putBoolean("isForceMenu", isForceMenu);
        args.putBoolean("isTakeout", isTakeout);
        fragment.setArguments(args);
        return fragment;
    }
}
