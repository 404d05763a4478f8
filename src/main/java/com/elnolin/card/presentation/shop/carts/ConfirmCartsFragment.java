/*
 * Shows the order confirmation screen for a cart, then submits the order or hands it to payment.
 * initData reads the newInstance arguments into fields and builds a CartPresenter. initViews then
 * asks the presenter to load the cart, and it answers through callbacks such as showRecommend,
 * showAbnormal and updateCart. The cloudCartVo field is the shared cart state, and the people
 * count, memo and the JSON sent on submit or payment are all read from it. onActivityResult
 * handles what comes back from the people editor and payment screens, and each finish method
 * closes the host activity with a result code and intent action.
 */
package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.carts.AbnormalOrderVo;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.KindUserCart;
import com.elnolin.card.data.entity.carts.OrderRemind;
import com.elnolin.card.data.entity.carts.RecommendMenuDataVo;
import com.elnolin.card.data.entity.carts.RecommendMenuVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.RecommendLayout;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.CustomerCountActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.PayActivity;
import com.elnolin.card.utils.InternationalUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  下单确认界面
 */
@LayoutId(layoutId = R.layout.fragment_confirm_carts)
public class ConfirmCartsFragment extends BaseFragment implements CartConfirmContract.CartConfirmView {

    /**
     * Passed as the last argument of PayActivity.startPayForResult in navigateToPay.
     */
    public static final int DEFAULT_QR_TYPE = 2;
    /**
     * Minimum gap between two accepted submit clicks in onConfirmClick: 3 * 1000 = 3000 ms.
     */
    private static final long CLICK_INTERVAL_MS = 3 * 1000;

    /**
     * Only read in navigateToPay, where a value of -2 makes the order id sent to payment empty.
     */
    int qrType;
    /**
     * When cartForms is non-empty it is submitted as-is; otherwise the JSON built from cloudCartVo
     * is used.
     */
    String entityId, seatCode, orderId, cartForms;
    boolean isMulti, isPrepayEnabled, isSupportCardPay;
    /**
     * Current cart, replaced by updateCart and changed in place when the people count or memo
     * comes back from the editor. When it is null the people count reads as 0 and the memo as
     * empty.
     */
    CloudCartVo cloudCartVo;
    QrResult qrResult;
    OrderRemind orderRemind;

    @BindView(R.id.count_text)
    TextView mNumTextView;
    @BindView(R.id.remark_tv)
    TextView mRemarkTextView;
    @BindView(R.id.statistic_txt)
    TextView mStatisticTextView;
    @BindView(R.id.cancel_button)
    Button mCancelBtn;
    @BindView(R.id.confirm_button)
    Button mConfirmBtn;
    @BindView(R.id.smart_recommend_container)
    LinearLayout mSmartIntroduceContainer;
    @BindView(R.id.smart_recommend_layout)
    LinearLayout mSmartIntroduceLayout;
    @BindView(R.id.wait_progressbar_layout)
    LinearLayout mWaitProgressbarLayout;
    @BindView(R.id.modify_people)
    TextView mModifyPeopleTextView;
    @BindView(R.id.abnormal_container)
    ConfirmAbnormalLayout mConfirmAbnormalLayout;
    @BindView(R.id.chef_remind_iv)
    ImageView mChefRemindIv;

    private CartConfirmContract.CartConfirmPresenter presenter;
    /**
     * Time of the last accepted submit click. It starts at 0, so the first click passes the
     * interval check.
     */
    private long lastClickTime;

