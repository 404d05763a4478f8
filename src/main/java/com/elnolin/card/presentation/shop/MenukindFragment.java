/*
 * Shows the list of menu kinds on the cart screens, above which, except for takeout, sits a header
 * with shortcut rows that open smart ordering, the shop ranking and order history. initData reads
 * the newInstance arguments and initViews shows a progress state and wires item clicks. The list
 * is only filled when onKindMenuLoaded receives a KindMenuListEvent, and each load builds a new
 * adapter and header. The host activity must be a CartRootActivity, which supplies the QR result,
 * the takeout flag, the order type and the pending-scan state. Tapping a kind posts a
 * MenuKindEvent carrying its name on the shared bus.
 */
package com.elnolin.card.presentation.shop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.KindMenu;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.event.CartStateEvent;
import com.elnolin.card.event.KindMenuListEvent;
import com.elnolin.card.event.MenuKindEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;
import com.elnolin.card.presentation.common.widget.ImageTextLayout;
import com.elnolin.card.presentation.common.widget.ObjectArrayAdapter;
import com.elnolin.card.presentation.shop.order.history.OrderHistoryActivity;
import com.elnolin.card.presentation.shop.rank.MenuRankActivity;
import com.elnolin.card.presentation.shop.smart.SmartOrderActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_menu_kinds)
public class MenukindFragment extends BaseFragment {

    /**
     * Taken from the CartRootActivity in initViews and passed on to the rank and history screens.
     */
    QrResult qrResult;

    @BindView(R.id.menu_kind_list)
    SuperListview mKindList;

    String seatCode;

    String orderId;

    boolean isMulti;

    boolean isPrepay;

    String entityId;

    /**
     * Recreated on each load in showKindList, so earlier items are dropped with the old adapter.
     */
    private ObjectArrayAdapter<KindMenu> kindAdapter;

    /**
     * Maps a kind name to a number shown in that row's count view; kinds with no entry hide the
     * view.
     */
    private HashMap<String, Double> priceMap;

    /**
     * Copied from each loaded event and checked in showKindList before posting CartStateEvent.
     */
    private boolean hasSmartOrder;

