/*
 * Builds the list shown in an advertising dialog: a card recharge row first, one row per coupon,
 * and a footer last. The card rule and coupon data are taken from an AdvertisingVo once in the
 * constructor. getItemCount, getItemViewType and onBindViewHolder all read those same two fields,
 * so position 0 is the header slot, position getItemCount() - 1 is the footer slot, and each
 * position between them maps to coupon index position - 1. Each click on the recharge button, a
 * coupon row or the footer calls the optional AdvertisingActionListener first, then opens another
 * screen with the entity id given at construction.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.shop.AdvertisingVo;
import com.elnolin.card.data.entity.shop.CardRuleVo;
import com.elnolin.card.data.entity.shop.CouponAndCountVo;
import com.elnolin.card.data.entity.shop.RechargeVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.card.CardDetailActivity;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SoldOutUtils;

import java.util.List;

public class AdvertisingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; the two must agree on each
     * value.
     */
    private static final int TYPE_RECHARGE = 1;

    private static final int TYPE_COUPON_SINGLE = 2;

    private static final int TYPE_COUPON_CHAIN = 3;

    private static final int TYPE_FOOTER = 4;

    private static final int TYPE_EMPTY_HEADER = 5; // header when there is no card rule

    private static final int TYPE_EMPTY = 6; // footer when there are no coupons

    private Context              context;
    /**
     * Null means no card rule, and position 0 then becomes the empty header instead of the
     * recharge row.
     */
    private CardRuleVo           cardRuleVo;
    /**
     * Source of the coupon rows and of the footer's count; a null value or a null or empty list
     * gives an adapter of just two rows.
     */
    private CouponAndCountVo     couponAndCount;
    /**
     * Shop entity id passed to every screen this adapter opens.
     */
    private String               entityId;
    private LayoutInflater       inflater;
    /**
     * Optional; each click handler checks it for null and calls it before starting navigation.
     */
    private AdvertisingActionListener actionListener;

    public void setActionListener(AdvertisingActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * advertisingVo must not be null, since it is read at once; its card rule and coupon data are
     * fetched only here, so later changes to which objects it holds are not seen by the adapter.
     */
    public AdvertisingAdapter(Context context, AdvertisingVo advertisingVo, String entityId) {
        this.context = context;
        this.cardRuleVo = advertisingVo.getCardRuleVo();
        this.couponAndCount = advertisingVo.getCouponAndCount();
        this.entityId = entityId;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout; the empty header and empty rows are plain inflated
        // layouts that onBindViewHolder never fills.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_RECHARGE:
                holder = new RechargeViewHolder(inflater.inflate(R.layout.item_advertising_recharge, parent, false));
                break;
            case TYPE_COUPON_SINGLE:
                holder = new CouponSingleViewHolder(inflater.inflate(R.layout.item_advertising_coupon_single, parent, false));
                break;
            case TYPE_COUPON_CHAIN:
                holder = new CouponChainViewHolder(inflater.inflate(R.layout.item_advertising_coupon_chain, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_coupon_footer, parent, false));
                break;
            case TYPE_EMPTY_HEADER:
                holder = new EmptyHeaderViewHolder(inflater.inflate(R.layout.item_empty_header, parent, false));
                break;
            case TYPE_EMPTY:
                holder = new EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RechargeViewHolder) {
            bindRecharge(holder);
        } else if (holder instanceof CouponSingleViewHolder) {
            DiscountDogVo discountDogVo = couponAndCount.getCouponList().get(position - 1);
            if (discountDogVo != null) {
                ((CouponSingleViewHolder) holder).bindSingleCoupon(discountDogVo, context);
                bindPromotionClick(holder.itemView, discountDogVo.getPromotionId());
            }
        } else if (holder instanceof CouponChainViewHolder) {
            DiscountDogVo discountDogVo = couponAndCount.getCouponList().get(position - 1);
            if (discountDogVo != null) {
                ((CouponChainViewHolder) holder).bindChainCoupon(discountDogVo, context);
                bindPromotionClick(holder.itemView, discountDogVo.getPromotionId());
            }
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    /**
     * Clicking a coupon row opens the shop coupon screen for that coupon's promotion id; a null
     * itemView gets no listener.
     */
    private void bindPromotionClick(View itemView, final String promotionId) {
        if (itemView != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (actionListener != null) {
                        actionListener.onActionClick();
                    }
                    CardRouter.build("ShopCouponActivity")
                            .putExtra("entityId", entityId)
                            .putExtra("promotionId", promotionId)
                            .start(context);
                }
            });
        }
    }

    /**
     * Hides the tip text and fills the button label from a format string with the coupon count.
     * The count comes from getCouponCount rather than the list size, so it need not equal the
     * number of rows shown. The click opens the shop coupon screen for the entity with no
     * promotion id.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        footerViewHolder.tipsText.setVisibility(View.GONE);
        String btnTxt = context.getResources().getString(R.string.coupon_footer_btn_home);
        footerViewHolder.footerButton.setText(String.format(btnTxt, couponAndCount.getCouponCount()));
        footerViewHolder.footerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onActionClick();
                }
                CardRouter.build("ShopCouponActivity")
                        .putExtra("entityId", entityId)
                        .start(context);
            }
        });
    }

    /**
     * With a null rule nothing is set. The first recharge tier fills the condition and discount
     * views, the second and third are joined into one line, and tiers after the third are not
     * shown. Example: tiers [A, B, C] give text(B) + "，" + text(C); only [A] gives an empty line.
     */
    private void bindRecharge(RecyclerView.ViewHolder holder) {
        final RechargeViewHolder rechargeHolder = (RechargeViewHolder) holder;
        if (null != cardRuleVo) {
            List<RechargeVo> rechargeList = cardRuleVo.getRechargeList();
            Resources resources = context.getResources();
            if (rechargeList != null) {
                RechargeVo first = rechargeList.size() >= 1 ? rechargeList.get(0) : null;
                RechargeVo second = rechargeList.size() >= 2 ? rechargeList.get(1) : null;
                RechargeVo third = rechargeList.size() >= 3 ? rechargeList.get(2) : null;
                if (first != null) {
                    rechargeHolder.condition.setText(NumberUtils.trimTrailingZero(first.getCondition()));
                    rechargeHolder.discount.setText(NumberUtils.trimTrailingZero(first.getRule()));
                }
                StringBuffer buffer = new StringBuffer();
                if (second != null) {
                    buffer.append(SoldOutUtils.buildRechargeText(context, second.getCondition(), second.getRule(), false));
                }
                if (third != null) {
                    buffer.append("，");
                    buffer.append(SoldOutUtils.buildRechargeText(context, third.getCondition(), third.getRule(), false));
                }
                rechargeHolder.otherRecharge.setText(buffer.toString());
            }
            // The label depends only on whether the rule carries a card id: empty picks the
            // get-card text, otherwise the recharge text.
            rechargeHolder.getCardButton.setText(TextUtils.isEmpty(cardRuleVo.getCardId()) ? resources.getString(R.string.get_card_recharge) : resources.getString(R.string.recharge_immediately));
            rechargeHolder.getCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids are read from cardRuleVo at click time, not when the row is bound.
                    String cardId = cardRuleVo.getCardId();
                    if (actionListener != null) {
                        actionListener.onActionClick();
                    }
                    String kindCardId = cardRuleVo.getKindCardId();
                    // With no card id but a kind card id, an apply request for that kind card is
                    // sent; the detail screen below is started in either case and does not wait
                    // for the request.
                    if (TextUtils.isEmpty(cardId) && !TextUtils.isEmpty(kindCardId)) {
                        loadCardInfo(kindCardId);
                    }
                    CardDetailActivity.start(context, entityId, cardId, cardRuleVo.getEntityId(), kindCardId);
                }
            });
            // The coupon divider and title in the recharge row show only when at least one coupon
            // row follows.
            if (couponAndCount == null || couponAndCount.getCouponList() == null || couponAndCount.getCouponList().size() == 0) {
                rechargeHolder.couponLine.setVisibility(View.GONE);
                rechargeHolder.couponTitle.setVisibility(View.GONE);
            } else {
                rechargeHolder.couponLine.setVisibility(View.VISIBLE);
                rechargeHolder.couponTitle.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Sends an apply request for the given kind card id through the card kind store from
     * RepositoryFactory.
     */
    private void loadCardInfo(String kindCardId) {
        RepositoryFactory.createCardKindStore().applyKindCard(kindCardId, new CardApi.ApplyCardCallback() {
            @Override
            public void onSuccess(CardAndKindCardVo cardAndKindCardVo) {
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {

            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        int type = 0;
        if (position == 0) {
            type = cardRuleVo != null ? TYPE_RECHARGE : TYPE_EMPTY_HEADER;
        } else if (position == getItemCount() - 1) {
            type = couponAndCount != null && couponAndCount.getCouponList() != null && couponAndCount.getCouponList().size() > 0 ? TYPE_FOOTER : TYPE_EMPTY;
        } else {
            DiscountDogVo discountDogVo = couponAndCount.getCouponList().get(position - 1);
            int couponType = discountDogVo.getIntType();
            type = couponType == 21 || couponType == 22 ? TYPE_COUPON_CHAIN : TYPE_COUPON_SINGLE;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (couponAndCount != null) {
            List<DiscountDogVo> couponList = couponAndCount.getCouponList();
            if (couponList != null && couponList.size() > 0) {
                itemCount += couponList.size();
            }
        }
        itemCount += 2;
        return itemCount;
    }

    /**
     * Called on every click that navigates, before the new screen starts.
     */
    public interface AdvertisingActionListener {
        void onActionClick();
    }
}
