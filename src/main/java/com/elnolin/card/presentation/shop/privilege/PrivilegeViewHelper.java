/*
 * Static helpers that turn privilege data into TextView styling, into label text and into share
 * dialogs. The type-style methods map a promotion or discount type to a background drawable and a
 * label string, and leave the view as it was when no branch matches. The rule, mode and title
 * methods build strings, some of them HTML fragments meant for Html.fromHtml. The share methods
 * open dialog fragments on the activity's fragment manager, and createShareListener supplies a
 * listener that callers can pass to them. No method keeps state between calls.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareListener;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.data.entity.privilege.ProActivityVo;
import com.elnolin.card.data.entity.privilege.PromotionVo;
import com.elnolin.card.data.entity.privilege.ReRule;
import com.elnolin.card.data.repository.PrivilegeDataSource;
import com.elnolin.card.presentation.shop.privilege.share.SharePopWindow;
import com.elnolin.card.presentation.shop.privilege.share.ShareTransferPopWindow;
import com.elnolin.card.presentation.shop.privilege.share.TransferPopWindow;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

/**
 * 优惠辅助类
 */
public class PrivilegeViewHelper {

    /**
     * 设置PromotionVo的Type样式（实底）
     */
    public static void setPromotionTypeStyle(TextView textView, int type, Context context) {
        // A null view or context makes the call a no-op, as in the other view setters of this
        // class.
        if (textView == null || context == null) {
            return;
        }
        // type is compared with enum ordinals, so it must be an ordinal of
        // PromotionVo.PromotionType. For example, the ordinal of COUPON selects the yellow
        // background and the coupon label. Any other value leaves the view's current background
        // and text in place.
        if (PromotionVo.PromotionType.ACTIVITY.ordinal() == type) {// 活动
            textView.setBackgroundResource(R.drawable.instance_status_red_rounded_bg);
            textView.setText(context.getString(R.string.privilege_activity_type));
        } else if (PromotionVo.PromotionType.COUPON.ordinal() == type) {// 优惠券
            textView.setBackgroundResource(R.drawable.instance_status_yellow_rounded_bg);
            textView.setText(context.getString(R.string.privilege_coupon_type));
        } else if (PromotionVo.PromotionType.CARD.ordinal() == type) {// 权益卡
            textView.setBackgroundResource(R.drawable.instance_status_blue_rounded_bg);
            textView.setText(context.getString(R.string.privilege_card_type));
        }
    }

    /**
     * 设置DiscountDogVo的Type样式（实底）
     */
    public static void setDiscountDogTypeStyle(TextView textView, DiscountDogVo.DiscountDogType type, Context context) {
        if (textView == null || context == null) {
            return;
        }

        if (type == DiscountDogVo.DiscountDogType.exchange) {// 兑换券
            textView.setBackgroundResource(R.drawable.instance_status_purple_rounded_bg);
            textView.setText(context.getString(R.string.privilege_exchange_type));
        } else if (type == DiscountDogVo.DiscountDogType.all || type == DiscountDogVo.DiscountDogType.single) {//优惠券
            textView.setBackgroundResource(R.drawable.instance_status_yellow_rounded_bg);
            textView.setText(context.getString(R.string.privilege_coupon_type));
        } else if (type == DiscountDogVo.DiscountDogType.promotion) {// 活动
            textView.setBackgroundResource(R.drawable.instance_status_red_rounded_bg);
            textView.setText(context.getString(R.string.privilege_activity_type));
        } else if (type == DiscountDogVo.DiscountDogType.card) {// 权益卡
            textView.setBackgroundResource(R.drawable.instance_status_blue_rounded_bg);
            textView.setText(context.getString(R.string.privilege_card_type));
        }
    }


