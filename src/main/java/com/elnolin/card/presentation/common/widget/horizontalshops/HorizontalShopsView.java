/*
 * A FrameLayout that shows a title and a horizontal scrolling list of shops. Construction inflates
 * the layout into the view itself, binds the child views, and sets up the list with an adapter
 * that shares this view's own shops list. setShops refills that list, hides the view when it is
 * empty, and installs a click listener. The listener opens the shop's route URL if it has one,
 * otherwise starts the cart screen with the entity id, and then logs an optional event. The title
 * setters return this so calls can be chained.
 */
package com.elnolin.card.presentation.common.widget.horizontalshops;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.recyclerview.LinearOffsetsItemDecoration;
import com.elnolin.card.router.RouterActivity;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalShopsView extends FrameLayout {

    @BindView(R.id.horizontal_shops_title)
    TextView mHorizontalShopsTitle;
    @BindView(R.id.horizontal_shops_list)
    RecyclerView mHorizontalShopsList;

    private HorizontalShopAdapter shopAdapter;
    private List<ShopItem> shops;
    private Context context;

    public HorizontalShopsView(@NonNull Context context) {
        // Passing null attributes skips the styled-attribute step in init.
        this(context, null);
    }

    public HorizontalShopsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        shops = new ArrayList<>();
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views as children.
        // ButterKnife.bind has to follow, and setupList needs mHorizontalShopsList to be bound
        // already.
        LayoutInflater.from(context).inflate(R.layout.layout_horizontal_shops, this);
        ButterKnife.bind(this);
        setupList();
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HorizontalShopsView);
            // -1 marks a missing attribute, so the background changes only when one was set in
            // XML.
            int bgId = a.getResourceId(0, -1);
            if (bgId != -1) {
                setBackgroundResource(bgId);
            }
        }
    }

    private void setupList() {
        mHorizontalShopsList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Spacing: 16dp before the first shop, 6dp between shops, and 6dp after the last.
        int spaceSizeSmall = CommonUtils.dpToPx(context, 6);
        int spaceSizeBig = CommonUtils.dpToPx(context, 16);
        LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(LinearLayoutManager.HORIZONTAL);
        itemDecoration.setItemOffset(spaceSizeSmall);
        itemDecoration.setFirstItemOffset(spaceSizeBig);
        itemDecoration.setLastItemOffset(spaceSizeSmall);
        mHorizontalShopsList.addItemDecoration(itemDecoration);
        // The adapter receives the same list object that setShops later clears and refills.
        shopAdapter = new HorizontalShopAdapter(context, shops);
        mHorizontalShopsList.setAdapter(shopAdapter);
    }

    public HorizontalShopsView setTitle(@StringRes int titleResId) {
        mHorizontalShopsTitle.setText(titleResId);
        return this;
    }

    public HorizontalShopsView setTitle(CharSequence title) {
        mHorizontalShopsTitle.setText(title);
        return this;
    }

    public HorizontalShopsView setTitleStyle(int style) {
        // A null typeface with a style lets the platform pick the default family in that style.
        mHorizontalShopsTitle.setTypeface(null, style);
        return this;
    }

    public void setShops(List<? extends ShopItem> shops, final String eventName) {
        // The list is refilled in place rather than replaced, so the adapter's reference stays
        // valid; copying also accepts lists of any ShopItem subtype. Null or empty input empties
        // the list and hides the view.
        this.shops.clear();
        if (shops != null) {
            this.shops.addAll(shops);
        }
        setVisibility(this.shops.isEmpty() ? GONE : VISIBLE);
        // The listener is replaced on every call, so clicks always log the eventName from the
        // latest call.
        shopAdapter.setOnShopClickListener(new HorizontalShopAdapter.OnShopClickListener() {

            @Override
            public void onShopClick(ShopItem shop) {
                // isRoute is true when getRouteUrl is non-empty; otherwise the cart screen gets
                // getEntityId, which is an empty string unless a subclass overrides it.
                if (shop.isRoute()) {
                    RouterActivity.launch(context, shop.getRouteUrl());
                } else {
                    CardRouter.build("CartRootActivity")
                            .putExtra("entityId", shop.getEntityId())
                            .start(context);
                }

                // The event is logged after navigation starts, and only when a name was supplied.
                if (!TextUtils.isEmpty(eventName)) {
                    EventUtils.onEvent(eventName);
                }
            }
        });
        // Hands the same list back to the adapter, mainly to trigger notifyDataSetChanged.
        shopAdapter.setShops(this.shops);
    }
}
