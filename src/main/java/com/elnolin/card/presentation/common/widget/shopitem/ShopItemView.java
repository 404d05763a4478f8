/*
 * Shows one shop as a list row by inflating a fixed layout, binding its child views and filling
 * them from a FindShopVo on each bind call. bind loads the avatar and name, sets or hides the
 * distance, then runs the info, tag and activity passes in that order. Each pass hides children
 * left from an earlier shop and then reuses or appends views by slot index, so one instance can be
 * rebound many times. Subclasses change styling through the protected create hooks and
 * bindActivities. The bound shop is kept so a distance tap can open a map screen with its
 * coordinates.
 */
package com.elnolin.card.presentation.common.widget.shopitem;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.CallSuper;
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
import com.elnolin.card.presentation.common.widget.findshops.ActivityLabelView;
import com.elnolin.card.presentation.common.widget.findshops.TagTextView;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

public class ShopItemView extends FrameLayout {
    @BindView(R.id.container)
    ViewGroup mContainer;


    @BindView(R.id.shop_avatar)
    SimpleDraweeView mShopAvatarIV;

    @BindView(R.id.shop_name)
    TextView mShopNameTV;

    @BindView(R.id.shop_info_container)
    ViewGroup mShopInfoContainer;

    @BindView(R.id.shop_tag_container)
    ViewGroup mShopTagContainer;

    @BindView(R.id.shop_distance)
    TextView mShopDistanceTV;

    @BindView(R.id.shop_activity_container)
    ViewGroup mShopActivityContainer;

    @BindView(R.id.discount_tv)
    TextView mHuoTongDiscountTV;

    @BindView(R.id.divider_line)
    View mDividerLine;

    private FindShopVo shop;
    private int avatarSize;
    /**
     * Applied only when an info, tag or activity view is first created, so changing it after views
     * exist leaves reused views unchanged.
     */
    private int shopInfoTextColor;

    private int tagDrawable;


    public ShopItemView(@NonNull Context context) {
        super( context );

        init();
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super( context, attrs );

        init();
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super( context, attrs, defStyleAttr );

        init();
    }

    /**
     * Both steps finish inside the constructor, so bind can rely on avatarSize and the bound views
     * being set.
     */
    private void init() {
        initDefaults();
        inflateAndBind( getContext() );
    }

    private void initDefaults() {
        avatarSize = getResources().getDimensionPixelSize( R.dimen.find_shops_avatar );
        shopInfoTextColor = ContextCompat.getColor(getContext(), R.color.white30transparent);
        tagDrawable = R.drawable.shape_shop_tag;
    }

    /**
     * inflate with this as root attaches the layout and returns this view, so ButterKnife searches
     * the whole row for the bound ids.
     */
    private void inflateAndBind(Context context) {
        ButterKnife.bind(this, LayoutInflater.from( context ).inflate( R.layout.layout_shop_item, this ));
    }

    public void setShopInfoTextColor(int shopInfoTextColor) {
        this.shopInfoTextColor = shopInfoTextColor;
    }

    public void setTagDrawable(int tagDrawable) {
        this.tagDrawable = tagDrawable;
    }

    public void bind(FindShopVo shop) {
        // A null shop returns at once and leaves the previous shop's content and stored reference
        // in place.
        if (shop == null) {
            return;
        }
        this.shop = shop;
        ImageUtils.loadResizedImage(mShopAvatarIV, shop.getLogoUrl(), avatarSize, avatarSize );

        mShopNameTV.setText( shop.getName() );

        // Distance
        String dist = CommonUtils.formatDistance(shop.getDistance());
        // Visibility is set both ways because a reused row may have hidden the view for an earlier
        // shop.
        if (TextUtils.isEmpty( dist )){
            mShopDistanceTV.setVisibility(GONE);
        }else {
            mShopDistanceTV.setVisibility(VISIBLE);
            mShopDistanceTV.setText( dist );
        }

        bindShopInfo( shop );

        bindShopTags( shop );

        bindActivities( shop );

    }