    /**
     * 设置PromotionVo的Type样式（实底）
     */
    public static void setPromotionTypeStyleByName(TextView textView, String type, Context context) {
        if (textView == null || context == null) {
            return;
        }
        // Matches the enum constant names as text after trimming, so " COUPON " matches but
        // "coupon" does not. This variant also handles EXCHANGECOUPON, which setPromotionTypeStyle
        // has no case for.
        if (type.trim().equals("ACTIVITY")) {// 活动
            textView.setBackgroundResource(R.drawable.instance_status_red_rounded_bg);
            textView.setText(context.getString(R.string.privilege_activity_type));
        } else if (type.trim().equals("COUPON")) {// 优惠券
            textView.setBackgroundResource(R.drawable.instance_status_yellow_rounded_bg);
            textView.setText(context.getString(R.string.privilege_coupon_type));
        } else if (type.trim().equals("CARD")) {// 权益卡
            textView.setBackgroundResource(R.drawable.instance_status_blue_rounded_bg);
            textView.setText(context.getString(R.string.privilege_card_type));
        }else if (type.trim().equals("EXCHANGECOUPON")) {// 兑换券
            textView.setBackgroundResource(R.drawable.instance_status_purple_rounded_bg);
            textView.setText(context.getString(R.string.privilege_exchange_type));
        }
    }

