/*
 * Shows one shop card, either a growth value card of kind type 3 drawn by BusinessCardView, or a
 * simple card layout with a tip, gift marker and recharge text. setCard must come first: it stores
 * the status, card and shop id, builds the views for the card's kind and binds them, and setStatus
 * and setCardId later act on that card. A click, filtered against rapid repeats, opens the hybrid
 * card claim page for a claimable card or otherwise the card detail screen for a result.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.card.ICard;
import com.elnolin.card.data.entity.shop.RechargeVo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.user.card.CardDetailActivity;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.SoldOutUtils;

/**
 * 股东卡和金额卡公用View.
 */

public class ShopCardView extends FrameLayout implements View.OnClickListener {

    /**
     * Status values chosen in refreshViews; each maps to the mode number 0, 1 or 2 passed to
     * CardView.bindCardItem.
     */
    public static final int STATUS_NORMAL = 0;//正常模式
    public static final int STATUS_ACTIVATING = 1;//已领卡正在拉取激活卡模式
    public static final int STATUS_DISABLED = 2;//不可用模式


    /**
     * Request code passed when opening the card detail screen so the caller can recognise its
     * result.
     */
    public static final int REQUEST_CODE_CARD_DETAIL = 68;//打开cardDetail页面的requestCode
    Fragment fragment;
    CardView cardView;
    TextView noCardTip;
    View rechargeContainer;
    TextView rechargeText;
    ImageView giftImage;
    int status = STATUS_NORMAL;
    ICard card;
    RelativeLayout cardContainer;
    private Context context;
    /**
     * 成长值卡样式.
     */
    BusinessCardView businessCardView;
    private String shopId;

    public ShopCardView(Context context) {
        // Every constructor keeps the context that initViews and the click handling use.
        super(context);
        this.context = context;
    }

    public ShopCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ShopCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Uses the fragment's activity as context and keeps the fragment so card detail is started for
     * a fragment result.
     */
    public ShopCardView(Fragment fragment) {
        this(fragment.getActivity());
        this.fragment = fragment;
    }

    public void setCard(int status, ICard card, String shopId) {
        this.status = status;
        this.card = card;
        this.shopId = shopId;
        initViews(card);
        refreshViews();
    }

    private void initViews(ICard card) {
        // Only kind type 3 builds a BusinessCardView; other kinds inflate the layout whose views
        // refreshViews and showGift use, so those fields stay null for type 3.
        if (card.getKindCardType() == 3) { //成长值卡
            businessCardView = new BusinessCardView(context);
            addView(businessCardView);
        } else {
            LayoutInflater.from(context).inflate(R.layout.fragment_simple_card, this);
            cardView = (CardView) findViewById(R.id.card_view);
            noCardTip = (TextView) findViewById(R.id.no_card_tip);
            rechargeContainer = findViewById(R.id.card_recharge_container);
            rechargeText = (TextView) findViewById(R.id.card_recharge_text);
            giftImage = (ImageView) findViewById(R.id.new_card_gift);
            cardContainer = (RelativeLayout) findViewById(R.id.card_container);
        }
        setOnClickListener(this);
    }

    /**
     * 更新卡ID
     */
    public void setCardId(String cardId) {
        card.setId(cardId);
    }

    /**
     * Re-runs refreshViews with the card from setCard, so setCard must have been called before.
     */
    public void setStatus(int status) {
        this.status = status;
        refreshViews();
    }

