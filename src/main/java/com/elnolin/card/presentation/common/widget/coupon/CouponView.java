/*
 * Renders one coupon card: shop, title, validity, minimum-spend text and avatar, plus a price
 * block and a state button on the CouponBgLayout container. bindCoupon fills the text and image,
 * then updateState picks a CouponStyle and applies it to the container and button. The choice
 * depends on the discount state, coupon kind, fetch flag, stock and fetch window. setPriceText
 * then builds the price title from the discount type. The button forwards clicks to
 * statusClickListener, and the bound coupon is set as the tag on both this view and the button.
 */
package com.elnolin.card.presentation.common.widget.coupon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.DateUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.NumberUtils;

public class CouponView extends LinearLayout{

    /**
     * ButterKnife.bind in bindViews fills these fields through CouponView_ViewBinding, so they are
     * not private and stay null until the layout has been inflated.
     */
    @BindView(R.id.coupon_right_container)
    CouponBgLayout mCouponRightContainer;
    @BindView(R.id.coupon_avatar)
    SimpleDraweeView mCouponAvatarIV;
    @BindView(R.id.coupon_shop_name)
    TextView mShopNameTV;
    @BindView(R.id.coupon_name)
    TextView mCouponNameTV;
    @BindView(R.id.coupon_active_time)
    TextView mActiveTimeTV;
    @BindView(R.id.coupon_desc)
    TextView mDescTV;
    @BindView(R.id.coupon_state_title)
    TextView mStateTitleTV;
    @BindView(R.id.coupon_state_sub_title)
    TextView mStateSubtitleTV;
    @BindView(R.id.coupon_state_button)
    TextView mStateBT;

    /**
     * Last style applied. setCouponState compares it by reference, and it only changes when
     * updateState reaches a setCouponState call.
     */
    private CouponStyle style;

    /**
     * Read at click time, so it may be set before or after binding; null makes button clicks do
     * nothing.
     */
    private OnClickListener statusClickListener;

