/*
 * Shows a shop the user last visited as a header, a middle block and a row of entry buttons, and
 * lets the entry row slide up and down between two limits. After the first layout, initOffsets
 * records the entry row's resting Y as the lower limit and a point 128dp above the middle block as
 * the upper limit. Every move then goes through scrollEntries, which clamps the step, shifts the
 * row through its top margin and calls applyOffset to resize the header and this view and
 * cross-fade the large and small headers; expand and collapse are scrollEntries calls that jump
 * straight to one limit. bindEntity fills the texts and rebuilds the entry buttons, whose clicks,
 * like clicks on the header and middle block, go to the EntryClickListener.
 */
package com.elnolin.card.presentation.home.focus.lastvisit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.home.LastEntityVo;
import com.elnolin.card.utils.MoneyUtils;
import com.elnolin.card.utils.UiUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description：最近到访页面-商户信息
 */

public class LastVisitShopView extends ScrollView {
    /**
     * Entry kinds passed to EntryClickListener; the first four choose the icon and label of an
     * entry button, and SHOP_HOME_TYPE is reported for clicks on the header or middle block.
     */
    public static final String TAKEOUT_TYPE = "TAKEOUT";
    public static final String QUEUE_TYPE = "QUEUE";
    public static final String MENU_TYPE = "MENU";
    public static final String PAY_TYPE = "PAY";
    public static final String SHOP_HOME_TYPE = "SHOPHOME";

    /**
     * Directions for canMove: UP means the entry row moves toward topLimit (collapsing), DOWN
     * toward bottomLimit (expanding).
     */
    public static final String UP_DIRECTION = "UP";
    public static final String DOWN_DIRECTION = "DOWN";
    @BindView(R.id.shop_info_logo)
    SimpleDraweeView mShopLogo;
    @BindView(R.id.shop_info_logo_min)
    SimpleDraweeView mShopLogoMin;
    @BindView(R.id.shop_name_tv)
    TextView mShopNameTV;
    @BindView(R.id.shop_name_tv_min)
    TextView mShopNameTVMin;
    @BindView(R.id.shop_address_tv)
    TextView mAddressTV;
    @BindView(R.id.shop_statistics_tv)
    TextView mStatisticsTV;
    @BindView(R.id.top_container)
    ViewGroup mTopContainers;
    @BindView(R.id.top_container_big)
    ViewGroup mTopBigContainers;
    @BindView(R.id.top_container_min)
    ViewGroup mTopMinContainers;
    @BindView(R.id.entry_layout)
    LinearLayout mEntryContainers;
    @BindView(R.id.middle_container)
    LinearLayout mMiddleContainer;
    private Context context;
    /**
     * Geometry read from the child views after the first layout; topContainerHeight is the header
     * height restored whenever the middle block is shown again.
     */
    private int topContainerHeight;
    private float topLimit;
    private float bottomLimit;
    private float middleY;
    private float scrollRange;
    private LastEntityVo entity;
    /**
     * Guards initOffsets so the limits are captured only once.
     */
    private boolean initialized;
    private CollapseListener collapseListener;
    private EntryClickListener entryClickListener;

    public LastVisitShopView(@NonNull Context context) {
        this(context, null);
    }

