/*
 * Feeds a RecyclerView for the focus home screen with up to three content rows, a header, a
 * recommended-shops list and a food-map list, followed by one loading footer. Setters store their
 * data and call notifyDataSetChanged; getItemCount then decides from that data which sections show
 * and records it in sectionVisible, which getItemViewType reads to map positions to row types. The
 * header row is bound from several stores at once: company card, short square items, hot shops and
 * the dine-in, takeout and queue lists. Those last three can also be patched one item at a time,
 * with timestamps compared so an older message cannot overwrite or remove newer data.
 */
package com.elnolin.card.presentation.home.focus;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.data.entity.businesscard.BusinessCardStatus;
import com.elnolin.card.data.entity.businesscard.HuoTongShortSquareItem;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.home.HomeTopBannerVo;
import com.elnolin.card.data.entity.statecard.OrderInfoVo;
import com.elnolin.card.data.entity.statecard.QueueInfoVo;
import com.elnolin.card.data.entity.statecard.StateCardInforVo;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.widget.card.BusinessCardView;
import com.elnolin.card.presentation.common.widget.focus.BulletinView;
import com.elnolin.card.presentation.common.widget.focus.HuoTongSquareAdapter;
import com.elnolin.card.presentation.common.widget.horizontalshops.HorizontalShopsView;
import com.elnolin.card.presentation.common.widget.horizontalshops.ShopItem;
import com.elnolin.card.presentation.common.widget.SpacingItemDecoration;
import com.elnolin.card.presentation.common.widget.swiperefresh.FooterViewHolder;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.home.statecard.HorizontalStateCardView;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HuoTongShopsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * onCreateViewHolder treats any type other than the three section types as the loading footer.
     */
    private static final int TYPE_LOADING = 241;

    private static final int TYPE_RECOMMEND_SHOP = 242;

    private static final int TYPE_FOCUS_HEADER = 243;

    private static final int TYPE_DISH_MAP = 244;

    /**
     * Used to inflate rows, read strings, convert dp and post work to the main thread.
     */
    private Activity activity;
    /**
     * Stored by reference in setShops, so appendShops adds into the caller's list; stays null
     * until setShops is called.
     */
    private List<FindShopVo> shops;
    private LoadMoreStatus loadMoreListener;

    private CompanyCardBean companyCard;
    private List<HuoTongShortSquareItem> shortSquareItems;
    /**
     * Owned lists: their setters clear and refill them instead of replacing them, so these fields
     * are never null.
     */
    private List<ShopItem> hotShops = new ArrayList<>();
    private List<FoodMapVo> foodMaps = new ArrayList<>();

    /**
     * Lists behind the header's state cards; replaced wholesale by setStateCardInfo and patched
     * one item at a time by updateOrder, updateQueue and removeItem.
     */
    private List<OrderInfoVo> dineInOrders = new ArrayList<>();
    private List<OrderInfoVo> takeoutOrders = new ArrayList<>();
    private List<QueueInfoVo> queueInfos = new ArrayList<>();

    /**
     * Bulletin of the most recently created header holder, kept for stopFlipping; null until a
     * header row has been created.
     */
    private BulletinView bulletinView;
    private HomeTopBannerVo topBanner;

    public HuoTongShopsAdapter(Activity activity) {
        this.activity = activity;
    }


    /**
     * A null or empty list hides the recommended-shops row, because getItemCount counts it only
     * when it has items.
     */
    public void setShops(List<FindShopVo> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    /**
     * Does nothing before setShops has supplied a non-null list, or when the new page is null.
     */
    public void appendShops(List<FindShopVo> shops) {
        if (this.shops == null || shops == null) {
            return;
        }
        this.shops.addAll(shops);
        notifyDataSetChanged();
    }

    public void setCompanyCard(CompanyCardBean companyCardBean) {
        this.companyCard = companyCardBean;
        // An exception from the notify is logged instead of propagated; the new value stays stored
        // and appears at the next refresh.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
        }

    }

    public void setShortSquareItems(List<HuoTongShortSquareItem> items) {
        this.shortSquareItems = items;
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
        }


    }

    /**
     * Null and empty input both leave hotShops empty, and then it no longer counts toward showing
     * the header.
     */
    public void setHotShops(List<? extends ShopItem> shops) {
        hotShops.clear();
        if (shops != null && !shops.isEmpty()) {
            hotShops.addAll(shops);
        }
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
        }


    }

    public void setFoodMaps(List<FoodMapVo> foodMaps) {
        this.foodMaps.clear();
        if (foodMaps != null) {
            this.foodMaps.addAll(foodMaps);
        }
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
        }


    }

    /**
     * A null bundle is ignored and the current lists stay; otherwise all three lists are cleared
     * first, so a null sublist leaves that list empty instead of keeping old entries.
     */
    public void setStateCardInfo(StateCardInforVo stateCardInfo) {
        if (stateCardInfo == null) {
            return;

        }

        dineInOrders.clear();
        takeoutOrders.clear();
        queueInfos.clear();

        if (stateCardInfo.getDineInShopInfoVOS() != null) {
            dineInOrders.addAll(stateCardInfo.getDineInShopInfoVOS());
        }
        if (stateCardInfo.getTakeoutInfoVOS() != null) {
            takeoutOrders.addAll(stateCardInfo.getTakeoutInfoVOS());

        }
        if (stateCardInfo.getQueueInfoVOS() != null) {
            queueInfos.addAll(stateCardInfo.getQueueInfoVOS());
        }
        notifyDataSetChanged();
    }

    public void setTopBanner(HomeTopBannerVo topBanner) {
        this.topBanner = topBanner;
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
        }
    }

    /**
     * Merges one pushed order into the dine-in or takeout list: an entry with the same id is
     * replaced when the incoming timestamp is equal or newer, and an unknown id is appended.
     * Example: stored id A at 100, incoming A at 90 is dropped, incoming A at 120 replaces it.
     * Types outside the four order constants change nothing.
     */
    public void updateOrder(OrderInfoVo orderInfoVo) {

        if (orderInfoVo == null) {
            return;
        }
        // A call from another thread re-posts itself to the main thread and returns, so this
        // method changes the lists only on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final OrderInfoVo pending = orderInfoVo;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateOrder(pending);
                }
            });
            return;
        }
        String orderId = orderInfoVo.getId();
        long timeStamp = orderInfoVo.getTimeStamp();

        if (orderInfoVo.getType() == OrderInfoVo.DINEIN_ORDER_TYPE || orderInfoVo.getType() == OrderInfoVo.DINEIN_TAKEOUT_TYPE) {

            for (int i = 0; i < dineInOrders.size(); i++) {
                OrderInfoVo orderForCheck = dineInOrders.get(i);
                // Null slots are skipped so they never match an id.
                if (orderForCheck == null) {
                    continue;
                }
                if (TextUtils.equals(orderForCheck.getId(), orderId)) {
                    if (orderForCheck.getTimeStamp() <= timeStamp) {
                        dineInOrders.set(i, orderInfoVo);
                        notifyDataSetChangedOnUiThread();
                    }
                    // Returning on any id match, even for an older update, keeps one entry per id;
                    // only an unmatched id is appended.
                    return;
                }

            }
            dineInOrders.add(orderInfoVo);
            notifyDataSetChangedOnUiThread();
        } else if (orderInfoVo.getType() == OrderInfoVo.TAKEOUT_ORDER_TYPE || orderInfoVo.getType() == OrderInfoVo.TAKEOUT_TAKEOUT_TYPE) {
            for (int i = 0; i < takeoutOrders.size(); i++) {
                OrderInfoVo orderForCheck = takeoutOrders.get(i);
                if (orderForCheck == null) {
                    continue;
                }
                if (TextUtils.equals(orderForCheck.getId(), orderId)) {
                    if (orderForCheck.getTimeStamp() <= timeStamp) {
                        takeoutOrders.set(i, orderInfoVo);
                        notifyDataSetChangedOnUiThread();
                    }
                    return;
                }

            }
            takeoutOrders.add(orderInfoVo);
            notifyDataSetChangedOnUiThread();
        }


    }

    /**
     * Activity.runOnUiThread runs the notify at once on the main thread and posts it from any
     * other thread, so callers need not check which thread they are on.
     */
    private void notifyDataSetChangedOnUiThread() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Same merge rule as updateOrder, keyed on queue id: an equal or newer timestamp replaces the
     * stored queue, an older one is dropped and an unknown id is appended.
     */
    public void updateQueue(QueueInfoVo queueInfoVo) {
        if (queueInfoVo == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final QueueInfoVo pending = queueInfoVo;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateQueue(pending);
                }
            });
            return;
        }

        String queueId = queueInfoVo.getQueueId();
        long timeStamp = queueInfoVo.getTimeStamp();
        for (int i = 0; i < queueInfos.size(); i++) {
            QueueInfoVo queueForCheck = queueInfos.get(i);
            if (queueForCheck == null) {
                continue;
            }
            if (TextUtils.equals(queueForCheck.getQueueId(), queueId)) {
                if (queueForCheck.getTimeStamp() <= timeStamp) {
                    queueInfos.set(i, queueInfoVo);
                    notifyDataSetChangedOnUiThread();
                }
                return;
            }

        }
        queueInfos.add(queueInfoVo);
        notifyDataSetChangedOnUiThread();
    }


    /**
     * Removes the entry with this id from the list picked by type, but only when the stored
     * timestamp is equal to or older than the given one, so a removal cannot drop a newer update.
     * An unmatched id or an unknown type changes nothing.
     */
    public void removeItem(int type, String id, long timeStamp) {
        switch (type) {
            case OrderInfoVo.DINEIN_ORDER_TYPE:
            case OrderInfoVo.DINEIN_TAKEOUT_TYPE:
                for (OrderInfoVo order : dineInOrders) {
                    if (TextUtils.equals(order.getId(), id)) {
                        if (order.getTimeStamp() <= timeStamp) {
                            // The return right after the removal stops the for-each before it
                            // advances, so the removal does not cause a
                            // ConcurrentModificationException.
                            dineInOrders.remove(order);
                            notifyDataSetChangedOnUiThread();
                        }
                        return;
                    }
                }
                break;
            case OrderInfoVo.TAKEOUT_ORDER_TYPE:
            case OrderInfoVo.TAKEOUT_TAKEOUT_TYPE:
                for (OrderInfoVo order : takeoutOrders) {
                    if (TextUtils.equals(order.getId(), id)) {
                        if (order.getTimeStamp() <= timeStamp) {
                            takeoutOrders.remove(order);
                            notifyDataSetChangedOnUiThread();
                        }
                        return;
                    }
                }
                break;
            case OrderInfoVo.QUEUE_TYPE:
                for (QueueInfoVo queue : queueInfos) {
                    if (TextUtils.equals(queue.getQueueId(), id)) {
                        if (queue.getTimeStamp() <= timeStamp) {
                            queueInfos.remove(queue);
                            notifyDataSetChangedOnUiThread();
                        }
                        return;
                    }
                }
                break;
        }
    }


    public void setLoadMoreListener(LoadMoreStatus loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
        notifyDataSetChanged();
    }

    /**
     * Only the bulletin of the most recently created header holder is stopped; nothing happens
     * before a header exists.
     */
    public void stopFlipping() {
        stopBulletinFlipping();

    }

    private void stopBulletinFlipping() {
        if (bulletinView != null) {
            bulletinView.stopFlipping();
        }
    }

    /**
     * The default branch builds the loading footer for TYPE_LOADING and any other unrecognised
     * type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            default:
                View view = LayoutInflater.from(activity).inflate(R.layout.loading_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
            case TYPE_FOCUS_HEADER:
                View headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_home_focus_header, parent, false);
                FocusHeaderViewHolder httViewHolder = new FocusHeaderViewHolder(headerView);
                holder = httViewHolder;
                // Kept for stopFlipping; a later header holder overwrites it.
                bulletinView = httViewHolder.bulletinView;
                break;
            case TYPE_RECOMMEND_SHOP:
                holder = new RecommendShopViewHolder(
                        LayoutInflater.from(activity)
                                .inflate(R.layout.layout_home_recommend_shop, parent, false));
                break;
            case TYPE_DISH_MAP:
                holder = new DishMapViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_home_food_map, parent, false));
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's own type rather than recomputing from position, so each cast
        // matches the holder built for that type.
        int type = holder.getItemViewType();

        if (type == TYPE_LOADING) {
            ((FooterViewHolder) holder).setStatus(loadMoreListener);
            ((FooterViewHolder) holder).showBottomView();

        } else if (type == TYPE_FOCUS_HEADER) {
            FocusHeaderViewHolder viewHolder = (FocusHeaderViewHolder) holder;
            // The whole header is rebuilt from every store on each bind, so any change to one part
            // refreshes all of them.
            viewHolder.bindCompanyCard(companyCard);
            viewHolder.bindShortSquareItems(shortSquareItems);
            viewHolder.bindHotShops(hotShops);
            viewHolder.bindDineInOrders(dineInOrders);
            viewHolder.bindTakeoutOrders(takeoutOrders);
            viewHolder.bindQueueInfos(queueInfos);
            viewHolder.bindBanner(topBanner);
        } else if (type == TYPE_RECOMMEND_SHOP) {
            ((RecommendShopViewHolder) holder).bindShops(shops);
        } else if (type == TYPE_DISH_MAP) {
            ((DishMapViewHolder) holder).bindFoodMaps(foodMaps);

        }
    }

    // Visibility of the header, recommended shops and food map sections, refreshed in getItemCount()
    private boolean[] sectionVisible = new boolean[4];

    /**
     * Maps a position to a row type by skipping hidden sections in the fixed order header,
     * recommended shops, food maps; every position past the visible sections is the footer. The
     * flags are written in getItemCount, so the result is right only after getItemCount has run
     * for the current data. Example: header and food maps present, shops empty gives count 3, then
     * position 0 is the header, 1 the dish map, 2 loading.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (sectionVisible[0]) {
                return TYPE_FOCUS_HEADER;
            } else if (sectionVisible[1]) {
                return TYPE_RECOMMEND_SHOP;
            } else if (sectionVisible[2]) {
                return TYPE_DISH_MAP;
            }
            return TYPE_LOADING;
        } else if (position == 1) {
            // With a header, the second row is shops if present, else food maps, else the footer;
            // without a header, position 0 held shops, so position 1 is food maps only when both
            // exist.
            if (sectionVisible[0]) {
                if (sectionVisible[1]) {
                    return TYPE_RECOMMEND_SHOP;
                } else if (sectionVisible[2]) {
                    return TYPE_DISH_MAP;
                }
            } else {
                if (sectionVisible[1]) {
                    if (sectionVisible[2]) {
                        return TYPE_DISH_MAP;
                    }
                } else {
                    return TYPE_LOADING;
                }
            }
            return TYPE_LOADING;
        } else if (position == 2) {
            // Position 2 holds content only when all three sections are visible.
            if (sectionVisible[0]) {
                if (sectionVisible[1]) {
                    if (sectionVisible[2]) {
                        return TYPE_DISH_MAP;
                    }
                }
            }
        }
        return TYPE_LOADING;
    }

    private boolean isNullOrEmpty(List list) {
        if (list == null) {
            return true;
        }
        if (list.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Counts one footer plus one per visible section, giving 1 to 4, and records each section's
     * visibility for getItemViewType. The header counts when any of its six inputs has data, even
     * if the company card itself is null.
     */
    @Override
    public int getItemCount() {
        // the loading footer is always present
        int count = 1;
        // hotShops and the order and queue lists are never null, so only their emptiness matters
        // here.
        if (companyCard == null && isNullOrEmpty(shortSquareItems) && isNullOrEmpty(hotShops)
                && isNullOrEmpty(dineInOrders) && isNullOrEmpty(takeoutOrders) && isNullOrEmpty(queueInfos)) {
            sectionVisible[0] = false;

        } else {
            count++;
            sectionVisible[0] = true;
        }


        if (!isNullOrEmpty(shops)) {
            sectionVisible[1] = true;
            count++;
        } else {
            sectionVisible[1] = false;
        }

        if (!isNullOrEmpty(foodMaps)) {
            count++;
            sectionVisible[2] = true;
        } else {
            sectionVisible[2] = false;
        }

        return count;
    }

    /**
     * Row holding the daily recommended-shop list; each bind sets a new FocusShopAdapter on it.
     */
    class RecommendShopViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recommend_shop_list)
        RecyclerView mRecommendShopList;
        @BindView(R.id.daily_recommend)
        TextView mDailyRecommend;

        public RecommendShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            // Auto-measure lets the inner list size itself to its items, and with nested scrolling
            // off, scrolling is left to the outer list.
            manager.setAutoMeasureEnabled(true);
            mRecommendShopList.setLayoutManager(manager);
            mDailyRecommend.setText(R.string.huotong_company_text);
            mRecommendShopList.setNestedScrollingEnabled(false);

        }

        /**
         * Null or empty input hides the row instead of showing an empty list.
         */
        public void bindShops(List<FindShopVo> shops) {
            if (shops == null || shops.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                FocusShopAdapter adapter = new FocusShopAdapter(activity, shops);
                mRecommendShopList.setAdapter(adapter);
            }

        }
    }

    /**
     * Header row with the company card area, the bulletin of short square items, hot shops, banner
     * and the dine-in, takeout and queue state cards; its views are looked up by id, not bound by
     * annotation.
     */
    class FocusHeaderViewHolder extends RecyclerView.ViewHolder {

        BulletinView bulletinView;

        ViewGroup container;

        HorizontalShopsView hotShopsView;

        View errorContainer;

        HorizontalStateCardView dineInCard;
        HorizontalStateCardView takeoutCard;
        HorizontalStateCardView lineUpCard;
        SimpleDraweeView banner;

        public FocusHeaderViewHolder(View itemView) {
            super(itemView);
            container = (ViewGroup) itemView.findViewById(R.id.huotong_container);
            bulletinView = (BulletinView) itemView.findViewById(R.id.square_container);
            hotShopsView = (HorizontalShopsView) itemView.findViewById(R.id.hot_shops);
            errorContainer = itemView.findViewById(R.id.huotong_error_container);
            dineInCard = (HorizontalStateCardView) itemView.findViewById(R.id.state_card_dine_in_shop);
            takeoutCard = (HorizontalStateCardView) itemView.findViewById(R.id.state_card_take_out);
            lineUpCard = (HorizontalStateCardView) itemView.findViewById(R.id.state_card_line_up);
            banner = (SimpleDraweeView) itemView.findViewById(R.id.banner);
            String firstStr = activity.getString(R.string.title_hot_shops_str1);
            String secondStr = activity.getString(R.string.title_hot_shops_str2);
            // The title is the first string in bold followed by the second; the exclusive end of
            // the span keeps the appended text out of the bold.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(firstStr);

            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableStringBuilder.setSpan(styleSpan, 0, firstStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(secondStr);
            hotShopsView.setTitleStyle(Typeface.NORMAL).setTitle(spannableStringBuilder);
            itemView.findViewById(R.id.huotong_square).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation only happens when the host is HomeActivity; elsewhere the tap
                    // does nothing.
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).navigateTo("HUOTONG", null);
                        EventUtils.onEvent("HuotongSquare");

                    }
                }
            });


        }

        /**
         * Picks one of three states: no card shows the error area, NOT_APPLY status shows the
         * apply picture, any other status shows the card itself.
         */
        void bindCompanyCard(CompanyCardBean companyCardBean) {
            if (companyCardBean == null) {
                showError();
            } else if (companyCardBean.getApplyStatus() == BusinessCardStatus.NOT_APPLY) {
                showApplyPic();
            } else {
                showBusinessCard(companyCardBean);
            }

        }

        /**
         * Builds a new card view on each call and replaces whatever the container held, so
         * repeated binds never stack cards.
         */
        void showBusinessCard(CompanyCardBean bean) {

            if (bean == null) {
                showError();
            } else {
                BusinessCardView cardView = new BusinessCardView(activity);
                cardView.setRoundedCornerRadius(CommonUtils.dpToPx(activity, 8.0F));
                cardView.bindCompanyCard(bean);
                container.removeAllViews();
                container.addView(cardView);
                container.setVisibility(View.VISIBLE);
                errorContainer.setVisibility(View.GONE);
            }

        }

        /**
         * Inflated without a parent, so the root's XML layout attributes are not applied; the
         * container height is set to WRAP_CONTENT afterwards so it fits this view.
         */
        void showApplyPic() {
            View view = LayoutInflater
                    .from(activity).inflate(R.layout.focus_huo_tong_apply_pic, null);
            container.removeAllViews();
            container.addView(view);
            container.setVisibility(View.VISIBLE);
            errorContainer.setVisibility(View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HybridRouter.getInstance().gotoHybrid(activity,
                            HybridRouter.getInstance().getHuoTongApplyEmbedUrlObject());
                    EventUtils.onEvent("FireCard");
                }
            });
            // Taps on the question text go to its own listener and open the explanation page
            // instead of the apply page.
            view.findViewById(R.id.huo_tong_question_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HybridRouter.getInstance().gotoHybrid(activity,
                            HybridRouter.getInstance().getBaseAuthEmbedUrlObject("explain"));
                }
            });
            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /**
         * Card area and error area are toggled as a pair here and in both show methods, so only
         * one is visible at a time.
         */
        void showError() {
            container.setVisibility(View.GONE);
            errorContainer.setVisibility(View.VISIBLE);
        }

        void bindHotShops(List<ShopItem> hotShops) {

            hotShopsView.setShops(hotShops, "HotRecommend");


        }

        /**
         * Each state card is hidden for an empty list and otherwise gets the adapter's list
         * itself.
         */
        void bindDineInOrders(List<OrderInfoVo> dineInOrders) {
            if (dineInOrders == null || dineInOrders.isEmpty()) {
                dineInCard.setVisibility(View.GONE);
            } else {
                dineInCard.setVisibility(View.VISIBLE);
                dineInCard.setOrders(dineInOrders);
            }

        }

        void bindTakeoutOrders(List<OrderInfoVo> takeoutOrders) {

            if (takeoutOrders == null || takeoutOrders.isEmpty()) {
                takeoutCard.setVisibility(View.GONE);
            } else {
                takeoutCard.setVisibility(View.VISIBLE);
                takeoutCard.setOrders(takeoutOrders);
            }

        }

        void bindQueueInfos(List<QueueInfoVo> queueInfos) {

            if (queueInfos == null || queueInfos.isEmpty()) {
                lineUpCard.setVisibility(View.GONE);
            } else {
                lineUpCard.setVisibility(View.VISIBLE);
                lineUpCard.setQueues(queueInfos);
            }

        }

        void bindShortSquareItems(List<HuoTongShortSquareItem> shortSquareItems) {

            if (shortSquareItems == null || shortSquareItems.isEmpty()) {
                bulletinView.setVisibility(View.GONE);
            } else {
                bulletinView.setVisibility(View.VISIBLE);
                HuoTongSquareAdapter<HuoTongShortSquareItem> squareAdapter = new HuoTongSquareAdapter<>(activity, shortSquareItems);
                bulletinView.setAdapter(squareAdapter, false);
            }

        }

        /**
         * A null or empty banner hides the image; the listener captures this banner, so a tap
         * opens the URL from the latest bind.
         */
        void bindBanner(final HomeTopBannerVo topBanner) {
            if (topBanner == null || topBanner.isEmpty()) {
                banner.setVisibility(View.GONE);
            } else {
                banner.setVisibility(View.VISIBLE);
                banner.setImageURI(topBanner.getImgUrl());
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HybridRouter.getInstance().handleCommonWebUrl(activity, topBanner.getHtmlUrl(), false);
                    }
                });
            }
        }


    }

    /**
     * Food-map row; it starts hidden and turns visible only when bound with a non-empty list.
     */
    class DishMapViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dish_map_list)
        RecyclerView mDishMapList;

        public DishMapViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            manager.setAutoMeasureEnabled(true);
            // 8 dp, converted to pixels, is passed as both spacing arguments of the decoration.
            int space = CommonUtils.dpToPx(activity, 8.0F);
            SpacingItemDecoration decoration = new SpacingItemDecoration(space, space);
            mDishMapList.addItemDecoration(decoration);
            mDishMapList.setLayoutManager(manager);
            mDishMapList.setNestedScrollingEnabled(false);
            itemView.setVisibility(View.GONE);
        }

        /**
         * Each non-empty bind creates a new FoodMapListAdapter over the adapter's own foodMaps
         * list.
         */
        public void bindFoodMaps(List<FoodMapVo> foodMaps) {
            if (foodMaps == null || foodMaps.isEmpty()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                FoodMapListAdapter adapter = new FoodMapListAdapter(activity, foodMaps);
                mDishMapList.setAdapter(adapter);
            }
        }
    }
}
