/*
 * Binds a sectioned list of dishes to a ListView, showing for each row its section title, price,
 * tags and images, plus the cart quantities of the current user and of other users. Rows are found
 * by position through sectionPositions, the ascending start index of each section, and
 * menuSections, which holds each section's dishes by title. getMenuAt, getView and the pinned
 * header callbacks all turn a position into a section and an offset this way. Cart data arrives
 * later through setUserCart, which redraws the list, and per-status counts through setMenuCounts,
 * which apply on the next bind. Tapping a row or a cart sub-row opens the group or item detail
 * screen with that cart when it belongs to the current user.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.MenuCountBean;
import com.elnolin.card.data.entity.UserCartBean;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Also serves as the list's scroll listener and pinned header source, but the pinned header only
 * follows scrolling when this same instance is registered as the scroll listener of a
 * PinnedHeaderListView.
 */
public class MenuAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer,
        PinnedHeaderListView.PinnedHeaderAdapter {

    protected Fragment fragment;

    protected Activity activity;

    private LayoutInflater inflater;

    private UserCartBean userCart;

    /**
     * Read only by getCount, while rows themselves come from menuSections, so its size must equal
     * the total number of dishes across all sections or binding runs past a section list.
     */
    protected List<Menu> menus;

    /**
     * Dishes of each section keyed by section title; every title in sectionTitles must map to a
     * non-null list, because getMenuAt and getView index into it directly.
     */
    protected Map<String, List<Menu>> menuSections;

    /**
     * Titles in display order; entry i belongs to the section whose first row is entry i of
     * sectionPositions.
     */
    protected List<String> sectionTitles;

    /**
     * 列表中每个分类首个菜品的index
     */
    protected List<Integer> sectionPositions;

    /**
     * Per dish id, a map from a status key to a count; getView only reads keys 2, 101, 102 and
     * 400, and while this is null no status tags are shown.
     */
    private HashMap<String, HashMap<Short, Integer>> menuCounts;

    /**
     * 是否含有pinnedheader
     */
    private boolean headerOffset;

    private boolean isOrdering;

    private String sessionId;

    private QrResult qrResult;

    private String orderId;

    /**
     * 显示样式  是否显示图片
     */
    private boolean showPicture;

    private boolean isReadOnly;

    /**
     * 图片大小
     */
    private int thumbSize;

    private int imageHeight;

    private int imageWidth;

    /**
     * Handed unchanged to the group and detail screens opened from this list; false unless
     * loadCartState finds a CartRootActivity host.
     */
    private boolean cartEnabled;

    /**
     * Keeps the given lists and map as references, not copies. Pixel sizes are computed once here:
     * 86 dp square thumbnails, 330 dp tall full images, and a full image width of the screen width
     * minus 12 dp.
     */
    public MenuAdapter(Fragment fragment, List<Menu> menus, Map<String, List<Menu>> menuSections,
                       List<String> sectionTitles, List<Integer> sectionPositions, QrResult qrResult, boolean isOrdering,
                       String orderId, String sessionId, boolean showPicture, boolean isReadOnly) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        inflater = LayoutInflater.from(activity);
        this.menus = menus;
        this.menuSections = menuSections;
        this.sectionTitles = sectionTitles;
        this.sectionPositions = sectionPositions;
        this.isOrdering = isOrdering;
        this.sessionId = sessionId;
        this.qrResult = qrResult;
        this.orderId = orderId;
        this.showPicture = showPicture;
        this.isReadOnly = isReadOnly;
        thumbSize = CommonUtils.dpToPx(activity, 86);
        imageHeight = CommonUtils.dpToPx(activity, 330);
        imageWidth = DeviceUtil.getScreenWidth(activity) - CommonUtils.dpToPx(activity, 12);
        loadCartState(activity);
    }

    /**
     * Copies the host's isTakeout flag only when the fragment is attached to a CartRootActivity;
     * any other host leaves cartEnabled at its default false.
     */
    private void loadCartState(Activity activity) {
        if (fragment.getActivity() != null && fragment.getActivity() instanceof CartRootActivity) {
            cartEnabled = ((CartRootActivity) fragment.getActivity()).isTakeout();
        }
    }


    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int i) {
        return getMenuAt(i);
    }

    /**
     * Finds the section first, then the offset inside it. For example, with sectionPositions [0,
     * 3, 7], position 5 falls in section 1, so the dish is entry 5 - 3 = 2 of that section's list.
     */
    public Menu getMenuAt(int i) {
        int section = getSectionForPosition(i);
        return menuSections.get(sectionTitles.get(section))
                           .get(i - getPositionForSection(section));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type from showPicture, so recycled views always come from the
        // matching layout as long as showPicture does not change.
        return showPicture ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int section = getSectionForPosition(position);
        int index = position - getPositionForSection(section);
        final Menu menu = menuSections.get(sectionTitles.get(section)).get(index);
        final boolean picture = getItemViewType(position) == 1;
        // A new row inflates the picture or plain layout and caches all child views in a
        // ViewHolder stored as the tag; recycled rows reuse that holder, so each bind below must
        // reset any state an earlier dish may have left.
        if (null == convertView) {
            if (picture) {
                convertView = inflater.inflate(R.layout.item_menu_list, null);
            } else {
                convertView = inflater.inflate(R.layout.item_menu_list_no_pic, null);
            }

            holder = new ViewHolder();
            holder.contentLayout = convertView.findViewById(R.id.item_menu_content_ly);
            holder.dishImage = (SimpleDraweeView) convertView.findViewById(R.id.item_menu_dish_img);
            holder.kindTitle = (TextView) convertView.findViewById(R.id.menu_kind_title_txt);
            holder.noWorkImage = (ImageView) convertView.findViewById(R.id.item_menu_dish_no_work_img);
            holder.infoContainer = convertView.findViewById(R.id.item_menu_info_container);
            holder.rootContainer = convertView.findViewById(R.id.item_menu_root_container);
            holder.dishShadow = convertView.findViewById(R.id.item_menu_dish_shadow);
            holder.comboView = convertView.findViewById(R.id.item_combo);
            holder.subContainer = (LinearLayout) convertView.findViewById(R.id.menu_item_sub_container);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_menu_title);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_menu_dish_single_price);
            holder.acridContainer = (LinearLayout) convertView.findViewById(R.id.item_menu_acrid_container);
            holder.thumbContainer = (LinearLayout) convertView.findViewById(R.id.item_menu_thumb_container);
            holder.thumbText = (TextView) convertView.findViewById(R.id.item_menu_thumb_txt);
            holder.myCountText = (TextView) convertView.findViewById(R.id.item_menu_dish_my_count);
            holder.otherCountText = (TextView) convertView.findViewById(R.id.item_menu_dish_other_count);
            holder.waitingTag = (TextView) convertView.findViewById(R.id.item_menu_waiting_tag);
            holder.cookTag = (TextView) convertView.findViewById(R.id.item_menu_cook_tag);
            holder.drawTag = (TextView) convertView.findViewById(R.id.item_menu_draw_tag);
            holder.rankContainer = convertView.findViewById(R.id.item_menu_rank_container);
            holder.rankText = (TextView) convertView.findViewById(R.id.item_menu_rank_text);
            holder.rankSoldCountText = (TextView) convertView.findViewById(R.id.item_menu_rank_sold_count);
            holder.forceMenuText = (TextView) convertView.findViewById(R.id.force_menu);
            holder.tipContainer = (LinearLayout) convertView.findViewById(R.id.tip_container);
            // 折扣狗
            holder.couponTypeText = (TextView) convertView.findViewById(R.id.coupon_type);
            holder.privilegeText = (TextView) convertView.findViewById(R.id.privilege_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These three are shown only by bindCartCounts, which runs only when there are carts, so a
        // recycled row must hide them first or it keeps another dish's counts.
        holder.myCountText.setVisibility(View.GONE);
        holder.otherCountText.setVisibility(View.GONE);
        holder.forceMenuText.setVisibility(View.GONE);
        // 显示该section第一个位置的分类标题
        if (getPositionForSection(section) == position) {
            holder.kindTitle.setVisibility(View.VISIBLE);
            holder.kindTitle.setText(sectionTitles.get(section));
        } else {
            holder.kindTitle.setVisibility(View.GONE);
            if (position == 0) {
                holder.kindTitle.setVisibility(View.INVISIBLE);
            } else {
                holder.kindTitle.setVisibility(View.GONE);
            }
        }

        // Marks a dish as a group; group dishes open the group screen on tap and list each group
        // cart as a numbered sub-row.
        holder.comboView.setVisibility(menu.isInclude() ? View.VISIBLE : View.GONE);
        holder.titleText.setText(String.valueOf(menu.getName()));
        if (picture) {
            // A showTop of 0 gives the compact layout, a square thumbnail; any other value gives a
            // full-width image that is 330 dp tall with a shadow and bottom padding.
            if (menu.getShowTop() == 0) {
                holder.rootContainer.setPadding(0, 0, 0, 0);
                holder.dishShadow.setVisibility(View.GONE);
                holder.dishImage.setLayoutParams(new FrameLayout.LayoutParams(thumbSize, thumbSize));
                holder.noWorkImage.setLayoutParams(new FrameLayout.LayoutParams(thumbSize, thumbSize));
                // Moves the info block 90 dp right and 85 dp up so it sits beside the 86 dp
                // thumbnail instead of below it; the other branch resets both offsets, which a
                // recycled row needs.
                holder.infoContainer.setPadding(CommonUtils.dpToPx(activity, 90), 0, 0, 0);
                LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) holder.infoContainer
                        .getLayoutParams();
                infoParams.setMargins(0, CommonUtils.dpToPx(activity, -85), 0, 0);
                holder.infoContainer.setLayoutParams(infoParams);
                ImageUtils.loadResizedImage(holder.dishImage, menu.getImagePath(), thumbSize, thumbSize);
            } else {
                holder.rootContainer.setPadding(0, 0, 0, CommonUtils.dpToPx(activity, 8));
                holder.dishShadow.setVisibility(View.VISIBLE);
                holder.dishImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight));
                holder.noWorkImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight));
                holder.infoContainer.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) holder.infoContainer
                        .getLayoutParams();
                infoParams.setMargins(0, 0, 0, 0);
                holder.infoContainer.setLayoutParams(infoParams);
                ImageUtils.loadResizedImage(holder.dishImage, menu.getImagePath(), imageWidth, imageHeight);
            }
        }

        // bindCartCounts appends a fresh sub-row per cart group on each bind, so old sub-rows must
        // be cleared first or they pile up on recycled rows.
        holder.subContainer.removeAllViews();
        CartVo cart = null;
        // With no carts, cart stays null, the tap opens the detail screen with a count of 0, and
        // the count views stay hidden by the reset above.
        if (userCart != null && userCart.getCarts() != null && userCart.getCarts().size() != 0) {
            cart = bindCartCounts(holder, menu);
        }
        // Copied into a final local because the click listener below captures it.
        final CartVo finalCart = cart;
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on sold-out dishes do nothing.
                if (!menu.getIsSoldOut()) {
                        if (menu.isInclude()) {
                            MenuGroupActivity.start(fragment,
                                    menu.getEntityId(), menu.getId(), isOrdering, picture, null, qrResult, cartEnabled, 2);
                        } else {
                            int num = null == finalCart ? 0 : finalCart.getNum();
                            // Only simple dishes pass the current user's cart count; other dishes
                            // pass 0, since their carts are shown and edited as separate sub-rows.
                            MenuItemDetailActivity.startForResult(fragment.getActivity(), menu, !menu.isSimple() ? 0 : num,
                                    finalCart, isOrdering, orderId, sessionId, isReadOnly, false, qrResult, cartEnabled, false, 2);
                        }

                }
            }
        });
        CurrencyUtils.setSymbol(menu.getEntityId(), holder.priceText, activity.getString(R.string.currency_unit_yuans,
                NumberUtils.format2(menu.getPrice())));
        // Each status key sets its count rather than adding to it, and keys 101 and 102 both set
        // the waiting count. For example, {2=3, 400=0} shows only the cook tag with 3, while the
        // waiting and draw tags stay hidden because their counts are 0.
        if (null != menuCounts && menuCounts.containsKey(menu.getId())) {
            HashMap<Short, Integer> menuCount = menuCounts.get(menu.getId());
            int cookCount = 0;
            int waitingCount = 0;
            int drawCount = 0;
            Iterator<Map.Entry<Short, Integer>> iterator = menuCount.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Short, Integer> next = iterator.next();
                Short key = next.getKey();
                Integer value = next.getValue();
                // 只有这三种状态 需要显示并统计
                if (key == 2) {
                    cookCount = value;
                } else if (key == 102) {
                    waitingCount = value;
                } else if (key == 101) {
                    waitingCount = value;
                } else if (key == 400) {
                    drawCount = value;
                }
            }
            holder.cookTag.setText(activity.getString(R.string.cook_count, cookCount));
            holder.cookTag.setVisibility(cookCount == 0 ? View.GONE : View.VISIBLE);
            holder.waitingTag.setText(activity.getString(R.string.wait_count, waitingCount));
            holder.waitingTag.setVisibility(waitingCount == 0 ? View.GONE : View.VISIBLE);
            holder.drawTag.setText(activity.getString(R.string.draw_count, drawCount));
            holder.drawTag.setVisibility(drawCount == 0 ? View.GONE : View.VISIBLE);
        } else {
            holder.cookTag.setVisibility(View.GONE);
            holder.waitingTag.setVisibility(View.GONE);
            holder.drawTag.setVisibility(View.GONE);
        }

        // Paint.setFlags replaces the whole flag set rather than adding one flag, so a row that is
        // not sold out must reset both paints to 0 or a recycled row keeps the strike-through.
        if (menu.getIsSoldOut()) {
            if (picture) {
                holder.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                InternationalUtils.setImageView(holder.noWorkImage, R.drawable.icon_no_work_tip);
                holder.noWorkImage.setVisibility(View.VISIBLE);
            } else {
                holder.noWorkImage.setVisibility(View.GONE);
                holder.titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            holder.noWorkImage.setVisibility(View.GONE);
            holder.titleText.getPaint().setFlags(0);
            holder.priceText.getPaint().setFlags(0);
        }

        String specialTagStr = menu.getSpecialtagString();
        // The tag text is hidden when empty and also when it is the literal string "null",
        // whatever the letter case.
        if (!TextUtils.isEmpty(specialTagStr)
                && !specialTagStr.equalsIgnoreCase("null")) {
            holder.thumbText.setVisibility(View.VISIBLE);
            holder.thumbText.setText(menu.getSpecialtagString());
        } else {
            holder.thumbText.setVisibility(View.GONE);
        }

        short acridLevel = menu.getAcridLevel();
        // Adds one chili icon per spice level, so a level of 3 adds three icons; the old icons are
        // removed first so a recycled row does not add to them.
        if (acridLevel > 0) {
            holder.acridContainer.removeAllViews();
            holder.acridContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < acridLevel; i++) {
                ImageView spicyImage = new ImageView(activity);
                spicyImage.setImageResource(R.drawable.icon_hot_paper);
                spicyImage.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder.acridContainer.addView(spicyImage);
            }
        } else {
            holder.acridContainer.setVisibility(View.GONE);
        }

        short recommendLevel = menu.getRecommendLevel();
        // Same scheme as the chili icons: one thumb icon per recommend level, cleared before each
        // rebuild.
        if (recommendLevel > 0) {
            holder.thumbContainer.removeAllViews();
            holder.thumbContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < recommendLevel; i++) {
                ImageView thumbImage = new ImageView(activity);
                thumbImage.setImageResource(R.drawable.icon_thumb);
                thumbImage.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder.thumbContainer.addView(thumbImage);
            }
        } else {
            holder.thumbContainer.setVisibility(View.GONE);
        }

        // 折扣狗
        DiscountDogVo discountDogVo = menu.getDiscountDogVo();
        // The discount badge needs a type and a title to be present; if either is missing, both
        // views are hidden.
        if (discountDogVo != null && discountDogVo.getType() != null && discountDogVo.getTitle() != null) {
            holder.couponTypeText.setVisibility(View.VISIBLE);
            holder.privilegeText.setVisibility(View.VISIBLE);
            PrivilegeViewHelper.setDiscountDogTypeStyle(holder.couponTypeText, discountDogVo.getType(), activity);
            holder.privilegeText.setText(discountDogVo.getTitle());
        } else {
            holder.couponTypeText.setVisibility(View.GONE);
            holder.privilegeText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Walks every cart list for carts of this dish. Simple, non-group dishes get their counts
     * written straight into the row's own count views. Group or non-simple carts with a positive
     * count are collected, grouped by cart index and drawn as one sub-row per group. Returns the
     * current user's cart for a simple dish, or null.
     */
    private CartVo bindCartCounts(ViewHolder holder, final Menu menu) {
        CartVo curCart = null;
        final List<List<CartVo>> allCarts = userCart.getCarts();
        if (null == allCarts || allCarts.size() < 1) {
            return null;
        }

        List<CartVo> list = new ArrayList<>();
        double compulsoryNum = 0.0;
        for (int i = 0; i < allCarts.size(); i++) {
            List<CartVo> carts = allCarts.get(i);
            if (null == carts || carts.size() < 1) {
                continue;
            }
            // With no signed-in user the id is empty, so only carts whose register id is also
            // empty count as the user's own.
            UserBean user = RepositoryFactory.getUserSession().getUser();
            String userId = user == null ? "" : user.getId();
            for (CartVo cart : carts) {
                if (null == cart) {
                    continue;
                }

                // Dish ids are compared ignoring case.
                if (menu.getId().equalsIgnoreCase(cart.getMenuId())) {
                    boolean isMyUserId = (userId.equals(cart.getCustomerRegisterId()));
                    TextView tv = isMyUserId ? holder.myCountText : holder.otherCountText;
                    int tempCount = cart.getNum();
                    // Compulsory quantities are summed across all users only to decide whether the
                    // force-menu label is shown.
                    if (cart.isCompulsory()) {
                        compulsoryNum += tempCount;
                    }

                    // && binds tighter than ||, so this branch takes carts of simple, non-group
                    // dishes plus any cart with a count of 0 or less; everything else goes to the
                    // sub-row list. A non-simple dish with count 2 is collected, and one with
                    // count 0 just hides the text.
                    if (!menu.isInclude() && menu.isSimple() || tempCount <= 0) {
                        if (menu.isSimple() && !menu.isInclude() && tempCount >= 1) {
                            if (cart.isCompulsory()) {
                                tv.setVisibility(View.GONE);
                            } else {
                                tv.setVisibility(View.VISIBLE);
                                tv.setText(tempCount + menu.getBuyAccount());
                            }
                            if (isMyUserId) {
                                // If the same user has more than one matching cart, the last one
                                // seen wins, both here and in the text above.
                                curCart = cart;
                            }
                        } else {
                            tv.setVisibility(View.GONE);
                        }
                    } else {
                        list.add(cart);
                    }
                }
            }

        }

        // The label shows only for force-menu dishes with a positive compulsory total, and only in
        // picture mode.
        boolean hasCompulsory = menu.isForceMenu() && compulsoryNum > 0;
        holder.forceMenuText.setVisibility(!hasCompulsory ? View.GONE : showPicture ? View.VISIBLE : View.GONE);

        //一些处理 将相同index归为一组 并计算起数量
        Map<String, List<CartVo>> cartSortData = new HashMap<>();
        Map<String, MenuCountBean> countData = new HashMap<>();
        // Groups carts by index. Counts are set, not added, so with several carts of one user in a
        // group the last one's count is kept. Other users' compulsory carts add no count.
        for (CartVo cart : list) {
            List<CartVo> val = new ArrayList<>();
            MenuCountBean countVal;
            if (cartSortData.containsKey(cart.getIndex())) {
                val = cartSortData.get(cart.getIndex());
                countVal = countData.get(cart.getIndex());
            } else {
                countVal = new MenuCountBean();
            }
            val.add(cart);

            //处理数量
            if (isCurrentUser(cart.getCustomerRegisterId())) {
                countVal.setMyCount(cart.getNum());
            } else {
                if (!cart.isCompulsory()) {
                    countVal.setOthercount(cart.getNum());
                }
            }

            cartSortData.put(cart.getIndex(), val);
            countData.put(cart.getIndex(), countVal);
        }
        //map的key是index index相同便是一组 value 是当前组的数据 见 cartSortData
        int i = 0;
        // HashMap iteration order is not defined, so the order of sub-rows, and the numbers given
        // to group sub-rows, can differ from the order of the carts.
        for (final Map.Entry<String, List<CartVo>> entry : cartSortData.entrySet()) {
            final CartVo cart = entry.getValue().get(0);
            // Each group is represented by its first cart, and a group whose first cart is
            // compulsory gets no sub-row.
            if (cart.isCompulsory()) {
                continue;
            }
            View view;
            if (menu.isInclude()) {
                view = inflater.inflate(R.layout.ly_group_menu_sub_container, null);
                TextView tab = (TextView) view.findViewById(R.id.menu_sun_item_tab);
                // Group sub-rows are numbered 1, 2, 3 in the order they are drawn; compulsory
                // groups skipped above use no number.
                tab.setText(activity.getString(R.string.menu_all_str_01, ++i));
            } else {
                view = inflater.inflate(R.layout.ly_menu_sub_container, null);
            }
            //把cart 存入
            view.setTag(cart);

            TextView des = (TextView) view.findViewById(R.id.menu_sub_item_des);
            TextView myCount = (TextView) view.findViewById(R.id.menu_sub_item_my_count);
            TextView otherCount = (TextView) view.findViewById(R.id.menu_sub_item_other_count);
            TextView forceMenu = (TextView) view.findViewById(R.id.force_menu);

            if (menu.isInclude()) {
                des.setText(activity.getString(R.string.menu_all_str_02, cart.getChildCartVos().size()));
            } else {
                // Joins make name and spec name with a comma only when both are present, then the
                // child carts. For example, make "A" with an empty spec gives "A", and a child "B"
                // with count 2 adds ",B2" followed by the fen string.
                StringBuilder sb = new StringBuilder();
                sb.append(TextUtils.isEmpty(cart.getMakeName()) ? "" : cart.getMakeName());
                sb.append(TextUtils.isEmpty(cart.getMakeName()) || TextUtils.isEmpty(cart.getSpecDetailName()) ? "" : ",");
                sb.append(TextUtils.isEmpty(cart.getSpecDetailName()) ? "" : cart.getSpecDetailName());
                List<CartVo> childList = cart.getChildCartVos();
                if (childList != null && childList.size() > 0) {
                    sb.append(TextUtils.isEmpty(cart.getMakeName()) && TextUtils.isEmpty(cart.getSpecDetailName()) ? "" : ",");//有内容显示则用逗号拼接
                    for (int a = 0; a < childList.size(); a++) {
                        CartVo c = childList.get(a);
                        if (c != null && !TextUtils.isEmpty(c.getName()) && c.getNum() > 0) {
                            sb.append(c.getName()).append(c.getNum()).append(activity.getString(R.string.fen));
                        }
                        if (a < childList.size() - 1) {
                            sb.append(",");
                        }
                    }
                }
                String temp = sb.toString();
                // When nothing was chosen but the dish has additions, a prompt is shown instead of
                // an empty description.
                if (TextUtils.isEmpty(temp) && menu.hasAddition() == 1) {
                    temp = activity.getString(R.string.addition_has_not_choose);
                }
                des.setText(temp);
            }

            //显示数量
            MenuCountBean countVal = countData.get(entry.getKey());
            // Sub-rows are freshly inflated, so a count view becomes visible only when its count
            // is non-zero.
            if (countVal != null) {
                if (countVal.getMyCount() != 0) {
                    myCount.setVisibility(View.VISIBLE);
                    myCount.setText(NumberUtils.formatGroupedInt(countVal.getMyCount()) + menu.getBuyAccount());
                }
                if (countVal.getOthercount() != 0) {
                    otherCount.setVisibility(View.VISIBLE);
                    otherCount.setText(NumberUtils.formatGroupedInt(countVal.getOthercount()) + menu.getBuyAccount());
                }
            }

            //now , click the sub cart to switch data
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menu.isInclude()) {
                        //套餐情况下  我自己的可以改变  其他的均不能改变
                        MenuGroupActivity.start(fragment, menu.getEntityId(), menu.getId(), isOrdering, showPicture,
                                isCurrentUser(cart.getCustomerRegisterId()) ? cart : null,
                                qrResult, cartEnabled, 2);
                    } else {
                        // Sets menu name and kind type on the child carts themselves, so the
                        // change is visible to every holder of these cart objects before the
                        // detail screen opens.
                        ArrayList<CartVo> childList = cart.getChildCartVos();
                        if (childList != null && childList.size() > 0) {
                            for (CartVo c : childList) {
                                c.setMenuName(c.getName());
                                c.setKindType(5);
                            }
                        }
                        int num = 0;
                        if (null != cart && isCurrentUser(cart.getCustomerRegisterId())) {
                            num = cart.getNum();
                        }
                        // Another user's cart opens the detail screen with no cart and a count of
                        // 0, so only the user's own selection is prefilled.
                        CartVo temp = isCurrentUser(cart.getCustomerRegisterId()) ? cart : null;
                        MenuItemDetailActivity.start(activity, "", temp, menu,
                                num, cart.getMakeName(), cart.getSpecDetailName(), isOrdering, orderId, sessionId, false, isReadOnly, childList, false, qrResult, false, cartEnabled, "");
                    }
                }
            });
            holder.subContainer.addView(view);
        }
        return curCart;
    }

    /**
     * registerId is dereferenced, so it must not be null. Without a signed-in user it matches only
     * an empty id.
     */
    private boolean isCurrentUser(String registerId) {
        UserBean user = RepositoryFactory.getUserSession().getUser();
        String userId = user == null ? "" : user.getId();
        return registerId.equals(userId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Set when the list shows a pinned header row ahead of the dishes, so onScroll can shift
     * visible indexes back to adapter positions.
     */
    public void setHeaderOffset(boolean headerOffset) {
        this.headerOffset = headerOffset;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // With headerOffset, first visible item 4 becomes adapter position 3 before the pinned
        // header is updated.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(headerOffset ? firstVisibleItem - 1 : firstVisibleItem);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for positions outside the list, 2 for the last row of a section that has a
        // following section, and 1 otherwise.
        if (position < 0 || position >= getCount()) {
            return 0;
        }

        // 取next section的第一个位置
        int section = getSectionForPosition(position);
        // For the last section getPositionForSection returns -1, so nextPos is -2 and no position
        // matches. With sectionPositions [0, 3, 7], position 6 gives nextPos 6 and returns 2.
        int nextPos = getPositionForSection(section + 1) - 1;
        if (nextPos != -1 && position == nextPos) {
            return 2;
        }
        return 1;
    }

    @Override
    public void setHeaderAlpha(View header, int position, int alpha) {
        // The alpha argument is not used; only the header's title is set to the section of the
        // given position.
        int section = getSectionForPosition(position);
        String title = (String) getSections()[section];
        TextView kindTitle = (TextView) header.findViewById(R.id.menu_kind_pinned_title);
        kindTitle.setText(title);
    }

    // SectionIndexer
    @Override
    public Object[] getSections() {
        // Builds a new array from the titles on every call.
        return sectionTitles.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Returns -1 for a section index out of range, which getPinnedHeaderState relies on to
        // detect the last section.
        if (section < 0 || section >= sectionPositions.size()) {
            return -1;
        }

        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }

        // Arrays.binarySearch gives the match index, or minus the insertion point minus 1, so
        // -index - 2 is the section that starts before position. With [0, 3, 7], position 5 gives
        // -3 and then section 1, and position 3 gives section 1 directly. This needs
        // sectionPositions sorted ascending and starting at 0.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);
        return index >= 0 ? index : -index - 2;
    }

    /**
     * Only stores the map; rows change on the next bind, since nothing is redrawn here.
     */
    public void setMenuCounts(HashMap<String, HashMap<Short, Integer>> menuCounts) {
        this.menuCounts = menuCounts;
    }

    /**
     * Caches a row's child views so recycled rows skip repeated findViewById lookups.
     */
    static class ViewHolder {

        View contentLayout;

        SimpleDraweeView dishImage;

        ImageView noWorkImage;

        View infoContainer;

        View rootContainer;

        View dishShadow;

        View comboView;

        TextView kindTitle;

        TextView titleText;

        TextView priceText;

        TextView myCountText;

        TextView otherCountText;

        TextView cookTag;

        TextView waitingTag;

        TextView drawTag;

        LinearLayout acridContainer;

        LinearLayout thumbContainer;

        TextView thumbText;

        LinearLayout subContainer;


        TextView forceMenuText;

        //折扣狗增加的布局
        TextView couponTypeText;

        TextView privilegeText;

        LinearLayout tipContainer;

        // 排行榜
        // 排名容器
        View rankContainer;

        // 排名
        TextView rankText;

        // 销量
        TextView rankSoldCountText;
    }

    /**
     * A null cart is ignored and the previous cart stays; a non-null one replaces it and redraws
     * every visible row.
     */
    public void setUserCart(UserCartBean userCart) {
        if (userCart != null) {
            this.userCart = userCart;
            notifyDataSetChanged();
        }
    }
}
