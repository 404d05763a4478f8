/*
 * Renders one dish row of a light-meal menu: name, special tag, image, price, spice and
 * recommendation icons, a sold-out strike-through, and the cart counts of the current user and
 * others. Callers supply data through setMenuData and setIndexes and then call bindData, which
 * reads the menu and cart, rebuilds the dynamic icon rows and sub-rows, and attaches click
 * handlers. The whole row and each sub-row open ChildMenuItemDetailActivity with the stored source
 * id, read-only flags, indexes and the current selection, so the fields set before bindData are
 * what those handlers pass along.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.MenuCountBean;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.presentation.shop.ChildMenuItemDetailActivity;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 轻餐
 */
public class MenuView extends LinearLayout {
    /**
     * Chooses the inflated layout in the constructor and, in bindData, whether the sold-out marker
     * image is shown.
     */
    boolean normalStyle;
    private boolean readOnly;
    private Context context;
    private boolean showDetail;
    private SimpleDraweeView dishImage;
    private TextView thumbText;
    private View contentLayout;
    private TextView priceText;
    private TextView myCountText;
    /**
     * main item title.
     */
    private final TextView titleText;
    private LinearLayout thumbContainer;
    private LinearLayout acridContainer;
    String sourceId;
    private ImageView noWorkImage;
    /**
     * a menu's information.
     */
    private Menu menu;

    private LinearLayout subContainer;

    /**
     * parent data!
     */
    private CartVo cart;
    /**
     * when simple biaozhun 0 返回时使用的食品.
     */
    private CartVo selectedCart;
    private int groupIndex;
    private int subIndex;
    private int itemIndex;
    /**
     * Running total of matching child cart quantities computed in bindData; the row click passes
     * it, truncated to int, as the starting count for simple-included menus.
     */
    double selectedCount = 0;

    public MenuView(Context context, AttributeSet attrs, int defStyle, boolean normalStyle, boolean isReadOnly) {
        super(context, attrs, defStyle);
        this.context = context;
        // showDetail comes from the constructor's isReadOnly argument, while readOnly is set
        // separately by setMenuData; both are forwarded to the detail screen.
        this.showDetail = isReadOnly;
        if (normalStyle) {
            LayoutInflater.from(context).inflate(R.layout.item_menu_view_normal, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_menu_view_no_pic, this, true);
        }
        this.normalStyle = normalStyle;

        // The same view ids are looked up whichever of the two layouts was inflated.
        dishImage = (SimpleDraweeView) findViewById(R.id.item_menu_dish_img);
        thumbText = (TextView) findViewById(R.id.item_menu_thumb_txt);
        contentLayout = findViewById(R.id.item_menu_content_ly);
        priceText = (TextView) findViewById(R.id.item_menu_dish_single_price);
        myCountText = (TextView) findViewById(R.id.item_menu_dish_my_count);
        titleText = (TextView) findViewById(R.id.item_menu_title);
        acridContainer = (LinearLayout) findViewById(R.id.item_menu_acrid_container);
        thumbContainer = (LinearLayout) findViewById(R.id.item_menu_thumb_container);
        subContainer = (LinearLayout) findViewById(R.id.menu_item_sub_container); //LinearLayout
        noWorkImage = (ImageView) findViewById(R.id.item_menu_dish_no_work_img);
    }

