/*
 * Shows a card's face and balance with a choice of recharge amounts, then starts payment for the
 * chosen amount. onCreate reads the card and shop id from the intent, draws the card and one
 * selectable row per money rule, and then creates the presenter. Pressing pay with nothing
 * selected shows a toast. Otherwise the presenter creates a recharge order, and showPayTypes opens
 * PaySubActivity with the selected rule's amounts.
 */
package com.elnolin.card.presentation.user.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.card.MoneyRulePojo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.CardRechargeItemView;
import com.elnolin.card.presentation.common.widget.card.SlantedTextView;
import com.elnolin.card.presentation.shop.PaySubActivity;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

@LayoutId(layoutId = R.layout.activity_card_recharge)
@Route("CardRechargeActivity")
public class CardRechargeActivity extends BaseActivity implements PayContract.View2 {

    @BindView(R.id.item_card_bg)
    SimpleDraweeView mCardBg;

    @BindView(R.id.item_card_linkage_tag)
    SlantedTextView mLinkageTV;

    @BindView(R.id.item_card_type_name)
    TextView mCardTypeNameTV;

    @BindView(R.id.item_card_shop_name)
    TextView mShopNameTv;

    @BindView(R.id.item_card_discount)
    TextView mDiscountTV;

    @BindView(R.id.item_card_balance)
    TextView mBalanceTV;

    @BindView(R.id.tv_recharge_tips_detail)
    TextView mRechargeTipsDetail;

    @BindView(R.id.recharge_money_container)
    LinearLayout mRechargeMoneyContainer;

    @BindView(R.id.recharge_tips_container)
    LinearLayout mRechargeTipsContainer;

    /**
     * Read from the CARD_DETAIL_VO extra and dereferenced by the display and payment methods, so
     * the extra must be present.
     */
    private CardAndKindCardVo cardVo;
    private String shopEntityId;
    private List<MoneyRulePojo> ruleList;
    /**
     * Null until the user taps a row; onRechargePayClick refuses to pay while it is null.
     */
    private MoneyRulePojo selectedRule;
    private PayContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showCardInfo, which reads the cardVo set here.
        readIntentExtras();
        showCardInfo();
        initPresenter();
    }

    public void showCardInfo() {
        setupActionBar(getString(R.string.card_recharge_title));

        mCardBg.setImageURI(ImageUtils.parseUri(cardVo.getFilePath()));
        // The chain tag shows for any non-zero chain flag.
        mLinkageTV.setVisibility(cardVo.getIsChainFlg() == 0 ? View.GONE : View.VISIBLE);
        mCardTypeNameTV.setText(cardVo.getKindCardName());
        mShopNameTv.setText(cardVo.getEntityName());
        mDiscountTV.setText(cardVo.getFormattedRatio());
        // A card with no cardId shows the currency mark followed by 0.00 instead of its balance.
        String balance = !TextUtils.isEmpty(cardVo.getCardId()) ?
                cardVo.getBalance(): getString(R.string.currency_unit_mark)+ "0.00";
        CurrencyUtils.setSymbol(cardVo.getEntityId(), mBalanceTV, balance);
        String rechargeTips = cardVo.getDeductRule();
        // With no deduct rule, the whole tips block is hidden.
        if (TextUtils.isEmpty(rechargeTips)){
            mRechargeTipsContainer.setVisibility(View.GONE);
        }else {
            mRechargeTipsDetail.setText(rechargeTips);
        }
        ruleList = cardVo.getMoneyRulePojoList();
        showRechargeRules();
    }

    private void showRechargeRules() {
        // Cleared first so that a repeated call does not stack duplicate rows.
        mRechargeMoneyContainer.removeAllViews();
        // A null rule list draws no rows.
        for (int i= 0; ruleList != null && i< ruleList.size(); i++){
            MoneyRulePojo rule = ruleList.get(i);
            CardRechargeItemView itemView = new CardRechargeItemView(this);
            // Picks the row style code from the row's position. 0 is the first of several rows and
            // 5 is the only row. 1 and 2 are middle rows at even and odd indexes, and 3 and 4 are
            // the last row at even and odd indexes. Example with three rules: indexes 0, 1 and 2
            // get 0, 2 and 3.
            int oddOrEven = 0;
            if (i % 2 != 0){
                oddOrEven = i == ruleList.size()-1 ? 4 : 2;
            }else {
                if (i == 0){
                    oddOrEven = ruleList.size() == 1 ? 5 : 0;
                }else {
                    oddOrEven = i == ruleList.size()-1 ? 3 : 1;
                }
            }
            itemView.bind(i, rule, oddOrEven);
            itemView.setOnSelectListener(new CardRechargeItemView.OnSelectListener() {
                @Override
                public void onSelect(int position) {
                    // The position is the index given to bind, so it matches both the rule index
                    // and the child index, because rows are added in rule order.
                    selectedRule = ruleList.get(position);
                    // set others unselected
                    for (int j= 0; j< mRechargeMoneyContainer.getChildCount(); j++) {
                        View childView = mRechargeMoneyContainer.getChildAt(j);
                        if (childView instanceof CardRechargeItemView){
                            ((CardRechargeItemView) childView).setSelect(position == j);
                        }
                    }
                }
            });
            mRechargeMoneyContainer.addView(itemView);
        }
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                cardVo = (CardAndKindCardVo) bundle.getSerializable("CARD_DETAIL_VO");
                // Sent with the order request as the shop id, separate from the card's own entity
                // id.
                shopEntityId = bundle.getString("SHOP_ENTITY_ID");
            }
        }
    }

    private void initPresenter() {
        presenter = new CardRechargePresenter(this);
    }

    @OnClick(R.id.tv_recharge_protocol)
    public void onRechargeProtocolClick(){
        CardPayAgreementDialog dialog = CardPayAgreementDialog.newInstance(cardVo.getEntityId());
        dialog.show(getFragmentManager(), "CardPayAgreementDialog");
    }

    @OnClick(R.id.card_recharge_to_pay)
    public void onRechargePayClick(){
        if (selectedRule == null){
            showToast(getResources().getString(R.string.choose_recharge_money_first));
        }else {
            // Passes the rule id, which the presenter also uses as the order type when it loads
            // pay types.
            presenter.createPayOrder(cardVo.getEntityId(), shopEntityId, cardVo.getCardId(),
                    selectedRule.getId());
        }
    }

    @Override
    public void showPayTypes(PayTypeResult payTypeResult) {
        PayInfoBundle payInfoBundle = new PayInfoBundle();
        payInfoBundle.setEntityId(cardVo.getEntityId());
        payInfoBundle.setCardId(cardVo.getCardId());
        payInfoBundle.setPayType(payTypeResult);
        PayOrder payBillVo = new PayOrder();
        // The rule's condition, cast to int, becomes the fee. The rule value divided by 100 is
        // formatted and passed separately; for example, a rule of 5000 is passed as format2 of
        // 50.0.
        payBillVo.setNeedFee((int) selectedRule.getCondition());
        payInfoBundle.setPayBillVo(payBillVo);
        payInfoBundle.setPrePay(true);
        PaySubActivity.start(
                this, payInfoBundle, true,
                NumberUtils.format2(selectedRule.getRule()/100.0),
                cardVo.getKindCardName(), false, false, false, false,
                -1);
    }
}