    public LastVisitShopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastVisitShopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        setClickable(true);
        LayoutInflater.from(getContext()).inflate(R.layout.item_shop_last_visit_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Runs from every onLayout but records values only the first time, because later layouts
     * follow scrollEntries moves and would read shifted positions. Example: middle block at Y 600,
     * entry row at Y 900 and 128dp = 384px at 3x density give topLimit 216, bottomLimit 900 and
     * scrollRange 684.
     */
    private void initOffsets() {
        if (!initialized) {
            initialized = true;
            topContainerHeight = mTopContainers.getHeight();
            middleY = mMiddleContainer.getY();
            bottomLimit = mEntryContainers.getY();
            topLimit = middleY - UiUtils.dp2px(getContext(), 128.0F);
            scrollRange = bottomLimit - topLimit;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        initOffsets();
    }

    /**
     * Header and middle block clicks; entity is still null here if bindEntity has never received a
     * non-null value.
     */
    @OnClick({R.id.top_container, R.id.middle_container})
    void gotoShopHome() {
        if (entryClickListener != null) {
            entryClickListener.onEntryClick(SHOP_HOME_TYPE, entity);
        }
    }

    /**
     * A null entity is ignored and leaves the previous data shown. Both logo views and both name
     * views get the same values because applyOffset cross-fades the large and small headers.
     */
    public void bindEntity(LastEntityVo entity) {
        if (entity != null) {
            this.entity = entity;
            int logoSize = UiUtils.dp2px(context, 72.0F);
            UiUtils.loadImage(mShopLogo, entity.getEntityLogo(), logoSize, logoSize);
            UiUtils.loadImage(mShopLogoMin, entity.getEntityLogo(), logoSize, logoSize);
            mShopNameTV.setText(entity.getEntityName());
            mShopNameTVMin.setText(entity.getEntityName());
            final String spend = MoneyUtils.formatMoney(entity.getTotalSpend());
            mStatisticsTV.setText(context.getString(R.string.last_shop_statistics, entity.getTotalTimes(), spend));
            if (TextUtils.isEmpty(entity.getEntityAddress())) {
                mAddressTV.setVisibility(GONE);
            } else {
                mAddressTV.setVisibility(VISIBLE);
                mAddressTV.setText(entity.getEntityAddress());
            }
            // Cleared first so repeated binds do not pile up buttons; buttons are added in the
            // fixed order takeout, queue, menu, pay, skipping any whose flag is 0.
            mEntryContainers.removeAllViews();
            addEntryItem(entity.getTakeoutFlag(), TAKEOUT_TYPE);
            addEntryItem(entity.getLineupFlag(), QUEUE_TYPE);
            addEntryItem(entity.getOrderFlag(), MENU_TYPE);
            addEntryItem(entity.getPayFlag(), PAY_TYPE);
        }
    }

    /**
     * A flag of 0 adds nothing, 2 adds a button with the red flag set, and any other nonzero value
     * adds one without it. Each button gets weight 1 so the buttons split the container's space
     * equally.
     */
    private void addEntryItem(int flag, @ENTRY String type) {
        if (entity == null || flag == 0) {
            return;
        }
        LastVisitShopEntryItem item = createEntryItem(flag == 2, type);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        mEntryContainers.addView(item, params);
    }

    /**
     * A type outside the four button kinds falls to the default branch and leaves the item without
     * icon or label.
     */
    private LastVisitShopEntryItem createEntryItem(boolean redFlag, @ENTRY final String type) {
        final LastVisitShopEntryItem entryItem = new LastVisitShopEntryItem(context);
        entryItem.setRedFlag(redFlag);
        switch (type) {
            case TAKEOUT_TYPE:
                entryItem.setData(R.drawable.last_shop_icon_takeout, context.getString(R.string.takeout_tag));
                break;
            case QUEUE_TYPE:
                entryItem.setData(R.drawable.last_shop_icon_queue, context.getString(R.string.lineup));
                break;
            case MENU_TYPE:
                entryItem.setData(R.drawable.last_shop_icon_menu, context.getString(R.string.go_menu));
                break;
            case PAY_TYPE:
                entryItem.setData(R.drawable.last_shop_icon_pay, context.getString(R.string.go_pay));
                break;
            default:
                break;
        }
        // The click reads the entity field at click time, so after a rebind it reports the newer
        // entity; the red flag is cleared only when a listener is set.
        entryItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entryClickListener != null) {
                    entryItem.setRedFlag(false);
                    entryClickListener.onEntryClick(type, entity);
                }
            }
        });
        return entryItem;
    }

    /**
     * Moves the row straight to bottomLimit: the delta entryY - bottomLimit is negative, e.g. 400
     * - 500 = -100, which scrollEntries treats as a downward move. Returns false when the row
     * already sits at bottomLimit.
     */
    public boolean expand() {
        if (canMove(DOWN_DIRECTION)) {
            int scrollDelta = (int) (mEntryContainers.getY() - bottomLimit);
            scrollEntries(scrollDelta);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirrors expand: the positive delta entryY - topLimit moves the row up to topLimit.
     */
    public boolean collapse() {
        if (canMove(UP_DIRECTION)) {
            int scrollDelta = (int) (mEntryContainers.getY() - topLimit);
            scrollEntries(scrollDelta);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Positive dy moves the entry row up, negative moves it down, and 0 is checked as an upward
     * move. The step is clamped to the limits, applied as a new top margin relative to the row's
     * current top, and the clamped value goes to CollapseListener; false means the row was already
     * at the limit in that direction.
     */
    public synchronized boolean scrollEntries(int dy) {
        float entryY = mEntryContainers.getY();
        if (!canMove(dy < 0 ? DOWN_DIRECTION : UP_DIRECTION)) {
            return false;
        }
        dy = clampOffset(entryY, dy);
        // The cast requires the row's layout params to be the FrameLayout kind this ScrollView
        // inherits; any other kind throws ClassCastException.
        LayoutParams layoutParams = (LayoutParams) mEntryContainers.getLayoutParams();
        layoutParams.topMargin = mEntryContainers.getTop() - dy;
        mEntryContainers.setLayoutParams(layoutParams);
        // The new Y is computed as entryY - dy rather than read back, because the new margin only
        // takes effect at the next layout pass.
        applyOffset(entryY - dy);
        if (collapseListener != null) {
            collapseListener.onScrolled(dy);
        }
        return true;
    }

    private boolean canMove(@DIRECTION String direction) {
        float entryY = mEntryContainers.getY();
        switch (direction) {
            case UP_DIRECTION:
                return entryY > topLimit;
            case DOWN_DIRECTION:
                return entryY < bottomLimit;
            default:
                return false;
        }
    }

    /**
     * Shrinks dy so the new Y stays within topLimit and bottomLimit. Example: entryY 400,
     * bottomLimit 500 and dy -200 give 600, past the limit, so dy becomes 400 - 500 = -100. The
     * int cast drops any fractional part.
     */
    private int clampOffset(float entryY, int dy) {
        float afterEntryY = entryY - dy;
        if (afterEntryY > bottomLimit) {
            dy = (int) (entryY - bottomLimit);
        } else if (afterEntryY < topLimit) {
            dy = (int) (entryY - topLimit);
        }
        return dy;
    }

    /**
     * Once the row reaches or passes the middle block's recorded Y, the middle block is hidden and
     * the header height follows the row's Y; below that point the full header height is restored.
     */
    private void applyOffset(float entryY) {
        if (entryY <= middleY) {
            mMiddleContainer.setVisibility(GONE);
            LayoutParams layoutParams = (LayoutParams) mTopContainers.getLayoutParams();
            layoutParams.height = (int) entryY;
            mTopContainers.setLayoutParams(layoutParams);
        } else {
            mMiddleContainer.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) mTopContainers.getLayoutParams();
            layoutParams.height = topContainerHeight;
            mTopContainers.setLayoutParams(layoutParams);
        }
        // This view's own height is set to end at the row's bottom, so it shrinks and grows with
        // the row.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) entryY + mEntryContainers.getHeight();
        setLayoutParams(layoutParams);
        // fraction is 0 at topLimit and 1 at bottomLimit; e.g. topLimit 216, scrollRange 684 and
        // entryY 558 give 0.5, so both headers are half transparent.
        float fraction = (entryY - topLimit) / scrollRange;
        mTopMinContainers.setAlpha(1 - fraction);
        mTopBigContainers.setAlpha(fraction);
    }

    public void setOnCollapseListener(CollapseListener listener) {
        this.collapseListener = listener;
    }

    public void setEntryItemClickListener(EntryClickListener listener) {
        this.entryClickListener = listener;
    }

    /**
     * Receives the clamped dy of each successful scrollEntries call, positive when the row moved
     * up.
     */
    public interface CollapseListener {
        void onScrolled(int range);
    }

    public interface EntryClickListener {
        void onEntryClick(@ENTRY String type, LastEntityVo entityVo);
    }

    /**
     * Source-only constraints that let tools check string arguments against these constants;
     * nothing enforces them at run time.
     */
    @StringDef({TAKEOUT_TYPE, QUEUE_TYPE, MENU_TYPE, PAY_TYPE, SHOP_HOME_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ENTRY {

    }

    @StringDef({UP_DIRECTION, DOWN_DIRECTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DIRECTION {

    }
}
