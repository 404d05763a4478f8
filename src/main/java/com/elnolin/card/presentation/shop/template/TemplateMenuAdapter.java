/*
 * Feeds a pinned-header list with the menu items of a meal template. Menu kinds passed to
 * appendMenuKinds are flattened by rebuildMenuList into one item list, in which the first item of
 * each kind carries the kind's label and a group-head flag; row titles and pinned-header states
 * both read that flag. Row buttons report back through the presenter. The change button records
 * currentPosition and asks for a replacement, which replaceMenu later writes into that same slot.
 * The delete button removes the row locally and keeps the group title alive. Whenever the item
 * list ends up empty, the presenter is told to show its empty state.
 */
package com.elnolin.card.presentation.shop.template;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.template.MenuKindVo;
import com.elnolin.card.data.entity.template.TemplateMenuVo;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @description 模板菜单列表适应器
 */
public class TemplateMenuAdapter extends BaseAdapter implements AbsListView.OnScrollListener,PinnedHeaderListView.PinnedHeaderAdapter {
    private Context context;
    /**
     * This is the same list object the constructor received, and appendMenuKinds and resetMenu
     * clear and refill it in place.
     */
    private List<MenuKindVo> menuKinds;
    /**
     * Null until the first rebuildMenuList, which is why getCount checks for null; every position
     * argument in this adapter indexes into this list.
     */
    private List<TemplateMenuVo> menuItems; // 按分类展开后的菜单条目
    private TemplateMenuContract.TemplateMenuPresenter presenter;

    /**
     * templateId and templateName stay null until setTemplateInfo is called; the change button
     * passes both to submitCart, with templateId as the last argument.
     */
    private String shopId, orderId, templateId, templateName;
    /**
     * Set by the change and delete buttons and read by replaceMenu and getCurrentMenu, so a
     * replacement lands in the row whose change button was pressed last.
     */
    private int currentPosition;

    public TemplateMenuAdapter(Context context, TemplateMenuContract.TemplateMenuPresenter presenter, List<MenuKindVo> menuKinds, String shopId, String orderId) {
        this.context = context;
        this.menuKinds = menuKinds;
        this.presenter = presenter;
        this.shopId = shopId;
        this.orderId = orderId;
    }

    /**
     * 用新数据替换当前菜单分类数据
     *
     * @param data
     */
    public void appendMenuKinds(List<MenuKindVo> data) {
        // Null or empty data leaves the current menu untouched instead of clearing it.
        if (data == null || data.isEmpty()) {
            return;
        }
        // Clearing first makes this a replacement rather than an append: 3 kinds loaded and then a
        // call with 2 kinds leaves 2.
        clearLists();
        menuKinds.addAll(data); // 先把所有数据接受
        rebuildMenuList(); // 按分类展开菜单数据
        notifyDataSetChanged();
    }

    public void resetMenu() {
        // When no kinds are loaded it returns without clearing or notifying the list.
        if (menuKinds == null || menuKinds.isEmpty()) {
            return;
        }
        clearLists();
        notifyDataSetChanged();
    }

    public void setTemplateInfo(String templateId, String templateName) {
        this.templateId = templateId;
        this.templateName = templateName;
    }

    private void clearLists() {
        if (menuKinds != null) {
            menuKinds.clear();
        }
        if (menuItems != null) {
            menuItems.clear();
        }
    }

    /**
     * 用新条目替换当前位置的旧条目，新条目沿用旧条目的labelName、groupHead和menuIdList
     */
    public void replaceMenu(MenuKindVo newMenu) {
        // Only the first menu of the returned kind is used, so newMenu must contain at least one.
        // The new item inherits the old item's title and group-head flag, so the group heading
        // stays on this row.
        TemplateMenuVo newData = newMenu.getMenuVoList().get(0);
        TemplateMenuVo oldData = menuItems.get(currentPosition);
        newData.setLabelName(oldData.getLabelName());
        newData.setGroupHead(oldData.isGroupHead());
        // menuIdList中用新条目的menuId替换旧条目的menuId
        oldData.getMenuIdList().remove(oldData.getMenuId());
        oldData.getMenuIdList().add(newData.getMenuId());
        newData.setMenuIdList(oldData.getMenuIdList());

        menuItems.set(currentPosition, newData);
        notifyDataSetChanged();
    }

    /**
     * 返回当前选中位置的条目
     *
     * @return
     */
    public TemplateMenuVo getCurrentMenu() {
        // Returns the row last recorded by a change or delete click.
        return menuItems.get(currentPosition);
    }

