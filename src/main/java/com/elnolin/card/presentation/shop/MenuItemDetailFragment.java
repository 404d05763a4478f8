/*
 * Shows one dish's detail screen and turns the customer's choices into a cart line. Arguments
 * packed by newInstance are read in initData, and initViews starts a chain of requests (menu
 * detail, then store config, then header and footer images) that ends in renderDetail, which fills
 * the views and binds the spec, make and addition sections. Tag taps and addition count changes
 * update the selected* fields and childCarts, and updatePrice recomputes the shown price from
 * them. Confirm or delete builds a CartVo in addToCart, serializes it and posts it to the cloud
 * cart or the dine-in cart, whose shared callback handles sold-out notices and error codes.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.entity.GoodsHeaderFooterImgVo;
import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.carts.AdditionKindMenuVo;
import com.elnolin.card.data.entity.carts.AdditionMenuVo;
import com.elnolin.card.data.entity.carts.CartHelper;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.MakeData;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.MenuDetailData;
import com.elnolin.card.data.entity.carts.MenuDetailVoAndDiscountVo;
import com.elnolin.card.data.entity.carts.MenuSpecDetail;
import com.elnolin.card.data.entity.carts.SoldOutMenuVo;
import com.elnolin.card.data.entity.carts.SoldOutVo;
import com.elnolin.card.data.entity.carts.SpecData;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.order.ScanBeanVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.event.ExchangeSuccessEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.common.widget.AdditionMenuView;
import com.elnolin.card.presentation.common.widget.PagingInfo;
import com.elnolin.card.presentation.common.widget.TagListView;
import com.elnolin.card.presentation.common.widget.TagView;
import com.elnolin.card.presentation.shop.privilege.PrivilegeViewHelper;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ErrorCode;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.card.utils.SignatureUtils;
import com.elnolin.card.utils.SoldOutUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fragment laid out from fragment_menu_item_detail; it also listens to every AdditionMenuView row
 * it creates, so addition count changes arrive through onCountChanged.
 */
@LayoutId(layoutId = R.layout.fragment_menu_item_detail)
public class MenuItemDetailFragment extends BaseFragment implements AdditionMenuView.CountChangeListener {

    /**
     * Views injected by ButterKnife from the layout; several request callbacks check isActive or
     * isAdded before touching them.
     */
    @BindView(R.id.menu_detail_layout)
    LinearLayout mDetailLayout;
    @BindView(R.id.item_menu_detail_imgs_container)
    LinearLayout mImagesContainer;
    @BindView(R.id.menu_item_detail_spec_text)
    TextView mSpecTextView;
    @BindView(R.id.spec_tags_list)
    TagListView mSpecListView;
    @BindView(R.id.menu_item_detail_make_text)
    TextView mMakeTextView;
    @BindView(R.id.make_tags_list)
    TagListView mMakeListView;
    @BindView(R.id.menu_item_detail_addition_text)
    TextView mAdditionTextView;
    @BindView(R.id.menu_item_detail_spec_container)
    LinearLayout mSpecContainer;
    @BindView(R.id.menu_item_detail_make_container)
    LinearLayout mMakeContainer;
    @BindView(R.id.addition_container)
    LinearLayout mAdditionContainer;
    @BindView(R.id.menu_detail_final_price)
    TextView mFinalPrice;
    @BindView(R.id.menu_item_detail_delete_btn)
    View mDeleteBtn;
    @BindView(R.id.menu_level_container)
    LinearLayout levelContainer;
    @BindView(R.id.menu_item_detail_title)
    TextView mTitle;
    @BindView(R.id.menu_item_detail_memo)
    TextView mMemo;
    @BindView(R.id.menu_detail_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.menu_item_detail_count)
    TextView mEditCunt;
    @BindView(R.id.count_bottom)
    RelativeLayout mCountBottom;
    @BindView(R.id.menu_count)
    TextView mMenuCount;
    @BindView(R.id.menu_detail_one_more_img)
    ImageView oneMoreTip;
    @BindView(R.id.start_num)
    TextView mStartNumTV;
    @BindView(R.id.start_num_tip_line)
    View mStartNumTipLine;
    @BindView(R.id.two_account_tip_line)
    View mTwoAccountLine;
    @BindView(R.id.two_account_tip)
    TextView mTwoAccountTip;
    @BindView(R.id.privilege_container)
    LinearLayout mPrivilegeContainer;
    @BindView(R.id.privilege_container_line)
    View mPrivilegeContainerLine;

    /**
     * Header and footer image entries whose type matches this value go before the dish images in
     * renderDetail; every other type is treated as a footer and goes after them.
     */
    private static final Integer HEADER_IMAGE_TYPE = 1;

    /**
     * Menu passed in the arguments; initData copies it into currentMenu, which the rest of the
     * code reads.
     */
    private Menu menu;
    /**
     * Quantity already in the cart for this dish. A value above 0 switches the screen to edit mode
     * with a delete button, and a value below 1 lets the dish's start number prefill the count.
     */
    private int currentCount;
    /**
     * makeId and specId start as the argument values and are the ids addToCart falls back to when
     * no MakeData or SpecData object was selected; setupMakeTags and setupSpecTags overwrite them
     * with the id of a matched tag.
     */
    private String makeId;
    private String specId;
    private boolean isMulti;
    private String seatCode;
    private String orderId;
    /**
     * Existing cart line being edited, or null for a new one; addToCart creates and fills it when
     * null, and a compulsory line hides the quantity controls and the addition section.
     */
    private CartVo cartVo;
    private boolean showOneMore;
    boolean isPrepayEnabled;
    private boolean showBlank;
    /**
     * Addition lines attached to the dish. It starts as the additions argument, is pruned against
     * the loaded detail, seeds each addition row's count, is changed by mergeAddition, is summed
     * into the price and is sent as the child carts of the main line.
     */
    ArrayList<CartVo> childCarts;

