/*
 * Lays out recommended menu items as one horizontal row of exactly four equal square cells, each
 * an inflated item with a rounded image and a name. Items past the fourth are not shown. With
 * fewer than four, the remaining cells stay as invisible placeholders so the row's spacing does
 * not change. Tapping a filled image builds a Menu from the item and the shop id and opens the
 * menu detail screen from the fragment's activity, with the ordering and display flags given to
 * the constructor.
 */
package com.elnolin.card.presentation.common.widget;

import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.RecommendMenuVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.shop.MenuItemDetailActivity;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

import java.util.List;

public class RecommendLayout extends LinearLayout {
    /*推荐菜每行显示个数*/
    public static final int COLUMN_COUNT = 4;
    /*推荐菜图标圆角半径*/
    public static final int ROUNDING_RADIUS = 10;
    /*水平剧中*/
    public static final int GRAVITY_CENTER = 1;
    /**
     * Side of each square image in pixels, computed again on every showRecommendMenus call.
     */
    private int imageLength;

    private Fragment fragment;
    private Context context;
    private String entityId;
    private QrResult qrResult;
    private String menuSource;
    private String menuTag;
    private boolean canOrder;
    private boolean showDetail;
    private boolean showAddButton;

    public RecommendLayout(Fragment fragment, QrResult qrResult, String entityId, String menuSource, String menuTag, boolean canOrder, boolean showAddButton, boolean showDetail) {
        // Chains to the attribute constructor with the fragment's activity, so gravity and
        // orientation are set before the fields.
        this(fragment.getActivity(),null);
        this.entityId = entityId;
        this.qrResult = qrResult;
        this.menuSource = menuSource;
        this.menuTag = menuTag;
        this.canOrder = canOrder;
        // Only this constructor sets the context field, which getRecommendImageLength reads.
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.showAddButton = showAddButton;
        this.showDetail = showDetail;
    }

    public RecommendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(GRAVITY_CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * 展示推荐菜
     */
    public void showRecommendMenus(List<RecommendMenuVo> menus) {
        // A null or empty list returns before removeAllViews, so any cells shown earlier stay.
        if (menus == null || menus.size() < 1) {
            return;
        }
        removeAllViews();
        imageLength = getRecommendImageLength();
        for (int i = 0; i < COLUMN_COUNT; ++i) {
            // Inflated without a parent, so the root's layout attributes from XML are dropped;
            // addView then gives the item the row's default wrap-content params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.recommend_view_item, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.recommend_item_layout);
            final SimpleDraweeView imageView = createImageView(imageLength);
            TextView textView = (TextView) layout.findViewById(R.id.item_menu_name);
            if (i < menus.size()) {
                final RecommendMenuVo menuVo = menus.get(i);
                // Capping the name width at the image side keeps long names from widening their
                // cell.
                textView.setMaxWidth(imageLength);
                textView.setText(menuVo.getName());
                final String url = menuVo.getImagePath();
                // Without an image path, the placeholder set in createImageView stays.
                if (!TextUtils.isEmpty(url)) {
                    ImageUtils.loadResizedImage(imageView, url, imageLength, imageLength);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Menu menu = new Menu();
                        menu.setId(menuVo.getId());
                        menu.setName(menuVo.getName());
                        menu.setEntityId(entityId);
                        MenuItemDetailActivity.startForResult(fragment.getActivity(), menu, 0, canOrder,
                                menuTag, menuSource, showDetail, showAddButton, qrResult, false, false, 1);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's square size in the row.
                imageView.setVisibility(View.INVISIBLE);
            }
            // Index 0 puts the image before the name text inside the item layout.
            layout.addView(imageView, 0);
            addView(view);
        }
    }

    /**
     * 创建相应的图片视图
     */
    private SimpleDraweeView createImageView(int length) {
        SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
        draweeView.setDrawingCacheEnabled(true);
        // Fixed square size, so each cell is as wide as the computed image length.
        LayoutParams params = new LayoutParams(length, length);
        draweeView.setLayoutParams(params);
        GenericDraweeHierarchy hierarchy = draweeView.getHierarchy();
        // The image fades in over 300 ms and is focus-cropped to the square, while the default
        // placeholder is fitted inside it.
        hierarchy.setFadeDuration(300);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        hierarchy.setPlaceholderImage(getResources().getDrawable(R.drawable.img_default), ScalingUtils.ScaleType.FIT_CENTER);
        // Corners use ROUNDING_RADIUS, which Fresco takes as pixels.
        hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(ROUNDING_RADIUS));
        return draweeView;
    }

    public int getRecommendImageLength() {
        // Screen width minus 6 dp on each side, split four ways; e.g. 1080 px with 6 dp as 18 px
        // gives (1080 - 36) / 4 = 261 px.
        return (DeviceUtil.getScreenWidth(context) - 2 * CommonUtils.dpToPx(context, 6)) / COLUMN_COUNT;
    }


}