    /**
     * 设置DiscountDogVo的Type样式（方框）
     */
    public static void setDiscountDogTypeBorderStyle(TextView textView, DiscountDogVo.DiscountDogType type, Context context) {
        if (textView == null || context == null) {
            return;
        }
        // Border variant of setDiscountDogTypeStyle. Besides the label and a border drawable, it
        // sets a text colour for each type: a literal ARGB value for exchange and color resources
        // for the others. An unmatched type leaves the text colour unchanged.
        if (type == DiscountDogVo.DiscountDogType.exchange) {// 兑换券
            textView.setBackgroundResource(R.drawable.instance_status_purple_border_bg);
            textView.setText(context.getString(R.string.privilege_exchange_type));
            textView.setTextColor(0xff00bf6f);
        } else if (type == DiscountDogVo.DiscountDogType.all || type == DiscountDogVo.DiscountDogType.single) {//优惠券
            textView.setBackgroundResource(R.drawable.instance_status_yellow_border_bg);
            textView.setText(context.getString(R.string.privilege_coupon_type));
            textView.setTextColor(ContextCompat.getColor(context, R.color.instance_yellow_status_bg));
        } else if (type == DiscountDogVo.DiscountDogType.promotion) {// 活动
            textView.setBackgroundResource(R.drawable.instance_status_red_border_bg);
            textView.setText(context.getString(R.string.privilege_activity_type));
            textView.setTextColor(ContextCompat.getColor(context, R.color.instance_red_status_bg));
        } else if (type == DiscountDogVo.DiscountDogType.card) {// 权益卡
            textView.setBackgroundResource(R.drawable.instance_status_blue_border_bg);
            textView.setText(context.getString(R.string.privilege_card_type));
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_menu_other));
        }
    }
    
    /**
     * 取得规则描述
     */
    public static String getRuleDescription(ProActivityVo promotion, Context context) {
        if (promotion == null || context == null) {
            return "";
        }
        // Any of the three lists may be null or empty and is then skipped. When all three are
        // skipped, the result is an empty string.
        List<ReRule> discountLst = promotion.getDiscountRuleList();
        List<ReRule> reduceLst = promotion.getReduceRuleList();
        List<ReRule> publicLst = promotion.getPublicRuleList();
        StringBuilder builder = new StringBuilder();
        // 1. 先显示折扣优惠
        if (discountLst != null && !discountLst.isEmpty()) {
            // Each headed section is a bold coloured label with a full-width colon, then one line
            // per rule ending in "；<br>". Example: one discount rule "A", no reduce rules and one
            // public rule "B" give the discount heading, "<br>", then "A；<br>B；<br>".
            builder.append("<b><font color=\"#3c3c3c\">");
            builder.append(context.getResources().getString(R.string.discount)).append('：');
            builder.append("</font></b>");
            builder.append("<br>");
            for (ReRule rule : discountLst) {
                builder.append(rule.getContent());
                builder.append("；");
                builder.append("<br>");
            }
        }
        // 2. 再显示减价优惠
        if (reduceLst != null && !reduceLst.isEmpty()) {
            builder.append("<b><font color=\"#3c3c3c\">");
            builder.append(context.getResources().getString(R.string.reduce)).append('：');
            builder.append("</font></b>");
            builder.append("<br>");
            for (ReRule rule : reduceLst) {
                builder.append(rule.getContent());
                builder.append("；");
                builder.append("<br>");
            }
        }
        // 3. 最后显示公共规则
        if (publicLst != null && !publicLst.isEmpty()) {
            // Public rules get no heading, so they read as a continuation of the last headed
            // section.
            for (ReRule rule : publicLst) {
                builder.append(rule.getContent());
                builder.append("；");
                builder.append("<br>");
            }
        }
        return builder.toString();
    }

    /**
     * 规则列表转html
     */
    public static String joinRuleHtml(List<String> rules, Context context) {
        // Null, empty or missing-context input gives an empty string. Example: the list ["A", "B"]
        // gives "A；<br>B；<br>", with no headings, unlike getRuleDescription.
        if (rules == null || rules.size() == 0 || context == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String rule : rules) {
            builder.append(rule);
            builder.append("；");
            builder.append("<br>");
        }
        return builder.toString();
    }

    /**
     * 取得优惠方式描述
     */
    public static String getModeDescription(CardBean cardBean, Context context) {
        if (cardBean == null || context == null) {
            return "";
        }
        // mode is compared with CardBean.ModeStatus ordinals, and an unmatched mode returns an
        // empty string. Only DISCOUNT fills a placeholder, using the card's ratio formatted by
        // NumberUtils.format1FromTenths.
        int mode = cardBean.getMode();
        String modeDescription = "";
        if (mode == CardBean.ModeStatus.MEMBER_PRICE.ordinal()) {
            modeDescription = context.getResources().getString(R.string.member_price_detail);
        } else if (mode == CardBean.ModeStatus.DISCOUNT_PLAN.ordinal()) {
            modeDescription = context.getResources().getString(R.string.use_ratio_plan);
        } else if (mode == CardBean.ModeStatus.DISCOUNT.ordinal()) {
            modeDescription = context
                .getResources()
                .getString(R.string.discount_price_detail, NumberUtils.format1FromTenths(cardBean.getRatio()));
        }
        return modeDescription;
    }

    /**
     * 设置DiscountDogVo的Title样式（带前景色）
     */
    public static void setDiscountDogTitle(TextView textView, DiscountDogVo vo, Context context) {
        if (textView == null || vo == null || context == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // The exchange, coupon and card branches truncate the title with CommonUtils.truncate at
        // 18, then append ", " and a status. Exchange shows the bought count once fetched, or a
        // coloured can-buy label. Coupons (all or single) show the held count, or a coloured
        // can-get text that is also formatted with the held count. Card shows a fixed has-got
        // label. Any other type shows the full title with no status.
        if (vo.getType() == DiscountDogVo.DiscountDogType.exchange) {
            builder.append(CommonUtils.truncate(vo.getTitle(), 18, true));
            builder.append(", ");// like "带酒水的双人优….", 已买5份"
            if (vo.isHasFetched()) {
                builder.append(String.format(context.getString(R.string.has_buy_num), vo.getHoldNum()));
            } else {
                builder.append("<font color=\"#008b4a\">");
                builder.append(context.getString(R.string.can_buy));
                builder.append("</font>");
            }
        } else if (vo.getType() == DiscountDogVo.DiscountDogType.all || vo.getType() == DiscountDogVo.DiscountDogType.single) {
            builder.append(CommonUtils.truncate(vo.getTitle(), 18, true));
            builder.append(", ");// like "带酒水的双人优….", 已领5份"
            if (vo.isHasFetched()) {
                builder.append(String.format(context.getString(R.string.has_get_num), vo.getHoldNum()));
            } else {
                String canGet = String.format(context.getString(R.string.can_get_num), vo.getHoldNum());
                builder.append("<font color=\"#008b4a\">");
                builder.append(canGet);
                builder.append("</font>");
            }
        } else if (vo.getType() == DiscountDogVo.DiscountDogType.card) {
            builder.append(CommonUtils.truncate(vo.getTitle(), 18, true));
            builder.append(", ");
            builder.append(context.getString(R.string.has_get));
        } else {
            builder.append(vo.getTitle());
        }
        // The whole string is parsed as HTML, so the font tags colour the status instead of
        // appearing as text.
        textView.setText(Html.fromHtml(builder.toString()));
    }

    /**
     * 创建一个友盟分享监听器
     */
    public static UMShareListener createShareListener() {
        // Only onResult reports a share success, creating a new privilege repository on each result.
        // Start is just logged, and errors and cancels do nothing.
        return new UMShareListener() {
            @Override
            public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                Logger.i("onStart share");
            }

            @Override
            public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                Logger.i("status code ");

                PrivilegeDataSource repository = RepositoryFactory.createPrivilegeRepository();
                // The platform argument is not passed on, so a success on any platform is reported
                // the same way.
                repository.reportShareSuccess();
            }

            @Override
            public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
                // No need
            }

            @Override
            public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                // No need
            }
        };
    }


    /**
     * 显示普通分享框
     */
    public static void showSharePopWindow(PrivilegeShareInfoVo vo, Activity activity, UMShareListener listener) {
        if (vo == null || activity == null) {
            return;
        }
        // The dialog is built from vo's title, content, image and URL plus the share_default_logo
        // drawable. listener is handed over as is, so the one from createShareListener can be used
        // here.
        SharePopWindow sharePopWindow = SharePopWindow.newInstance(vo.getShareTitle(), vo.getShareContent(), vo.getShareImg(),
            vo.getShareUrl(), R.drawable.share_default_logo);
        sharePopWindow.setShareListener(listener);
        sharePopWindow.showAllowingStateLoss(activity.getFragmentManager(), "SharePopWindow");
    }

    /**
     * 显示转增弹窗
     */
    public static void showTransferPopWindow(PrivilegeShareInfoVo vo, String entityId, Activity activity, UMShareListener listener) {
        if (vo == null || activity == null) {
            return;
        }
        // Same flow as showSharePopWindow, but entityId goes to the transfer dialog in place of a
        // logo resource.
        TransferPopWindow popWindow = TransferPopWindow.newInstance(vo.getShareTitle(), vo.getShareContent(), vo.getShareImg(),
            vo.getShareUrl(), entityId);
        popWindow.setShareListener(listener);
        popWindow.showAllowingStateLoss(activity.getFragmentManager(), "TransferPopWindow");
    }
    
    /**
     * 显示优惠转赠选择好友对话框
     */
    public static void showShareTransferPopWindow(String promotionId, String promotionCustomerId, Activity activity) {
        if (activity == null) {
            return;
        }
        // Needs no share info: the dialog is built from the two ids alone and shown under a fixed
        // tag.
        ShareTransferPopWindow.newInstance(promotionId, promotionCustomerId).showAllowingStateLoss(activity.getFragmentManager(), "ShareTransferPopWindow");
    }

    /**
     * 根据使用范围Type取得对应的描述文本
     */
    public static String getUseRangeText(Context context, int useRangeType) {
        // Returns an empty string when context is null or when the value matches neither the
        // INDOOR nor the TAKEOUT ordinal of PromotionVo.UseRangeType.
        String useRange = "";
        if (context != null) {
            if (PromotionVo.UseRangeType.INDOOR.ordinal() == useRangeType) {//堂食
                useRange = context.getString(R.string.use_range_indoor);
            } else if (PromotionVo.UseRangeType.TAKEOUT.ordinal() == useRangeType) {// 外卖
                useRange = context.getString(R.string.use_range_takeout);
            }
        }
        return useRange;
    }

}
