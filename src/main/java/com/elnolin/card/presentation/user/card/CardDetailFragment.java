/*
 * Shows one membership card's detail screen and keeps it in step with a presenter. initData reads
 * the fragment arguments and builds the presenter; initViews asks it to bind the card at once
 * unless loading is delayed, in which case refreshCard supplies the ids later. Bind results come
 * back through onBindSuccess, which fills views differently for kind card type 3 than for other
 * types, then shows either the balance and pay-code area or the get-card button. When a card is
 * held, the code the presenter returns is drawn as a barcode and QR image and re-requested every
 * 60 seconds through refreshHandler. Getting or deleting a card ends by broadcasting
 * CARD_DETAIL_BROADCAST_ACTION and setting an OK result on the host activity.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.WriterException;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.card.MoneyRulePojo;
import com.elnolin.card.data.entity.findshops.NearbyShopBusinessParam;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;
import com.elnolin.card.presentation.common.widget.WidgetTextView;
import com.elnolin.card.presentation.common.widget.card.BusinessCardView;
import com.elnolin.card.presentation.common.widget.card.CardView;
import com.elnolin.card.presentation.common.widget.dialog.BigBarCodeDialog;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.BarcodeUtils;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

/**
 * Implements Handler.Callback so that messages sent to refreshHandler land in handleMessage here;
 * CardDetailContract.View2 is the side the presenter reports bind, load, delete and code results
 * to.
 */
@LayoutId(layoutId = R.layout.fragment_card_detail)
public class CardDetailFragment extends BaseFragment implements Handler.Callback, CardDetailContract.View2 {

    public static final int REQUEST_CODE_FIRST = 0x55;
    public static final int REQUEST_CODE_SECOND = 0x66;
    /**
     * Action of the intent that is both broadcast and set as the activity result after a card is
     * received or deleted.
     */
    public static final String CARD_DETAIL_BROADCAST_ACTION = "cardDetail.broadcast.action";

    @BindView(R.id.card_detail_cardView)
    CardView mCardView;

    @BindView(R.id.card_detail_num)
    TextView mCardNum;

    @BindView(R.id.card_detail_cardId_container)
    View mCardIdContainer;

    @BindView(R.id.card_detail_type)
    TextView mType;

    @BindView(R.id.card_detail_type_text)
    TextView mTypeTV;

    @BindView(R.id.card_detail_coupon)
    TextView mCardDetailCoupon;

    @BindView(R.id.card_detail_integrationGet)
    TextView mIntegrationGet;

    @BindView(R.id.card_detail_user_note)
    TextView mCardDetailUserNote;

    @BindView(R.id.balance_deduct_rule_viewstub)
    ViewStub mBalanceDeductRuleViewStub;

    @BindView(R.id.card_detail_company_card)
    TextView mCanUseCompany;

    @BindView(R.id.card_detail_card_pay_stub)
    ViewStub mCardPayStub;

    @BindView(R.id.card_detail_card_recharge_stub)
    ViewStub mCardRechargeStub;

    @BindView(R.id.card_detail_integration_container)
    View mIntegrationContainer;

    @BindView(R.id.wtv_balance_detail)
    WidgetTextView mBalanceDetailWTV;

    @BindView(R.id.card_detail_balance_integration)
    LinearLayout mBalanceIntegration;

    @BindView(R.id.card_detail_get_card_button)
    CircleIcoButton mGetCardBtn;

    @BindView(R.id.huotong_card_level_container)
    View mHuoTongLevelContainer;

    @BindView(R.id.huotong_card_level)
    TextView mHuoTongLevelTV;

    @BindView(R.id.business_card_detail_cardView)
    BusinessCardView mBusinessCardView;

    @BindView(R.id.wtv_deposit)
    WidgetTextView mKindCardPledgeWTV;

    @BindView(R.id.share_gift)
    SimpleDraweeView mSharedGift;

    @BindView(R.id.card_detail_content_container)
    ScrollView cardDetailContentContainer;

    @BindView(R.id.card_detail_error_container)
    FrameLayout cardDetailErrorContainer;

    /**
     * Looked up from the inflated recharge stub; null until moneyRules is first non-empty.
     */
    private Button rechargeButton;

