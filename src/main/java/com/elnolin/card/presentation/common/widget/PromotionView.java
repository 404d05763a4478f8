/*
 * Binds one promotion record into an inflated card: header text, image, rule text, validity,
 * display text, use-range text, and a "more" row that counts the other promotions. init looks up
 * the views once. bindPromotion fills them and stores the record, which the "more" row's click
 * listener reads when tapped to open the campaign detail screen with the record's entity id. Each
 * bind wires the share button again. It loads share data for the promotion id through the
 * privilege repository, then opens a share popup on success or shows the error message as a toast
 * on failure.
 */
package com.elnolin.card.presentation.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.data.entity.privilege.ProActivityVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;
import com.elnolin.card.presentation.shop.privilege.activitydetail.CampaignDetailActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageLoader;

/**
 * Description :商家-营销优惠.
 */
public class PromotionView extends FrameLayout {

    private LinearLayout promotionLayout;

    private TextView moreText;

    private TextView titleName;

    private TextView activityDetailName;

    private ImageView promotionIcon;

    private TextView expireText;

    private TextView detailText;

    private View moreLayout;

    private TextView reduceText;

    private TextView couponRangeText;

    private View shareButton;

    /**
     * Last bound record. It is null until a bind with a positive count and a non-null record, and
     * while null, tapping the "more" row does nothing.
     */
    private ProActivityVo proActivity;

    /**
     * The constructor's context, used for the use-range text and the failure toast.
     */
    private Context context;

    private View container;

    public PromotionView(final Context context) {
        this(context, null);
    }

    public PromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflates with this view as parent, so the layout's views become its children and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_shop_promotion_layout, this);
        promotionLayout = (LinearLayout) findViewById(R.id.promotion_layout);
        moreLayout = findViewById(R.id.promotion_more_layout);
        moreText = (TextView) findViewById(R.id.promotion_more_tv);
        titleName = (TextView) findViewById(R.id.item_title_name);
        activityDetailName = (TextView) findViewById(R.id.item_activity_detail_name);
        promotionIcon = (ImageView) findViewById(R.id.promotion_ico);
        expireText = (TextView) findViewById(R.id.item_activity_detail_expire);
        detailText = (TextView) findViewById(R.id.promotion_detail_tv);
        container = findViewById(R.id.promotion_container);
        reduceText = (TextView) findViewById(R.id.reduce_text);
        couponRangeText = (TextView) findViewById(R.id.coupon_range);

        // Set once, but it reads the proActivity field when tapped, so it follows whichever record
        // was bound last.
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (proActivity != null) {
                    CampaignDetailActivity.start(getContext(), proActivity.getEntityId(), "");
                }
            }
        });
        shareButton = findViewById(R.id.share_promotion_btn);
    }

    /**
     * haveActivityInfo only matters when proActivityCount is 1: it keeps the "more" row with its
     * label hidden instead of removing the row.
     */
    public void bindPromotion(boolean haveActivityInfo, int proActivityCount, final ProActivityVo proActivity, final Activity activity) {
        // A count of zero or less, or no record, hides the whole card and leaves the stored record
        // and the listeners unchanged.
        if (proActivityCount <= 0 || proActivity == null) {
            promotionLayout.setVisibility(GONE);
            return;
        }
        this.proActivity = proActivity;
        promotionLayout.setVisibility(VISIBLE);
        if (proActivityCount > 1) {
            moreLayout.setVisibility(VISIBLE);
            // The text counts the promotions besides the one shown, e.g. a count of 3 formats the
            // string with 2.
            moreText.setText(getResources().getString(R.string.promotion_more_text, (proActivityCount - 1)));
            container.setBackgroundResource(R.drawable.bg_shop_grey_shape_top);
        } else {
            if (haveActivityInfo) {
                moreLayout.setVisibility(VISIBLE);
                // INVISIBLE keeps the row's space while its label is hidden, and the row itself
                // stays visible and tappable.
                moreText.setVisibility(INVISIBLE);

            } else {
                moreLayout.setVisibility(GONE);
                container.setBackgroundResource(R.drawable.bg_shop_grey_shape);

            }

        }
        // An empty image URL hides the icon instead of loading nothing into it.
        if (!TextUtils.isEmpty(proActivity.getActivityImg())) {
            promotionIcon.setVisibility(VISIBLE);
            ImageLoader.load(proActivity.getActivityImg()).into(promotionIcon);
        } else {
            promotionIcon.setVisibility(GONE);
        }

        String reduce = PrivilegeViewHelper.getRuleDescription(proActivity, getContext());
        if (!TextUtils.isEmpty(reduce)) {
            reduceText.setVisibility(VISIBLE);
            // The rule description can carry HTML markup, which Html.fromHtml turns into styled
            // text.
            reduceText.setText(Html.fromHtml(reduce));
        } else {
            reduceText.setVisibility(GONE);
        }

        titleName.setText(proActivity.getShopName());
        // The title is wrapped in a bold tag and parsed as HTML, so any markup inside the title is
        // parsed too.
        activityDetailName.setText(Html.fromHtml("<b>" + proActivity.getTitle() + "</b>"));
        // The validity string takes the record's usable-date text as its one format argument.
        expireText.setText(getResources().getString(R.string.coupon_expire_text_no_end, proActivity.getCanUseDate()));

        if (TextUtils.isEmpty(proActivity.getIndexDisplay())) {
            detailText.setVisibility(GONE);
        } else {
            detailText.setText(proActivity.getIndexDisplay());
            detailText.setVisibility(VISIBLE);
        }
        String couponRange = PrivilegeViewHelper.getUseRangeText(context, proActivity.getUseRange());

        // An empty use-range text hides its line.
        if (TextUtils.isEmpty(couponRange)) {
            couponRangeText.setVisibility(GONE);
        } else {
            couponRangeText.setVisibility(VISIBLE);
            couponRangeText.setText(couponRange);
        }

        // One share listener per bind, captured by the click handler below and handed to the
        // popup.
        final UMShareListener shareListener = PrivilegeViewHelper.createShareListener();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces any earlier share handler; the request uses the promotion id of the
                // record captured by this bind, with the second argument 1 passed as it stands.
                RepositoryFactory.createPrivilegeRepository().loadShareEntityInfo(proActivity.getPromotionId(), 1, new PrivilegeApi.ShareInfoCallback() {

                    @Override
                    public void onSuccess(PrivilegeShareInfoVo shareInfoVo) {
                        // A null result or a null activity shows nothing, not even a message.
                        if (shareInfoVo != null && activity != null) {
                            PrivilegeViewHelper.showSharePopWindow(shareInfoVo, activity, shareListener);
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        // A failure only shows the error's message as a toast, through the stored
                        // context.
                        CommonUtils.showToast(errorInfo.getMessage(), context);
                    }
                });

            }
        });

    }

    /**
     * The same binding with haveActivityInfo false, so a single promotion shows no "more" row.
     */
    public void bindPromotion(int proActivityCount, final ProActivityVo proActivity, final Activity activity) {
        bindPromotion(false, proActivityCount, proActivity, activity);
    }
}
