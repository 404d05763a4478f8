/*
 * Shows a shop's privileges as one list built from a PrivilegeVo, with each row drawn by its
 * runtime type. Card rows get a detail link that opens CardDetailActivity with entityId and the
 * card's ids. Voucher rows get a get-coupon link routed to ShopCouponActivity with entityId and
 * the promotionId. updateList swaps in a freshly built list and calls notifyDataSetChanged, which
 * is the only way the content changes after construction. Rows are recycled through a ViewHolder
 * kept in the view's tag.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.PrivilegeVo;
import com.elnolin.card.data.entity.privilege.ProActivityVo;
import com.elnolin.card.data.entity.privilege.PromotionVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.user.card.CardDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠查询
 */

public class PrivilegeListAdapter extends BaseAdapter {
    private Context context;
    private List<Object> items;
    /**
     * Forwarded to the card-detail and coupon screens opened from row links.
     */
    private String entityId;

    public PrivilegeListAdapter(Context context, PrivilegeVo privilegeVo, String entityId) {
        this.context = context;
        this.items = buildItems(privilegeVo);
        this.entityId = entityId;
    }

    public void updateList(PrivilegeVo privilegeVo) {
        items = buildItems(privilegeVo);
        this.notifyDataSetChanged();
    }

    /**
     * Adds cards, then activities, then discount-dog vouchers, and this fixed order defines the
     * row positions. For example, with 2 cards, 1 activity and 3 vouchers, positions 0-1 are
     * cards, 2 is the activity and 3-5 are vouchers. A null PrivilegeVo or a null sublist adds
     * nothing, so the result is never null.
     */
    private List<Object> buildItems(PrivilegeVo privilegeVo) {
        List<Object> items = new ArrayList<>();
        if (privilegeVo != null) {
            List<CardBean> cardDataVoList = privilegeVo.getCardDataVoList();
            if (cardDataVoList != null) {
                items.addAll(cardDataVoList);
            }
            List<ProActivityVo> activityVoList = privilegeVo.getActivityVoList();
            if (activityVoList != null) {
                items.addAll(activityVoList);
            }
            List<DiscountDogVo> discountDogVoList = privilegeVo.getDiscountDogVoList();
            if (discountDogVoList != null) {
                for (DiscountDogVo data : discountDogVoList) {
                    items.add(data);
                }
            }
        }
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an empty list instead of letting get throw.
        return items == null || items.isEmpty() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (items == null) {
            return null;
        }

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_privilege_item, null);
            holder = new ViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object item = items.get(position);

        // Every bound row is first reset to type and content visible with both links hidden. Each
        // branch then reveals only its own link, so a recycled row never keeps a stale link.
        if (item != null) {
            holder.typeText.setVisibility(View.VISIBLE);
            holder.contentContainer.setVisibility(View.VISIBLE);
            holder.seeDetailText.setVisibility(View.GONE);
            holder.getCouponText.setVisibility(View.GONE);
            if (item instanceof CardBean) {
                //会员卡优惠
                final CardBean card = (CardBean) item;
                PrivilegeViewHelper.setPromotionTypeStyle(holder.typeText, PromotionVo.PromotionType.CARD.ordinal(), context);
                holder.titleText.setText(card.getName());
                holder.contentText.setText(PrivilegeViewHelper.getModeDescription(card, context));
                holder.seeDetailText.setVisibility(View.VISIBLE);
                // The click handler captures this row's card, so it is attached again on every
                // bind.
                holder.seeDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CardDetailActivity.start(context, entityId, card.getId(), card.getCardEntityId(), card.getKindCardId());
                    }
                });
            } else if (item instanceof ProActivityVo) {
                //活动优惠
                PromotionVo promotionVo = (PromotionVo) item;
                ProActivityVo discountDog = (ProActivityVo) item;
                holder.titleText.setText(promotionVo.getTitle());
                PrivilegeViewHelper.setPromotionTypeStyle(holder.typeText, PromotionVo.PromotionType.ACTIVITY.ordinal(), context);
                holder.contentText.setText(Html.fromHtml(PrivilegeViewHelper.getRuleDescription(discountDog, context)));
            } else if (item instanceof DiscountDogVo) {
                //兑换券优惠共用
                final DiscountDogVo discountDog = (DiscountDogVo) item;
                holder.titleText.setText(discountDog.getTitle());
                // Unlike card and activity rows, the badge style here comes from the voucher's own
                // getType value rather than a fixed PromotionType ordinal.
                PrivilegeViewHelper.setDiscountDogTypeStyle(holder.typeText, discountDog.getType(), context);
                // The coupon rules are joined into one HTML string and parsed with Html.fromHtml.
                holder.contentText.setText(Html.fromHtml(PrivilegeViewHelper.joinRuleHtml(discountDog.getCouponRuleList(), context)));
                holder.getCouponText.setVisibility(View.VISIBLE);
                holder.getCouponText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the route named ShopCouponActivity with extras keyed entityId and
                        // promotionId, taken from this row's voucher.
                        CardRouter.build("ShopCouponActivity")
                                .putExtra("entityId", entityId)
                                .putExtra("promotionId", discountDog.getPromotionId())
                                .start(context);
                    }
                });
            }
        }
        return convertView;
    }

    class ViewHolder {
        private TextView typeText;
        private TextView titleText;
        private RelativeLayout contentContainer;
        private TextView contentText;
        private TextView getCouponText;
        private TextView seeDetailText;

        /**
         * Finds the row's views once per inflated layout; a null view leaves every field null.
         */
        public void bindViews(View convertView) {
            if (convertView != null) {
                typeText = (TextView) convertView.findViewById(R.id.type_text);
                titleText = (TextView) convertView.findViewById(R.id.title_tv);
                contentContainer = (RelativeLayout) convertView.findViewById(R.id.content_container);
                contentText = (TextView) convertView.findViewById(R.id.content);
                getCouponText = (TextView) convertView.findViewById(R.id.get_coupon_tv);
                seeDetailText = (TextView) convertView.findViewById(R.id.see_detail_tv);
            }
        }
    }
}