    @Override
    protected void initData() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            seatCode = bundle.getString("seatCode");
            isMulti = bundle.getBoolean("isMulti");
            isPrepay = bundle.getBoolean("isPrepay");
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The progress stays up until showKindList hides it when data arrives.
        mKindList.showProgress();
        priceMap = new HashMap<>();
        // Casts the host to CartRootActivity; any other host activity throws ClassCastException
        // here.
        qrResult = ((CartRootActivity) getActivity()).getQrResult();
        mKindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list carries a header view, so list positions run one ahead of adapter
                // positions: position 1 is the first kind, at adapter index 0.
                KindMenu kindMenu = kindAdapter.getItem(position - 1);
                if (kindMenu != null) {
                    BusProvider.getBus().post(new MenuKindEvent(kindMenu.getName()));
                }
            }
        });
    }

    /**
     * A null event or a null list is ignored and leaves the progress shown.
     */
    public void onKindMenuLoaded(KindMenuListEvent event) {
        if (event == null || event.getKindMenus() == null) {
            return;
        }
        hasSmartOrder = event.isSmartOrder();
        showKindList(event.getKindMenus());
    }

    private void showKindList(List<KindMenu> kindMenus) {
        mKindList.hideProgress();
        kindAdapter = new KindMenuAdapter(getActivity(), R.layout.item_menu_kind_list);
        // The header container has to exist before the shortcut and title rows are added to it.
        initHeaderContainer();
        // For takeout the shortcut rows are skipped and only the title header is shown.
        if (!((CartRootActivity) getActivity()).isTakeout()) {
            addShortcutItems();
        }
        addTitleHeader();
        mKindList.setAdapter(kindAdapter);
        kindAdapter.setItems(kindMenus);

        // CartStateEvent is posted only when all three hold: the activity's order type is 0, the
        // event flagged smart ordering, and the activity has a scan pending.
        if (((CartRootActivity) getActivity()).getOrderType() == 0 && hasSmartOrder) {
            if (((CartRootActivity) getActivity()).isScanPending()) {
                BusProvider.getBus().post(new CartStateEvent());
            }
        }
    }

    private void addTitleHeader() {
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.menu_kind);
        textView.setTextColor(getResources().getColor(R.color.dialog_title_common));
        // Converts 8dp to pixels for the screen's density; for example, 16px at density 2.
        int padding = CommonUtils.dpToPx(getActivity(), 8);
        textView.setPadding(padding, padding, padding, padding);
        headerContainer.addView(textView);
    }

    /**
     * Replaced on each load by initHeaderContainer; the add methods write into it, so they must
     * run after it.
     */
    private LinearLayout headerContainer;

    private void initHeaderContainer() {
        headerContainer = new LinearLayout(getActivity());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        headerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes clicks on the header so they do not reach the list
            }
        });
        // The header is added only while the list has none, so repeated loads never add a second
        // header view.
        if (mKindList.getHeadViewCount() == 0) {
            mKindList.addHeaderView(headerContainer);
        }
    }

    /**
     * Adds three shortcut rows, each followed by a divider: smart order in red text, then shop
     * rank and order history in black. Each row starts its screen with this fragment's arguments.
     */
    private void addShortcutItems() {
        headerContainer.addView(createItemRes(R.string.one_key_smart_order, R.drawable.ic_gold_finger, Color.RED, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartOrderActivity.start(getActivity(), entityId, orderId, seatCode);
            }
        }));
        headerContainer.addView(CommonUtils.createDivider(getActivity(), R.color.instance_blue_status_bg));
        headerContainer.addView(createItem(getString(R.string.title_shop_rank), R.drawable.ic_gold_medal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuRankActivity.start(getActivity(), orderId, isMulti, seatCode, isPrepay, entityId, qrResult);
            }
        }));
        headerContainer.addView(CommonUtils.createDivider(getActivity(), R.color.instance_blue_status_bg));
        headerContainer.addView(createItem(getString(R.string.my_order_history), R.drawable.ic_order_book, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderHistoryActivity.start(getActivity(), orderId, isMulti, seatCode, isPrepay, entityId, qrResult, null);
            }
        }));
        headerContainer.addView(CommonUtils.createDivider(getActivity(), R.color.instance_blue_status_bg));
    }

    /**
     * Resolves the string resource and passes the given color on to createItemWithColor.
     */
    private ImageTextLayout createItemRes(@StringRes int titleResId, @DrawableRes int imageResId, int textColor, View.OnClickListener clickListener) {
        return createItemWithColor(getResources().getString(titleResId), imageResId, textColor, clickListener);
    }

    /**
     * Same as createItemRes for literal text, with black as the fixed color.
     */
    private ImageTextLayout createItem(CharSequence title, @DrawableRes int imageResId, View.OnClickListener clickListener) {
        return createItemWithColor(title, imageResId, Color.BLACK, clickListener);
    }

    private ImageTextLayout createItemWithColor(CharSequence title, @DrawableRes int imageResId, int textColor, View.OnClickListener clickListener) {
        ImageTextLayout itemTitle = new ImageTextLayout(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Top and bottom margins of 10dp are converted to pixels. setPadding takes pixels, so the
        // raw 15 and 8 below render smaller on denser screens.
        int verticalMargin = CommonUtils.dpToPx(getActivity(), 10);
        params.setMargins(0, verticalMargin, 0, verticalMargin);
        itemTitle.setLayoutParams(params);
        itemTitle.setText(title);
        itemTitle.setTextColor(textColor);
        itemTitle.setImage(imageResId);
        itemTitle.setHeight(25);
        itemTitle.setWidth(25);
        itemTitle.setPadding(15, 8, 15, 8);
        itemTitle.setOnClickListener(clickListener);
        return itemTitle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Binds each KindMenu to three text views, fetched by index in the order getChildResIds
     * returns them: name, count and parent name.
     */
    private class KindMenuAdapter extends ObjectArrayAdapter<KindMenu> {

        public KindMenuAdapter(Context context, int listItemLayoutResourceId) {
            super(context, listItemLayoutResourceId);
        }

        @Override
        protected int[] getChildResIds() {
            return new int[]{R.id.item_menu_kind_name, R.id.item_menu_kind_count,
                    R.id.item_menu_kind_parent_name};
        }

        @Override
        protected void bindItem(int position, KindMenu item) {
            getTextView(0).setText(item.getName());

            // The count shows only for kinds found in priceMap, formatted by
            // NumberUtils.formatDecimal.
            if (priceMap.containsKey(item.getName())) {
                getTextView(1).setText(NumberUtils.formatDecimal(priceMap.get(item.getName())));
                getTextView(1).setVisibility(View.VISIBLE);
            } else {
                getTextView(1).setVisibility(View.GONE);
            }
            // Row views are reused, so each branch sets visibility both ways rather than only
            // showing.
            if (!TextUtils.isEmpty(item.getParentKindMenuName())) {
                getTextView(2).setVisibility(View.VISIBLE);
                getTextView(2).setText(item.getParentKindMenuName());
            } else {
                getTextView(2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * shopId is stored under the entityId key that initData reads.
     */
    public static MenukindFragment newInstance(String shopId, boolean isMulti, boolean isPrepay, String orderId, String seatCode) {
        MenukindFragment menuFragment = new MenukindFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", shopId);
        bundle.putString("seatCode", seatCode);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putBoolean("isPrepay", isPrepay);
        menuFragment.setArguments(bundle);
        return menuFragment;
    }
}