    private String shopEntityId;
    private String cardId;
    private String kindCardId;
    private String cardEntityId;
    private CardDetailContract.Presenter presenter;
    private CardAndKindCardVo cardDetailVo;
    /**
     * The stub-backed views below stay null until their ViewStub is inflated. ViewStub.inflate
     * removes the stub from its parent, so a second call would throw; each is therefore inflated
     * once and then only shown or hidden.
     */
    private View rechargeView;
    private View payView;
    private TextView rechargeRuleTV;
    private ImageView barcodeImage;
    private ImageView qrCodeImage;
    private TextView refreshTV;
    private Bitmap barcodeBitmap;
    private String entityName;
    private CardBean cardBean;
    private String kindCardName;
    private String cardCode;
    private boolean isNormalCard;//是否为非商户卡
    /**
     * True when the bound card id is non-empty. It gates the balance area, the pay code, the
     * recharge button, the balance-detail link and the share gift.
     */
    private boolean hasCard;
    private String entityId;
    private List<MoneyRulePojo> moneyRules;
    private View deductRuleView;
    /**
     * Balance in cents, formatted through NumberUtils.formatCents2Long wherever it is shown.
     */
    private long balanceNum;

    /**
     * Built with this fragment as its callback, so every message sent here, whatever its what
     * value, ends in handleMessage and triggers a code refresh.
     */
    private Handler refreshHandler = new Handler(this);

    private String activityId;
    private String activityEntityId;
    /**
     * Value 3 selects the business-card layout and changes which ids and names are passed on.
     */
    private int kindCardType;
    /**
     * When true, initViews does not bind and the screen waits for refreshCard to supply a
     * CardBean.
     */
    private boolean loadDelay = false;

    @OnClick({R.id.card_detail_wtv_detail, R.id.card_detail_cardView})
    public void onBalanceDetailClick(View view) {
        // ClickFilter drops repeated taps on the same view id, so only one detail page is opened
        // per burst of taps.
        if (ClickFilter.isFastClick(view.getId()))
            return;
        // For kind card type 3, entityId and cardEntityId are passed as empty strings and
        // entityName is used as the title instead of kindCardName.
        if (hasCard) {
            // 储值 跳转到消费明细页，
            CardRouter.build("CardBalanceDetailFragment")
                    .putExtra("entityId", kindCardType == 3 ? "" : entityId)
                    .putExtra("cardEntityId", kindCardType == 3 ? "" : cardEntityId)
                    .putExtra("cardId", cardId)
                    .putExtra("cardName", kindCardType == 3 ? entityName : kindCardName)
                    .putExtra("vcOriginal", CardBalanceDetailActivity.DetailType.CARDBALANCE.ordinal())
                    .start(getActivity());
        }
    }

    @OnClick(R.id.card_detail_get_card_button)
    public void onGetCardClick() {
        // The dialog is removed by removePrevDialog in onLoadSuccess or onLoadFailed once the
        // presenter answers.
        showLoadingProgressDialog(getString(R.string.please_wait));
        presenter.loadCardDetail(kindCardId);
    }

    @OnClick(R.id.card_detail_what_about_this)
    void onFireCardQuestionClick() {
        CardRouter.build("FireCardExplainActivity").start(this);
    }

