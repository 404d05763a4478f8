/*
 * Feeds a RecyclerView of shops, with a location header and a filter bar as rows 0 and 1 when
 * hosted by HomeActivity, and a full-height empty or error row in place of the list when those
 * flags are set. Callers push data through replaceShops, setShops or appendShops, which clear both
 * flags and notify; setEmpty and setError only change state, so a notify must follow them.
 * ViewType ordinals serve as the view type ids and, for the filter row, as its position. On the
 * home screen a short list gets a bottom margin on its last shop, measured before drawing, which
 * may ask the fragment for more shops via onListEndReached.
 */
package com.elnolin.card.presentation.home.findshops;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.LocationProvider;
import com.elnolin.card.data.entity.findshops.FilterConditionVo;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.utils.ScreenUtils;
import com.elnolin.card.presentation.common.widget.findshops.FilterBarView;
import com.elnolin.card.presentation.common.widget.findshops.ShopItemView;
import com.elnolin.card.presentation.home.findshops.search.SearchResultActivity;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.utils.ClickUtils;
import com.elnolin.card.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FindShopsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Fragment fragment;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Chosen once from the host activity; drives the two-row offset used by getItemCount,
     * getItemViewType and onBindViewHolder.
     */
    private boolean inHomeActivity;

    private RefetchListener refetchListener;

    private ShopClickListener shopClickListener;
    private List<FindShopVo> shops;
    private List<FilterConditionVo> filterConditions;
    private FilterBarView.OnItemClickListener filterListener;

    /**
     * Bottom margin, in pixels, given to the last shop of a short list; computed in the pre-draw
     * pass of adjustLastItemMargin and reused while needsBottomSpace is true.
     */
    private int bottomSpace;
    private boolean needsBottomSpace;

    /**
     * True while the margin pass has asked the fragment for more shops; setShops asks again only
     * when hasMore is false, the list has under 10 shops and this is still set.
     */
    private boolean loadMorePending;
    /**
     * Set from hasMore in setShops; only when true does the pre-draw pass compute a fresh
     * bottomSpace and possibly request more.
     */
    private boolean refreshing;

    private boolean empty;
    private boolean error;

    public FindShopsAdapter(Fragment fragment) {
        this.fragment = fragment;
        context = fragment.getActivity();
        shops = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // If the host is neither activity, inHomeActivity stays false and no header or filter rows
        // are shown.
        if (context instanceof HomeActivity) {
            inHomeActivity = true;
        } else if (context instanceof SearchResultActivity) {
            inHomeActivity = false;
        }
    }

    public void replaceShops(List<FindShopVo> shops) {
        empty = false;
        error = false;
        this.shops.clear();
        this.shops.addAll(shops);
        notifyDataSetChanged();
    }

    public void setShops(List<FindShopVo> shops, boolean hasMore) {
        empty = false;
        error = false;
        // hasMore true means the margin must be measured again and any pending load request is
        // settled; false keeps applying the last bottomSpace.
        refreshing = hasMore;
        needsBottomSpace = !hasMore;
        if (hasMore) {
            loadMorePending = false;
        }
        if (shops.size() < 10 && loadMorePending) {
            ((FindShopsFragment) fragment).onListEndReached();
        }
        this.shops.clear();
        this.shops.addAll(shops);
        notifyDataSetChanged();
    }

    public void appendShops(List<FindShopVo> shops) {
        empty = false;
        error = false;
        this.shops.addAll(shops);
        notifyDataSetChanged();
    }

    public void setFilters(List<FilterConditionVo> filters, FilterBarView.OnItemClickListener listener) {
        filterListener = listener;
        filterConditions = filters;
        // FILTER's ordinal is 1, which is also the filter row's position on the home screen.
        notifyItemChanged(ViewType.FILTER.ordinal());
    }

    /**
     * Does not notify; an empty state also clears shops and error so only the empty row shows.
     */
    public void setEmpty(boolean empty) {
        if (empty) {
            shops.clear();
            error = false;
        }
        this.empty = empty;
    }

    /**
     * Mirrors setEmpty: an error clears shops and empty, and the caller must notify.
     */
    public void setError(boolean error) {
        if (error) {
            shops.clear();
            empty = false;
        }
        this.error = error;
    }

    public void setRefetchListener(RefetchListener refetchListener) {
        this.refetchListener = refetchListener;
    }

    public boolean isNormal() {
        return !error && !empty;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ViewType.ITEM.ordinal()) {
            ShopItemView itemView = new ShopItemView(context);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ShopViewHolder(itemView);
            ((ShopViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopClickListener != null && v.getTag() instanceof Integer) {
                        int position = (int) v.getTag();
                        shopClickListener.onShopClick(shops.get(position));
                    }
                }
            });
        } else if (viewType == ViewType.FILTER.ordinal()) {
            holder = new FilterViewHolder(inflater.inflate(R.layout.item_find_shops_filter, parent, false));
        } else if (viewType == ViewType.HEADER.ordinal()) {
            holder = new HeaderViewHolder(fragment, inflater.inflate(R.layout.item_find_shops_header, parent, false));
        } else if (viewType == ViewType.EMPTY.ordinal()) {
            holder = new EmptyViewHolder(inflater.inflate(R.layout.default_empty_view, parent, false));
        } else if (viewType == ViewType.ERROR.ordinal()) {
            holder = new ErrorViewHolder(inflater.inflate(R.layout.default_error_view, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopViewHolder) {
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            // On the home screen the header and filter rows come before the shops.
            FindShopVo shop = shops.get(inHomeActivity ? position - 2 : position);
            shopViewHolder.shopItemView.setShop(shop);
            shopViewHolder.itemView.setTag(inHomeActivity ? position - 2 : position);
            // Matches the last shop of a home list under 10 shops: with 3 shops the rows are 0
            // header, 1 filter, 2 to 4 shops, and 4 equals 3 + 1.
            if (inHomeActivity && shops.size() < 10 && position == shops.size() + 1) {
                adjustLastItemMargin(shopViewHolder.itemView);
            } else {
                // Recycled holders may carry the margin from an earlier last item, so any other
                // shop row resets it to 0.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) shopViewHolder.itemView.getLayoutParams();
                if (layoutParams.bottomMargin > 0) {
                    layoutParams.bottomMargin = 0;
                }
            }
        } else if (holder instanceof FilterViewHolder) {
            FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
            filterViewHolder.bindFilters(filterConditions, filterListener);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bindLocation();
        } else if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // Stretch the placeholder to the screen height less 108dp so it fills most of the
            // screen instead of wrapping its content.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenHeight(context) - DisplayUtils.dp2px(context, 108.0f));
            emptyViewHolder.itemView.setLayoutParams(params);
            emptyViewHolder.mEmptyTV.setText(R.string.empty_shop_list);
            emptyViewHolder.mEmptyIV.setBackgroundResource(R.drawable.logo_smile);
        } else if (holder instanceof ErrorViewHolder) {
            final ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.getScreenHeight(context) - DisplayUtils.dp2px(context, 108.0f));
            errorViewHolder.itemView.setLayoutParams(params);
            // A new listener is set on each bind; refetchListener must be set before a retry click
            // or this throws a NullPointerException.
            errorViewHolder.mRefetchBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refetchListener.onRefetch();
                }
            });
        }
    }

    // Sets the bottom margin of the last shop in a short list; the margin is measured once before the next draw.
    private void adjustLastItemMargin(View lastItem) {
        final View view = lastItem;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) lastItem.getLayoutParams();
        // Once measured, the stored bottomSpace is applied directly.
        if (needsBottomSpace) {
            layoutParams.bottomMargin = bottomSpace;
        } else {
            // Uses a full-screen margin until the pre-draw pass below sets the measured one.
            layoutParams.bottomMargin = ScreenUtils.getScreenHeight(context);
            lastItem.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removed first so the measurement runs only once.
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    int lastItemBottom = view.getBottom();
                    // Example on a 1920 px screen at 3 px per dp: threshold is 1920 - 192 = 1728
                    // and the load-more line is 1728 - 174 = 1554.
                    int screenThreshold = ScreenUtils.getScreenHeight(context) - DisplayUtils.dp2px(context, 64.0f);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    if (refreshing) {
                        if (lastItemBottom < screenThreshold) {
                            int loadMoreViewThreshold = screenThreshold - DisplayUtils.dp2px(context, 58.0f);
                            // A bottom at 1000 leaves room, so bottomSpace = 728 and no load is
                            // requested; a bottom at 1600 gives max(128 - 174, 0) = 0 and asks the
                            // fragment for more.
                            if (lastItemBottom < loadMoreViewThreshold) {
                                bottomSpace = Math.max(screenThreshold - lastItemBottom, 0);
                                loadMorePending = false;
                            } else {
                                bottomSpace = Math.max(screenThreshold - lastItemBottom - DisplayUtils.dp2px(context, 58.0f), 0);
                                ((FindShopsFragment) fragment).onListEndReached();
                                loadMorePending = true;
                            }
                        } else {
                            // The last shop already reaches the threshold: no extra space, and
                            // more shops are requested.
                            bottomSpace = 0;
                            ((FindShopsFragment) fragment).onListEndReached();
                            loadMorePending = true;
                        }
                    }
                    // The holder may have been rebound since the listener was added, so the margin
                    // is applied only if it still shows the last shop.
                    if ((int) view.getTag() == shops.size() - 1) {
                        layoutParams.bottomMargin = bottomSpace;
                        view.setLayoutParams(layoutParams);
                    }

                    // Returning true lets the current draw proceed.
                    return true;
                }
            });
            // Later binds reuse bottomSpace instead of measuring again until setShops with hasMore
            // clears this.
            needsBottomSpace = true;
        }
    }

    @Override
    public int getItemCount() {
        if (inHomeActivity) {
            // Home adds 2 rows for header and filter, and either host adds 1 for the empty or
            // error row; home with 5 shops gives 7, home in error gives 3 since setError cleared
            // shops.
            return !empty && !error ? 2 + shops.size() : 3 + shops.size();
        } else {
            return !empty && !error ? shops.size() : 1 + shops.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (inHomeActivity) {
            if (position == 0) {
                return ViewType.HEADER.ordinal();
            }
            if (position == 1) {
                return ViewType.FILTER.ordinal();
            }
        }
        // Past the fixed rows, any position reports EMPTY or ERROR while that flag is set, which
        // relies on setEmpty and setError having cleared shops.
        if (empty) {
            return ViewType.EMPTY.ordinal();
        }
        if (error) {
            return ViewType.ERROR.ordinal();
        }
        return ViewType.ITEM.ordinal();
    }

    public static class ShopViewHolder extends RecyclerView.ViewHolder {

        public ShopItemView	shopItemView;

        public ShopViewHolder(View view) {
            super(view);
            // shopItemView stays null for any other view; the adapter only passes ShopItemView.
            if (view instanceof ShopItemView) {
                shopItemView = (ShopItemView) view;
            }
        }     }

    static class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_find_shops_filter_mask)
        View mFilterMask;
        @BindView(R.id.item_find_shops_filter_container)
        LinearLayout mFilterContainer;
        @BindView(R.id.item_find_shops_filter)
        FilterBarView mFilterBarView;

        private boolean filtersBound;

        public FilterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Alpha 0 makes the container fully transparent.
            mFilterContainer.setBackgroundColor(Color.argb(0, 32, 32, 32));
        }

        public void bindFilters(List<FilterConditionVo> filterConditions, FilterBarView.OnItemClickListener listener) {
            // Only the first non-null list is applied to a given holder; later setFilters calls do
            // not change a holder that is already bound.
            if (filterConditions != null && (!filtersBound)) {
                mFilterBarView.setConditions(filterConditions);
                mFilterBarView.setItemClickListener(listener);
                filtersBound = true;
            }
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_find_shops_header_location_text)
        TextView mHeaderLocationTV;
        @BindView(R.id.item_find_shops_header_mask)
        View mHeaderMask;

        private LocationProvider locationProvider;
        private Fragment fragment;
        private Context context;

        public HeaderViewHolder(Fragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
            this.context = itemView.getContext();
            locationProvider = new LocationProvider(itemView.getContext());
            ButterKnife.bind(this, itemView);
        }

        public void bindLocation() {
            // An empty or null location string shows the location_failed text instead.
            String locationText = (String) locationProvider.getLocation().get();
            if (!TextUtils.isEmpty(locationText)) {
                mHeaderLocationTV.setText(locationText);
            } else {
                mHeaderLocationTV.setText(context.getString(R.string.location_failed));
            }
        }

        @OnClick(R.id.item_find_shops_header_hand_location)
        public void onHandLocationClick() {
            // Fast repeat clicks are ignored; otherwise the location screen is opened through the
            // router with the fragment and request code 16.
            if (!ClickUtils.isFastDoubleClick(R.id.item_find_shops_header_hand_location)) {
                CardRouter.build("LocationActivity").startActivityForResult(fragment, 16);
            }
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.empty_img)
        ImageView mEmptyIV;
        @BindView(R.id.empty_text)
        TextView mEmptyTV;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ErrorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.error_img)
        ImageView mErrorIV;
        @BindView(R.id.error_msg)
        TextView mErrorTV;
        @BindView(R.id.refetch_click)
        Button mRefetchBT;

        public ErrorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Texts are set once here since they never change per bind.
            mErrorTV.setText(R.string.error_default);
            mRefetchBT.setText(R.string.click_and_refresh);
        }
    }

    public void setShopClickListener(ShopClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
    }

    public interface ShopClickListener {
        void onShopClick(FindShopVo shop);
    }

    public interface RefetchListener {
        void onRefetch();
    }

    /**
     * Order matters: ordinals are the view type ids, and FILTER's ordinal is used as a position in
     * setFilters.
     */
    private enum ViewType {
        HEADER,
        FILTER,
        EMPTY,
        ERROR,
        ITEM
    }
}