    private void rebuildMenuList() {
        // A new list is built on every call rather than the old one being reused.
        menuItems = new LinkedList();
        for (MenuKindVo kindVo : menuKinds) {
            List<TemplateMenuVo> items = kindVo.getMenuVoList();
            // One id list per kind, shared by reference with every item of that kind. For a kind
            // with menus m1 and m2, both items hold the same list [m1,m2], and later edits to it
            // are seen by all of them.
            List<String> menuIdList = new ArrayList();
            for (int i = 0; i < items.size(); i++) {
                menuIdList.add(items.get(i).getMenuId());
                items.get(i).setMenuIdList(menuIdList);
            }
            // A kind with no menus adds no rows and no heading.
            if (!items.isEmpty()) {
                items.get(0).setLabelName(kindVo.getLabelName());
                items.get(0).setGroupHead(true);
                menuItems.addAll(items);
            }
        }
        // The presenter forwards this to the view's empty state; it is true only when every kind
        // was empty.
        presenter.setAutoLoad(menuItems.size() < 1);
    }

    @Override
    public int getCount() {
        return menuItems == null ? 0 : menuItems.size();
    }

    @Override
    public Object getItem(int i) {
        return menuItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they shift when a row is deleted.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TemplateMenuVo menu = menuItems.get(position);
        MenuItemViewHolder holder;
        // The row is inflated without a parent. Recycled rows reuse the holder kept in the tag, so
        // every field below must be set or hidden on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_template_menu_list, null);
            holder = MenuItemViewHolder.create(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MenuItemViewHolder) convertView.getTag();
        }
        // 小标题
        if (menu.isGroupHead()) {
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(menu.getLabelName());
        } else {
            holder.titleText.setVisibility(View.GONE);
        }
        // 品名照片
        ViewGroup.LayoutParams params = holder.dishImage.getLayoutParams();
        ImageUtils.loadResizedImage(holder.dishImage, menu.getUrl(), params.width, params.height);
        // 品名
        holder.nameText.setText(menu.getMenuName());
        //优惠券
        if (!TextUtils.isEmpty(menu.getCouponTitle())) {
            holder.privilegeText.setText(menu.getCouponTitle());
            PrivilegeViewHelper.setDiscountDogTypeStyle(holder.couponTypeText, DiscountDogVo.DiscountDogType.all, context);
            holder.couponContainer.setVisibility(View.VISIBLE);
        } else {
            holder.couponContainer.setVisibility(View.GONE);
        }
        //热度条
        {
            // removeAllViews is needed because a recycled row still holds the previous item's
            // icons. One icon is added per acrid level, so level 3 gives three icons and level 0
            // hides the container.
            holder.hotContainer.removeAllViews();
            holder.hotContainer.setVisibility(menu.getAcridLevel() > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < menu.getAcridLevel(); i++) {
                ImageView image = new ImageView(context);
                image.setImageResource(R.drawable.icon_hot_paper);
                holder.hotContainer.addView(image);
            }
        }
        //点赞
        {
            holder.thumbContainer.removeAllViews();
            holder.thumbContainer.setVisibility(menu.getRecommendLevel() > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < menu.getRecommendLevel(); i++) {
                ImageView image = new ImageView(context);
                image.setImageResource(R.drawable.icon_thumb);
                holder.thumbContainer.addView(image);
            }
        }
        // 标签
        String tag = menu.getSpecialTagString();
        // The tag is hidden when it is empty or the literal text "null"; the text is set only when
        // it is non-empty.
        holder.specialTagText.setVisibility(TextUtils.isEmpty(tag) || tag.equalsIgnoreCase("null") ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(tag)) {
            holder.specialTagText.setText(tag);
        }
        // 价格
        CurrencyUtils.setSymbol(shopId, holder.priceText, context.getString(R.string.addition_price, String.valueOf(menu.getPrice())));
        // 份数
        holder.countText.setText(context.getString(R.string.addition_item_count, menu.getStartNum() < 1 ? 1 : menu.getStartNum()) + menu.getAccount());
        holder.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for the menu bound to this row.
                TemplateMenuDetailActivity.start(context, null, true, shopId, orderId, menu.getMenuId(), menu.getMenuName());
            }
        });
        // 更换按钮
        holder.changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is recorded before the request so that replaceMenu knows which row
                // to overwrite. The whole kind's shared id list is sent, so the server sees every
                // menu of the group.
                currentPosition = position;
                presenter.submitCart(templateName, menu.getLabelInfo(), menu.getMenuIdList(), shopId, orderId, templateId);
            }
        });
        // 删除按钮
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter to be built with an Activity context; otherwise
                // pressing delete throws.
                final MenuLogoDialog dialog = MenuLogoDialog.newInstance(context.getString(R.string.smart_order_delete_one_title), "",
                        context.getResources().getString(R.string.Ensure), context.getResources().getString(R.string.Cancel), MenuLogoDialog.DialogType.NOLOGO);
                dialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        String menuId = menuItems.get(currentPosition).getMenuId();
                        String label = menuItems.get(currentPosition).getLabelName();
                        // Removing the row shifts every later row up by one, so currentPosition
                        // now points at the row that followed.
                        menuItems.remove(currentPosition);
                        presenter.deleteMenu(menuId);
                        // If the row that moved into this slot belongs to the same group, it takes
                        // over the title. With rows [A(head),B,C(head)], deleting A makes B the
                        // head with A's label. If the next row already heads another group, or A
                        // was the last row, nothing changes.
                        if (currentPosition < menuItems.size() && !menuItems.get(currentPosition).isGroupHead()) {
                            menuItems.get(currentPosition).setLabelName(label);
                            menuItems.get(currentPosition).setGroupHead(true);
                        }
                        // Deleting the last row switches the screen to its empty state.
                        if (menuItems.size() < 1) {
                            presenter.setAutoLoad(true);
                        }
                        notifyDataSetChanged();
                        dialog.dismissAllowingStateLoss();
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismissAllowingStateLoss();
                    }
                }).show(((Activity) context).getFragmentManager(), "dialog");
            }
        });
        return convertView;
    }

    /**
     * Holds the row's subviews, looked up once in create, so getView avoids repeated findViewById
     * calls on recycled rows.
     */
    static class MenuItemViewHolder {

        private View contentContainer;
        private TextView titleText;

        private SimpleDraweeView dishImage;
        private TextView nameText;
        private TextView priceText;
        private LinearLayout hotContainer;
        private LinearLayout thumbContainer;
        private TextView specialTagText;

        private TextView countText;

        private Button changeButton;
        private Button deleteButton;

        private View couponContainer;
        private TextView privilegeText;
        private TextView couponTypeText;

        private MenuItemViewHolder() {}

        public static MenuItemViewHolder create(View v) {
            MenuItemViewHolder holder = new MenuItemViewHolder();

            holder.dishImage = (SimpleDraweeView) v.findViewById(R.id.item_menu_dish_img);
            holder.nameText = (TextView) v.findViewById(R.id.item_menu_name);
            holder.thumbContainer = (LinearLayout) v.findViewById(R.id.item_menu_thumb_container);
            holder.hotContainer = (LinearLayout) v.findViewById(R.id.item_menu_hot_pager_container);
            holder.specialTagText = (TextView) v.findViewById(R.id.item_menu_special_tag);

            holder.priceText = (TextView) v.findViewById(R.id.item_menu_price);
            holder.countText = (TextView) v.findViewById(R.id.item_menu_count);

            holder.changeButton = (Button) v.findViewById(R.id.item_menu_change_one_btn);
            holder.deleteButton = (Button) v.findViewById(R.id.item_menu_delete_one_btn);
            holder.titleText = (TextView) v.findViewById(R.id.menu_kind_title_txt);

            holder.contentContainer = v.findViewById(R.id.content_container);

            holder.couponContainer = v.findViewById(R.id.item_coupon_container);
            holder.privilegeText = (TextView) v.findViewById(R.id.privilege_text);
            holder.couponTypeText = (TextView) v.findViewById(R.id.coupon_type);

            return holder;
        }
    }

    private String getDisplayAccount(TemplateMenuVo menu) { // 优先使用buyAccount，其次account，都为空时为“份”
        return !TextUtils.isEmpty(menu.getBuyAccount()) ? menu.getBuyAccount() : !TextUtils.isEmpty(menu.getAccount()) ? menu.getAccount() : "份";
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView receives the first visible index; other list types ignore
        // scrolls.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        int realPosition = position;

        // 首尾条目返回0；分组首项返回2，其余返回1
        if (realPosition < 1 ||
                realPosition >= getCount() - 1) {
            // With 5 rows, positions 0 and 4 give 0, a group head at position 2 gives 2, and any
            // other position gives 1.
            return 0;
        }

        // A null entry counts as an ordinary row and gives 1.
        return (menuItems.get(realPosition) != null && menuItems.get(realPosition).isGroupHead()) ? 2
                : 1;

    }

    @Override
    public void setHeaderAlpha(View header, int position, int alpha) {
        String kindName;
        // Reads the row just before position, so position must be at least 1; the header shows
        // that row's type label.
        kindName = menuItems.get((position - 1)).getTypeLabel();
        TextView textView = (TextView) header.findViewById(R.id.menu_kind_pinned_title);
        textView.setText(kindName);
    }

}
