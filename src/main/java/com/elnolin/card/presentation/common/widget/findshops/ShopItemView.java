/*
 * Renders one shop entry in a list: setShop passes a FindShopVo through a chain of bind methods.
 * These fill the avatar, the name, the distance and three containers, one each for info text, tags
 * and activity labels. Before filling, each container's children are hidden, then reused by
 * position, and a new view is built only where a slot is missing. This lets the same item be
 * rebound to another shop. The colour and tag drawable fields are read while children are made, so
 * their setters belong before setShop. Tapping the distance opens a map screen at the shop's
 * parsed coordinate.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.ShopAttribute;
import com.elnolin.card.data.entity.findshops.ShopTagVo;
import com.elnolin.card.data.entity.shop.ExtendsVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.utils.UiUtils;

public class ShopItemView extends FrameLayout {

    /**
     * Last shop passed to setShop and read by onDistanceClick; it stays null until a non-null shop
     * has been set.
     */
    private FindShopVo shop;

    private int avatarSize;
    /**
     * Colour given to info texts, tags and activity labels only when they are first created;
     * reused children keep the colour they were built with.
     */
    private int infoTextColor;
    /**
     * Drawable resource id applied on every tag bind, so unlike the colour a change also reaches
     * tags that are reused.
     */
    private int tagDrawable;

    @BindView(R.id.shop_avatar) SimpleDraweeView mShopAvatarIV;
    @BindView(R.id.shop_name) TextView mShopNameTV;
    @BindView(R.id.shop_info_container) ViewGroup mShopInfoContainer;
    @BindView(R.id.shop_tag_container) ViewGroup mShopTagContainer;
    @BindView(R.id.shop_distance) TextView mShopDistanceTV;
    @BindView(R.id.shop_activity_container) ViewGroup mShopActivityContainer;
    @BindView(R.id.discount_tv) TextView mHuoTongDiscountTV;
    @BindView(R.id.divider_line) View mDividerLine;

    public ShopItemView(@NonNull Context context) {
        super(context);
        initLayout();
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        initDefaults();
        inflateAndBind(getContext());
    }

    private void initDefaults() {
        avatarSize = getResources().getDimensionPixelSize(R.dimen.find_shops_avatar);
        infoTextColor = ContextCompat.getColor(getContext(), R.color.white30transparent);
        tagDrawable = R.drawable.shape_shop_tag;
    }

    private void inflateAndBind(Context context) {
        // Inflates with this view as the parent, so the layout's views become children of this
        // FrameLayout before the annotated fields are bound to them.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_shop_item, this));
    }

    public void setShopInfoTextColor(int textColor) {
        this.infoTextColor = textColor;
    }

    public void setTagDrawable(int tagDrawable) {
        this.tagDrawable = tagDrawable;
    }

    public void setShop(FindShopVo shop) {
        // A null shop is ignored, leaving the previous contents and the stored shop in place.
        if (shop != null) {
            this.shop = shop;
            bindShopAvatar(shop);
            bindShopName(shop);
            bindDistance(shop);
            bindShopInfo(shop);
            bindShopTags(shop);
            bindActivities(shop);
        }
    }

    private void bindShopAvatar(FindShopVo shop) {
        UiUtils.loadImage(mShopAvatarIV, shop.getLogoUrl(), avatarSize, avatarSize);
    }

    private void bindShopName(FindShopVo shop) {
        mShopNameTV.setText(shop.getName());
    }

    private void bindDistance(FindShopVo shop) {
        String distance = UiUtils.formatDistance(shop.getDistance());
        // An empty formatted distance hides the text but keeps its space, because INVISIBLE is
        // used rather than GONE.
        if (TextUtils.isEmpty(distance)) {
            mShopDistanceTV.setVisibility(INVISIBLE);
        } else {
            mShopDistanceTV.setVisibility(VISIBLE);
            mShopDistanceTV.setText(distance);
        }
    }

    private void bindShopInfo(FindShopVo shop) {
        if (shop.getShopAttributes() == null || shop.getShopAttributes().size() <= 0) {
            mShopInfoContainer.setVisibility(GONE);
            return;
        }
        mShopInfoContainer.setVisibility(VISIBLE);
        // Hiding every child first keeps slots left over from a previous shop with more attributes
        // hidden; addInfoText shows only the slots it fills.
        for (int i = 0; i < mShopInfoContainer.getChildCount(); ++i) {
            View child = mShopInfoContainer.getChildAt(i);
            child.setVisibility(GONE);
        }

        // j is the slot in the info container; every attribute moves it on, a split price takes two slots
        for (int i = 0, j = 0; i < shop.getShopAttributes().size(); i++) {
            ShopAttribute shopAttribute = shop.getShopAttributes().get(i);
            // Only ids 5 and 6 produce text.
            switch (shopAttribute.getId()) {
                case 5: {
                    addInfoText(j, shopAttribute.getContent());
                    break;
                }
                case 6: {
                    // The character class splits on an ASCII comma, a pipe or a full-width comma.
                    // For example, "50,80" gives two parts shown in slots j and j+1, while
                    // "10,20,30" has three parts and falls back to the integrated string.
                    String[] avgPrice = shopAttribute.getContent().split("[,|，]");
                    if (avgPrice.length <= 0 || avgPrice.length > 2) {
                        addInfoText(j, getResources().getString(R.string.integrated));
                    } else {
                        addInfoText(j, avgPrice[0]);

                        if (avgPrice.length > 1) {
                            j++;
                            addInfoText(j, avgPrice[1]);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            j++;
        }
    }

    private void bindShopTags(FindShopVo shop) {
        if (shop.getNewShopTags() == null || shop.getNewShopTags().size() <= 0) {
            // Unlike the info and activity rows, the tag row becomes INVISIBLE rather than GONE,
            // so its height is kept.
            mShopTagContainer.setVisibility(INVISIBLE);
            return;
        }
        mShopTagContainer.setVisibility(VISIBLE);
        for (int i = 0; i < mShopTagContainer.getChildCount(); ++i) {
            View child = mShopTagContainer.getChildAt(i);
            child.setVisibility(INVISIBLE);
        }

        // The discount view is reset for each shop and shown again only if a tag with id 100 turns
        // up; with several such tags, the last one's content wins.
        mHuoTongDiscountTV.setVisibility(INVISIBLE);
        for (int i = 0; i < shop.getNewShopTags().size(); i++) {
            ShopTagVo tag = shop.getNewShopTags().get(i);
            if (tag == null) {
                continue;
            }
            switch (tag.getId()) {
                case 100:
                    mHuoTongDiscountTV.setText(tag.getContent());
                    mHuoTongDiscountTV.setVisibility(VISIBLE);
                    break;
                default:
                    addTagView(i, tag);
                    break;
            }
        }
    }

    private void bindActivities(FindShopVo shop) {
        if (shop.getExtendsVos() == null || shop.getExtendsVos().size() <= 0) {
            mShopActivityContainer.setVisibility(GONE);
            return;
        }
        mShopActivityContainer.setVisibility(VISIBLE);
        for (int i = 0; i < mShopActivityContainer.getChildCount(); ++i) {
            View child = mShopActivityContainer.getChildAt(i);
            child.setVisibility(GONE);
        }

        for (int i = 0; i < shop.getExtendsVos().size(); i++) {
            ExtendsVo extendsVo = shop.getExtendsVos().get(i);
            // A null entry is skipped, so its slot stays hidden from the loop above.
            if (extendsVo == null) {
                continue;
            }
            addActivityView(i, extendsVo);
        }
    }

    private void addInfoText(int index, String content) {
        TextView infoTextView;
        // Reuses the child at this position as a TextView; otherwise builds one with the current
        // infoTextColor and appends it to the end of the container.
        if (mShopInfoContainer.getChildAt(index) != null) {
            infoTextView = (TextView) mShopInfoContainer.getChildAt(index);
            infoTextView.setVisibility(VISIBLE);
        } else {
            infoTextView = new TextView(getContext());
            infoTextView.setTextColor(infoTextColor);
            infoTextView.setTextSize(12);
            infoTextView.setGravity(Gravity.CENTER);
            infoTextView.setSingleLine(true);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = UiUtils.dp2px(getContext(), 10);
            infoTextView.setLayoutParams(params);
            mShopInfoContainer.addView(infoTextView);
        }
        infoTextView.setText(content);
    }

    private void addTagView(int index, ShopTagVo tag) {
        TagTextView shopTag;
        // The instanceof check also covers a missing child, since getChildAt gives null past the
        // end and null is not an instance of any type.
        if (mShopTagContainer.getChildAt(index) instanceof TagTextView) {
            shopTag = (TagTextView) mShopTagContainer.getChildAt(index);
            shopTag.setVisibility(VISIBLE);
        } else {
            shopTag = new TagTextView(getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, UiUtils.dp2px(getContext(), 6), 0);
            shopTag.setLayoutParams(params);
            shopTag.setTagTextColor(infoTextColor);
            shopTag.setExtendTextColor(infoTextColor);
            mShopTagContainer.addView(shopTag);
        }
        // The drawable and both texts are set on new and reused tags alike, while the colours
        // above are set only once, at creation.
        shopTag.setTagDrawable(tagDrawable);
        shopTag.setTagText(getTagText(tag.getId()));
        shopTag.setExtendText(tag.getContent());
    }

    private void addActivityView(int index, ExtendsVo activity) {
        ActivityLabelView activityLabelView;
        if (mShopActivityContainer.getChildAt(index) instanceof ActivityLabelView) {
            activityLabelView = (ActivityLabelView) mShopActivityContainer.getChildAt(index);
            activityLabelView.setVisibility(VISIBLE);
        } else {
            activityLabelView = new ActivityLabelView(getContext());
            activityLabelView.setTextColor(infoTextColor);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, getResources().getDimensionPixelSize(R.dimen.common_margin_10),
                    0, 0);
            activityLabelView.setLayoutParams(params);
            mShopActivityContainer.addView(activityLabelView);
        }
        // Whether the label was reused or just created, bind fills it from this activity.
        activityLabelView.bind(activity);
    }

    private String getTagText(int tagId) {
        // Ids 1, 2, 4 and 100 map to string resources. Any other id returns an empty string before
        // the lookup, so -1 never reaches getString.
        int tagTextResId = -1;
        switch (tagId) {
            case 1:
                tagTextResId = R.string.tag_takeout;
                break;
            case 2:
                tagTextResId = R.string.tag_queue;
                break;
            case 4:
                tagTextResId = R.string.tag_book;
                break;
            case 100:
                tagTextResId = R.string.tag_enterprise;
                break;
            default:
                return "";
        }
        return getContext().getString(tagTextResId);
    }

    @OnClick(R.id.shop_distance)
    public void onDistanceClick() {
        // Nothing happens before a shop is set or when it has no coordinate.
        if (shop == null || TextUtils.isEmpty(shop.getCoordinate())) {
            return;
        }
        // Splits on the same separators as the price, and only exactly two parts are accepted, the
        // first as latitude and the second as longitude. For example, "30.5,120.1" opens the map
        // with lat 30.5 and lng 120.1.
        String[] coordinate = shop.getCoordinate().split("[,|，]");
        if (coordinate.length != 2) {
            return;
        }
        // A part that is not a number throws NumberFormatException, which is caught so that the
        // tap does nothing.
        try {
            CardRouter.build("MarkerActivity")
                    .putExtra("lat", Double.valueOf(coordinate[0]))
                    .putExtra("lng", Double.valueOf(coordinate[1]))
                    .putExtra("title", shop.getName())
                    .putExtra("address", shop.getAddress())
                    .start(getContext());
        } catch (NumberFormatException ignored) {

        }
    }

    /**
     * These accessors hand out bound child views for a host to adjust; after the bindings are
     * cleared they return null.
     */
    public TextView getShopNameTV() {
        return mShopNameTV;
    }

    public TextView getShopDistanceTV() {
        return mShopDistanceTV;
    }

    public TextView getHuoTongDiscountTV() {
        return mHuoTongDiscountTV;
    }

    public View getDividerLine() {
        return mDividerLine;
    }

}
