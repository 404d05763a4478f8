/*
 * Shows a template menu as a list of dish kinds under a header with the template name, image and
 * diner count. From here the diner can swap dishes, change the count, or add the whole template to
 * the cart. initData reads the newInstance arguments, then initViews creates the presenter, starts
 * loading and sets up the adapter, and the presenter later calls back into the view methods.
 * templateMenuData is the shared working copy: swaps and removals edit it in place, and cart
 * requests are built from it. Dishes with make, spec or addition options send the diner to a
 * detail screen instead.
 */
package com.elnolin.card.presentation.shop.template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.template.MenuKindVo;
import com.elnolin.card.data.entity.template.SellOutCartVo;
import com.elnolin.card.data.entity.template.TemplateMenuData;
import com.elnolin.card.data.entity.template.TemplateMenuVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.CustomerCountActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.SignatureUtils;

import java.util.ArrayList;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_template_menu_list)
public class TemplateMenuListFragment extends BaseFragment implements TemplateMenuContract.TemplateMenuView {

    @BindView(R.id.template_menu_list)
    PinnedHeaderListView menuListView;
    @BindView(R.id.template_menu_change_all)
    Button changeAllButtonImg;
    @BindView(R.id.template_menu_add_cart)
    Button addCartButtonImg;
    @BindView(R.id.template_menu_empty_container)
    LinearLayout menuEmptyContainer;

    private String shopTemplateId;
    private String templateName;
    private String templateImg;
    private int dinerCount;
    private String entityId;
    private String seatCode;
    private String memo;

    /**
     * Read once in initViews. When it is present, it supplies the order id for cart requests.
     */
    private QrResult qrResult;
    private View headerView;
    private TemplateMenuContract.TemplateMenuPresenter presenter;
    /**
     * Holds the working copy of the loaded template. It is null before loading and after
     * showEmpty(true), and addAllToCart treats null as an empty template.
     */
    private TemplateMenuData templateMenuData;
    private TemplateMenuAdapter adapter;
    private View footerView;

    /**
     * Rebuilt on each getOptionMenuIds call with the dishes that need no option choice.
     */
    private List<TemplateMenuVo> noOptionMenuList = new ArrayList<>();