    /**
     * Packs every argument into the Bundle under keys that initData reads back by the same names;
     * renaming a key on one side only leaves that field at its default. The cart, QR result and
     * remind objects go in as Serializable values.
     */
    public static ConfirmCartsFragment newInstance(int qrType, String entityId,
            String seatCode, String orderId, String cartForms, boolean isMulti,
            CloudCartVo cloudCartVo, QrResult qrResult, boolean isPrepayEnabled, boolean isSupportCardPay, OrderRemind orderRemind) {

        ConfirmCartsFragment fragment = new ConfirmCartsFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("qrType", qrType);
        bundle.putString("entityId", entityId);
        bundle.putString("seatCode", seatCode);
        bundle.putString("orderId", orderId);
        bundle.putString("cartForms", cartForms);
        bundle.putBoolean("isMulti", isMulti);
        bundle.putSerializable("cloudCartVo", cloudCartVo);
        bundle.putSerializable("qrResult", qrResult);
        bundle.putBoolean("isPrepayEnabled", isPrepayEnabled);
        bundle.putBoolean("isSupportCardPay", isSupportCardPay);
        bundle.putSerializable("orderRemind", orderRemind);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults: null strings and cart, qrType 0 and
        // all flags false.
        if (arguments != null) {
            qrType = arguments.getInt("qrType");
            entityId = arguments.getString("entityId");
            seatCode = arguments.getString("seatCode");
            orderId = arguments.getString("orderId");
            isMulti = arguments.getBoolean("isMulti");
            // Serializable values come back through get and are cast; a missing key yields null.
            cloudCartVo = (CloudCartVo) arguments.get("cloudCartVo");
            qrResult = (QrResult) arguments.get("qrResult");
            cartForms = arguments.getString("cartForms");
            orderRemind = (OrderRemind) arguments.get("orderRemind");
            isPrepayEnabled = arguments.getBoolean("isPrepayEnabled");
            isSupportCardPay = arguments.getBoolean("isSupportCardPay");
        }

        // createAdapter, reached from initViews, calls into this presenter, so it must exist by
        // then.
        presenter = new CartPresenter(RepositoryFactory.createOrderRepository(),
                RepositoryFactory.createCartStore(), RepositoryFactory.createUserConfigStore(), this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        createAdapter();
    }

    /**
     * Resets the screen before a load by hiding the abnormal panel and the recommendation
     * container, then requests cart info with the current people count and remind. updateCart
     * calls this again, so each cart update also triggers another loadCartInfo.
     */
    private void createAdapter() {
        hideAbnormal();
        onRefresh();
        presenter.loadCartInfo(orderId, entityId, seatCode, getPeopleCount(), orderRemind);
    }

    public void showCountAndRemark(int num, String memo) {
        if (isAdded()) {
            mNumTextView.setText(String.valueOf(num));
            // An empty or null memo is shown as the R.string.none text, formatted into remark_text
            // the same way as a real memo.
            String remark = TextUtils.isEmpty(memo) ? getString(R.string.none) : memo;
            mRemarkTextView.setText(getString(R.string.remark_text, remark));
        }
    }

    @Override
    public void onRefresh() {
        // isAdded keeps bound views from being touched while the fragment is not attached to an
        // activity; the other view callbacks use the same guard.
        if (isAdded()) {
            mSmartIntroduceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommend(List<RecommendMenuDataVo> recommendMenuDataVoList) {
        if (isAdded()) {
            mSmartIntroduceContainer.setVisibility(View.VISIBLE);
            renderRecommends(recommendMenuDataVoList);
        }
    }

    @Override
    public void hideAbnormal() {
        if (isAdded()) {
            mConfirmAbnormalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAbnormal(AbnormalOrderVo abnormalOrderVo) {
        if (isAdded()) {
            mConfirmAbnormalLayout.setVisibility(View.VISIBLE);
            mConfirmAbnormalLayout.showAbnormalOrder(abnormalOrderVo);
        }
    }

    @Override
    public void showLoading() {
        if (isAdded()) {
            mWaitProgressbarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (isAdded()) {
            mWaitProgressbarLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.modify_people)
    public void modifyPeople() {
        // Opens the people and memo editor with the current count and memo. onActivityResult
        // handles request code 100 with result 100 by applying the returned values.
        CustomerCountActivity.start(this, getPeopleCount(), getSplitMemo(), false, entityId,
                seatCode, qrResult, true, isFirstPage(), false,
                100);
    }

    /**
     * Returns 2 when no seat code is known and 1 otherwise; the value is only passed on to
     * CustomerCountActivity.
     */
    private int isFirstPage() {
        return TextUtils.isEmpty(seatCode) ? 2 : 1;
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClick() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @OnClick(R.id.confirm_button)
    public void onConfirmClick() {
        if (isAdded()) {
            // While the presenter has a request in flight, the same button cancels it and hides
            // the abnormal panel instead of submitting.
            if (presenter.isRequesting()) {
                // 点击取消
                hideAbnormal();
                presenter.cancelRequest();
            } else {
                // 点击提交订单
                if (System.currentTimeMillis() - lastClickTime >= CLICK_INTERVAL_MS) {
                    // A click within 3000 ms of the last accepted one is ignored. For example,
                    // after a click accepted at 10000 ms, a click at 12500 ms is dropped (2500 <
                    // 3000) and one at 13000 ms goes through. Cancel clicks are not throttled and
                    // do not update this time.
                    lastClickTime = System.currentTimeMillis();
                    // With prepay enabled nothing is submitted here; the cart goes to the payment
                    // screen as JSON instead.
                    if (isPrepayEnabled) {
                        navigateToPay(); // 跳转到支付页面
                    } else { // 去结算
                        showBaseLoadingProgressDialog();
                        String storeData = RepositoryFactory.createCartStore()
                                .getStoreData(getActivity());
                        // The order contents are cartForms when present, else the cart JSON. The
                        // prepay flag and people count are sent as strings to match the
                        // presenter's signature.
                        presenter.submitOrder(TextUtils.isEmpty(cartForms) ? toCartJson(
                                cloudCartVo) : cartForms, storeData,
                                entityId, String.valueOf(isPrepayEnabled), seatCode, orderId,
                                String.valueOf(getPeopleCount()), getSplitMemo());
                    }
                }
            }

        }
    }

    @Override
    public void showChangeDialog() {
        // 弹框，确认后finish
        if (isAdded()) {
            // The dialog is shown and dismissed with the allowing-state-loss variants, so this
            // still works after the fragment state has been saved, for instance when reached from
            // onActivityResult.
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance(
                    getString(R.string.carts_change_text), getString(R.string.carts_change_title),
                    getString(R.string.to_view), "", MenuLogoDialog.DialogType.CRY);

            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                    ConfirmCartsFragment.this.finishToCartList();
                }
            }).showAllowingStateLoss(getFragmentManager(), "dialog");
        }
    }

    /**
     * Rebuilds the recommendation area from scratch. Earlier rows are removed first, then one
     * inflated row is added for each group that has at least one recommended menu; null groups and
     * groups with no menus are skipped.
     */
    private void renderRecommends(List<RecommendMenuDataVo> dataVoList) {
        if (isAdded()) {
            InternationalUtils.setImageView(mChefRemindIv, R.drawable.chef_remind);

            // 渲染数据
            mSmartIntroduceLayout.removeAllViews();
            for (final RecommendMenuDataVo dataVo : dataVoList) {
                if (dataVo != null && dataVo.getRecommendMenus() != null && dataVo.getRecommendMenus().size() >= 1) {
                    View parentLayout = LayoutInflater.from(getActivity()).inflate(
                            R.layout.recommend_views_layout, null);
                    TextView mRecommendTips = (TextView) parentLayout.findViewById(R.id.recommend_tips);
                    mRecommendTips.setText("“" + dataVo.getRecommendText() + "”");

                    TextView mRecommendTitle = (TextView) parentLayout.findViewById(R.id.recommend_title);
                    String labelName = dataVo.getLabelName();
                    if (labelName != null) {
                        mRecommendTitle.setText(labelName);
                    }

                    TextView mRecommendAdded = (TextView) parentLayout.findViewById(R.id.recommend_add);
                    int proposal = dataVo.getProposal();
                    // The added-count line is only set for a positive proposal; otherwise the
                    // layout's default text stays.
                    if (proposal > 0) {
                        mRecommendAdded.setText(getString(R.string.confirm_abnormal_str_03, proposal));
                    }

                    final int page = dataVo.getPage();
                    final int totalPage = dataVo.getTotalPage();

                    final TextView mChangeNext = (TextView) parentLayout
                            .findViewById(R.id.change_next);
                    List<RecommendMenuVo> recommendMenus = dataVo.getRecommendMenus();
                    if (recommendMenus != null) {
                        // The change button appears only when the label has more than one page.
                        if (totalPage > 1) {
                            mChangeNext.setVisibility(View.VISIBLE);
                        } else {
                            mChangeNext.setVisibility(View.GONE);
                        }
                    } else {
                        mChangeNext.setVisibility(View.GONE);
                    }
                    // 推荐菜
                    final RecommendLayout recommendLayout = new RecommendLayout(this,
                            qrResult, entityId, seatCode, orderId, isMulti, false, isPrepayEnabled);
                    recommendLayout.showRecommendMenus(recommendMenus);
                    ((LinearLayout) parentLayout.findViewById(R.id.recommend_layout))
                            .addView(recommendLayout);
                    mSmartIntroduceLayout.addView(parentLayout);
                    mChangeNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requests the next page and wraps to the first. Page 2 of 3 requests
                            // page 3, while page 3 of 3 gives 4 > 3 and requests page 1. page and
                            // totalPage are the values captured when this row was rendered.
                            int newPage = page + 1;
                            presenter.refreshRecommend(entityId, seatCode,
                                    dataVo.getLabelId(), dataVo.getLabelName(),
                                    newPage > totalPage ? 1 : newPage, totalPage, recommendLayout, mChangeNext);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with RESULT_OK reloads the cart through the presenter.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.reloadCart(isMulti, entityId, seatCode, orderId);

        } else if (requestCode == 100
                && resultCode == 100) {
            // Result from the people editor. The new count and memo are written into cloudCartVo,
            // so later submits and payment use them, and then shown on screen.
            int customerCount = data.getIntExtra("customerCount", 0);
            String memo = data.getStringExtra("memo");
            if (cloudCartVo != null) {
                cloudCartVo.setPeople(customerCount);
                cloudCartVo.setMemo(memo);
            }
            showCountAndRemark(customerCount, memo);
        } else if (requestCode == 2 && resultCode != Activity.RESULT_OK) {
            // 支付界面返回处理
            int errorCode = -1;
            String errorMsg = "";
            if (data != null) {
                errorCode = data.getIntExtra("errorCode", -1);
                errorMsg = data.getStringExtra("errorMsg");
            }
            // Codes 2 and 5 show the change dialog, which returns to the cart list on OK. Code 3
            // shows the returned message, or a generic one, and returns to the ordered list. Code
            // 22 returns to the cart list without a message. Any other code, including -1, shows a
            // generic error and returns to the cart list.
            if (errorCode == 2
                    || errorCode == 5) {
                // 弹框提示，点击弹框后直接finish
                showChangeDialog();
            } else if (errorCode == 3) {
                showToast(TextUtils.isEmpty(errorMsg) ? getString(R.string.error_genernal) : errorMsg);
                finishToOrderedList();
            } else if (errorCode == 22) {
                // 直接返回到购物车界面
                finishToCartList();
            } else {
                if (isAdded()) {
                    showToast(getString(R.string.error_genernal));
                }
                finishToCartList();
            }
        }
    }

    @Override
    public void finishAfterPaid() {
        Activity activity = getActivity();
        if (activity != null) {
            // RESULT_NAVIGATE separates this exit from finishToOrderedList, which uses RESULT_OK
            // with the same action.
            activity.setResult(CartRootActivity.RESULT_NAVIGATE, new Intent("naviOrderedFragment"));
            activity.finish();
        }
        // Runs even when no activity is attached, in which case the store receives a null context.
        RepositoryFactory.createCartStore().onOrderFinished(getActivity());
    }

    @Override
    public void updateCart(CloudCartVo cloudCartVo) {
        // Replacing the cart and re-running createAdapter hides the panels again and issues a
        // fresh loadCartInfo with the new people count.
        this.cloudCartVo = cloudCartVo;
        createAdapter();
    }

    @Override
    public void finishToCartList() {
        Activity activity = getActivity();
        if (activity != null) {
            // RESULT_REFRESH_CLOUD_CARTS with action "naviCartFragment" tells the caller to show
            // the cart list.
            activity.setResult(CartRootActivity.RESULT_REFRESH_CLOUD_CARTS, new Intent("naviCartFragment"));
            activity.finish();
        }
    }

    @Override
    public void finishToOrderedList() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent("naviOrderedFragment"));
            activity.finish();
        }
    }

    @Override
    public void navigateToPay() {
        // Sends the cart JSON, seat, people count and split memo to payment. The order id is left
        // empty when qrType is -2, and the remaining empty strings and null are passed as given.
        PayActivity.startPayForResult(getActivity(), "", entityId, true, toCartJson(cloudCartVo),
                "", true, "", null,
                qrType == -2 ? "" : orderId, seatCode,
                String.valueOf(getPeopleCount()), getSplitMemo(), "",
                DEFAULT_QR_TYPE);
    }

    /**
     * Sums item quantities per dish name across all user carts, skipping empty names and the
     * literal name null in any letter case. For example, two carts holding Rice x2 and Rice x1
     * give {Rice=3}. A null cart or null lists yield an empty map.
     */
    private HashMap<String, Integer> countDishes(CloudCartVo cloudCartVo) {
        HashMap<String, Integer> result = new HashMap<>();
        if (cloudCartVo != null) {
            List<KindUserCart> kindUserCarts = cloudCartVo.getKindUserCarts();
            if (kindUserCarts != null && kindUserCarts.size() > 0) {
                for (KindUserCart userCart : kindUserCarts) {
                    List<CartVo> cartVos = userCart.getCartVoList();
                    if (cartVos != null && cartVos.size() >= 1) {
                        for (CartVo cartVo : cartVos) {
                            if (!TextUtils.isEmpty(cartVo.getName())
                                    && !cartVo.getName().equalsIgnoreCase("null")) {
                                if (result.containsKey(cartVo.getName())) {
                                    int oldCount = result.get(cartVo.getName());
                                    result.put(cartVo.getName(), cartVo.getNum() + oldCount);
                                } else {
                                    result.put(cartVo.getName(), cartVo.getNum());
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Flattens every user cart's items into one list and serialises it with Gson. Before that,
     * each item's uid is set from its customer register id, so the JSON carries that id under uid.
     * A null cart, or one with no user carts, returns an empty string.
     */
    private String toCartJson(CloudCartVo cloudCartVo) {
        Gson gson = new Gson();
        List<CartVo> cartVos = new ArrayList<>();
        if (cloudCartVo != null && cloudCartVo.getKindUserCarts() != null
                && !cloudCartVo.getKindUserCarts().isEmpty()) {
            for (KindUserCart kindUserCart : cloudCartVo.getKindUserCarts()) {
                if (kindUserCart.getCartVoList() != null) {
                    for (CartVo cartVo : kindUserCart.getCartVoList()) {
                        cartVo.setUid(cartVo.getCustomerRegisterId());
                        if (cartVo.isCompulsory()) {
                            cartVo.setCompulsory(true);
                        }
                        cartVos.add(cartVo);
                    }
                }
            }
            return gson.toJson(cartVos);
        } else {
            return "";
        }
    }

    /**
     * Falls back to 0 people, and getSplitMemo to an empty memo, when no cart is held. Both values
     * are read fresh from cloudCartVo on every call.
     */
    private int getPeopleCount() {
        if (cloudCartVo == null) {
            return 0;
        }
        return cloudCartVo.getPeople();
    }

    private String getSplitMemo() {
        if (cloudCartVo == null) {
            return "";
        }
        return cloudCartVo.getSplitMemo();
    }
}
