/*
 * Shows one menu item's detail page from the values newInstance packs into the arguments, and lets
 * the user pick a make, a spec and addition quantities while a live price is recomputed. initData
 * reads those arguments into fields, and initViews sets the section headers and calls
 * refreshDetail, which fills images, labels, tag lists and addition rows. Tag-check callbacks
 * store the chosen MakeData or SpecData, write the choice to menuDetailData and rebuild their tag
 * list; the rebuild matches the stored name again and reprices. Addition rows report counts
 * through onCountChanged, which merges them into cartList before updateFinalPrice sums everything.
 */
package com.elnolin.card.presentation.shop.template;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.AdditionKindMenuVo;
import com.elnolin.card.data.entity.carts.AdditionMenuVo;
import com.elnolin.card.data.entity.carts.CartHelper;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.MakeData;
import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.carts.MenuSpecDetail;
import com.elnolin.card.data.entity.carts.SpecData;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.AdditionMenuView;
import com.elnolin.card.presentation.common.widget.PagingInfo;
import com.elnolin.card.presentation.common.widget.TagListView;
import com.elnolin.card.presentation.common.widget.TagView;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板菜品明细界面
 */
@LayoutId(layoutId = R.layout.fragment_tempalte_menu_item_detail)
public class TMenuItemDetailFragment extends BaseFragment implements AdditionMenuView.CountChangeListener {


    @BindView(R.id.template_menu_detail_final_price)
    TextView mFinalPrice;
    @BindView(R.id.template_menu_item_detail_title)
    TextView mTitle;
    @BindView(R.id.template_menu_item_detail_memo)
    TextView mMemo;
    @BindView(R.id.template_menu_detail_item_limit_num)
    TextView mLimitMenuNum;
    @BindView(R.id.template_menu_detail_layout)
    LinearLayout mDetailLayout;
    @BindView(R.id.template_menu_item_detail_make_container)
    LinearLayout mMakeContainer;
    @BindView(R.id.template_menu_item_detail_spec_container)
    LinearLayout mSpecContainer;
    @BindView(R.id.template_menu_detail_addition_container)
    LinearLayout mAdditionContainer;
    @BindView(R.id.template_menu_detail_acrid_container)
    LinearLayout mAcridContainer;
    @BindView(R.id.template_menu_detail_thumb_container)
    LinearLayout mThumbContainer;
    @BindView(R.id.template_menu_detail_shop_pride_dish_txt)
    TextView mThumbTxt;
    @BindView(R.id.template_menu_item_detail_spec_text)
    TextView mSpecTextView;
    @BindView(R.id.template_menu_item_detail_make_text)
    TextView mMakeTextView;
    @BindView(R.id.template_menu_item_detail_addition_text)
    TextView mAdditionTextView;
    @BindView(R.id.template_two_account_tip)
    TextView mTwoAccountTip;
    @BindView(R.id.template_two_account_tip_line)
    View mTwoAcountLine;
    @BindView(R.id.template_make_tags_list)
    TagListView mMakeListView;
    @BindView(R.id.template_spec_tags_list)
    TagListView mSpecListView;
    @BindView(R.id.template_menu_detail_main_label)
    TextView mMenuMainLabel;
    @BindView(R.id.template_menu_detail_main_kind)
    TextView mMenuMainKind;
    @BindView(R.id.template_item_menu_detail_imgs_container)
    LinearLayout mImagesContainer;

    /**
     * Set by the make tag listener and read back by addMakeTags on every rebuild, where the title
     * matching it ignoring case is checked and restores makeData.
     */
    private String selectedMakeName = "";

    /**
     * Spec counterpart of selectedMakeName, read back by addSpecTags on every rebuild.
     */
    private String selectedSpecName = "";

    /**
     * Read from the arguments in initData; when null, refreshDetail does nothing and
     * updateFinalPrice only logs. Make and spec selections and their done flags are written back
     * into it.
     */
    private MenuDetailData menuDetailData;

