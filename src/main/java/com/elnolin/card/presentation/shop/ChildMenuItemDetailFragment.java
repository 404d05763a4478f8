/*
 * Shows the details of one menu item and lets the user pick a make option and a quantity. It
 * returns the result to the host activity as a CartVo extra on an Intent whose action is ADD,
 * MODIFY or DELETE. newInstance packs the arguments and initData unpacks them. initViews then
 * starts a chain of requests: menu detail, then store config, then header/footer images, then
 * refreshDetailViews, and each step starts only after the one before has answered. The quantity is
 * kept only as the text of mEditCunt and is re-parsed on every click. updatePrice and the make-tag
 * listener keep selectedMake, makeName and totalPrice current, and submitCart reads them.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.entity.GoodsHeaderFooterImgVo;
import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.MakeData;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.carts.MenuDetailVoAndDiscountVo;
import com.elnolin.card.data.entity.carts.SpecData;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.PagingInfo;
import com.elnolin.card.presentation.common.widget.TagListView;
import com.elnolin.card.presentation.common.widget.TagView;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SignatureUtils;

import java.util.ArrayList;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_menu_item_detail_old)
public class ChildMenuItemDetailFragment extends BaseFragment {
    @BindView(R.id.menu_detail_count)
    TextView mCount;
    @BindView(R.id.menu_item_detail_count)
    TextView mEditCunt;
    @BindView(R.id.menu_detail_final_price)
    TextView mFinalPrice;
    @BindView(R.id.menu_item_detail_title)
    TextView mTitle;
    @BindView(R.id.menu_item_detail_memo)
    TextView mMemo;
    @BindView(R.id.menu_item_detail_price)
    TextView mPrice;
    @BindView(R.id.menu_item_detail_make_container)
    LinearLayout mMakeContainer;
    @BindView(R.id.menu_item_detail_spec_container)
    LinearLayout mSpecContainer;
    @BindView(R.id.two_account_tip)
    TextView mTwoAccountTip;
    @BindView(R.id.menu_detail_make_line)
    View mMakeLine;
    @BindView(R.id.menu_detail_spec_line)
    View mSpecLine;
    @BindView(R.id.two_account_tip_line)
    View mTwoAcountLine;
    @BindView(R.id.menu_item_detail_delete_btn)
    View mDeleteBtn;
    @BindView(R.id.make_tags_list)
    TagListView mMakeListView;
    @BindView(R.id.spec_tags_list)
    TagListView mSpecListView;
    @BindView(R.id.menu_detail_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.item_menu_detail_imgs_container)
    LinearLayout mImgsContainer;
    @BindView(R.id.limit_num)
    TextView mLimitNum;
    @BindView(R.id.limit_num_tip_line)
    View mLimitNumTipLine;
    private Menu menu;//由外部传入的menu对象
    /**
     * Per-unit price: the item's add price plus the selected make's price. updatePrice recomputes
     * it, and submitCart copies it into cartVo.
     */
    double totalPrice;
    /**
     * Points to the same Menu as menu once initData has run; the rest of the class reads this
     * field.
     */
    private Menu currentMenu;
    private int currentCount;
    /**
     * Starts as the makeId argument. setupMakeTags overwrites it when a tag matches, and
     * submitCart uses it only when no MakeData is selected.
     */
    private String makeId;
    /**
     * The make option the user has checked; when it is null, updatePrice adds no make price.
     */
    private MakeData selectedMake;
    private String selectedMakeName;
    private String makeName;
    private CartVo cartVo;
    private String suitMenuDetailId;
    /**
     * When true, the add and reduce buttons do nothing, the delete button is hidden and the
     * confirm button keeps the type 0 style.
     */
    private boolean isRequired;
    private boolean isTakeout;
    /**
     * -1 means no cap; otherwise the allowed count is maxNum plus the count already held in
     * cartVo.
     */
    private int maxNum;
    private int num;
    /**
     * A value above 0 silently caps the count in OnDetailAddClick and shows the limit label.
     */
    private int limitNum;
    /**
     * Set only from a loaded store config; otherwise it stays false. It is passed to every image
     * view created.
     */
    private boolean showBlank;
    private List<GoodsHeaderFooterImgVo> headerFooterImgs;
    // 该类型的图片排在菜品图片之前，其余的排在之后
    private final static Integer headerImageType = 1;
    /**
     * Null until the detail request succeeds; refreshDetailViews does nothing while it is null.
     */
    private MenuDetailData menuDetail;

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            menu = (Menu) args.get("menu");
            currentCount = args.getInt("currentCount");
            makeId = args.getString("makeId");
            cartVo = (CartVo) args.get("cartVo");
            suitMenuDetailId = args.getString("suitMenuDetailId");
            isRequired = args.getBoolean("isRequired");
            maxNum = args.getInt("maxNum");
            num = args.getInt("num");
            limitNum = args.getInt("limitNum");
            isTakeout = args.getBoolean("isTakeout");
        }
        // The incoming makeId string seeds the selected name, which setupMakeTags compares
        // case-insensitively with make names. This runs even when there are no arguments.
        selectedMakeName = makeId;
        currentMenu = menu;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (currentMenu != null) {
            // A non-zero count means an existing cart line is being edited: the count is shown,
            // delete is offered and the confirm button gets the type 0 style.
            if (currentCount != 0) {
                mEditCunt.setText(String.valueOf(currentCount));
                mDeleteBtn.setVisibility(View.VISIBLE);
                updateConfirmButton(0);
            } else {
                updateConfirmButton(1);
            }
            // Runs after the count branch so that a required item always ends with the type 0
            // style and no delete button.
            if (isRequired) {
                updateConfirmButton(0);
                mDeleteBtn.setVisibility(View.GONE);
            }
            // Each terminal callback of the request chain removes this dialog; the store-config
            // success path leaves it to loadHeaderImages.
            showBaseLoadingProgressDialog();
            // Takeout maps to "1" and dine-in to "0"; the other literal arguments are passed
            // through unchanged.
            RepositoryFactory.createCachedDataRepository().getMenuDetail(currentMenu.getId(), currentMenu.getEntityId(), "0",
                false, 2, isTakeout ? "1" : "0", new ShopApi.MenuDetailCallback() {

                    @Override
                    public void onSuccess(MenuDetailVoAndDiscountVo menuDetailVoAndDiscountVo) {
                        removePrevDialog();
                        // The dialog is removed before this check, so it is cleared even if the
                        // fragment has gone away.
                        if (!isActive()) {
                            return;
                        }
                        menuDetail = menuDetailVoAndDiscountVo.getMenuDetailVo();
                        // Shows the menu's base price until refreshDetailViews calls updatePrice,
                        // which replaces it with add price plus make price.
                        CurrencyUtils.setSymbol(currentMenu.getEntityId(), mFinalPrice, getString
                                (R.string.addition_price, NumberUtils.format2(currentMenu.getPrice
                                        ())));
                        loadStoreConfig();
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        // On failure the chain stops here, so refreshDetailViews never runs and
                        // menuDetail stays null.
                        removePrevDialog();
                        if (!isActive()) {
                            return;
                        }
                        if (errorInfo != null) {
                            CommonUtils.showToast(errorInfo.getMessage(), getActivity());
                        }
                    }
                });
        }
    }

    private void loadStoreConfig() {
        RepositoryFactory.createUserConfigStore().fetchStoreConfig(currentMenu.getEntityId(), new ApiService
                .StoreConfigCallback() {

            @Override
            public void onStoreConfigLoaded(StoreConfig storeConfig) {
                if (storeConfig != null) {
                    // showBlank becomes true only when the config value is exactly 1.
                    showBlank = storeConfig.getIsMenuShowBlank() == 1;
                }
                loadHeaderImages();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                // A store-config failure ends the chain: no images load and the details are never
                // refreshed.
                removePrevDialog();
                if (errorInfo != null) {
                    CommonUtils.showToast(errorInfo.getMessage(), getActivity());
                }
            }
        });
    }

    private void loadHeaderImages() {
        RepositoryFactory.createCachedDataRepository().getGoodsHeaderFooterImgs(currentMenu.getEntityId(), new ShopApi
                .GoodsHeaderFooterImgsCallback() {
            @Override
            public void onSuccess(List<GoodsHeaderFooterImgVo> goodsHeaderFooterImgVos) {
                removePrevDialog();
                // The list is reused across calls and cleared, so a repeat load replaces the
                // images rather than appending to them.
                if (headerFooterImgs == null) {
                    headerFooterImgs = new ArrayList<>();
                } else {
                    headerFooterImgs.clear();
                }
                headerFooterImgs.addAll(goodsHeaderFooterImgVos);
                refreshDetailViews();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                removePrevDialog();
                // An image failure still refreshes the details, using whatever images were already
                // held (none on the first load).
                refreshDetailViews();
            }
        });
    }

    /**
     * Type 0 gives a transparent background with primary-colour text. Type 1 gives the red button,
     * whose text depends on whether currentCount is 0. Any other value leaves the button
     * unchanged.
     */
    private void updateConfirmButton(int type) {
        if (type == 0) {
            mConfirmBtn.setText(R.string.child_menu_str_01);
            mConfirmBtn.setBackgroundResource(R.drawable.group_menu_required_bg_transparent);
            mConfirmBtn.setTextColor(getActivity().getResources().getColor(R.color.app_primary));
        } else if (type == 1) {
            mConfirmBtn.setText(currentCount == 0 ? getString(R.string.child_menu_str_02) :
                    getResources().getString(R.string.Ensure));
            mConfirmBtn.setBackgroundResource(R.drawable.common_red_button);
            mConfirmBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Rebuilds every detail view from menuDetail and the current selection. It runs after the
     * image load and again on every make-tag change.
     */
    private void refreshDetailViews() {
        if (menuDetail == null || !isAdded()) {
            return;
        }
        if (limitNum > 0) {
            mLimitNum.setVisibility(View.VISIBLE);
            mLimitNumTipLine.setVisibility(View.VISIBLE);
            mLimitNum.setText(getString(R.string.max_limit_count_of_menu, limitNum));
        } else {
            mLimitNum.setVisibility(View.GONE);
            mLimitNumTipLine.setVisibility(View.GONE);
        }
        // The two-account tip is only ever made visible here, never hidden again.
        if (currentMenu.getIsTwoAccount() == 1) {
            mTwoAccountTip.setVisibility(View.VISIBLE);
            mTwoAcountLine.setVisibility(View.VISIBLE);
        }
        final List<MakeData> makeDataList = menuDetail.getMakeDataList();
        final List<SpecData> specDataList = menuDetail.getSpecDataList();

        // Final image order is header images (type 1), then the menu's own images, then every
        // other type. For example, headers [A type 1, B type 2] with menu [M] give A, M, B.
        List<String> imgs = new ArrayList<>();
        List<String> header_imgs = new ArrayList<>();
        List<String> foot_imgs = new ArrayList<>();
        if (null != headerFooterImgs && headerFooterImgs.size() > 0) {

            for (GoodsHeaderFooterImgVo goodsHeaderFooterImgVo : headerFooterImgs) {
                if (goodsHeaderFooterImgVo.getType() == headerImageType) {
                    header_imgs.add(goodsHeaderFooterImgVo.getUrl());
                } else {
                    foot_imgs.add(goodsHeaderFooterImgVo.getUrl());
                }
            }
        }
        imgs.addAll(header_imgs);
        List<String> menu_imgs = menuDetail.getMenuImageList();
        if (null != menu_imgs && menu_imgs.size() > 0) {
            imgs.addAll(menu_imgs);
        }
        imgs.addAll(foot_imgs);
        // Clearing first is needed because this method runs repeatedly; otherwise images would
        // stack up on each make change.
        mImgsContainer.removeAllViews();
        if (imgs.size() == 0) {
            // INVISIBLE keeps the container's space in the layout, unlike GONE.
            mImgsContainer.setVisibility(View.INVISIBLE);
        } else {

            for (int k = 0; k < imgs.size(); k++) {
                SimpleDraweeView imageView = CommonUtils.createImageView(getActivity(), imgs
                        .get(k), showBlank);
                mImgsContainer.addView(imageView);
            }
        }
        mTitle.setText(currentMenu.getName());
        if (TextUtils.isEmpty(menuDetail.getMemo())) {
            mMemo.setVisibility(View.GONE);
        } else {
            // A memo that is the literal text "null" (in any case) is treated as empty and hidden.
            if (menuDetail.getMemo().equalsIgnoreCase("null")) {
                mMemo.setVisibility(View.GONE);
            } else {
                mMemo.setVisibility(View.VISIBLE);
            }
        }
        mMemo.setText(menuDetail.getMemo());
        updatePrice();
        // The make tags are rebuilt on every refresh; setupMakeTags also re-applies the selection
        // and price for the tag whose name matches.
        if (makeDataList != null && makeDataList.size() != 0) {
            mMakeContainer.setVisibility(View.VISIBLE);
            mMakeLine.setVisibility(View.VISIBLE);
            String[] makeStrings = new String[makeDataList.size()];
            for (int i = 0; i < makeDataList.size(); i++) {
                makeStrings[i] = String.valueOf(makeDataList.get(i).getName());
            }
            setupMakeTags(makeDataList, makeStrings);
        }
        // The spec row appears only when the menu carries a spec detail name, and it shows just
        // that single name.
        if (!TextUtils.isEmpty(currentMenu.getSpecDetailName())) {
            mSpecContainer.setVisibility(View.VISIBLE);
            mSpecLine.setVisibility(View.VISIBLE);
            String[] specStrings = new String[specDataList == null ? 0 : specDataList.size()];
            for (int i = 0; i < specStrings.length; i++) {
                specStrings[i] = String.valueOf(specDataList.get(i).getName());
            }
            setupSpecTags();
        }
        mConfirmBtn.setEnabled(true);
    }


    /**
     * Fails only when make options exist and no make name has been chosen yet; in that case it
     * shows a toast. A name passed in through the arguments counts as chosen.
     */
    private boolean checkMakeSelected() {
        boolean isValid = true;
        if (TextUtils.isEmpty(selectedMakeName) && menuDetail.getMakeDataList() != null &&
                menuDetail.getMakeDataList().size() != 0) {
            isValid = false;
            ToastUtils.showToast(getString(R.string.child_menu_str_03));
        }
        return isValid;
    }

    @OnClick(R.id.menu_item_detail_add_btn)
    void OnDetailAddClick() {
        if (!isRequired) {
            if (menuDetail != null) {
                if (!checkMakeSelected()) return;
            }
            // The count lives only in the text view, so it is parsed from it on every click.
            int tempNum = Integer.parseInt(mEditCunt.getText().toString()) + 1;
            // Going over limitNum is ignored with no message, unlike the maxNum case below.
            if (limitNum > 0 && tempNum > limitNum) {
                return;
            }
            // For example, maxNum 2 with cartVo holding 1 allows up to 3: reaching 4 shows the
            // dialog and leaves the count unchanged.
            if (maxNum != -1 && tempNum > maxNum + (cartVo == null ? 0 : cartVo.getNum())) {
                showLimitDialog();
                return;
            }
            updateConfirmButton(1);
            mEditCunt.setText(String.valueOf(tempNum));
            updatePrice();
        }
    }

    private void showLimitDialog() {
        // The dialog message is formatted with num, not with maxNum or limitNum.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance("", getString(R.string
                .child_menu_str_04, num), getResources().getString(R.string.i_know), "", MenuLogoDialog
                .DialogType.SMILE);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getFragmentManager(), "noticeDialog");
    }

    @OnClick(R.id.menu_item_detail_reduce_btn)
    void OnDetailReduceClick() {
        if (!isRequired) {
            int tempNum = Integer.parseInt(mEditCunt.getText().toString());
            // The count never drops below 1; removing the item goes through the delete button
            // instead.
            if (tempNum != 1) {
                tempNum--;
                updateConfirmButton(1);
                mEditCunt.setText(String.valueOf(tempNum));
                updatePrice();
            }
        }
    }

    @OnClick(R.id.menu_detail_confirm_btn)
    void OnConfirmClick() {
        // A required item with no existing cart line cannot be submitted; the limit dialog is
        // shown instead.
        if (cartVo == null && isRequired) {
            showLimitDialog();
            return;
        }
        if (!checkMakeSelected()) return;
        final int tempCount = Integer.parseInt(mEditCunt.getText().toString());
        // The same cap as in OnDetailAddClick, checked again because the count may already be over
        // it when the screen opens.
        if (maxNum != -1 && tempCount > maxNum + (cartVo == null ? 0 : cartVo.getNum())) {
            showLimitDialog();
            return;
        }
        submitCart(tempCount);
    }

    @OnClick(R.id.menu_item_detail_delete_btn)
    void onDeleteClick() {
        // Confirming returns the current cartVo with action DELETE and finishes the activity;
        // cancelling only closes the dialog.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance("", getString(R.string.delete_food_notice), getString(R.string.delete), "", null);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("DELETE");
                intent.putExtra("cartVo", cartVo);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        });
        dialog.show(getFragmentManager(), "deleteDialog");
    }

    /**
     * Each PagingInfo carries the tag data: pageSize holds the index into makeDataList, pageNumber
     * the background drawable, rowIndex the text colour resource, and visible marks the checked
     * tag. The items must line up one-to-one with makeDataList.
     */
    void setupMakeTags(final List<MakeData> makeDataList, String[] items) {
        int itemLen = items.length;
        List<PagingInfo> tags = new ArrayList<>();
        for (int i = 0; i < itemLen; i++) {
            PagingInfo tag = new PagingInfo();
            tag.setPageSize(i);
            tag.setTitle(items[i]);
            // A tag whose title matches the selected name sets makeId, makeName and selectedMake
            // and updates the price. If several names match, the last one wins.
            if (items[i].equalsIgnoreCase(selectedMakeName)) {
                tag.setVisible(true);
                makeId = makeDataList.get(i).getMakeId();
                makeName = makeDataList.get(i).getName();
                selectedMake = makeDataList.get(i);
                updatePrice();
            } else {
                tag.setVisible(false);
            }
            tag.setPageNumber(R.drawable.multi_make_tag_bg_transparent);
            tag.setRowIndex(R.drawable.multi_menu_text_color);
            tags.add(tag);
        }
        mMakeListView.setTags(tags, true);
        mMakeListView.setOnTagCheckedChangedListener(new TagListView.TagCheckedChangedListener() {
            @Override
            public void onTagCheckedChanged(TagView tagView, PagingInfo pagingInfo) {
                // pageSize is used as the index into makeDataList. refreshDetailViews then
                // rebuilds the tags, and the name match above marks the new tag as checked and
                // updates makeId.
                selectedMake = makeDataList.get(pagingInfo.getPageSize());
                selectedMakeName = pagingInfo.getTitle();
                makeName = selectedMakeName;
                updateConfirmButton(1);
                refreshDetailViews();
            }
        });
    }

    @Override
    public void onResume() {
        // Clears any loading dialog still showing before the fragment resumes.
        removePrevDialog();
        super.onResume();
    }

    // 只显示当前菜品的规格名称
    void setupSpecTags() {
        // Index 0 and visible true give a single tag that is always checked.
        PagingInfo pagingInfo = new PagingInfo();
        pagingInfo.setPageSize(0);
        pagingInfo.setTitle(currentMenu.getSpecDetailName());
        pagingInfo.setVisible(true);
        pagingInfo.setPageNumber(R.drawable.multi_make_tag_bg_transparent);
        pagingInfo.setRowIndex(R.drawable.multi_menu_text_color);
        List<PagingInfo> tags = new ArrayList<>();
        tags.add(pagingInfo);
        mSpecListView.replaceTags(tags, true, false);
    }

    private void updatePrice() {
        // For example, add price 2.0 plus make price 1.5 gives 3.5; a missing make or a null make
        // price adds 0. The count is not multiplied in.
        double price = currentMenu.getAddPrice();
        final double itemPrice = (selectedMake != null && selectedMake.getMakePrice() != null) ? selectedMake.getMakePrice() : 0;
        totalPrice = price + itemPrice;
        CurrencyUtils.setSymbol(currentMenu.getEntityId(), mFinalPrice, getString(R.string.child_menu_str_05, NumberUtils.format2(totalPrice)));
    }

    private void submitCart(int buyCount) {
        if (currentMenu == null) {
            return;
        }
        String action = "";
        // A new cart line gets an index built from the entity id and the user id and is sent as
        // ADD. An existing line keeps its index and is sent as MODIFY.
        if (cartVo == null) { // 第一次加入购物车
            cartVo = new CartVo();
            cartVo.setIndex(SignatureUtils.buildRequestId(currentMenu.getEntityId(),
                    RepositoryFactory.getUserSession().getUserId()));
            action = "ADD";
        } else {
            action = "MODIFY";
        }
        cartVo.setName(currentMenu.getName());
        cartVo.setNum(buyCount);
        cartVo.setUid(RepositoryFactory.getUserSession().getUser().getId());
        cartVo.setMenuId(currentMenu.getId());
        // Falls back to the makeId set from the arguments or by setupMakeTags when no MakeData is
        // selected.
        cartVo.setMakeId(selectedMake == null ? makeId : selectedMake.getMakeId());
        cartVo.setMakeName(makeName);
        cartVo.setKindMenuId(currentMenu.getKindMenuId());
        // Stores the per-unit total (add price plus make price), not the menu's base price.
        cartVo.setAddPrice(totalPrice);
        cartVo.setAddPriceMode(currentMenu.getAddPriceMode());
        cartVo.setSpecDetailId(currentMenu.getSpecDetailId());
        cartVo.setSpecDetailName(currentMenu.getSpecDetailName());
        cartVo.setSuitMenuDetailId(suitMenuDetailId);
        // The caller reads the action to tell ADD from MODIFY and reads the line itself from the
        // "cartVo" extra.
        Intent intent = new Intent(action);
        intent.putExtra("cartVo", cartVo);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass.
        super.onDestroy();
    }

    @OnClick(R.id.menu_detail_back_btn)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * The keys must match those read in initData. subMenuDetailId is stored under
     * "suitMenuDetailId", and cartVo and menu are stored as Serializable.
     */
    public static ChildMenuItemDetailFragment newInstance(CartVo cartVo, Menu menu, int
            currentCount, String makeId, String subMenuDetailId, boolean isRequired, int maxNum,
            int num, int limitNum, boolean isTakeout) {
        ChildMenuItemDetailFragment fragment = new ChildMenuItemDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("cartVo", cartVo);
        args.putSerializable("menu", menu);
        args.putInt("currentCount", currentCount);
        args.putString("makeId", makeId);
        args.putString("suitMenuDetailId", subMenuDetailId);
        args.putBoolean("isRequired", isRequired);
        args.putBoolean("isTakeout", isTakeout);
        args.putInt("maxNum", maxNum);
        args.putInt("num", num);
        args.putInt("limitNum", limitNum);
        fragment.setArguments(args);

        return fragment;
    }

}