    private void refreshViews() {
        if (card.getKindCardType() == 3) { //成长值卡处理方式
            businessCardView.bindCard(card);
        } else { //实体卡和股东卡处理方式
            switch (this.status) {
                case STATUS_NORMAL:
                    cardView.bindCardItem(card, 0);
                    // In normal mode the tip is resized to 80 dp square before it is shown.
                    FrameLayout.LayoutParams cardTipParams = (LayoutParams) noCardTip.getLayoutParams();
                    cardTipParams.width = CommonUtils.dpToPx(getContext(), 80);
                    cardTipParams.height = CommonUtils.dpToPx(getContext(), 80);
                    noCardTip.setLayoutParams(cardTipParams);
                    noCardTip.setVisibility(VISIBLE);
                    // Activity type 2 with isJoinActivity 1 marks a card that can be claimed: the
                    // gift shows and the tip invites a click.
                    if (card.getActivityType() == 2 && card.getIsJoinActivity() == 1) {
                        showGift(true);
                        noCardTip.setText(context.getString(R.string.click_and_get_card));
                    } else {
                        showGift(false);
                        noCardTip.setText(context.getString(R.string.unsupport_card));
                    }

                    break;
                case STATUS_ACTIVATING:
                    cardView.bindCardItem(card, 1);
                    noCardTip.setVisibility(VISIBLE);
                    if (card.getActivityType() == 2 && card.getIsJoinActivity() == 1) {
                        showGift(true);
                    } else {
                        showGift(false);
                    }

                    break;
                case STATUS_DISABLED:
                    cardView.bindCardItem(card, 2);
                    noCardTip.setVisibility(GONE);
                    // A disabled view does not fire its click listener, so a card with status 2
                    // cannot be opened from here.
                    setEnabled(!(card.getStatus() == 2));
                    break;
            }
            if (card.getRechargeList() != null && !card.getRechargeList().isEmpty()) {
                StringBuilder rechargeBuilder = new StringBuilder();
                for (RechargeVo recharge : card.getRechargeList()) {
                    // Each rule is prefixed with a full-width comma and the first comma is removed
                    // afterwards, e.g. rules A and B build "，A，B" and then "A，B".
                    rechargeBuilder.append("，").append(SoldOutUtils.buildRechargeText(context, recharge.getCondition(), recharge.getRule(), false));
                }
                rechargeBuilder.deleteCharAt(0);
                rechargeText.setText(rechargeBuilder.toString());
                rechargeContainer.setVisibility(VISIBLE);
            } else {
                rechargeContainer.setVisibility(GONE);
            }
        }
    }

    public void showGift(boolean isShow) {
        if (isShow) {
            giftImage.setVisibility(VISIBLE);
        } else {
            // Hiding the gift resets the card container to match_parent with zero margins; showing
            // it leaves the container's layout unchanged.
            giftImage.setVisibility(GONE);
            MarginLayoutParams marginLayoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            marginLayoutParams.setMargins(0, 0, 0, 0);
            cardContainer.setLayoutParams(new RelativeLayout.LayoutParams(marginLayoutParams));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickFilter reports as too fast for this view id are ignored.
        if (!ClickFilter.isFastClick(v.getId(), 2000)) {
            //领卡
            if (card != null && card.getActivityType() == 2 && card.getIsJoinActivity() == 1) {
                // The claim check matches the one in refreshViews, so a claimable card opens the
                // hybrid claim page instead of the detail screen.
                HybridRouter
                        .getInstance()
                        .gotoHybrid(context, HybridRouter
                                .getInstance()
                                .getOpenCardDetailAuthEmbedUrlObject(
                                        shopId,
                                        card.getActivityId(),
                                        card.getActivityEntityId()));
            } else if (card != null) { //查看卡
                // With a fragment the detail screen is started for the fragment's result, and for
                // kind type 3 the shop id is passed where other kinds pass the card's entity id.
                if (fragment != null) {
                    if (3 == card.getKindCardType()) {
                        CardDetailActivity.startForResultFromFragment(fragment, ShopCardView.REQUEST_CODE_CARD_DETAIL, shopId, card.getId(), shopId, card.getKindCardId());
                    } else {
                        CardDetailActivity.startForResultFromFragment(fragment, ShopCardView.REQUEST_CODE_CARD_DETAIL, shopId, card.getId(), card.getEntityId(), card.getKindCardId());
                    }
                } else {
                    // Without a fragment the context must be an Activity for this cast to succeed.
                    CardDetailActivity.startForResult((Activity) getContext(), ShopCardView.REQUEST_CODE_CARD_DETAIL, shopId, card.getId(), card.getEntityId(), card.getKindCardId());
                }
            }


        }
    }
}