    private void bindShopInfo(FindShopVo shop) {
        if (shop.getShopAttributes() != null && shop.getShopAttributes().size() > 0) {
            mShopInfoContainer.setVisibility(VISIBLE);
            // Hide all views first
            for (int i = 0; i < mShopInfoContainer.getChildCount();i ++) {
                mShopInfoContainer.getChildAt( i ).setVisibility(GONE);
            }

            // rid is the slot to fill and rises once per attribute even when the id is neither 5
            // nor 6. Example: ids 5, then 6 with "x,y", then 7 give slot 0 the id-5 content and
            // slots 1 and 2 the texts x and y, and rid ends at 4.
            int rid = 0;
            for (int index = 0; index < shop.getShopAttributes().size();index ++) {
                ShopAttribute attr = shop.getShopAttributes().get( index );
                switch (attr.getId()) {
                    case 5:
                        createInfoView( rid, attr.getContent() );
                        break;
                    case 6:
                        // The character class splits on an ASCII comma, a pipe or a full-width
                        // comma. One or two parts each get a slot, while three or more, such as
                        // "a|b|c", fall back to the integrated string. An empty content splits
                        // into one empty part and shows an empty view.
                        String[] contents = attr.getContent().split( "[,|，]" );
                        if (contents.length > 0 && contents.length <= 2) {
                            createInfoView(rid, contents[ 0 ] );
                            if (contents.length > 1) {
                                rid ++;
                                createInfoView(rid, contents[ 1 ] );
                            }
                        }else {
                            createInfoView(rid, getResources().getString( R.string.integrated ));
                        }
                        break;
                    default:
                        break;
                }
                rid ++;
            }
        }else {
            mShopInfoContainer.setVisibility(GONE);
        }
    }


    private void bindShopTags(FindShopVo shop) {
        if (shop.getNewShopTags() != null && shop.getNewShopTags().size() > 0) {
            mShopTagContainer.setVisibility(VISIBLE);
            // Hide all views first
            for (int i = 0; i < mShopTagContainer.getChildCount();i ++) {
                mShopTagContainer.getChildAt( i ).setVisibility(GONE);
            }

            // Hidden before the loop so it shows only when the current shop has an id-100 tag; if
            // several do, the last one's text wins.
            mHuoTongDiscountTV.setVisibility(GONE);
            for (int i = 0; i < shop.getNewShopTags().size();i ++) {
                ShopTagVo shopTag = shop.getNewShopTags().get( i );
                if (shopTag == null) {
                    continue;
                }
                if (shopTag.getId() == 100) {
                    mHuoTongDiscountTV.setText( shopTag.getContent() );
                    mHuoTongDiscountTV.setVisibility( VISIBLE );
                }else {
                    // i counts every list entry, including null and id-100 entries that create no
                    // tag view.
                    createTagView( i, shopTag );
                }
            }
        }else {
            mShopTagContainer.setVisibility(GONE);
        }
    }

    /**
     * Overridable pass in which each non-null ExtendsVo gets a label at its list position; a null
     * or empty list hides the whole container.
     */
    protected void bindActivities(FindShopVo shop) {
        if (shop.getExtendsVos() != null && shop.getExtendsVos().size() > 0) {
            mShopActivityContainer.setVisibility(VISIBLE);

            // Hide all views first
            for (int i = 0; i < mShopActivityContainer.getChildCount();i ++) {
                mShopActivityContainer.getChildAt( i ).setVisibility(GONE);
            }

            for (int i = 0; i < shop.getExtendsVos().size();i ++) {
                ExtendsVo extendsVo = shop.getExtendsVos().get( i );
                if (extendsVo == null) {
                    continue;
                }
                createActivityLabel( i, extendsVo );
            }
        }else {
            mShopActivityContainer.setVisibility(GONE);
        }
    }


    /**
     * Reuses the child at index when one exists and makes it visible again; otherwise it creates a
     * styled TextView and appends it to the end of the container. Text is set in both cases, but
     * color, size and margin are set only on creation. Overrides must call this to get the view
     * they restyle.
     */
    @CallSuper
    protected TextView createInfoView(int index, String text) {
        TextView tv;
        if (mShopInfoContainer.getChildAt( index ) != null) {
            tv = (TextView) mShopInfoContainer.getChildAt( index );
            tv.setVisibility(VISIBLE);
        }else {
            tv = new TextView( getContext() );
            tv.setTextColor( shopInfoTextColor );
            tv.setTextSize( 12 );
            tv.setGravity( Gravity.CENTER );
            tv.setSingleLine( true );
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            params.rightMargin = CommonUtils.dpToPx( getContext(), 10 );
            tv.setLayoutParams( params );
            mShopInfoContainer.addView( tv );
        }
        tv.setText( text );

        return tv;
    }