    @OnClick(R.id.card_detail_delete_button)
    public void onDeleteClick() {
        // With a non-zero balance the confirmation text embeds it, passing the cents value through
        // formatCents2Long; with zero balance the plain delete notice is used.
        String content = balanceNum != 0
                ? getString(R.string.card_detail_str_02, NumberUtils.formatCents2Long(balanceNum))
                : getString(R.string.delete_card_notice);

        final MenuLogoDialog dialog = MenuLogoDialog.newInstanceWithEntity(
                entityId,
                content,
                getString(R.string.action_delete),
                getResources().getString(R.string.Ensure),
                getResources().getString(R.string.Cancel),
                MenuLogoDialog.DialogType.CRY);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is dismissed before the loading dialog appears;
                // onDeleteSuccess or onDeleteFailed clears that loading dialog again.
                dialog.dismissAllowingStateLoss();
                showBaseLoadingProgressDialog();
                presenter.deleteCard(cardId);
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        }).show(getFragmentManager(), "dialog");
    }

    @OnClick(R.id.card_detail_callBack_cardshop_button)
    public void seeUseCompanyCardShop() {
        // The search screen receives the card id, typed as "company_card_id", as a JSON string in
        // the "businessExtend" extra.
        NearbyShopBusinessParam businessParam = new NearbyShopBusinessParam();
        businessParam.setBusinessId(cardId);
        businessParam.setBusinessType("company_card_id");
        String json = GsonProvider.getGson().toJson(businessParam);
        CardRouter.build("SearchResultActivity").putExtra("businessExtend", json).start(getActivity());
    }

    @OnClick(R.id.card_detail_share)
    public void onClickShare() {
        // activityId and activityEntityId are only assigned in showSharedGift, so they are null
        // until a share gift has been shown.
        HybridRouter.getInstance().gotoHybrid(this, HybridRouter.getInstance().getOpenCardShareInfoAuthEmbedUrlObject(activityId, activityEntityId));
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            shopEntityId = bundle.getString("SHOP_ENTITY_ID");
            cardId = bundle.getString("CARD_ID");
            kindCardId = bundle.getString("KIND_CARD_ID");
            cardEntityId = bundle.getString("CARD_ENTITY_ID");
            // Defaults to false when the key is missing, so binding then starts immediately.
            loadDelay = bundle.getBoolean("IsLoadDelay");
        }

        // Created after shopEntityId is read so the presenter receives it; every other method
        // calls presenter and relies on this having run first.
        presenter = new CardDetailPresenterImpl(shopEntityId, this);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // With delayed loading, refreshCard starts the first bind instead.
        if (!loadDelay) {
            presenter.bindCard(cardId, kindCardId, cardEntityId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Schedules a code refresh 60 seconds after returning to the foreground.
        refreshHandler.sendEmptyMessageDelayed(0, 60000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing every pending message stops the 60-second refresh loop while the screen is
        // paused.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBindSuccess(CardAndKindCardVo cardVo) {
        // A null result leaves the current screen unchanged.
        if (cardVo != null) {
            showContent();
            cardDetailVo = cardVo;

            // Values from the bind result replace those read from the arguments, so later binds,
            // deletes and refreshes use the server's ids. entityId and cardEntityId both come from
            // getEntityId.
            cardId = cardVo.getCardId();
            hasCard = !TextUtils.isEmpty(cardId);
            kindCardId = cardVo.getKindCardId();
            cardEntityId = cardVo.getEntityId();
            entityId = cardVo.getEntityId();
            entityName = cardVo.getEntityName();
            kindCardName = cardVo.getKindCardName();
            balanceNum = cardVo.getBalanceNum();
            cardCode = cardVo.getCode();
            kindCardType = cardVo.getKindCardType();
            //商户卡
            if (cardVo.getKindCardType() == 3) {
                mCardView.setVisibility(View.GONE);
                mBusinessCardView.setVisibility(View.VISIBLE);
                mBusinessCardView.bindKindCard(cardVo);
                mCanUseCompany.setVisibility(View.GONE);
                mCardIdContainer.setVisibility(View.GONE);
                mIntegrationContainer.setVisibility(View.GONE);
                mCardDetailCoupon.setText(getString(R.string.card_detail_company_coupon));
                mCardDetailUserNote.setText(getString(R.string.card_detail_company_note));
                mType.setText(cardVo.getEntityName());
                mTypeTV.setText(getString(R.string.business_card_belong));

                setupActionBar(getString(R.string.business_card));
                mHuoTongLevelContainer.setVisibility(View.VISIBLE);

                String huotongLevel = cardVo.getEnterpriseCardLevelString(getActivity());

                mHuoTongLevelTV.setText(getString(R.string.huotong_card_level_text, huotongLevel));
            } else {
                mCardView.setVisibility(View.VISIBLE);
                mBusinessCardView.setVisibility(View.GONE);
                mCardView.bindKindCardItem(cardVo);
                //非商户卡
                mCanUseCompany.setVisibility(View.GONE);
                mCardIdContainer.setVisibility(View.VISIBLE);
                mIntegrationContainer.setVisibility(View.VISIBLE);
                mHuoTongLevelContainer.setVisibility(View.GONE);
                mCardDetailCoupon.setText(cardVo.couponDetailString());
                // An empty memo is shown as the "none" string instead of blank text.
                mCardDetailUserNote.setText(TextUtils.isEmpty(cardVo.getMemo()) ? getString(R.string.none) : cardVo.getMemo());
                mType.setText(cardVo.getKindCardName());
                mTypeTV.setText(getString(R.string.type));

                setupActionBar(getString(R.string.card_notice));
            }

            // With no card held, the number line is cleared.
            mCardNum.setText(hasCard ? String.format(getString(R.string.card_no_), cardVo.getCode()) : "");
            CurrencyUtils.setSymbol(entityId, mIntegrationGet, cardVo.getIntegrationRule());

            String deductRule = cardVo.getDeductRule();
            TextView balanceDeductRuleTV = null;
            // The deduct-rule stub is inflated on the first bind only; later binds reuse
            // deductRuleView and only toggle its visibility.
            if (deductRuleView == null) {
                deductRuleView = mBalanceDeductRuleViewStub.inflate();
                balanceDeductRuleTV = (TextView) ButterKnife.findById(deductRuleView, R.id.tv_balance_deduct_rule_detail);
            }
            if (TextUtils.isEmpty(deductRule)) {
                deductRuleView.setVisibility(View.GONE);
            } else {
                deductRuleView.setVisibility(View.VISIBLE);
                if (balanceDeductRuleTV != null) {
                    balanceDeductRuleTV.setText(deductRule);
                }
            }

            //押金
            if (cardVo.getKindCardPledge().doubleValue() == 0.0) {
                mKindCardPledgeWTV.setVisibility(View.GONE);
            } else {
                mKindCardPledgeWTV.setVisibility(View.VISIBLE);

                // The pledge is divided by 100 before formatting, e.g. a value of 5000 becomes
                // 50.0 and is then formatted as a whole amount into the currency string.
                String pledge = String.format(getString(R.string.currency_unit_yuans), NumberUtils.formatWholeAmount(Double.valueOf(cardVo.getKindCardPledge().doubleValue() / 100d)));
                CurrencyUtils.setSymbol(entityId, mKindCardPledgeWTV.getContentTextView(), pledge);
            }

            // Runs after the common fields, because it reads hasCard, entityId and cardId set
            // above.
            updateCardControls(cardVo);

            // cardBean is only set by refreshCard, so a bind started from the arguments shows no
            // share gift.
            showSharedGift(cardBean);

        }
    }

    /**
     * Switches between the held-card state, which has a balance and pay code, and the
     * not-yet-received state, which has the get-card button. It also shows the recharge area
     * whenever recharge rules exist.
     */
    private void updateCardControls(CardAndKindCardVo cardVo) {
        //根据是否有绑定卡信息显示不同内容
        if (hasCard) {
            String money = String.format(getString(R.string.currency_unit_yuans), NumberUtils.formatCents2Long(cardVo.getBalanceNum()));
            CurrencyUtils.setSymbol(entityId, mBalanceDetailWTV.getContentTextView(), money);
            mGetCardBtn.setVisibility(View.GONE);
            mBalanceIntegration.setVisibility(View.VISIBLE);

            // Stored so that the refresh timer and the refresh link can request the code again
            // with the same card kind.
            isNormalCard = cardVo.getKindCardType() != 3;

            // The answer arrives in onSmsCodeReceived, which inflates and fills the pay view.
            presenter.requestSmsCode(isNormalCard, cardId);
        } else {
            //隐藏付款码view
            if (payView != null) {
                payView.setVisibility(View.GONE);
            }
            mGetCardBtn.setVisibility(View.VISIBLE);
            mBalanceIntegration.setVisibility(View.GONE);
        }
        //充值
        moneyRules = cardVo.getMoneyRulePojoList();
        // A null or empty rule list hides the recharge area.
        if (moneyRules != null && moneyRules.size() > 0) {
            if (rechargeView == null) {
                rechargeView = mCardRechargeStub.inflate();
                rechargeButton = (Button) ButterKnife.findById(rechargeView, R.id.card_detail_card_recharge);
                rechargeRuleTV = (TextView) ButterKnife.findById(rechargeView, R.id.card_detail_card_recharge_rule);
            }
            rechargeView.setVisibility(View.VISIBLE);
            // The coupon string is parsed as HTML, so its markup is rendered, not shown as text.
            rechargeRuleTV.setText(Html.fromHtml(cardVo.getCouponString()));
            rechargeRuleTV.setVisibility(View.VISIBLE);
            //充值按钮
            if (hasCard) {
                //自助充值按钮显示
                if (1 == cardVo.getIsSelfRecharge()) {
                    rechargeButton.setVisibility(View.VISIBLE);
                    rechargeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickFilter.isFastClick(R.id.card_detail_card_recharge))
                                return;
                            // The full bind result goes to the recharge screen, so it sees the
                            // latest fetched card state.
                            CardRouter.build("CardRechargeActivity").putExtra("CARD_DETAIL_VO", cardDetailVo)//卡信息实体
                                    .putExtra("SHOP_ENTITY_ID", shopEntityId)
                                    .start(getActivity());
                        }
                    });
                } else {
                    rechargeButton.setVisibility(View.GONE);
                }
            } else {
                rechargeButton.setVisibility(View.GONE);
            }
        } else {
            //没有充值规则
            if (rechargeView != null) {
                rechargeView.setVisibility(View.GONE);
            }
        }
    }


    private void showSharedGift(CardBean cardBean) {
        // Hidden first, so each early return below leaves the gift hidden.
        mSharedGift.setVisibility(View.GONE);

        if (!hasCard) {
            return;
        }

        //让分享有礼tips展示的条件：openCardGiftInviteFlag 为 1，且 id 与当前卡 id 一致
        if (cardBean == null || cardBean.getId() == null || !cardBean.getId().equals(cardId) || cardBean.getOpenCardGiftInviteFlag() != 1) {
            return;
        }

        mSharedGift.setVisibility(View.VISIBLE);

        activityId = cardBean.getActivityId();
        activityEntityId = cardBean.getActivityEntityId();

        // A res-scheme Uri whose path is the drawable id lets Fresco load the local resource, and
        // autoplay starts it if it is animated.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.shared_gift))
                .build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true);

        AbstractDraweeController mController = controllerBuilder.build();

        mSharedGift.setController(mController);
    }

    @Override
    public void onBindFailed(ErrorInfo info) {
        // Replaces the content with an error panel.
        cardDetailContentContainer.setVisibility(View.GONE);
        cardDetailErrorContainer.setVisibility(View.VISIBLE);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View errorView = inflater.inflate(R.layout.default_error_view, null);

        // The error view is added only while the container is empty, so repeated failures do not
        // stack panels.
        if (errorView != null && cardDetailErrorContainer.getChildCount() == 0) {
            TextView errorMsg = (TextView) errorView.findViewById(R.id.error_msg);
            Button refetch = (Button) errorView.findViewById(R.id.refetch_click);

            // With no error info, a generic message is shown.
            errorMsg.setText(info == null ? getString(R.string.can_not_get_card_info) : info.getMessage());

            refetch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry binds again using whatever ids the fragment holds at click time.
                    presenter.bindCard(cardId, kindCardId, cardEntityId);
                }
            });

            cardDetailErrorContainer.addView(errorView);
        }
    }

    public void showContent() {
        cardDetailContentContainer.setVisibility(View.VISIBLE);
        cardDetailErrorContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteSuccess() {
        removePrevDialog();
        // hasCard is cleared before the activity is finished.
        hasCard = false;

        // Listeners are told through a broadcast, and the caller through the activity result, with
        // the same intent.
        Intent intent = new Intent(CARD_DETAIL_BROADCAST_ACTION);
        getActivity().sendBroadcast(intent);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDeleteFailed(ErrorInfo info) {
        removePrevDialog();
        CommonUtils.showToast(info.getMessage(), getActivity());
    }

    @Override
    public void onLoadSuccess(CardAndKindCardVo vo) {
        // Ignored when the fragment is no longer active or detached, since views and the activity
        // would be unusable.
        if (!isActive() || getActivity() == null) {
            return;
        }
        removePrevDialog();

        // Setting the new card id lets showSharedGift's id check pass for the card just received.
        if (cardBean != null) {
            cardBean.setId(vo.getCardId());
        }

        // Reuses the full bind rendering; hasCard becomes true if the result carries a card id.
        onBindSuccess(vo);

        Intent intent = new Intent(CARD_DETAIL_BROADCAST_ACTION);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onLoadFailed() {
        if (!isActive() || getActivity() == null) {
            return;
        }
        removePrevDialog();
        CommonUtils.showToast(getString(R.string.receive_failed_and_retry), getActivity());
    }

    @Override
    public void onSmsCodeReceived(final boolean withCardNum, final String code) {
        // Label placed under the barcode when withCardNum is true; otherwise a single space is
        // passed as the label.
        final String id = getString(R.string.card_num_with_colon)
                + cardCode;
        // Inflated on the first code received; later calls reuse the same views.
        if (payView == null) {
            payView = mCardPayStub.inflate();
            barcodeImage = (ImageView) ButterKnife.findById(payView, R.id.card_pay_barcode);
            qrCodeImage = (ImageView) ButterKnife.findById(payView, R.id.card_pay_2DCode);
            refreshTV = (TextView) ButterKnife.findById(payView, R.id.card_pay_refresh);
        }
        payView.setVisibility(View.VISIBLE);

        // Manual refresh asks for a new code and restarts the 60-second timer, so an automatic
        // refresh does not follow straight after.
        refreshTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickFilter.isFastClick(R.id.card_pay_refresh))
                    return;

                presenter.requestSmsCode(isNormalCard, cardId);
                refreshHandler.removeCallbacksAndMessages(null);
                refreshHandler.sendEmptyMessageDelayed(0, 60000L);
            }
        });

        // Posted so it runs after layout, when the measured size is known; the bitmap is built to
        // fill the ImageView.
        barcodeImage.post(new Runnable() {
            @Override
            public void run() {
                int width = barcodeImage.getMeasuredWidth();
                int height = barcodeImage.getMeasuredHeight();
                barcodeBitmap = BarcodeUtils.createBarcodeWithLabel(getActivity(), code, width, height, false, withCardNum ? id : " ");
                if (barcodeBitmap != null) {
                    barcodeImage.setImageBitmap(barcodeBitmap);

                    // A rotated copy is made once here and shown enlarged when the barcode is
                    // tapped.
                    final Bitmap bitmap = BarcodeUtils.rotateBitmap90(barcodeBitmap);

                    barcodeImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BigBarCodeDialog dialog = BigBarCodeDialog.newInstance(bitmap);
                            dialog.show(getFragmentManager(), "BigBarCodeDialog");
                        }
                    });
                }
            }
        });

        // The QR image is only drawn for a non-null, non-empty code; a WriterException is only
        // logged and leaves the image unchanged.
        if (code != null && !code.isEmpty()) {
            qrCodeImage.post(new Runnable() {
                @Override
                public void run() {
                    int width = qrCodeImage.getMeasuredWidth();
                    int height = qrCodeImage.getMeasuredHeight();
                    try {
                        // 10 dp, converted to pixels for this screen, is passed as the margin.
                        Bitmap bitmap = BarcodeUtils.createQrBitmapWithMargin(code, width, height, CommonUtils.dpToPx(getActivity(), 10.0F));
                        qrCodeImage.setImageBitmap(bitmap);
                    } catch (WriterException exception) {
                        Logger.e(Log.getStackTraceString(exception));
                    }
                }
            });
        }
        // Arms the next automatic refresh. Together with handleMessage this forms a loop that
        // requests a new code every 60 seconds while the screen is resumed.
        refreshHandler.sendEmptyMessageDelayed(0, 60000L);
    }

    /**
     * Accepts a bean only while none is held; later calls are ignored, so a delayed screen binds
     * at most once this way.
     */
    public void refreshCard(CardBean bean) {
        if (!hasCardBean()) {
            cardBean = bean;
            // Stops any pending refresh until the new bind reports back.
            refreshHandler.removeCallbacksAndMessages(null);

            if(null != presenter){
                // For kind card type 3, the shop entity id from the arguments is used as the
                // entity id instead of the bean's own.
                if (bean.getKindCardType() == 3) {
                    presenter.bindCard(bean.getId(), bean.getKindCardId(), shopEntityId);
                } else {
                    presenter.bindCard(bean.getId(), bean.getKindCardId(), bean.getEntityId());
                }
            }
        }
    }

    private boolean hasCardBean() {
        return cardBean != null;
    }

    /**
     * Runs 60 seconds after a schedule. It clears other pending messages, requests a new code, and
     * relies on onSmsCodeReceived to arm the next one. Returning true marks the message as
     * handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        refreshHandler.removeCallbacksAndMessages(null);
        presenter.requestSmsCode(isNormalCard, cardId);
        return true;
    }
}