    /**
     * Addition lines chosen on this page, merged by menuId in updateCart so that each line has num
     * of at least 1; updateFinalPrice adds them and refreshDetail hands the list to
     * menuDetailData.
     */
    ArrayList<CartVo> cartList = new ArrayList<>();

    /**
     * Null until a make tag is picked or matched by name; while null, updateFinalPrice adds no
     * make price.
     */
    private MakeData makeData;

    /**
     * Null until a spec tag is picked or matched by name; while null, the base price is used
     * unscaled.
     */
    private SpecData specData;

    /**
     * Image URLs placed before the item's own images in the image strip.
     */
    private ArrayList<String> headerData;

    /**
     * Image URLs placed after the item's own images in the image strip.
     */
    private ArrayList<String> footerData;

    /**
     * When true, the make/spec/addition section and the start-count label are both hidden.
     */
    private boolean single;

    /**
     * Passed to each AdditionMenuView and to CurrencyUtils.setSymbol when the price is shown.
     */
    private String entityId;

    /**
     * Forwarded to CommonUtils.createImageView for every image in the strip.
     */
    private boolean hasSpace;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Html.fromHtml turns the font tag into a colored span, so only the hint after the section
        // name is colored; spec and make share the required-hint color, and additions get a
        // different one with the optional hint.
        String specHtmlContent = this.getString(R.string.select_spec) + "<font color=\"#e02200\" >" + this.getString(R.string.must_select) + "</font> :";
        mSpecTextView.setText(Html.fromHtml(specHtmlContent));
        String makeHtmlContent = this.getString(R.string.select_make) + "<font color=\"#e02200\" >" + this.getString(R.string.must_select) + "</font> :";
        mMakeTextView.setText(Html.fromHtml(makeHtmlContent));
        String additionHtmlContent = this.getString(R.string.select_add) + "<font color=\"#969696\" >" + this.getString(R.string.optional_select) + "</font> :";
        mAdditionTextView.setText(Html.fromHtml(additionHtmlContent));
        refreshDetail();

    }

    /**
     * 刷新菜品详情
     */
    private void refreshDetail() {
        // Every step below needs the arguments; with no menuDetailData, the bound views keep
        // whatever the layout gives them.
        if (menuDetailData != null) {
            // The tip and its divider are switched on here only; otherwise they keep their layout
            // visibility.
            if (menuDetailData.isTwoAcount()) {
                mTwoAccountTip.setVisibility(View.VISIBLE);
                mTwoAcountLine.setVisibility(View.VISIBLE);
            }
            // 图片
            final List<String> menuImages = new ArrayList<>();
            // header
            if (headerData != null && headerData.size() > 0) {
                // The strip order is header, item, then footer images; for example, 1 header URL,
                // 2 item URLs and no footer give three image views in that order.
                menuImages.addAll(headerData);
            }
            // menu
            List<String> highImages = menuDetailData.getMenuImageList();
            if (highImages != null && highImages.size() > 0) {
                menuImages.addAll(highImages);
            }
            // footer
            if (footerData != null && footerData.size() > 0) {
                menuImages.addAll(footerData);
            }

            // Cleared first so a repeated refresh does not append a second copy of the images.
            mImagesContainer.removeAllViews();
            if (menuImages.size() == 0) {
                // INVISIBLE, unlike GONE, keeps the empty strip's space in the layout.
                mImagesContainer.setVisibility(View.INVISIBLE);
            } else {
                for (int i = 0; i < menuImages.size(); i++) {

                    SimpleDraweeView imageView = CommonUtils.createImageView(getActivity(), menuImages.get(i), hasSpace);

                    mImagesContainer.addView(imageView);
                }
            }

            mTitle.setText(menuDetailData.getMenuName());

            if (TextUtils.isEmpty(menuDetailData.getTypeLabel())) {
                // An empty label is hidden with INVISIBLE, so its space is kept.
                mMenuMainLabel.setVisibility(View.INVISIBLE);
            } else {
                mMenuMainLabel.setText(menuDetailData.getTypeLabel());
            }

            if (!TextUtils.isEmpty(menuDetailData.getMemo())) {
                // An empty memo leaves the view's existing text untouched.
                mMemo.setText(menuDetailData.getMemo());
            }
            //显示起售份数
            if (menuDetailData.getStartNum() > 1 && !single) {
                // Only a start count above 1 needs a notice; for example, startNum 3 shows the
                // dish_start_count string formatted with 3.
                mLimitMenuNum.setVisibility(View.VISIBLE);
                mLimitMenuNum.setText(getString(R.string.dish_start_count, menuDetailData.getStartNum()));
            } else {
                mLimitMenuNum.setVisibility(View.GONE);
            }
            // 设置底部价格
            updateFinalPrice();
            // The price was already set above; addMakeTags and addSpecTags reprice again if they
            // restore a saved selection.
            if (single) {
                mDetailLayout.setVisibility(View.GONE);
            } else {
                // 基本做法
                boolean hasDetail = setupMakeTags();
                // 规格
                hasDetail |= setupSpecTags();
                // 加料
                hasDetail |= setupAdditionTags();
                // 菜品详情
                if (hasDetail) {
                    // The non-short-circuit |= above makes all three setups run, each setting its
                    // own container's visibility, and the section shows if any of them had data.
                    mDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    mDetailLayout.setVisibility(View.GONE);
                }
            }
            // 特色
            String specialTag = menuDetailData.getSpecialTagString();

            // The literal text null, in any case, is treated like a missing tag.
            if (!TextUtils.isEmpty(specialTag) && !specialTag.equalsIgnoreCase("null")) {
                mThumbTxt.setVisibility(View.VISIBLE);
                mThumbTxt.setText(specialTag);
            } else {
                mThumbTxt.setVisibility(View.GONE);
            }

            // 辣度
            int acridLevel = menuDetailData.getAcridLevel();
            // One pepper icon per level, so level 3 adds three icons; old icons are removed first
            // so repeated refreshes don't add more.
            if (acridLevel > 0) {
                mAcridContainer.removeAllViews();
                mAcridContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < acridLevel; i++) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.drawable.icon_hot_paper);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(params);
                    mAcridContainer.addView(imageView);
                }
            } else {
                mAcridContainer.setVisibility(View.GONE);
            }

            // 推荐度
            int recommendLevel = menuDetailData.getRecommendLevel();
            // One thumb icon per recommend level, cleared first like the acrid icons.
            if (recommendLevel > 0) {
                mThumbContainer.removeAllViews();
                mThumbContainer.setVisibility(View.VISIBLE);
                for (int i = 0; i < recommendLevel; i++) {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageResource(R.drawable.icon_thumb);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(params);
                    mThumbContainer.addView(imageView);
                }
            } else {
                mThumbContainer.setVisibility(View.GONE);
            }

            // 填充已经选中的加料
            menuDetailData.setSelectedAddiData(cartList);
        }
    }

    /**
     * 设置做法标签
     *
     * @return true if makes are shown
     */
    private boolean setupMakeTags() {
        // With no makes, the make step is marked done so it counts as complete without a choice,
        // and false tells refreshDetail there was nothing to show.
        boolean hasDetail = true;
        List<MakeData> makes = menuDetailData.getMakeDataList();
        if (makes != null && makes.size() != 0) {
            mMakeContainer.setVisibility(View.VISIBLE);
            String[] makeTitles = new String[makes.size()];
            for (int i = 0; i < makes.size(); i++) {
                // String.valueOf turns a null name into the text null, so the title comparison in
                // addMakeTags never meets a null title.
                makeTitles[i] = String.valueOf(makes.get(i).getName());
            }
            // Also reached from the make tag listener, so every pick rebuilds the whole tag list
            // with the new selection checked.
            addMakeTags(makes, makeTitles);
        } else {
            mMakeContainer.setVisibility(View.GONE);
            menuDetailData.setMakeDone(true);
            hasDetail = false;
        }
        return hasDetail;
    }

    /**
     * 设置规格
     *
     * @return true if specs are shown
     */
    private boolean setupSpecTags() {
        // Same shape as setupMakeTags: with no specs, the spec step is marked done and false is
        // returned.
        boolean hasDetail = true;
        List<SpecData> specs = menuDetailData.getSpecDataList();
        if (specs != null && specs.size() != 0) {
            mSpecContainer.setVisibility(View.VISIBLE);
            String[] specTitles = new String[specs.size()];
            for (int i = 0; i < specs.size(); i++) {
                specTitles[i] = String.valueOf(specs.get(i).getName());
            }
            // Reached again from the spec tag listener after every pick to redraw the tags.
            addSpecTags(specs, specTitles);
        } else {
            mSpecContainer.setVisibility(View.GONE);
            menuDetailData.setSpecDone(true);
            hasDetail = false;
        }
        return hasDetail;
    }

    /**
     * 设置加料
     *
     * @return true if additions are shown
     */
    private boolean setupAdditionTags() {
        // Unlike make and spec, additions set no done flag in either branch, because picking one
        // is optional.
        boolean hasDetail = true;
        List<AdditionKindMenuVo> additionKindMenuVos = menuDetailData.getAdditionKindMenuList();
        if (additionKindMenuVos != null && additionKindMenuVos.size() >= 1) {
            mAdditionContainer.setVisibility(View.VISIBLE);
            // Keeps child 0 and removes every row added by an earlier call, so a rebuild does not
            // duplicate addition rows.
            mAdditionContainer.removeViews(1, mAdditionContainer.getChildCount() - 1);
            addAdditionViews(additionKindMenuVos);
        } else {
            mAdditionContainer.setVisibility(View.GONE);
            hasDetail = false;
        }
        return hasDetail;
    }

    void addMakeTags(final List<MakeData> mMakeData, String[] makeNames) {

        // One PagingInfo per make: setPageSize holds the list index that the listener maps back
        // into mMakeData, setVisible flags the checked tag, and setPageNumber and setRowIndex
        // receive drawable resource ids.
        List<PagingInfo> mMakeInfos = new ArrayList<>();
        for (int i = 0; i < makeNames.length; i++) {
            PagingInfo info = new PagingInfo();
            info.setPageSize(i);
            info.setTitle(makeNames[i]);
            // A name match restores makeData and reprices; if two titles are equal ignoring case,
            // both are checked and the later one becomes makeData. Without a match, makeData keeps
            // its previous value.
            if (makeNames[i].equalsIgnoreCase(selectedMakeName)) {
                info.setVisible(true);
                makeData = mMakeData.get(i);
                updateFinalPrice();
            } else {
                info.setVisible(false);
            }
            info.setPageNumber(R.drawable.multi_make_tag_bg_transparent);
            info.setRowIndex(R.drawable.multi_menu_text_color);
            mMakeInfos.add(info);
        }

        mMakeListView.setTags(mMakeInfos, true);

        // Replaces any earlier listener. Tapping the second make, for instance, gives getPageSize
        // 1, so makeData is mMakeData.get(1); the pick is then recorded and setupMakeTags rebuilds
        // and reprices.
        mMakeListView.setOnTagCheckedChangedListener(new TagListView.TagCheckedChangedListener() {
            @Override
            public void onTagCheckedChanged(TagView tag, PagingInfo tagInfo) {
                makeData = mMakeData.get(tagInfo.getPageSize());
                selectedMakeName = tagInfo.getTitle();
                menuDetailData.setSelectedMakeData(makeData);
                menuDetailData.setMakeDone(true);
                setupMakeTags();
            }
        });

    }

    /**
     * 增加规格
     *
     * @param mSpecData  specs
     * @param specTitles titles
     */
    void addSpecTags(final List<SpecData> mSpecData, String[] specTitles) {

        // Built the same way as the make tags; the index stored with setPageSize is mapped back
        // into mSpecData by the listener.
        List<PagingInfo> mSpecInfos = new ArrayList<>();
        for (int i = 0; i < specTitles.length; i++) {
            PagingInfo info = new PagingInfo();
            info.setPageSize(i);
            info.setTitle(specTitles[i]);
            // A match restores specData and reprices, which lets a rebuild after a pick update the
            // shown price.
            if (specTitles[i].equalsIgnoreCase(selectedSpecName)) {
                info.setVisible(true);
                specData = mSpecData.get(i);
                updateFinalPrice();
            } else {
                info.setVisible(false);
            }
            info.setPageNumber(R.drawable.multi_make_tag_bg_transparent);
            info.setRowIndex(R.drawable.multi_menu_text_color);
            mSpecInfos.add(info);
        }

        mSpecListView.setTags(mSpecInfos, true);
        mSpecListView.setOnTagCheckedChangedListener(new TagListView.TagCheckedChangedListener() {
            @Override
            public void onTagCheckedChanged(TagView tag, PagingInfo tagInfo) {

                // Records the pick and marks the spec done before setupSpecTags redraws the tags
                // and, through the name match, reprices.
                specData = mSpecData.get(tagInfo.getPageSize());
                selectedSpecName = tagInfo.getTitle();
                menuDetailData.setSpecDone(true);
                menuDetailData.setSelectedSpecData(specData);
                setupSpecTags();
            }
        });
    }

    /**
     * 设置加料
     *
     * @param additionKindMenuVos additionKindMenuVos
     */
    private void addAdditionViews(List<AdditionKindMenuVo> additionKindMenuVos) {
        // A null kind, or a kind with no items, is logged and skipped, so a bad kind does not stop
        // the others from rendering.
        if (additionKindMenuVos == null || additionKindMenuVos.size() == 0) {
            Logger.e("additionKindMenuVos is null");
            return;
        }
        for (AdditionKindMenuVo additionKindMenuVo : additionKindMenuVos) {
            if (additionKindMenuVo == null) {
                Logger.e("additionKindMenuVos is null");
                continue;
            }
            // Kind headings appear only when there are two or more kinds, and only for non-empty
            // names; a single kind lists its items without a heading.
            if (additionKindMenuVos.size() > 1) {
                TextView title;
                String kindMenuName = additionKindMenuVo.getKindMenuName();
                if (!TextUtils.isEmpty(kindMenuName)) {
                    title = createAdditionTitle(kindMenuName);
                    mAdditionContainer.addView(title);
                }

            }
            List<AdditionMenuVo> additionMenuVoList = additionKindMenuVo.getAdditionMenuList();
            if (additionMenuVoList != null && additionMenuVoList.size() >= 1) {
                int size = additionMenuVoList.size();
                for (int i = 0; i < size; i++) {
                    AdditionMenuVo additionMenuVo = additionMenuVoList.get(i);
                    if (additionMenuVo == null) {
                        continue;
                    }

                    // Copies the kind id onto the item so that onCountChanged can put it on the
                    // CartVo it builds.
                    additionMenuVo.setKindMenuId(additionKindMenuVo.getKindMenuId());

                    // The third argument is true only for the kind's last item (size - i == 1,
                    // e.g. i 2 of 3). The fourth seeds the row with the quantity already in
                    // cartList.
                    AdditionMenuView additionMenuView = new AdditionMenuView(getActivity(), entityId, size - i == 1, getCartNum(additionMenuVo));

                    additionMenuView.bindMenuItem(additionMenuVo);

                    // Count changes from every row come back to onCountChanged in this fragment.
                    additionMenuView.setCountChangeListener(this);

                    mAdditionContainer.addView(additionMenuView);

                }
            } else {
                Logger.e("additionMenuList is null");

            }

        }
    }

    /**
     * True when the cart line's menuId equals that of any addition item in any kind; null kinds,
     * empty lists and null items are skipped.
     */
    private boolean isInAdditionMenus(CartVo cartVo) {
        if (cartVo == null) {
            return false;
        }
        List<AdditionKindMenuVo> additionKindMenuVos = menuDetailData.getAdditionKindMenuList();
        if (additionKindMenuVos != null && additionKindMenuVos.size() >= 1) {
            for (AdditionKindMenuVo additionKindMenuVo : additionKindMenuVos) {
                if (additionKindMenuVo == null) {
                    continue;
                }
                List<AdditionMenuVo> additionMenuVoList = additionKindMenuVo.getAdditionMenuList();
                if (additionMenuVoList == null || additionMenuVoList.size() < 1) {
                    continue;
                }
                for (AdditionMenuVo additionMenuVo : additionMenuVoList) {
                    if (additionMenuVo != null && additionMenuVo.getMenuId().equals(cartVo.getMenuId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 查询加料的个数
     *
     * @param additionMenuVo addMenu
     * @return sum
     */
    private int getCartNum(AdditionMenuVo additionMenuVo) {
        // Returns num of the first cart line with the same menuId, or 0 for a null item, an empty
        // cart or no match. A cart line with num 2 for this item's id gives 2.
        if (additionMenuVo == null) {
            return 0;
        }
        if (cartList != null && cartList.size() >= 1) {
            for (CartVo cartVo : cartList) {
                if (cartVo == null) {
                    continue;
                }
                if (cartVo.getMenuId().equals(additionMenuVo.getMenuId())) {
                    return cartVo.getNum();
                }
            }
        }
        return 0;
    }

    /**
     * Full-width centered heading for one addition kind. The margin and padding are in raw pixels,
     * and setTextSize(14) uses sp, its default unit.
     */
    private TextView createAdditionTitle(String title) {
        TextView textView = new TextView(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(8, 8, 8, 8);
        textView.setBackgroundColor(getResources().getColor(R.color.addition_title_bg));
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.subcontent_common));
        textView.setTextSize(14);
        return textView;
    }

    /**
     * 更新价格
     */
    private void updateFinalPrice() {
        // Price per unit is the base price, then the spec, then the make, then the additions. For
        // example, price 20 with an add-mode spec of 3 gives 23; a make price of 2 gives 25; one
        // cart line at 1.5 × 2 gives 28.
        if (menuDetailData == null) {
            Logger.e("mMenuDetailData is null");
            return;
        }
        // 单位价格
        double totalPrice = menuDetailData.getPrice();
        // 加上规格
        if (specData != null) {
            // Any mode other than PRICE_MODE_ADD is read as a percentage of the price so far. A
            // scale of 10 turns 20 into 20 × 1.1 = 22, and because the spec comes first it never
            // scales the make or addition prices.
            if (MenuSpecDetail.PRICE_MODE_ADD.equals(specData.getPriceMode())) {
                totalPrice += specData.getPriceScale();
            } else {
                totalPrice = totalPrice * (1 + specData.getPriceScale() / 100.0);
            }
        }
        // 加上做法
        if (makeData != null) {
            // Each of the three recognised make modes adds getMakePrice once; an unrecognised mode
            // adds nothing.
            if (CartHelper.MAKEPRICE_PERBUYACCOUNT.equals(makeData.getMakePriceMode())) {
                totalPrice += makeData.getMakePrice();
            } else if (CartHelper.MAKEPRICE_TOTAL.equals(makeData.getMakePriceMode())) {
                // 加上总价
                totalPrice += makeData.getMakePrice();
            } else if (CartHelper.MAKEPRICE_PERUNIT.equals(makeData.getMakePriceMode())) {
                // 每份价格
                totalPrice += makeData.getMakePrice();

            }
        }
        // 加上加料的不同价格
        if (cartList != null && cartList.size() > 0) {
            // Each addition adds price × num; null lines are skipped.
            for (CartVo cartVo : cartList) {
                if (cartVo != null) {
                    Logger.i("price: " + cartVo.getPrice() + " num: " + cartVo.getNum());
                    totalPrice = totalPrice + cartVo.getPrice() * cartVo.getNum();
                }
            }
        }
        // The total is formatted by NumberUtils.format2 and, with the item's account text, filled
        // into menuitem_str_1; CurrencyUtils.setSymbol then applies it to the price view for this
        // entityId.
        CurrencyUtils.setSymbol(entityId, mFinalPrice, getString(R.string.menuitem_str_1, NumberUtils.format2(totalPrice), menuDetailData.getAccount()));

    }

    @Override
    public void onCountChanged(AdditionMenuVo menuItem, int count) {
        // Builds a fresh CartVo for the addition from its id, kind id, name, new count, unit price
        // and the current user's id; updateCart then merges it into cartList.
        if (menuItem == null) {
            Logger.e("additionMenuVo is null");
            return;
        }
        // 生成购物车model
        CartVo additionCart = new CartVo();
        additionCart.setMenuId(menuItem.getMenuId());
        additionCart.setUid(RepositoryFactory.getInstance().getUser().getId());
        additionCart.setKindMenuId(menuItem.getKindMenuId());
        additionCart.setMenuName(menuItem.getMenuName());
        additionCart.setNum(count);
        // 加料附料
        additionCart.setKindType(5);
        // This is the unit price; updateFinalPrice multiplies it by num.
        additionCart.setPrice(menuItem.getMenuPrice());

        // 更新购物车列表,以便更新价格
        updateCart(additionCart);
        // 更新明细页面的价格
        updateFinalPrice();
    }

    /**
     * 增加加料
     *
     * @param addCart addition cart
     */
    private void updateCart(CartVo addCart) {
        // Merges by menuId. An existing line takes the new num, or is removed when num drops below
        // 1, and a new menuId is added only with num of at least 1. Count 0 for an item in the
        // cart removes it; count 0 for a new item is ignored.
        if (addCart == null) {
            return;
        }
        boolean needSave = true;

        for (CartVo originCart : cartList) {
            if (originCart == null) {
                continue;
            }
            Logger.i("temp price1 " + originCart.getPrice() + "  name " + originCart.getName());

            // A line or addition with a null menuId never matches, so the addition is treated as
            // new.
            if (originCart.getMenuId() != null && addCart.getMenuId() != null
                    && originCart.getMenuId().equals(addCart.getMenuId())) {
                needSave = false;
                if (addCart.getNum() < 1) {
                    // The break right after the removal ends the for-each before it moves on;
                    // moving on after the list changed would make ArrayList's iterator throw
                    // ConcurrentModificationException.
                    cartList.remove(originCart);
                } else {
                    originCart.setNum(addCart.getNum());
                }
                break;
            }
        }
        if (needSave && addCart.getNum() >= 1) {
            cartList.add(addCart);
        }
    }


    @Override
    protected void initData() {
        // Reads each value under the key newInstance wrote; with no arguments, every field keeps
        // its default and refreshDetail does nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            menuDetailData = (MenuDetailData) bundle.getSerializable("menuDetailData");
            // Unchecked casts; newInstance stores these lists as ArrayList, so the cast matches
            // what was written.
            headerData = (ArrayList<String>) bundle.getSerializable("goodsHeaderData");
            footerData = (ArrayList<String>) bundle.getSerializable("goodsFooterData");
            single = bundle.getBoolean("single");
            entityId = bundle.getString("entityId");
            hasSpace = bundle.getBoolean("hasSpace");
        }
    }

    /**
     * Packs every input into the arguments Bundle, which Android keeps when it re-creates the
     * fragment; initData reads the values back under the same keys.
     */
    public static TMenuItemDetailFragment newInstance(MenuDetailData menuDetailData, String entityId, boolean single, ArrayList<String> headerData, ArrayList<String> footerData, boolean hasSpace) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuDetailData", menuDetailData);
        bundle.putSerializable("goodsHeaderData", headerData);
        bundle.putSerializable("goodsFooterData", footerData);
        bundle.putBoolean("single", single);
        bundle.putString("entityId", entityId);
        bundle.putBoolean("hasSpace", hasSpace);
        TMenuItemDetailFragment fragment = new TMenuItemDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