    int avatarSize;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
        bindViews();
    }

    private void initLayout() {
        setOrientation(HORIZONTAL);

        // Avatar images are requested at 60dp square, converted to pixels once here.
        avatarSize = CommonUtils.dpToPx(getContext(), 60);
    }

    /**
     * bind events and views
     */
    private void bindViews() {
        // The layout is inflated with this view as root, so the bound views become its children.
        // Binding must come before the click listener setup because mStateBT is null until then.
        ButterKnife.bind(this, inflate(getContext(), R.layout.layout_coupon_view, this));

        mStateBT.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                if (statusClickListener != null) {
                    statusClickListener.onClick(view);
                }
            }
        });
    }


    /**
     * Compares by reference, not equals. updateState builds a new style object for every call it
     * makes, so the style is reapplied each time it gets here; only passing the same instance
     * again is skipped.
     */
    private void setCouponState(CouponStyle style) {
        if (this.style != style) {
            this.style = style;
            this.style.applyToBackground(mCouponRightContainer);
            this.style.applyToButton(mStateBT);
        }
    }

    /**
     * Shows the prefix string at 10dp and the formatted remaining duration after it at 12dp,
     * replacing whatever text the button had.
     */
    public void setTimeAnimator(long countDownTime) {
        String text = CommonUtils.getString(R.string.distance_robbery_str);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        // Set before the append with an exclusive end, so the appended duration falls outside this
        // 10dp span and only receives the 12dp span below.
        stringBuilder.setSpan(new AbsoluteSizeSpan(10, true), 0, stringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append(DateUtils.formatDuration(countDownTime));
        stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), text.length(), stringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mStateBT.setText(stringBuilder);
    }


    /**
     * @param entityDiscount the discount whose price is shown
     */
    private void setPriceText(DiscountDogVo entityDiscount) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        // Types 1, 11, 12 and 21 show a currency amount, and 13 and 22 show a ratio. Any other
        // type leaves the title and subtitle as they were.
        int mode = entityDiscount.getIntType();
        // discount shown as a currency amount

        switch (mode) {
            case 1:
            case 11:
            case 12:
            case 21:
                int price = 0;
                switch (mode) {
                    case 1:
                    case 11:
                        // Only these two types may show a subtitle, and only when its text is
                        // non-empty.
                        if (!TextUtils.isEmpty(entityDiscount.getSubPriceTitle())) {
                            mStateSubtitleTV.setVisibility(VISIBLE);
                            mStateSubtitleTV.setText(entityDiscount.getSubPriceTitle());
                        } else {
                            mStateSubtitleTV.setVisibility(GONE);
                        }
                        price = entityDiscount.getMenuDiscountPrice();
                        break;
                    case 12:
                    case 21:
                        mStateSubtitleTV.setVisibility(GONE);
                        price = entityDiscount.getSaveMoney();
                        break;
                    default:
                        break;
                }

                // The currency symbol and its trailing space are drawn at half size, and the
                // amount after them is bold.
                spannable.append(entityDiscount.getCurrencySymbol());
                spannable.append(" ");
                spannable.setSpan(new RelativeSizeSpan(0.5F), 0, spannable.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int start = spannable.length();
                // The price is divided by 100 before formatting, so 1250 yields the quotient 12.5,
                // formatted by NumberUtils.
                spannable.append(NumberUtils.formatQuotient(price, 100));
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, spannable.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mStateTitleTV.setText(spannable);
                break;
            // discount shown as a ratio
            case 13:
            case 22:
                mStateSubtitleTV.setVisibility(GONE);
                // The discount is divided by ten, so 85 yields 8.5. It is shown bold, followed by
                // a half-size space and the ratio label.
                double discount = entityDiscount.getDiscount() / 10.0;
                spannable.append(NumberUtils.formatTrimmedDecimal(discount));
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int startIndex = spannable.length();
                spannable.append(" ");
                spannable.append(CommonUtils.getString(R.string.ratio));
                spannable.setSpan(new RelativeSizeSpan(0.5F), startIndex,
                        spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mStateTitleTV.setText(spannable);
                break;
            default:
                break;
        }
    }

    /**
     * @param coupon for bind
     */
    public void bindCoupon(DiscountDogVo coupon) {
        // A null coupon leaves every field showing the previous coupon.
        if (coupon == null) {
            return;
        }
        // The coupon is stored as the tag on the card and on the button, so a click handler can
        // read it from the clicked view.
        setTag(coupon);
        mStateBT.setTag(coupon);
        mShopNameTV.setText(coupon.getEntityName());
        mCouponNameTV.setText(coupon.getTitle());
        mActiveTimeTV.setText(coupon.getStartEndTime());
        mDescTV.setText(coupon.getMinPayMoney());
        ImageUtils.loadResizedImage(mCouponAvatarIV, coupon.getBgImg(), avatarSize, avatarSize);
        // updateState may return early for sold-out coupons, but setPriceText still runs because
        // it is called here rather than inside updateState.
        updateState(coupon);
        setPriceText(coupon);

    }

    /**
     * @param onClickListener the callback function of state button click
     */
    public void setStatusBTClickListener(OnClickListener onClickListener) {
        this.statusClickListener = onClickListener;
    }

    /**
     * update coupon state
     *
     * @param privilege privilege
     */
    private void updateState(DiscountDogVo privilege) {

        DiscountDogVo.DiscountDogType dogType = privilege.getType();
        // Per the resource strings used below, discount type 1 is the normal state, 2 invalidated,
        // 4 expired and 5 used. Any other value changes nothing, so the previous style, text and
        // enabled state are kept.
        if (privilege.getDiscountType() == 1) {//状态正常
            int color;
            try {
                // Any exception while parsing the activity color string, such as an unparseable or
                // null value, falls back to the coupon_bg_active resource color.
                color = Color.parseColor(privilege.getActivityBgColor());
            } catch (Exception e) {
                color = ContextCompat.getColor(getContext(), R.color.coupon_bg_active);
            }

            // Coupons of type all or single and exchange coupons follow the same checks in the
            // same order. Already fetched hides the button, no stock shows sold out, fetchable now
            // shows the colored button with a take or buy label, and otherwise the pending style
            // applies. Any other type only gets setEnabled(true).
            if (dogType == DiscountDogVo.DiscountDogType.all || dogType == DiscountDogVo.DiscountDogType.single) {//券

                //已领取
                if (privilege.isHasFetched()) {
                    setCouponState(new HiddenCouponStyle(color));
                } else {
                    int amount = privilege.getHoldNum();
                    //无库存
                    if (amount <= 0) {
                        setCouponState(new SoldOutCouponStyle(color));
                        mStateBT.setText(R.string.coupon_out);
                        setEnabled(false);
                        return;
                    } else {
                        // The pending branch sets no button text, so the button keeps its previous
                        // text unless setTimeAnimator writes a countdown.
                        if (privilege.canFetchNow()) {//立即领取
                            setCouponState(new ColoredCouponStyle(color));
                            mStateBT.setText(R.string.take_coupon);
                        } else {
                            //等待下次领取
                            setCouponState(new PendingCouponStyle(color));
                        }
                    }
                }

            } else if (dogType == DiscountDogVo.DiscountDogType.exchange) {//兑换券
                //已领取
                if (privilege.isHasFetched()) {
                    setCouponState(new HiddenCouponStyle(color));
                } else {
                    int amount = privilege.getHoldNum();
                    //无库存
                    if (amount <= 0) {
                        setCouponState(new SoldOutCouponStyle(color));
                        mStateBT.setText(R.string.coupon_out);
                        setEnabled(false);
                        return;
                    } else {
                        //可兑换
                        if (privilege.canFetchNow()) {
                            setCouponState(new ColoredCouponStyle(color));
                            mStateBT.setText(R.string.buy_coupon);
                        } else {
                            //等待下次兑换
                            setCouponState(new PendingCouponStyle(color));
                        }
                    }
                }
            }
            // Reached by every normal-state path except sold out, so it re-enables a card that an
            // earlier bind may have disabled.
            setEnabled(true);
        }

        else if (privilege.getDiscountType() == 2) {
            //作废
            setCouponState(new UnavailableCouponStyle());
            mStateBT.setText(R.string.had_invalidate);
            // Invalidated coupons stay enabled, while the expired and used ones below are
            // disabled; all three get a new gray UnavailableCouponStyle.
            setEnabled(true);
        } else if (privilege.getDiscountType() == 4) {
            //过期
            setCouponState(new UnavailableCouponStyle());
            mStateBT.setText(R.string.had_expired);
            setEnabled(false);
        } else if (privilege.getDiscountType() == 5) {
            //使用
            setCouponState(new UnavailableCouponStyle());
            mStateBT.setText(R.string.had_used);
            setEnabled(false);
        }
    }
}
