/*
 * Shows one group of a set meal: a title plus a vertical container holding one MenuView per menu.
 * The six-argument constructor chains to the inflating one, then stores the cart, entity and
 * interaction flags. setIsRequired, setSuitMenuDetailId and setMaxNum must be called before
 * setMenuGroup, because it reads them while building each child. setMenuGroup clears the old
 * children first, so calling it again replaces the items instead of appending.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.SuitMenuGroupVo;
import com.elnolin.card.utils.SignatureUtils;

import java.util.List;

/**
 * 菜品套餐中每组菜的视图容器
 */

public class MenuGroupView extends LinearLayout {
    private Context context;

    // 组名称
    private final TextView titleTV;
    // 组中各项菜品视图的容器
    private final LinearLayout containerLayout;

    private boolean editable;
    private boolean clickable;

    private CartVo cart;
    private String entityId;
    private String entityName;

    private boolean isRequired;
    private int maxNum;

    private String suitMenuDetailId;

    /**
     * Only this constructor sets context and the other fields that setMenuGroup passes to every
     * MenuView.
     */
    public MenuGroupView(Context context, boolean editable, CartVo cart, String entityId, String entityName, boolean clickable) {
        this(context, null, 0);
        this.context = context;
        this.editable = editable;
        this.cart = cart;
        this.entityId = entityId;
        this.entityName = entityName;
        this.clickable = clickable;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public void setSuitMenuDetailId(String suitMenuDetailId) {
        this.suitMenuDetailId = suitMenuDetailId;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public MenuGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Because attachToRoot is true, the inflated children end up inside this view, where
        // findViewById then finds the container and the title.
        LayoutInflater.from(context).inflate(R.layout.menu_group_ly, this, true);
        containerLayout = (LinearLayout) findViewById(R.id.menu_group_container);
        titleTV = (TextView) findViewById(R.id.menu_group_title);
    }

    /**
     * 设置组名称
     */
    public void setTitle(String title) {
        titleTV.setText(title);
    }

    /**
     * 添加item子视图到容器中
     */
    public void addItemView(View view) {
        containerLayout.addView(view);
    }

    /**
     * 清空所有的item子视图
     */
    public void clearItems() {
        containerLayout.removeAllViews();
    }

    /**
     * The Menu objects in the group are changed in place: each gets the group's detail id and, for
     * a required group, a local index.
     */
    public void setMenuGroup(SuitMenuGroupVo suitMenuGroupVo) {
        List<Menu> menus = suitMenuGroupVo.getMenus();
        clearItems();

        for (int i = 0; i < menus.size(); i++) {
            Menu menu = menus.get(i);
            menu.setSuitMenuDetailId(suitMenuGroupVo.getSuitMenuDetailId());
            if (isRequired) {
                // The local index is built from the menu's entity id and the current session id.
                menu.setLocalIndex(SignatureUtils.buildRequestId(menu.getEntityId(), RepositoryFactory.getUserSession().getSessionId()));
            }
            final MenuView menuView = new MenuView(context, editable, clickable);
            // The MenuView gets the suitMenuDetailId field from the setter, not the group's own
            // detail id set on the menu just above.
            menuView.setMenuData(menu, cart, suitMenuDetailId, entityId, entityName, isRequired);
            // Arguments are the group-wide maxNum, this group's num and the menu's own limit.
            menuView.setIndexes(maxNum, suitMenuGroupVo.getNum(), menu.getLimitNum());
            // bindData runs after setMenuData and setIndexes so both have been applied before the
            // view is filled.
            menuView.bindData();
            addItemView(menuView);
        }
    }
}