    public TemplateMenuListFragment() {
        // The memo starts as an empty string until initViews reads the stored diner info.
        memo = "";
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // When no diner info is stored, the memo keeps its empty default.
        if (RepositoryFactory.createUserConfigStore().getDinerInfo() != null) {
            this.memo = RepositoryFactory.createUserConfigStore().getDinerInfo().getMemo();
        }
        this.qrResult = RepositoryFactory.createUserConfigStore().getQrResult();
        presenter = new TemplateMenuPresenterImpl(this);
        // Loading starts before the adapter exists, which is why showMenuKinds and
        // showTemplateMenu check the adapter for null.
        presenter.loadTemplateMenu(dinerCount, shopTemplateId, entityId, seatCode);
        // The adapter starts with no kinds, and showMenuKinds appends them later. The adapter also
        // acts as the scroll listener that drives the pinned header.
        adapter = new TemplateMenuAdapter(getActivity(), presenter, new ArrayList<MenuKindVo>(), entityId, seatCode);
        menuListView.setAdapter(adapter);
        menuListView.setOnScrollListener(adapter);
        menuListView.setPinnedHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.item_menu_all_kind_pinned, menuListView, false));
        // The header is shown from the arguments at once, with diner count changes enabled.
        showHeader(templateName, templateImg, dinerCount, true);
    }


    @Override
    public void showHeader(String name, String imageUrl, int peopleCount, boolean peopleCounChangeEnable) {
        // The header and footer are inflated and added to the list only once. Later calls only
        // refresh their text, image and click handlers.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.template_menu_header, null);
            View parent = headerView.findViewById(R.id.template_header_container);
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //为了防止穿透设置空的事件监听，防止而移动和滑动改变数值情况发生
                }
            });
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            menuListView.addHeaderView(headerView);
        }
        TextView nameTextView = (TextView) headerView.findViewById(R.id.template_name);
        TextView peopleTextView = (TextView) headerView.findViewById(R.id.template_people_count);
        SimpleDraweeView imgView = (SimpleDraweeView) headerView.findViewById(R.id.template_img);
        final View headContainer = headerView.findViewById(R.id.template_name_container);
        final View peopleContainer = headerView.findViewById(R.id.template_people_count_container);

        nameTextView.setText(name);
        peopleTextView.setText(getString(R.string.people_count, peopleCount));
        // The image is sized to the full screen width and a height of 155 dp, converted to pixels
        // for this device.
        ImageUtils.loadResizedImage(imgView, imageUrl, DeviceUtil.getScreenWidth(getActivity()), CommonUtils.dip2px(getActivity(), 155.0F));

        // Tapping the template name closes the host activity.
        headContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        if (peopleCounChangeEnable) {
            peopleContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the diner count screen so that onActivityResult gets the outcome.
                    CustomerCountActivity.start(TemplateMenuListFragment.this, dinerCount, memo, false, entityId, seatCode, qrResult, false, getPeopleCountType(), false, 1);
                }
            });
        } else {
            // When changes are disabled, the count area is disabled and its text dimmed.
            peopleContainer.setEnabled(false);
            peopleTextView.setTextColor(getActivity().getResources().getColor(R.color.white50cap));
        }

        if (footerView == null) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.foot_blank_bigger_view, null);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //为了防止穿透设置空的事件监听，防止而移动和滑动改变数值情况发生
                }
            });
            menuListView.addFooterView(footerView);
        }
    }

    /**
     * Returns 2 when the seat code is null or empty and 1 otherwise. The value is passed to the
     * diner count screen.
     */
    private int getPeopleCountType() {
        return TextUtils.isEmpty(seatCode) ? 2 : 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 reloads the menu. The new count and memo are read back from the
        // stored diner info, not from the returned intent.
        if (resultCode == 100) {
            this.memo = RepositoryFactory.createUserConfigStore().getDinerInfo().getMemo();
            this.dinerCount = RepositoryFactory.createUserConfigStore().getDinerInfo().getPeople();
            presenter.loadTemplateMenu(dinerCount, shopTemplateId, entityId, seatCode);
        }
    }

    @Override
    public void showMenuKinds(List<MenuKindVo> menuKindVoList) {
        // A null or empty kind list shows a toast but is still passed on to the adapter.
        if (menuKindVoList == null || menuKindVoList.isEmpty()) {
            showToast(getString(R.string.template_menu_unsettled_txt));
        }
        if (adapter != null) {
            adapter.appendMenuKinds(menuKindVoList);
        }
    }

    @Override
    public void showTemplateMenu(TemplateMenuData templateMenu) {
        this.templateMenuData = templateMenu;
        if (adapter != null) {
            // The sort code is passed to the adapter as a string, together with the template id.
            adapter.setTemplateInfo("" + templateMenu.getSortCode(), templateMenu.getShopTemplateId());
        }
    }

    /**
     * Bound to the add-to-cart button. If any dish needs an option choice, the detail screen opens
     * with those dish ids. Otherwise every dish goes to the cart in one request. With no template,
     * or a template with no dishes, it only shows a toast.
     */
    @OnClick(R.id.template_menu_add_cart)
    public void addAllToCart() {
        if (templateMenuData == null) {
            showToast(getString(R.string.template_empty_title));
        } else {
            String optionMenuIds = getOptionMenuIds();
            if (TextUtils.isEmpty(optionMenuIds)) {
                String cartJson = buildCartJson();
                if (TextUtils.isEmpty(cartJson)) {
                    showToast(getString(R.string.template_empty_title));
                } else {
                    // Without a scan result the order id is an empty string.
                    String orderId = qrResult == null ? "" : qrResult.getScanBeanVo().getOrderId();
                    presenter.addToCart(cartJson, entityId, orderId, seatCode);
                }
            } else {
                // getOptionMenuIds has already stored the no-option dishes on templateMenuData,
                // which is passed to the detail screen.
                TemplateMenuDetailActivity.start(getActivity(), templateMenuData, false, entityId, seatCode, optionMenuIds, "");
            }
        }
    }

    @Override
    public void showSellOutCarts(List<SellOutCartVo> list) {
        // A non-null list, even an empty one, shows the dialog before moving to the cart. A null
        // list goes straight to the cart.
        if (list != null) {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                    buildSellOutMessage(list),
                    "",
                    getResources().getString(R.string.i_know),
                    "",
                    MenuLogoDialog.DialogType.CRY);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    jumpToCart();
                }
            });
            dialog.show(this.getFragmentManager(), "SellOutCartsDialog");
        } else {
            jumpToCart();
        }
    }

    /**
     * Opens the cart screen with the enter-cart extra set, then closes this activity. It does
     * nothing once the fragment has no activity.
     */
    private void jumpToCart() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent cartIntent = new Intent(activity, CartRootActivity.class);
            cartIntent.putExtra(CartRootActivity.ENTER_CART_EXTRA, true);
            startActivity(cartIntent);
            activity.finish();
        }
    }

    /**
     * Builds one message from the sold-out list. Type 1 names come first, joined by full-width
     * commas and followed by the off-shelves text. Type 2 names follow after a full-width
     * semicolon, ending with the sold-out text. Other types are left out. For example, A (type 1),
     * B (type 2) and C (type 1) give "A，C", the off-shelves text, "；B", then the sold-out text.
     */
    private String buildSellOutMessage(List<SellOutCartVo> list) {
        StringBuilder paused = new StringBuilder();
        StringBuilder cancelled = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            SellOutCartVo sellOutCartVo = list.get(i);
            if (sellOutCartVo.getNotSellType() == 1) {
                paused.append(sellOutCartVo.getMenuName()).append("，");
            } else if (sellOutCartVo.getNotSellType() == 2) {
                cancelled.append(sellOutCartVo.getMenuName()).append("，");
            }
        }
        if (paused.length() != 0) {
            // Drops the trailing comma left by the loop.
            paused.deleteCharAt(paused.length() - 1);
            paused.append(getString(R.string.remove_off_shelves));
        }
        if (cancelled.length() != 0) {
            cancelled.deleteCharAt(cancelled.length() - 1);
            cancelled.append(getString(R.string.sold_out));
            // The semicolon is added only when both groups have names.
            if (paused.length() != 0) {
                paused.append("；");
            }
            paused.append(cancelled);
        }
        return paused.toString();
    }

    @Override
    public void showChangeMenu(TemplateMenuData menuData) {
        if (isAdded()) {
            // Only the first dish of the first kind in the response is used. It replaces the
            // adapter's current dish in both templateMenuData and the adapter. Any missing piece
            // along that path shows the no-more-dishes toast instead.
            if (adapter != null && templateMenuData != null && templateMenuData.getMenuKindVoList() != null && menuData != null && menuData.getMenuKindVoList() != null && !menuData.getMenuKindVoList().isEmpty()
                    && menuData.getMenuKindVoList().get(0).getMenuVoList() != null && !menuData.getMenuKindVoList().get(0).getMenuVoList().isEmpty()) {
                replaceMenu(adapter.getCurrentMenu(), menuData.getMenuKindVoList().get(0).getMenuVoList().get(0));
                adapter.replaceMenu(menuData.getMenuKindVoList().get(0));
            } else {
                showToast(getString(R.string.no_more_dish_change));
            }
        }
    }

    @Override
    public void removeMenu(String menuId) {
        if (isAdded()) {
            // Expects templateMenuData to be loaded. Matching dishes are removed from the working
            // copy only, and the adapter is not touched here.
            for (int i = 0; i < templateMenuData.getMenuKindVoList().size(); i++) {
                MenuKindVo menuKindVo = templateMenuData.getMenuKindVoList().get(i);
                for (int j = 0; j < menuKindVo.getMenuVoList().size(); j++) {
                    TemplateMenuVo menuVo = menuKindVo.getMenuVoList().get(j);
                    if (menuVo.getMenuId().equals(menuId)) {
                        menuKindVo.getMenuVoList().remove(menuVo);
                    }
                }
            }
        }
    }

    /**
     * Puts the new dish at each position whose id matches the old dish, so it keeps its place
     * within its kind.
     */
    private void replaceMenu(TemplateMenuVo oldMenu, TemplateMenuVo newMenu) {
        for (int i = 0; i < templateMenuData.getMenuKindVoList().size(); i++) {
            MenuKindVo menuKindVo = templateMenuData.getMenuKindVoList().get(i);
            for (int j = 0; j < menuKindVo.getMenuVoList().size(); j++) {
                TemplateMenuVo menuVo = menuKindVo.getMenuVoList().get(j);
                if (oldMenu.getMenuId().equals(menuVo.getMenuId())) {
                    menuKindVo.getMenuVoList().set(j, newMenu);
                }
            }
        }
    }

    @Override
    public void showErrorDialog(String errorMsg) {
        if (isAdded()) {
            // The error also clears the list and the working copy through showEmpty(true).
            showEmpty(true);
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                    errorMsg,
                    "",
                    getResources().getString(R.string.i_know),
                    "",
                    MenuLogoDialog.DialogType.CRY);
            dialog.setDialogCancelable(false).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                }
            }).show(getFragmentManager(), "");
        }
    }

    @Override
    public void showEmpty(boolean flag) {
        if (isActive()) {
            // Showing the empty state resets the adapter and drops templateMenuData, so
            // add-to-cart then reports an empty template. Hiding the empty state keeps both.
            if (flag && adapter != null) {
                adapter.resetMenu();
                templateMenuData = null;
            }
            menuEmptyContainer.setVisibility(flag ? View.VISIBLE : View.GONE);

        }
    }

    @Override
    public void refreshData() {
        // Re-reads the diner count from stored diner info and redraws the header. Without stored
        // info, the current count is kept.
        if (RepositoryFactory.createUserConfigStore().getDinerInfo() != null) {
            this.dinerCount = RepositoryFactory.createUserConfigStore().getDinerInfo().getPeople();
        }
        showHeader(templateName, templateImg, dinerCount, true);
    }

    /**
     * Bound to the change-all button. It asks the presenter to swap all dishes for the current
     * diner count.
     */
    @OnClick(R.id.template_menu_change_all)
    void changeAllMenuClick() {
        presenter.changeAllMenus(dinerCount, shopTemplateId, entityId, seatCode);
    }

    /**
     * Returns the comma-separated ids of menus that have make, spec or addition options,
     * and stores the menus without any of them on the template data.
     */
    private String getOptionMenuIds() {
        StringBuilder tmp = new StringBuilder();
        noOptionMenuList = new ArrayList<>();
        if (templateMenuData != null && templateMenuData.getMenuKindVoList() != null && !templateMenuData.getMenuKindVoList().isEmpty()) {
            for (MenuKindVo menuKindVo : templateMenuData.getMenuKindVoList()) {
                for (TemplateMenuVo menuVo : menuKindVo.getMenuVoList()) {
                    // A dish has options when any of its three flags equals the ordinal of the YSE
                    // constant.
                    if (menuVo.getHasMake() == TemplateMenuVo.Exist.YSE.ordinal() || menuVo.getHasSpec() == TemplateMenuVo.Exist.YSE.ordinal() || menuVo.getHasAddition() == TemplateMenuVo.Exist.YSE.ordinal()) {
                        tmp.append(menuVo.getMenuId()).append(",");
                    } else {
                        noOptionMenuList.add(menuVo); //添加没有规格属性的选项
                    }
                }
            }
        }

        // Drops the trailing comma, so matching dishes a, b and c give "a,b,c".
        if (!TextUtils.isEmpty(tmp.toString())) {
            tmp.deleteCharAt(tmp.length() - 1);
        }
        // The no-option list is stored even when it is empty.
        if (templateMenuData != null) {
            templateMenuData.setNoMakSpeAddMenuList(noOptionMenuList);
        }
        return tmp.toString();
    }

    /**
     * Returns null when there is no template or no kinds, and an empty string when the kinds hold
     * no dishes. Otherwise it returns a JSON array with one cart entry per dish. addAllToCart
     * treats null and empty alike.
     */
    private String buildCartJson() {
        String jsonStr = null;
        if (templateMenuData != null && templateMenuData.getMenuKindVoList() != null && !templateMenuData.getMenuKindVoList().isEmpty()) {
            List<CartVo> cartVos = new ArrayList<>();
            List<MenuKindVo> menuKindVoList = templateMenuData.getMenuKindVoList();
            for (int i = 0; i < menuKindVoList.size(); i++) {
                MenuKindVo menuKindVo = menuKindVoList.get(i);
                for (int j = 0; j < menuKindVo.getMenuVoList().size(); j++) {
                    TemplateMenuVo menuVo = menuKindVo.getMenuVoList().get(j);
                    CartVo cart = new CartVo();
                    cart.setAddType(1);
                    cart.setMenuId(menuVo.getMenuId());
                    cart.setMakeId("");
                    // Each entry gets its own timestamp and a request id built from the entity id
                    // and the user key.
                    cart.setTimeStamp(System.currentTimeMillis());
                    cart.setUid("");
                    cart.setAddPrice(0.0);
                    cart.setSuitMenuDetailId("");
                    cart.setAddPriceMode(0);
                    cart.setCompulsory(false);
                    cart.setMenuName(menuVo.getMenuName());
                    cart.setKindMenuId("");
                    cart.setSpecDetailId("");
                    cart.setKindType(1);
                    cart.setIndex(SignatureUtils.buildRequestId(entityId, RepositoryFactory.getUserSession().getUserKey()));
                    // The quantity is the dish's start count, raised to 1 when below 1, so a start
                    // count of 0 gives 1 and 3 gives 3.
                    cart.setNum(menuVo.getStartNum() < 1 ? 1 : menuVo.getStartNum());
                    cart.setUid(RepositoryFactory.getUserSession().getUser().getId());
                    cart.setChildCartVos(null);
                    cartVos.add(cart);
                }

            }
            if (cartVos.size() > 0) {
                jsonStr = GsonProvider.getGson().toJson(cartVos);
            } else {
                jsonStr = "";
            }
        }

        return jsonStr;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments, the string fields stay null and the diner count stays 0.
        if (bundle != null) {
            shopTemplateId = bundle.getString("shopTemplateId");
            dinerCount = bundle.getInt("dinerCount");
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            templateImg = bundle.getString("templateImg");
            templateName = bundle.getString("templateName");
        }
    }

    /**
     * Stores the arguments under the same keys that initData reads, so the key strings must match
     * on both sides.
     */
    public static TemplateMenuListFragment newInstance(String shopTemplateId, String templateName, String imageUrl, int dinerCount, String entityId, String seatCode) {
        Bundle bundle = new Bundle();
        bundle.putString("shopTemplateId", shopTemplateId);
        bundle.putString("templateName", templateName);
        bundle.putString("templateImg", imageUrl);
        bundle.putInt("dinerCount", dinerCount);
        bundle.putString("entityId", entityId);
        bundle.putString("seatCode", seatCode);
        TemplateMenuListFragment fragment = new TemplateMenuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