    public MenuView(Context context, boolean normalStyle, boolean isReadOnly) {
        this(context, null, 0, normalStyle, isReadOnly);
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, true, false);
    }

    /**
     * Only stores references; nothing is drawn until bindData runs, and bindData dereferences
     * menu, so this must be called first.
     */
    public void setMenuData(Menu menu, CartVo cart, String sourceId, String show, String tempId, boolean readOnly) {
        this.menu = menu;
        this.cart = cart;
        this.sourceId = sourceId;
        this.readOnly = readOnly;
    }

    /**
     * Positions forwarded to the detail screen; the row click passes all three, while a sub-row
     * click passes 0 in place of itemIndex.
     */
    public void setIndexes(int groupIndex, int subIndex, int itemIndex) {
        this.groupIndex = groupIndex;
        this.subIndex = subIndex;
        this.itemIndex = itemIndex;
    }

    /**
     * 轻餐数据绑定.
     */
    public void bindData() {
        titleText.setText(menu.getName());

        String specialTag = menu.getSpecialtagString();
        // The tag is hidden when empty or when it is the literal text "null" in any letter case.
        if (!TextUtils.isEmpty(specialTag) && !specialTag.equalsIgnoreCase("null")) {
            thumbText.setVisibility(VISIBLE);
            thumbText.setText(menu.getSpecialtagString());
        } else {
            thumbText.setVisibility(GONE);
        }
        String imgUrl = "";
        // A showTop of 0 uses the stored image path as is; any other value requests a 320 by 240
        // resized URL.
        if (menu.getShowTop() == 0) {
            imgUrl = menu.getImagePath();
        } else {
            imgUrl = ImageUtils.resizeImageUrl(320, 240, menu.getImagePath());
        }

        dishImage.setImageURI(ImageUtils.parseUri(imgUrl));

        String price = getResources().getString(R.string.currency_unit_yuans, NumberUtils.format2(menu.getPrice()));

        CurrencyUtils.setSymbol(menu.getEntityId(), priceText, price);

        short acridLevel = menu.getAcridLevel();

        // One pepper icon is added per acrid level, e.g. level 3 adds three icons; old icons are
        // removed first so a rebind on a reused view does not stack them.
        if (acridLevel > 0) {
            acridContainer.removeAllViews();
            acridContainer.setVisibility(VISIBLE);
            for (int i = 0; i < acridLevel; i++) {
                ImageView image = new ImageView(context);
                image.setImageResource(R.drawable.icon_hot_paper);
                LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                image.setLayoutParams(params);
                acridContainer.addView(image);
            }
        } else {
            acridContainer.setVisibility(GONE);
        }

        // setFlags replaces the paint's whole flag set with strike-through on both title and
        // price; only the normal style also shows the sold-out image.
        if (menu.getIsSoldOut()) {//售罄显示中杠
            if (normalStyle) {
                titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中杠

                priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中杠

                noWorkImage.setVisibility(VISIBLE);
            } else {
                noWorkImage.setVisibility(GONE);
                titleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中杠
                priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中杠
            }
        } else {
            noWorkImage.setVisibility(GONE);

            // Setting flags to 0 clears every paint flag, which removes a strike-through left from
            // an earlier sold-out bind.
            titleText.getPaint().setFlags(0);
            priceText.getPaint().setFlags(0);
        }

        short mOneThumbNum = menu.getRecommendLevel();
        // Same pattern as the pepper icons: one thumb icon per recommend level, cleared and
        // rebuilt on each bind.
        if (mOneThumbNum > 0) {
            thumbContainer.removeAllViews();
            thumbContainer.setVisibility(VISIBLE);
            for (int i = 0; i < mOneThumbNum; i++) {
                ImageView image = new ImageView(context);
                image.setImageResource(R.drawable.icon_thumb);
                LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                image.setLayoutParams(params);
                thumbContainer.addView(image);
            }
        } else {
            thumbContainer.setVisibility(GONE);
        }

        // The count text, sub rows and selection are cleared first so that nothing from an earlier
        // bind is kept.
        selectedCount = 0;
        selectedCart = null;
        myCountText.setVisibility(GONE);
        subContainer.removeAllViews();
        // Counts and sub-rows are built only when the cart has a non-empty list of child carts.
        if (cart != null && cart.getChildCartVos() != null && cart.getChildCartVos().size() != 0) {
            List<CartVo> tempList = cart.getChildCartVos();
            for (int k = 0; k < tempList.size(); k++) {

                CartVo tempCart = tempList.get(k);

                if (tempCart == null || tempList.size() == 0) {
                    continue;
                }
                boolean isMySelf = false;
                // Whether the children belong to the current user is decided from the first
                // child's customer register id; when it does not match, no counts or sub-rows are
                // built.
                if (RepositoryFactory.getInstance().createUserConfigStore().getId().equals(tempList.get(0).getCustomerRegisterId())) {
                    isMySelf = true;
                }
                selectedCount = 0;
                if (isMySelf) {
                    List<CartVo> itemCarts = new ArrayList<CartVo>();
                    for (final CartVo childCart : tempList) {

                        // A child matches when both its menu id and its suit menu detail id equal
                        // the menu's, compared ignoring case.
                        if (menu.getId().equalsIgnoreCase(childCart.getMenuId())
                                && childCart.getSuitMenuDetailId().equalsIgnoreCase(menu.getSuitMenuDetailId())) {

                            selectedCount = selectedCount + childCart.getNum();
                            // For a menu that is not simple-included, each match is kept for
                            // sub-rows while the running total is nonzero. Otherwise the first
                            // match ends the scan and becomes selectedCart if its quantity made
                            // the total nonzero; e.g. a simple-included menu whose first match has
                            // num 2 gives selectedCount 2 and that cart as the selection.
                            if (!menu.isSimpleInlcude() && selectedCount != 0) {
                                itemCarts.add(childCart);
                            } else {
                                if (selectedCount != 0) {
                                    selectedCart = childCart;
                                }
                                break;
                            }
                        }
                    }
                    // Only simple-included menus show the own count on the row, as the formatted
                    // total followed by the buy unit.
                    if (selectedCount > 0 && menu.isSimpleInlcude()) {
                        myCountText.setVisibility(VISIBLE);
                        myCountText.setText(NumberUtils.formatDecimal(selectedCount) + menu.getBuyAccount());
                    } else {
                        myCountText.setVisibility(GONE);
                    }

                    // Matches are grouped by cart code; each code gets its list of carts and one
                    // MenuCountBean filled with the user's or other customers' quantity, depending
                    // on the cart's customer register id.
                    Map<String, List<CartVo>> itemDatas = new HashMap<>();
                    Map<String, MenuCountBean> itemCount = new HashMap<>(); //子菜单
                    for (CartVo itemCart : itemCarts) {
                        List<CartVo> dataTemp = null;
                        MenuCountBean countBean = null;
                        if (itemDatas.containsKey(itemCart.getCode())) {
                            dataTemp = itemDatas.get(itemCart.getCode());
                            countBean = itemCount.get(itemCart.getCode());
                        } else {
                            dataTemp = new ArrayList<>();
                            countBean = new MenuCountBean();
                        }
                        dataTemp.add(itemCart);
                        if (itemCart.getCustomerRegisterId().equals(RepositoryFactory.getInstance().createUserConfigStore().getId())) { //本人的选择
                            countBean.setMyCount(itemCart.getNum());
                        } else {
                            countBean.setOthercount(itemCart.getNum());
                        }
                        itemDatas.put(itemCart.getCode(), dataTemp);
                        itemCount.put(itemCart.getCode(), countBean);
                    }
                    subContainer.removeAllViews();

                    Set<Map.Entry<String, List<CartVo>>> set = itemDatas.entrySet();
                    for (Iterator<Map.Entry<String, List<CartVo>>> it = set.iterator(); it.hasNext(); ) {
                        Map.Entry<String, List<CartVo>> entry = it.next();
                        // The first cart of each code group supplies the description and is the
                        // cart opened when that sub-row is clicked.
                        final CartVo cartItem = entry.getValue().get(0);
                        StringBuilder builder = new StringBuilder();

                        // Inflated without a parent, so the layout root's params are not applied
                        // until addView.
                        View subItemView = LayoutInflater.from(context).inflate(R.layout.ly_menu_sub_container, null);
                        TextView txtDes = (TextView) subItemView.findViewById(R.id.menu_sub_item_des);
                        TextView txtMyCount = (TextView) subItemView.findViewById(R.id.menu_sub_item_my_count);
                        TextView txtOtherCount = (TextView) subItemView.findViewById(R.id.menu_sub_item_other_count);
                        builder.append(TextUtils.isEmpty(cartItem.getSpecDetailName()) ? "" : cartItem.getSpecDetailName());
                        // The XOR is false when both names are empty or both are present, and the
                        // comma is added only in the both-present case: spec Large and make Spicy
                        // give "Large,Spicy", while a lone Large stays "Large".
                        if (!(TextUtils.isEmpty(cartItem.getSpecDetailName()) ^ TextUtils.isEmpty(cartItem.getMakeName()))) {
                            if (TextUtils.isEmpty(cartItem.getSpecDetailName()) && TextUtils.isEmpty(cartItem.getMakeName())) {
                                //都空
                            } else {
                                builder.append(",");
                            }
                        }
                        builder.append(TextUtils.isEmpty(cartItem.getMakeName()) ? "" : cartItem.getMakeName());
                        txtDes.setText(builder.toString());
                        MenuCountBean cnt = itemCount.get(entry.getKey());
                        if (cnt != null) {
                            // Count labels are made visible only for nonzero counts; otherwise
                            // they keep the visibility the sub-item layout defines.
                            if (cnt.getMyCount() != 0) {
                                txtMyCount.setVisibility(VISIBLE);
                                txtMyCount.setText(NumberUtils.formatGroupedInt(cnt.getMyCount()) + menu.getBuyAccount());
                            }
                            if (cnt.getOthercount() != 0) {
                                txtOtherCount.setVisibility(VISIBLE);
                                txtOtherCount.setText(NumberUtils.formatGroupedInt(cnt.getOthercount()) + menu.getBuyAccount());
                            }
                        }

                        subItemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the group cart's own quantity and make name, 0 as the
                                // item index and mode 3.
                                ChildMenuItemDetailActivity.start(context, cartItem, menu, cartItem.getNum(),
                                        cartItem.getMakeName(), sourceId, readOnly, groupIndex, subIndex, 0, 3, showDetail);

                            }
                        });

                        subContainer.addView(subItemView);

                    }
                }
            }
        }

        //触发子菜单
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sold-out dishes ignore the row click. For simple-included menus the truncated
                // selected total is passed, e.g. 2.5 becomes 2, otherwise 0, together with the
                // remembered selectedCart, which is null when nothing matched.
                if (!menu.getIsSoldOut()) {
                    ChildMenuItemDetailActivity.start(context, selectedCart, menu, menu.isSimpleInlcude() ? (int) selectedCount : 0, "", sourceId, readOnly, groupIndex, subIndex, itemIndex, 3, showDetail);
                }
            }
        });
    }

    /**
     * 隐藏右侧价格.
     */
    public void hidePrice() {
        // INVISIBLE keeps the price's space in the layout so the row does not shift.
        priceText.setVisibility(INVISIBLE);
    }
}