    private Menu currentMenu;
    private String entityId;
    private QrResult qrResult;
    /**
     * Chosen spec and make objects, used for the price and for the ids in addToCart;
     * selectedSpecId and selectedMakeId hold the value compared with tag titles when the tags are
     * rebuilt.
     */
    private SpecData selectedSpec;
    private MakeData selectedMake;
    private String selectedSpecId;
    private String selectedMakeId;
    /**
     * Quantity step and minimum from the menu detail; both stay 0 until renderDetail runs, and
     * until then the plus and minus buttons move by 1.
     */
    private int stepLength;
    private int startNum;
    private boolean isFromCarts;
    private boolean isNeedAbTag;
    private boolean isTakeout;
    private MenuDetailData menuDetail;
    private List<DiscountDogVo> discountDogs;
    private List<GoodsHeaderFooterImgVo> headerFooterImgs;
    private ArrayList<CartVo> additions;

    /**
     * Set from the sold-out notice so the dialog's click handler knows whether only additions sold
     * out; it is reset once that case is handled.
     */
    private boolean isOnlyAddition = false;

    @Override
    protected void initData() {
        // Keys read here must match those written by newInstance; a missing key falls back to the
        // Bundle default of null, false or 0.
        Bundle data = getArguments();
        if (data != null) {
            entityId = data.getString("entityId");
            seatCode = data.getString("seatCode");
            isMulti = data.getBoolean("isMulti");
            showOneMore = data.getBoolean("showOneMore");
            isPrepayEnabled = data.getBoolean("isPrepayEnabled");
            isNeedAbTag = data.getBoolean("isNeedAbTag");
            isFromCarts = data.getBoolean("isFromCarts");
            isTakeout = data.getBoolean("isTakeout");
            makeId = data.getString("makeId");
            specId = data.getString("specId");
            orderId = data.getString("orderId");
            cartVo = (CartVo) data.getSerializable("cartVo");
            menu = (Menu) data.getSerializable("menu");
            qrResult = (QrResult) data.getSerializable("mQrResult");
            currentCount = data.getInt("currentCount");
            additions = (ArrayList<CartVo>) data.getSerializable("additions");
        }
        // The argument make and spec values become the initial tag selection.
        selectedMakeId = makeId;
        selectedSpecId = specId;
        currentMenu = menu;
        // entityId prefers the menu's own value, then the scanned QR result, and otherwise keeps
        // the argument. currentMenu is read here without a null check, so a menu argument is
        // required.
        if (TextUtils.isEmpty(currentMenu.getEntityId())) {
            if (qrResult != null && qrResult.getScanBeanVo() != null) {
                entityId = qrResult.getScanBeanVo().getEntityId();
            }
        } else {
            this.entityId = currentMenu.getEntityId();
        }
        // childCarts starts as the same reference as additions; all later edits go through
        // childCarts.
        childCarts = additions;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Section titles are string resources passed through Html.fromHtml, so markup inside those
        // strings is applied.
        String specStr = getString(R.string.menu_item_detail_str_01);
        this.mSpecTextView.setText(Html.fromHtml(specStr));
        String makeStr = getString(R.string.menu_item_detail_str_02);
        this.mMakeTextView.setText(Html.fromHtml(makeStr));
        String additionStr = getString(R.string.menu_item_detail_str_03);
        this.mAdditionTextView.setText(Html.fromHtml(additionStr));

        // A positive current count means an existing cart line is being edited: the count is
        // shown, delete is offered and the confirm button reads Ensure; otherwise the button adds
        // to the cart.
        if (currentMenu != null) {
            if (currentCount > 0) {
                mEditCunt.setText(String.valueOf(currentCount));
                mDeleteBtn.setVisibility(View.VISIBLE);
                mConfirmBtn.setText(getResources().getString(R.string.Ensure));
            } else {
                mDeleteBtn.setVisibility(View.GONE);
                mConfirmBtn.setText(R.string.add_in_cart);
            }
            InternationalUtils.setImageView(oneMoreTip, R.drawable.ic_order_one_more);
            oneMoreTip.setVisibility(showOneMore ? View.VISIBLE : View.GONE);
            showBaseLoadingProgressDialog();
            loadMenuDetail();
        }

        // A compulsory line cannot be deleted or re-counted here. The count control is made
        // INVISIBLE, which keeps its space, and a fixed label shows currentCount instead.
        if (cartVo != null && cartVo.isCompulsory()) {
            mDeleteBtn.setVisibility(View.GONE);
            mCountBottom.setVisibility(View.INVISIBLE);
            mMenuCount.setText(getString(R.string.menu_group_adapter_str_01,
                    this.currentCount));
            mMenuCount.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches the dish detail and its discount offers. isTakeout is passed both as an int (0 for
     * takeout, 1 otherwise) and as a string ("1" for takeout, "0" otherwise). On success the
     * detail and offers are stored, the base price is shown at once, childCarts is pruned and the
     * store config request continues the chain; on failure the dialog is closed, the error is
     * toasted and nothing is rendered. handleCartError also calls this to reload after additions
     * disappear.
     */
    private void loadMenuDetail() {
        showBaseLoadingProgressDialog();

        RepositoryFactory.createCachedDataRepository().getMenuDetail(
                currentMenu.getId(),
                entityId,
                String.valueOf(currentMenu.getIsInclude()),
                isNeedAbTag,
                isTakeout ? 0 : 1,
                isTakeout ? "1" : "0",
                new ShopApi.MenuDetailCallback() {
                    @Override
                    public void onSuccess(MenuDetailVoAndDiscountVo response) {
                        // Skips all work if the fragment is no longer active when the response
                        // arrives.
                        if (isActive()) {
                            loadStoreConfig(); // 拉取喜好设置
                            menuDetail = response.getMenuDetailVo();
                            discountDogs = response.getDiscountDogVoList();
                            CurrencyUtils.setSymbol(entityId, mFinalPrice, getString(R.string.addition_price,
                                    NumberUtils.format2(menuDetail.getPrice())));
                            pruneAdditions();
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        if (isActive()) {
                            removePrevDialog();
                            if (error != null) {
                                CommonUtils.showToast(error.getMessage(), getActivity());
                            }
                        }
                    }
                });
    }

    /**
     * Reads the store's display setting: isMenuShowBlank equal to 1 sets showBlank, which is
     * passed to each image view created later. Success continues to the image request; failure
     * skips it and renders without header or footer images.
     */
    private void loadStoreConfig() {
        RepositoryFactory.createUserConfigStore().fetchStoreConfig(entityId, new ApiService.StoreConfigCallback() {
            @Override
            public void onStoreConfigLoaded(StoreConfig config) {
                if (config != null) {
                    showBlank = config.getIsMenuShowBlank() == 1;
                }
                loadHeaderFooterImages();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                removePrevDialog();
                renderDetail();
            }
        });
    }

    /**
     * Loads the store's header and footer images and ends in renderDetail on both success and
     * failure. The list is reused and cleared so a reload after handleCartError does not keep old
     * images.
     */
    private void loadHeaderFooterImages() {
        RepositoryFactory.createCachedDataRepository().getGoodsHeaderFooterImgs(entityId, new ShopApi.GoodsHeaderFooterImgsCallback() {
            @Override
            public void onSuccess(List<GoodsHeaderFooterImgVo> response) {
                removePrevDialog();
                if (headerFooterImgs == null) {
                    headerFooterImgs = new ArrayList<>();
                } else {
                    headerFooterImgs.clear();
                }
                headerFooterImgs.addAll(response);

                renderDetail();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                removePrevDialog();
                renderDetail();
            }
        });
    }

    /**
     * Fills the screen from menuDetail, discountDogs and headerFooterImgs. It can run more than
     * once (a reload after handleCartError, or never if the detail request failed), so the
     * containers it appends to are cleared before filling.
     */
    private void renderDetail() {
        if (menuDetail == null || !isAdded()) {
            // 当data==null或者Fragment已被detach时直接返回
            return;
        }

        // Example: startNum 3 on a new line (currentCount 0) prefills 3, while an edited line with
        // currentCount 2 keeps 2.
        this.stepLength = menuDetail.getStepLength();
        this.startNum = menuDetail.getStartNum();
        if (startNum > 0 && currentCount < 1) {
            this.mEditCunt.setText(String.valueOf(startNum));
        }

        // The minimum-count hint shows only when the minimum exceeds 1 and the screen was not
        // opened from the cart.
        if (startNum <= 1 || isFromCarts) {
            this.mStartNumTV.setVisibility(View.GONE);
            this.mStartNumTipLine.setVisibility(View.GONE);
        } else {
            this.mStartNumTV.setVisibility(View.VISIBLE);
            this.mStartNumTipLine.setVisibility(View.VISIBLE);
            this.mStartNumTV.setText(getString(R.string.min_limit_count_of_menu, startNum));
        }

        // One row per discount offer. Fetched offers show a Details link and their start and end
        // validity; unfetched ones get a red tag, the effect-hour text, and the receive-now label
        // for single or the purchase label for exchange types. Every row's link opens
        // ShopCouponActivity with the store id and the promotion id.
        if (discountDogs != null && discountDogs.size() > 0) {
            this.mPrivilegeContainer.setVisibility(View.VISIBLE);
            this.mPrivilegeContainerLine.setVisibility(View.VISIBLE);
            this.mPrivilegeContainer.removeAllViews();
            for (final DiscountDogVo discountDog : discountDogs) {
                View root = getActivity().getLayoutInflater().inflate(R.layout.menu_item_detail_privilege, null);
                TextView typeText = (TextView) root.findViewById(R.id.type_text);

                TextView privilegeText = (TextView) root.findViewById(R.id.privilege_text);
                TextView effectTime = (TextView) root.findViewById(R.id.effect_time);
                TextView goCouponDetail = (TextView) root.findViewById(R.id.go_coupon_detail);
                PrivilegeViewHelper.setDiscountDogTypeStyle(typeText, discountDog.getType(), getActivity());
                privilegeText.setText(discountDog.getTitle());
                effectTime.setText(getString(R.string.coupon_expire_text, discountDog.getStartTime(), discountDog.getEndTime()));
                PrivilegeViewHelper.setDiscountDogTypeStyle(typeText, discountDog.getType(), getActivity());
                if (discountDog.isHasFetched()) {
                    goCouponDetail.setBackgroundDrawable(null);
                    goCouponDetail.setTextColor(getResources().getColor(R.color.subcontent_common));
                    goCouponDetail.setText(R.string.details);
                    effectTime.setText(getString(R.string.coupon_expire_text, discountDog.getStartTime(), discountDog.getEndTime()));
                } else {
                    goCouponDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_red_tag));
                    goCouponDetail.setTextColor(getResources().getColor(R.color.app_primary));
                    effectTime.setText(discountDog.getEffectHour());

                    if (discountDog.getType() == DiscountDogVo.DiscountDogType.single) {
                        goCouponDetail.setText(R.string.receive_now);
                    } else if (discountDog.getType() == DiscountDogVo.DiscountDogType.exchange) {
                        goCouponDetail.setText(R.string.purchase_immediet);
                    }
                }

                // discountDog is final, so each click listener captures the offer of its own row.
                goCouponDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CardRouter.build("ShopCouponActivity")
                                .putExtra("entityId", entityId)
                                .putExtra("promotionId", discountDog.getPromotionId())
                                .start(getActivity());
                    }
                });
                this.mPrivilegeContainer.addView(root);
            }
        }
        // The two-account tip is turned on when the detail flags it; renderDetail does not hide it
        // in the other case.
        if (menuDetail.isTwoAcount()) {
            this.mTwoAccountTip.setVisibility(View.VISIBLE);
            this.mTwoAccountLine.setVisibility(View.VISIBLE);
        }

        // 头部图片、餐品图片、尾部图片依次排列
        List<String> orderedImages = new ArrayList<>();
        List<String> headerImages = new ArrayList<>();
        List<String> footerImages = new ArrayList<>();

        // Example: entries of types 1, 2, 1 give two header URLs and one footer URL; with three
        // dish images the container shows header, header, three dish images, then footer.
        if (headerFooterImgs != null && headerFooterImgs.size() > 0) {
            for (GoodsHeaderFooterImgVo imgVo : headerFooterImgs) {
                if (imgVo.getType() == HEADER_IMAGE_TYPE) {
                    headerImages.add(imgVo.getUrl());
                } else {
                    footerImages.add(imgVo.getUrl());
                }
            }
        }

        orderedImages.addAll(headerImages);

        List<String> images = menuDetail.getMenuImageList();
        if (images != null && images.size() > 0) {
            orderedImages.addAll(images);
        }

        orderedImages.addAll(footerImages);

        // With no images at all the container is made INVISIBLE, keeping its space; this method
        // does not make it visible again.
        this.mImagesContainer.removeAllViews();
        if (orderedImages != null && orderedImages.size() != 0) {
            for (int index = 0; index < orderedImages.size(); index++) {
                SimpleDraweeView imgView = CommonUtils.createImageView(getActivity(), orderedImages.get(index), showBlank);
                this.mImagesContainer.addView(imgView);
            }
        } else {
            this.mImagesContainer.setVisibility(View.INVISIBLE);
        }

        this.mTitle.setText(currentMenu.getName());

        // Shows one hot icon per acrid level, one thumb icon per recommend level, then the special
        // tag text; the row is hidden when both levels are 0 and the tag is empty.
        this.levelContainer.removeAllViews();
        if (currentMenu.getAcridLevel() == 0 && currentMenu.getRecommendLevel() == 0 && TextUtils.isEmpty(currentMenu.getSpecialtagString())) {
            this.levelContainer.setVisibility(android.view.View.GONE);
        } else {
            this.levelContainer.setVisibility(android.view.View.VISIBLE);
            int index = 0;
            for (; index < currentMenu.getAcridLevel(); index++) {
                ImageView icon = new ImageView(getActivity());
                icon.setImageResource(R.drawable.icon_hot_paper);
                this.levelContainer.addView(icon);
            }
            for (index = 0; index < currentMenu.getRecommendLevel(); index++) {
                ImageView icon = new ImageView(getActivity());
                icon.setImageResource(R.drawable.icon_thumb);
                this.levelContainer.addView(icon);
            }
            String specialtag = currentMenu.getSpecialtagString();
            if (!TextUtils.isEmpty(specialtag)) {
                TextView textView = new TextView(getActivity());
                textView.setBackgroundResource(R.drawable.bg_thumb_txt);
                textView.setText(specialtag);
                textView.setTextColor(getActivity().getResources().getColor(R.color.app_primary));
                textView.setTextSize(10);
                textView.setPadding(2, 1, 2, 1);
                this.levelContainer.addView(textView);
            }
        }

        // The memo is hidden when it is empty or is the literal text "null", ignoring case.
        this.mMemo.setVisibility(TextUtils.isEmpty(menuDetail.getMemo()) ? View.GONE : menuDetail.getMemo().equalsIgnoreCase("null") ? View.GONE : View.VISIBLE);
        this.mMemo.setText(menuDetail.getMemo());
        this.updatePrice();

        // The details block shows when any of the three sections has content and hides when none
        // does; confirm is enabled at the end of a render.
        boolean hasMake = bindMakeSection();
        boolean hasSpec = bindSpecSection();
        boolean hasAddition = bindAdditionSection();

        if (hasMake | hasSpec | hasAddition) {
            mDetailLayout.setVisibility(View.VISIBLE);
        } else {
            mDetailLayout.setVisibility(View.GONE);
        }

        mConfirmBtn.setEnabled(true);
    }

    /**
     * Shows the make section when the detail has makes and builds one tag per make name. It is
     * also called from the make tag listener, which rebuilds the tags so the checked state follows
     * selectedMakeId.
     */
    private boolean bindMakeSection() {
        List<MakeData> makes = menuDetail.getMakeDataList();
        if (makes == null || makes.size() == 0) {
            mMakeContainer.setVisibility(View.GONE);
            return false;
        }

        mMakeContainer.setVisibility(View.VISIBLE);
        String[] makeTags = new String[makes.size()];
        for (int i = 0; i < makes.size(); i++) {
            makeTags[i] = String.valueOf(makes.get(i).getName());
        }

        setupMakeTags(makes, makeTags);

        return true;
    }

    /**
     * Same as the make section for specs; the spec tag listener calls it again to rebuild the tags
     * after a tap.
     */
    private boolean bindSpecSection() {
        List<SpecData> specs = menuDetail.getSpecDataList();
        if (specs == null || specs.size() == 0) {
            mSpecContainer.setVisibility(View.GONE);
            return false;
        }

        mSpecContainer.setVisibility(View.VISIBLE);
        String[] specTags = new String[specs.size()];
        for (int i = 0; i < specs.size(); i++) {
            specTags[i] = String.valueOf(specs.get(i).getName());
        }

        setupSpecTags(specs, specTags);

        return true;
    }

    /**
     * Additions are hidden when the detail has none or the edited line is compulsory. removeViews
     * keeps the container's first child and drops rows from an earlier render, so rebinding does
     * not duplicate them.
     */
    private boolean bindAdditionSection() {
        List<AdditionKindMenuVo> additions = menuDetail.getAdditionKindMenuList();
        if (additions == null || additions.size() < 1 || (this.cartVo != null && this.cartVo.isCompulsory())) {
            // 必选套餐,只能操作套餐，不允许加料
            mAdditionContainer.setVisibility(View.GONE);
            return false;
        }

        mAdditionContainer.setVisibility(View.VISIBLE);
        mAdditionContainer.removeViews(1, mAdditionContainer.getChildCount() - 1);

        setupAdditionKinds(additions);

        return true;
    }

    /**
     * Blocks adding or confirming until a spec is chosen when the dish has specs, then until a
     * make is chosen when it has makes; spec is checked first, so only its toast shows when both
     * are missing. It reads menuDetail, so the detail must be loaded.
     */
    private boolean validateSelection() {
        if (TextUtils.isEmpty(this.selectedSpecId) && menuDetail.getSpecDataList() != null && menuDetail.getSpecDataList().size() != 0) {
            ToastUtils.showToast(getString(R.string.menu_item_str_01));
            return false;
        }

        if (TextUtils.isEmpty(this.selectedMakeId) && menuDetail.getMakeDataList() != null && menuDetail.getMakeDataList().size() != 0) {
            ToastUtils.showToast(getString(R.string.menu_item_str_02));
            return false;
        }

        return true;
    }

    /**
     * Before the detail loads this skips validation and, with step 0, adds 1; once loaded it first
     * requires the spec and make choices. Example: count 2 with step 3 becomes 5, and with step 1
     * or 0 it becomes 3. The count is parsed from the text view, so that text must stay a plain
     * integer.
     */
    @OnClick(R.id.menu_detail_add_layout)
    void OnDetailAddClick() {
        if (menuDetail == null || validateSelection()) {
            int count = Integer.parseInt(this.mEditCunt.getText().toString());
            if (this.stepLength > 1)
                count += this.stepLength;
            else
                count++;

            this.mEditCunt.setText(String.valueOf(count));
            updatePrice();
        }
    }

    /**
     * Unlike the increase button, decreasing needs no spec or make choice.
     */
    @OnClick(R.id.menu_detail_reduce_layout)
    void OnDetailReduceClick() {
        int count = Integer.parseInt(this.mEditCunt.getText().toString());
        // The count does not go below 1 or the minimum count. For example, 6 with
        // step 2 and minimum 2 becomes 4, and the next tap stops at 2.
        int minCount = Math.max(startNum, 1);
        if (count > minCount) {
            if (this.stepLength > 1)
                count -= this.stepLength;
            else
                count--;
            if (count < minCount)
                count = minCount;

            this.mEditCunt.setText(String.valueOf(count));
            updatePrice();
        }
    }

    /**
     * Confirm sends the shown count as the line's new quantity, after the same selection check as
     * the increase button.
     */
    @OnClick(R.id.menu_detail_confirm_btn)
    void onConfirmClick() {
        if (validateSelection()) {
            submitCount(Integer.parseInt(this.mEditCunt.getText().toString()));
        }
    }

    /**
     * Delete asks first; confirming submits a count of 0 through the normal cart path, and cancel
     * only closes the dialog.
     */
    @OnClick(R.id.menu_item_detail_delete_btn)
    void onDeleteClick() {
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance("", getString(R.string.delete_food_notice), getString(R.string.delete), "", null);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCount(0);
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
     * Builds one PagingInfo per make, reusing its fields: pageSize holds the make's index, title
     * its name, visible whether it is checked, and pageNumber and rowIndex carry drawable ids for
     * background and text colour. A tag is checked when its name equals selectedMakeId ignoring
     * case; that match also sets makeId and selectedMake and refreshes the price.
     */
    void setupMakeTags(final List<MakeData> makes, String[] makeTags) {
        List<PagingInfo> tags = new ArrayList<>();
        for (int i = 0; i < makeTags.length; i++) {
            PagingInfo info = new PagingInfo();
            info.setPageSize(i);
            info.setTitle(makeTags[i]);

            if (makeTags[i].equalsIgnoreCase(selectedMakeId)) {
                info.setVisible(true);
                this.makeId = makes.get(i).getMakeId();
                selectedMake = makes.get(i);
                updatePrice();
            } else {
                info.setVisible(false);
            }

            info.setPageNumber(R.drawable.multi_make_tag_bg_transparent);
            info.setRowIndex(R.drawable.multi_menu_text_color);
            tags.add(info);
        }
        this.mMakeListView.setTags(tags, true);

        // On a tap the make is looked up by the stored index and its name becomes selectedMakeId;
        // bindMakeSection then rebuilds the tags, and the match in the loop above sets makeId and
        // reprices.
        this.mMakeListView.setOnTagCheckedChangedListener(new TagListView.TagCheckedChangedListener() {
            @Override
            public void onTagCheckedChanged(TagView checkedTag, PagingInfo info) {
                selectedMake = makes.get(info.getPageSize());
                selectedMakeId = info.getTitle();

                bindMakeSection();
            }
        });
    }

    /**
     * Any progress dialog still showing is removed whenever the fragment resumes.
     */
    @Override
    public void onResume() {
        removePrevDialog();
        super.onResume();
    }

    /**
     * Spec counterpart of setupMakeTags: a tag is checked when its name equals selectedSpecId
     * ignoring case, and that match sets specId from the spec item id, sets selectedSpec and
     * refreshes the price.
     */
    void setupSpecTags(final List<SpecData> specs, String[] specTags) {
        List<PagingInfo> tags = new ArrayList<>();
        for (int i = 0; i < specTags.length; i++) {
            PagingInfo info = new PagingInfo();
            info.setPageSize(i);
            info.setTitle(specTags[i]);

            if (specTags[i].equalsIgnoreCase(selectedSpecId)) {
                info.setVisible(true);
                this.specId = specs.get(i).getSpecItemId();
                selectedSpec = specs.get(i);
                updatePrice();
            } else {
                info.setVisible(false);
            }

            info.setPageNumber(R.drawable.multi_make_tag_bg_transparent);
            info.setRowIndex(R.drawable.multi_menu_text_color);
            tags.add(info);
        }
        this.mSpecListView.setTags(tags, true);

        // A tap stores the spec by index and its name as selectedSpecId, then rebuilds the spec
        // tags through bindSpecSection.
        this.mSpecListView.setOnTagCheckedChangedListener(new TagListView.TagCheckedChangedListener() {
            @Override
            public void onTagCheckedChanged(TagView checkedTag, PagingInfo info) {
                selectedSpec = specs.get(info.getPageSize());
                selectedSpecId = info.getTitle();

                bindSpecSection();
            }
        });
    }

    /**
     * Adds, for each addition kind, an optional title and one AdditionMenuView per item. Titles
     * appear only when there is more than one kind and the name is not empty. Each item is tagged
     * with its kind id, told whether it is last in its kind and given its current count from
     * childCarts. Example: in a kind with three items only the third is last, because size - l is
     * 1 only at l = 2. Null kinds and empty item lists are logged and skipped.
     */
    private void setupAdditionKinds(List<AdditionKindMenuVo> additions) {
        if (additions == null || additions.size() == 0) {
            Logger.e("additionKindMenuVos is null");
            return;
        }

        for (AdditionKindMenuVo additionKind : additions) {
            if (additionKind == null) {
                Logger.e("additionKindMenuVos is null");
            } else {
                if (additions.size() > 1) {
                    String kindMenuName = additionKind.getKindMenuName();
                    if (!TextUtils.isEmpty(kindMenuName))
                        mAdditionContainer.addView(createKindTitle(kindMenuName));
                }

                List<AdditionMenuVo> additionMenus = additionKind.getAdditionMenuList();
                if (additionMenus == null || additionMenus.size() < 1) {
                    Logger.e("additionMenuList is null");
                } else {
                    int size = additionMenus.size();
                    int l = 0;
                    for (int count = size; l < count; l++) {
                        AdditionMenuVo additionMenu = additionMenus.get(l);
                        if (additionMenu != null) {
                            additionMenu.setKindMenuId(additionKind.getKindMenuId());
                            AdditionMenuView additionMenuView = new AdditionMenuView(getActivity(), entityId, (size - l) == 1, countOfAddition(additionMenu));
                            additionMenuView.bindMenuItem(additionMenu);
                            additionMenuView.setCountChangeListener(this);
                            mAdditionContainer.addView(additionMenuView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells whether a cart addition matches, by menu id, an item in the loaded detail's addition
     * lists. When menuDetail is null or lists no addition kinds, childCarts is also replaced by a
     * new empty list before returning false.
     */
    private boolean containsAddition(CartVo addition) {
        if (addition == null) {
            return false;
        }
        if (menuDetail == null) {
            childCarts = new ArrayList<>();
            return false;
        }
        List<AdditionKindMenuVo> additionKindMenuList = menuDetail.getAdditionKindMenuList();
        if (additionKindMenuList != null && additionKindMenuList.size() >= 1) {
            for (AdditionKindMenuVo additionKindMenu : additionKindMenuList) {
                if (additionKindMenu != null) {
                    List<AdditionMenuVo> additionList = additionKindMenu.getAdditionMenuList();
                    if (additionList != null && additionList.size() >= 1) {
                        for (AdditionMenuVo menu : additionList) {
                            if (menu != null && menu.getMenuId().equals(addition.getMenuId())) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        childCarts = new ArrayList<>();
        return false;
    }

    /**
     * Drops child carts whose menu id no longer appears among the detail's additions, so they are
     * neither priced nor sent. Example: child carts for ids A and B against a detail offering only
     * A leave just A.
     */
    private void pruneAdditions() {
        if (childCarts == null || childCarts.size() < 1) {
            return;
        }
        Iterator<CartVo> iterator = childCarts.iterator();
        while (iterator != null && iterator.hasNext()) {
            if (!containsAddition(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns the quantity of the first child cart with the same menu id, or 0 when there is none;
     * it sets the starting count of each addition row.
     */
    private int countOfAddition(AdditionMenuVo addition) {
        if (addition == null) {
            return 0;
        }
        if (childCarts == null || childCarts.size() < 1) {
            return 0;
        }
        for (CartVo cartVo : childCarts) {
            if (cartVo != null && cartVo.getMenuId().equals(addition.getMenuId())) {
                return cartVo.getNum();
            }
        }
        return 0;
    }

    /**
     * Builds the full-width, centred title row placed above one kind's addition rows.
     */
    private TextView createKindTitle(String kindMenuName) {
        TextView kindTitle = new TextView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 0);
        kindTitle.setLayoutParams(params);
        kindTitle.setPadding(8, 8, 8, 8);
        kindTitle.setBackgroundColor(getResources().getColor(R.color.addition_title_bg));
        // Margins and padding here are raw pixels, while setTextSize uses sp.
        kindTitle.setGravity(Gravity.CENTER);
        kindTitle.setText(kindMenuName);
        kindTitle.setTextColor(getResources().getColor(R.color.subcontent_common));
        kindTitle.setTextSize(14);
        return kindTitle;
    }

    /**
     * Shows the price of one dish with its choices: base price, then the spec adjustment, then the
     * make price, then each addition's price times its count. A spec in add mode adds its scale;
     * any other mode treats the scale as a percentage. Example: base 20 with a 10 percent spec
     * gives 22, a make price of 2 gives 24, and two additions at 1.5 give 27. The result is shown
     * to two decimals with the unit and the store's currency symbol.
     */
    private void updatePrice() {
        if (menuDetail == null) {
            Logger.e("mMenuDetailData is null");
            return;
        }
        double price = menuDetail.getPrice();

        if (selectedSpec != null) {
            if (MenuSpecDetail.PRICE_MODE_ADD.equals(selectedSpec.getPriceMode())) {
                price += selectedSpec.getPriceScale();
            } else {
                price *= 1.0 + selectedSpec.getPriceScale() / 100.0;
            }
        }

        // Each of the three recognised make price modes adds the make price once; a make with any
        // other mode adds nothing.
        if (selectedMake != null) {
            if (CartHelper.MAKEPRICE_PERBUYACCOUNT.equals(selectedMake.getMakePriceMode())) {
                price += selectedMake.getMakePrice();
            } else if (CartHelper.MAKEPRICE_TOTAL.equals(selectedMake.getMakePriceMode())) {
                price += selectedMake.getMakePrice();
            } else if (CartHelper.MAKEPRICE_PERUNIT.equals(selectedMake.getMakePriceMode())) {
                price += selectedMake.getMakePrice();
            }
        }
        if (childCarts != null && childCarts.size() > 0) {
            for (CartVo cartVo : childCarts) {
                if (cartVo != null) {
                    Logger.i("price: " + cartVo.getPrice() + " num: " + cartVo.getNum());
                    price += cartVo.getPrice() * cartVo.getNum();
                }
            }
        }
        CurrencyUtils.setSymbol(entityId, mFinalPrice,
                getString(R.string.menu_item_str_03, NumberUtils.format2(price),
                        menuDetail.getUnit()));
    }

    /**
     * Proceeds only when a menu is set; a finalCount of 0 comes from the delete dialog.
     */
    private void submitCount(int finalCount) {
        if (this.currentMenu != null) {
            this.addToCart(finalCount);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills cartVo from the current choices and sends it as JSON. A new line gets an empty kind
     * id, no added price and an index built from the store id and the session's index seed.
     * Selected spec and make objects take precedence over the argument ids. Compulsory lines keep
     * their flag and get a fixed registrant id; other lines get kind type 1, while additions built
     * in onCountChanged use 5.
     */
    private void addToCart(final int finalCount) {
        final ScanBeanVo scanBean = qrResult != null ? qrResult.getScanBeanVo() : null;

        if (cartVo == null) {
            cartVo = new CartVo();
            cartVo.setKindMenuId("");
            cartVo.setAddPriceMode(0);
            cartVo.setAddPrice(0.0);
            cartVo.setIndex(SignatureUtils.buildRequestId(entityId, RepositoryFactory.getUserSession().getIndexSeed()));
        }

        cartVo.setMenuId(currentMenu.getId());
        cartVo.setMenuName(currentMenu.getName());
        cartVo.setMakeId(selectedMake == null ? makeId : selectedMake.getMakeId());
        cartVo.setSpecDetailId(selectedSpec == null ? specId : selectedSpec.getSpecItemId());
        cartVo.setNum(finalCount);
        cartVo.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
        cartVo.setChildCartVos(childCarts);

        if (cartVo.isCompulsory()) {
            cartVo.setCustomerRegisterId("consumer_system");
            cartVo.setCompulsory(true);
        } else {
            cartVo.setKindType(1);
        }

        // Serializing after every field is set means the JSON carries childCarts as they stand at
        // submit time.
        final String menu = GsonProvider.getGson().toJson(cartVo);

        // 非就餐模式固定走云购物车.
        if (isTakeout) {
            submitCloudCart(menu);
        } else {
            submitCart(menu, scanBean);
        }
    }

    /**
     * Dine-in submit. Single-customer mode posts directly. Multi-customer mode first checks the
     * table from the scan result and, only on success, posts with the seatCode and orderId from
     * the arguments; codes 2 and 3 map to the table-not-open and already-has-order messages, and
     * other failures show the server message. Without a scan result in multi mode no request is
     * made.
     */
    private void submitCart(final String menu, ScanBeanVo scanBeanVo) {
        // 就餐模式区分多客模式和非多客模式
        if (!isMulti) {
            // 非多客模式不需要验证桌态.
            showBaseLoadingProgressDialog();
            RepositoryFactory.createCartStore().addCart(menu, entityId, isNeedAbTag, createCartCallback());
        } else {
            // 多客模式必须要使用扫码结果
            if (scanBeanVo != null) {
                showBaseLoadingProgressDialog();
                RepositoryFactory.createOrderRepository().checkTableStatus(scanBeanVo.getEntityId(), scanBeanVo.getSeatCode(), scanBeanVo.getOrderId(), new ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (response.isSuccess()) {
                            RepositoryFactory.createCartStore().addCartWithSeat(menu
                                    , entityId, seatCode, orderId, isNeedAbTag, createCartCallback());
                        } else if (response.getCodeAsInt() == 2) {
                            removePrevDialog();
                            ToastUtils.showToast(getString(R.string.not_open_table));
                        } else if (response.getCodeAsInt() == 3) {
                            removePrevDialog();
                            ToastUtils.showToast(getString(R.string.have_order));
                        } else {
                            removePrevDialog();
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
            }
        }

    }

    /**
     * Takeout submit goes to the cloud cart and shares the same result handling.
     */
    private void submitCloudCart(String menu) {
        showBaseLoadingProgressDialog();
        RepositoryFactory.createTakeoutRepository().addCloudCart(menu, entityId, createCartCallback());
    }

    /**
     * Shared result handler for all three submit paths. Success parses the returned cart, shows a
     * sold-out notice if it lists items and otherwise finishes. Codes 1008 and 1017 get dialogs
     * from handleCartError, the menu-fetch error code gets a fixed message, and any other failure
     * toasts the server message.
     */
    private ResponseListener createCartCallback() {
        return new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                removePrevDialog();

                if (response.isSuccess()) {
                    CloudCartVo vo = new GsonBuilder().create().fromJson(response.getDataString(), CloudCartVo.class);

                    if (hasSoldOutMenus(vo)) {
                        showSoldOutWarning(vo.getSoldOutMenus());
                    } else {
                        finishOrShowOneMore();
                    }
                    // The cart time is saved even while a sold-out notice is showing, and is empty
                    // when the body did not parse to an object.
                    String cartTime = vo != null ? String.valueOf(vo.getCartTime()) : "";
                    RepositoryFactory.createCartStore().saveCartState(getActivity(), cartTime);
                } else if (response.getCodeAsInt() == 1008 || response.getCodeAsInt() == 1017) {
                    handleCartError(response);
                } else if (response.getCodeAsInt() == ErrorCode.MENU_GET_FAILED.getCode()) {
                    CommonUtils.showToast(getResources().getString(R.string.error_menu_list), getActivity());
                } else {
                    CommonUtils.showToast(response.getMessage(), getActivity());
                }
            }

        };
    }

    /**
     * When opened for a repeat order, the one-more dialog is shown and the screen stays; otherwise
     * the activity returns RESULT_OK and closes, provided the fragment is still attached.
     */
    private void finishOrShowOneMore() {
        if (showOneMore) {
            OneMoreCompleteDialog.newInstance(currentMenu.getName()).show(getFragmentManager(), "");
        } else {
            if (isAdded()) {
                //获取Activity
                final Activity activity = getActivity();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }

    /**
     * Code 1017 lists unavailable additions as ';'-separated names in the message. Example: "A"
     * gives the one-name text, "A;B" the two-name text, and "A;B;C" the text with A, B and the
     * count 3; an empty message fills the one-name text with an empty name. Acknowledging reloads
     * the menu detail so the addition list is rebuilt. Code 1008 shows a fixed notice and closes
     * the activity on acknowledgement.
     */
    private void handleCartError(ApiResponse response) {
        if (response.getCodeAsInt() == 1017) {
            String content = String.format(getResources().getString(R.string.addition_has_gone), "");
            String message = response.getMessage();
            if (!TextUtils.isEmpty(message)) {
                String[] messageList = message.split(";");
                if (messageList != null && messageList.length > 0) {
                    int msglength = messageList.length;
                    if (msglength == 1) {
                        content = String.format(getResources().getString(R.string.addition_has_gone), messageList[0]);
                    } else if (msglength == 2) {
                        content = String.format(getResources().getString(R.string.addition_two_gone), messageList[0], messageList[1]);
                    } else if (msglength > 2) {
                        content = String.format(getResources().getString(R.string.addition_more_has_gone), messageList[0], messageList[1], msglength);
                    }
                }
            }

            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(content, "", getResources().getString(R.string.i_know), "", null);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    loadMenuDetail();
                }
            });
            // showAllowingStateLoss lets the dialog appear even if the response arrives after the
            // fragment's state has been saved.
            dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
        } else if (response.getCodeAsInt() == 1008) {
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.menu_group_str_05), "", getResources().getString(R.string.i_know), "", null);
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.showAllowingStateLoss(getFragmentManager(), "menuLogoDialog");
        }
    }


    /**
     * True only for a parsed cart with a non-empty sold-out list.
     */
    private boolean hasSoldOutMenus(CloudCartVo vo) {
        return vo != null && vo.getSoldOutMenus() != null && !vo.getSoldOutMenus().isEmpty();
    }

    /**
     * Builds the notice text from the sold-out list and shows nothing when that text is empty. If
     * only additions sold out, acknowledging continues as a normal success; otherwise an
     * ExchangeSuccessEvent is posted on the bus and the activity closes without setting a result.
     */
    private void showSoldOutWarning(List<SoldOutMenuVo> soldOutMenus) {
        SoldOutVo soldOutVo = SoldOutUtils.buildSoldOutNotice(soldOutMenus);

        if (soldOutVo == null || TextUtils.isEmpty(soldOutVo.getContent())) {
            return;
        }

        isOnlyAddition = soldOutVo.isOnlyAddition();
        final AlertLogoDialog dialog = AlertLogoDialog.newInstance(
                getResources().getString(R.string.i_know),
                Html.fromHtml(soldOutVo.getContent()),
                R.drawable.icon_logo_question);
        dialog.withClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
                if (isOnlyAddition) {
                    finishOrShowOneMore();
                    isOnlyAddition = false;
                } else {
                    BusProvider.getBus().post(new ExchangeSuccessEvent());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager(), "ItemSoldOutWarning");
    }


    /**
     * Back defers to the activity's normal back handling.
     */
    @OnClick(R.id.menu_detail_back)
    void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * Called by an addition row when its count changes. Builds a child line with kind type 5 and
     * the item's price, gives it a local index from the store and user when it has none, merges it
     * into childCarts and reprices. Example: an item at 1.5 with count 2 adds 3 to the shown
     * price.
     */
    @Override
    public void onCountChanged(AdditionMenuVo additionMenu, int count) {
        if (additionMenu == null) {
            Logger.e("additionMenuVo is null");
            return;
        }
        CartVo addition = new CartVo();
        addition.setMenuId(additionMenu.getMenuId());
        addition.setUid(RepositoryFactory.getUserSession().getCurrentUser().getId());
        addition.setKindMenuId(additionMenu.getKindMenuId());
        addition.setMenuName(additionMenu.getMenuName());
        addition.setNum(count);
        addition.setKindType(5);
        addition.setPrice(additionMenu.getMenuPrice());
        if (TextUtils.isEmpty(addition.getIndex())) {
            addition.setIndex(additionMenu.getLocalIndex(entityId, RepositoryFactory.getUserSession().getCurrentUser().getId()));
        }
        mergeAddition(addition);
        this.updatePrice();
    }

    /**
     * Keeps at most one child line per menu id: an existing one gets the new count, or is removed
     * when the count is below 1, and a new one is added only with a count of at least 1. Null
     * lines or null ids are skipped. The loop stops right after a removal, so the for-each never
     * continues over a list it just changed.
     */
    private void mergeAddition(CartVo addition) {
        if (addition == null) {
            return;
        }
        if (childCarts == null) {
            childCarts = new ArrayList<>();
        }
        boolean needAdd = true;
        for (CartVo cartVo : childCarts) {
            if (cartVo == null || cartVo.getMenuId() == null || addition.getMenuId() == null) {
                continue;
            }
            if (cartVo.getMenuId().equals(addition.getMenuId())) {
                needAdd = false;
                if (addition.getNum() < 1) {
                    childCarts.remove(cartVo);
                } else {
                    cartVo.setNum(addition.getNum());
                }
                break;
            }
        }
        if (needAdd && addition.getNum() >= 1) {
            childCarts.add(addition);
        }
    }

    /**
     * Packs all screen inputs into the arguments under the keys initData reads; isTakeoutPrepare
     * is stored as isTakeout and the QR result as mQrResult. Several neighbouring parameters share
     * a type, so callers must keep the argument order exact.
     */
    public static MenuItemDetailFragment newInstance(Menu menu, int count, String makeId, String specId, boolean isMulti, String seatCode, CartVo cartVo,
                                                     boolean showOneMore, String orderId, boolean isPrepayEnabled, ArrayList<CartVo> childCarts, boolean isNeedAbTag, QrResult result, boolean isFromCarts, boolean isTakeoutPrepare, String entityId) {

        MenuItemDetailFragment fragment = new MenuItemDetailFragment();
        Bundle data = new Bundle();
        data.putBoolean("isMulti", isMulti);
        data.putBoolean("showOneMore", showOneMore);
        data.putBoolean("isFromCarts", isFromCarts);
        data.putBoolean("isFromCarts", isFromCarts);
        data.putBoolean("isNeedAbTag", isNeedAbTag);
        // 是否是云点餐模式
        data.putBoolean("isTakeout", isTakeoutPrepare);
        data.putSerializable("menu", menu);
        data.putSerializable("isPrepayEnabled", isPrepayEnabled);
        data.putSerializable("cartVo", cartVo);
        data.putSerializable("additions", childCarts);
        data.putSerializable("mQrResult", result);
        data.putInt("currentCount", count);
        data.putString("makeId", makeId);
        data.putString("specId", specId);
        data.putString("entityId", entityId);
        data.putString("seatCode", seatCode);
        data.putString("orderId", orderId);
        fragment.setArguments(data);
        return fragment;
    }
}
