/*
 * Shows an enterprise card: the constructor inflates the layout and binds five child views through
 * ButterKnife, and each bind method then pulls a name, balance, card level and apply status from
 * its own data type and passes them to bindFields. bindFields sets the texts, then picks the
 * status icon and background drawable from the level, and from the apply status for the icon. Only
 * bindCompanyCard also sets a click listener, which opens the card detail screen and logs an
 * event. setRoundedCornerRadius works at any time after construction because the views are bound
 * inside init.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.card.ICard;
import com.elnolin.card.data.entity.home.ShopFetchCard;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.user.card.CardDetailActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

/**
 * 企业卡的卡片视图
 */

public class BusinessCardView extends FrameLayout {

    /**
     * These fields are package-private because the generated binding class writes them directly by
     * view id during ButterKnife.bind in init.
     */
    @BindView(R.id.item_business_card_number)
    TextView mNumberTV;
    @BindView(R.id.item_business_card_name)
    TextView mNameTV;
    @BindView(R.id.item_business_card_balance)
    TextView mBalanceTV;
    @BindView(R.id.item_card_bg)
    SimpleDraweeView mBackgroundView;
    @BindView(R.id.huotong_status_icon)
    ImageView mStatusIV;

    private Context context;
    private static float density;

    /**
     * Every constructor chains to the three-argument one, so init runs exactly once per instance.
     */
    public BusinessCardView(@NonNull Context context) {
        this(context, null);
    }

    public BusinessCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BusinessCardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as root attaches the layout's children to this view, which must happen
        // before ButterKnife.bind looks them up by id.
        LayoutInflater.from(context).inflate(R.layout.layout_business_card, this);
        ButterKnife.bind(this);
        density = CommonUtils.dpToPx(context, 8);
    }

    /**
     * 需要调整 圆角 半径 传入的单位dp 需要调用 dpToPx 转成 px
     *
     * @param radius 圆角 半径 px
     */
    public void setRoundedCornerRadius(float radius) {
        // The existing rounding params are reused when present, so other rounding settings on the
        // hierarchy are kept and only the corner radius changes.
        RoundingParams mRoundingParams = mBackgroundView.getHierarchy().getRoundingParams();  //获取圆角属性
        if (mRoundingParams == null) {
            mRoundingParams = new RoundingParams();
            mBackgroundView.getHierarchy().setRoundingParams(mRoundingParams);
        }
        mRoundingParams.setCornersRadius(radius);
    }

    /**
     * 绑定企业卡数据，点击进入卡详情
     */
    public void bindCompanyCard(final CompanyCardBean companyCard) {
        // A null card leaves every view and the click handler as they were.
        if (companyCard != null) {
            bindFields(companyCard.getAccountName(), companyCard.getBalance(), companyCard.getEnterpriseCardLevel(),
                    companyCard.getApplyStatus());

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the card id is passed to the detail screen; the other arguments are
                    // empty strings.
                    CardDetailActivity.start(context, "", companyCard.getId(), "", "");
                    EventUtils.onEvent("FireCard");
                }
            });
        }
    }

    /**
     * No click listener is set here, so a listener from an earlier bindCompanyCard call on this
     * view stays active.
     */
    public void bindKindCard(CardAndKindCardVo card) {
        if (card != null) {
            bindFields(card.getEntityName(), card.getRawBalance(), card.getEnterpriseCardLevel(), card.getApplyStatus());
        }
    }

    /**
     * Only a CardBean, or a ShopFetchCard whose card data is non-null, gets bound; any other ICard
     * implementation leaves the view unchanged.
     */
    public void bindCard(ICard card) {
        if (card != null) {
            CardBean companyCard = null;
            if (card instanceof CardBean) {
                companyCard = (CardBean) card;
            } else if (card instanceof ShopFetchCard) {
                companyCard = ((ShopFetchCard) card).getCardData();
            }
            if (companyCard != null) {
                bindFields(companyCard.getEntityName(), companyCard.getRawBalance(), companyCard.getEnterpriseCardLevel(), companyCard.getApplyStatus());
            }
        }
    }

    private void bindFields(String name, String balance, int enterPriseCardLevel, int applyStatus) {
        mNameTV.setText(name);
        // The number field does not depend on the card: it always shows
        // DeviceUtil.getMaskedPhoneNumber().
        mNumberTV.setText(DeviceUtil.getMaskedPhoneNumber());
        // The balance is inserted into the string resource, and the result is parsed as HTML so
        // markup in that resource can style the text.
        String tmpStr = context.getString(R.string.company_card_balance, balance);
        mBalanceTV.setText(Html.fromHtml(tmpStr));

        mStatusIV.setImageResource(getStatusIcon(enterPriseCardLevel, applyStatus));

        ImageUtils.loadResizedImage(mBackgroundView, "res:///" + getCardBackground(enterPriseCardLevel), DeviceUtil.getScreenWidth(context), CommonUtils.dpToPx(context, 200));
    }

    /**
     * Level 2 gives the middle background and level 3 the senior one; 1, 0 or any other value
     * falls back to junior.
     */
    private int getCardBackground(int enterPriseCardLevel) {
        int backgroundRes = R.drawable.bg_company_card_junior;
        switch (enterPriseCardLevel) {
            case 2:
                backgroundRes = R.drawable.bg_company_card_middle;
                break;
            case 3:
                backgroundRes = R.drawable.bg_company_card_senior;
                break;
        }
        return backgroundRes;
    }

    /**
     * For level 2 with applyStatus 2 the icon is verifying, and for level 2 with any other status
     * it is mid. Level 3 is always senior, whatever the status, and every other level keeps
     * junior.
     */
    private int getStatusIcon(int enterPriseCardLevel, int applyStatus) {
        int statusIcon = R.drawable.huotong_status_junior;
        switch (enterPriseCardLevel) {
            case 1:
                break;
            case 2:
                statusIcon = applyStatus == 2 ? R.drawable.huotong_status_verifying : R.drawable.huotong_status_mid;
                break;
            case 3:
                statusIcon = R.drawable.huotong_status_senior;
                break;
        }
        return statusIcon;
    }
}