    @CallSuper
    protected TagTextView createTagView(int index, ShopTagVo shopTag) {
        TagTextView tv;
        // instanceof is also false for a missing child, so an absent view at index, or one of
        // another type, leads to a new TagTextView being appended.
        if (mShopTagContainer.getChildAt( index ) instanceof TagTextView) {
            tv = (TagTextView) mShopTagContainer.getChildAt( index );
            tv.setVisibility(VISIBLE);
        }else {
            tv = new TagTextView( getContext() );
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            params.setMargins( 0, 0, CommonUtils.dpToPx( getContext(), 6 ), 0 );
            tv.setLayoutParams( params );
            tv.setTagTextColor( shopInfoTextColor );
            tv.setExtendTextColor( shopInfoTextColor );

            mShopTagContainer.addView( tv );
        }
        // Drawable and texts are reapplied on every bind, so a reused view picks up the current
        // tagDrawable. The label comes from the tag id and the extend text from the content.
        tv.setTagDrawable( tagDrawable );
        tv.setTagText( getTagText( shopTag.getId() ) );
        tv.setExtendText( shopTag.getContent() );

        return tv;
    }

    private void createActivityLabel(int index, ExtendsVo extendsVo) {
        ActivityLabelView label;

        // Follows the same reuse-or-append rule as the tag views, with common_margin_10 as the top
        // margin on creation.
        if (mShopActivityContainer.getChildAt( index ) instanceof ActivityLabelView){
            label = (ActivityLabelView) mShopActivityContainer.getChildAt( index );
            label.setVisibility(VISIBLE);
        }else {
            label = new ActivityLabelView( getContext() );
            label.setTextColor(  shopInfoTextColor );
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            params.setMargins( 0, getResources().getDimensionPixelSize( R.dimen.common_margin_10), 0, 0 );
            label.setLayoutParams( params );
            mShopActivityContainer.addView( label );
        }

        label.bind( extendsVo );
    }

    /**
     * Maps tag ids 1, 2, 4 and 100 to string resources; res stays -1 for any other id, which
     * yields an empty label.
     */
    private String getTagText(int tagType) {
        int res = -1;

        switch (tagType) {
            case 1:
                res = R.string.tag_takeout;
                break;
            case 2:
                res = R.string.tag_queue;
                break;
            case 4:
                res = R.string.tag_book;
                break;
            case 100:
                res = R.string.tag_enterprise;
                break;
        }

        return res == -1 ? "" : getContext().getString( res );
    }

    @OnClick(R.id.shop_distance)
    public void onDistanceClick() {
        // Needs a stored shop and a coordinate that splits into exactly two parts on the same
        // separators, read as latitude then longitude. For example, "30.5,120.1" starts
        // MarkerActivity with lat 30.5 and lng 120.1. Any other part count, or a part that Double
        // cannot parse, leaves the tap without effect.
        if(shop != null && !TextUtils.isEmpty(shop.getCoordinate())) {
            String[] coord = shop.getCoordinate().split("[,|，]");
            if(coord.length == 2) {
                try {
                    CardRouter.build("MarkerActivity").putExtra("lat", Double.valueOf(coord[0])).putExtra("lng", Double.valueOf(coord[1]))
                            .putExtra("title", shop.getName()).putExtra("address",shop.getAddress()).start(getContext());
                } catch(NumberFormatException e) {
                    //nothing to do;
                }
            }
        }
    }

    /**
     * These return the bound views so callers can restyle them, and each returns null after the
     * binding has been cleared.
     */
    public TextView getShopNameTV() {
        return mShopNameTV;
    }

    public TextView getShopDistanceTV() {
        return mShopDistanceTV;
    }

    public View getDividerLine() {
        return mDividerLine;
    }
}
