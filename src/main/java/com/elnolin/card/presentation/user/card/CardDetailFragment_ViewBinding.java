/*
 * Binds CardDetailFragment's fields to views from the inflated layout and routes seven clickable
 * views to the fragment's handler methods. The constructor looks up each required view by id,
 * assigns it to the target's field, and attaches a debouncing click listener where a handler
 * exists. It keeps every view that got a listener so that unbind can later clear those fields and
 * detach the listeners. The binding expects one constructor call with the fragment's root view and
 * one unbind call; a second unbind throws.
 */
package com.elnolin.card.presentation.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;
import com.elnolin.card.presentation.common.widget.WidgetTextView;
import com.elnolin.card.presentation.common.widget.card.BusinessCardView;
import com.elnolin.card.presentation.common.widget.card.CardView;

public class CardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value marks the binding as
   * released, which is how a repeated unbind is detected.
   */
  private CardDetailFragment target;

  /**
   * Each of the following fields holds a view that got a click listener, kept only so that unbind
   * can detach that listener. Each listener captures the final target.
   */
  private View viewCompanyCard;

  private View viewHuoTongLevelContainer;

  private View viewShareGift;

  private View viewGetCardButton;

  private View viewBalanceDetail;

  private View viewCardBalance;

  private View viewDeleteImg;

  @UiThread
  public CardDetailFragment_ViewBinding(final CardDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another class. A layout change therefore fails here instead of leaving a
    // null field.
    target.cardDetailErrorContainer = Utils.findRequiredViewAsType(source, R.id.card_detail_error_container, "field 'cardDetailErrorContainer'", FrameLayout.class);
    target.cardDetailContentContainer = Utils.findRequiredViewAsType(source, R.id.card_detail_content_container, "field 'cardDetailContentContainer'", ScrollView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_detail_cardView, "field 'mCardView'", CardView.class);
    target.mBusinessCardView = Utils.findRequiredViewAsType(source, R.id.business_card_detail_cardView, "field 'mBusinessCardView'", BusinessCardView.class);
    target.mCardIdContainer = Utils.findRequiredView(source, R.id.card_detail_cardId_container, "field 'mCardIdContainer'");
    target.mIntegrationContainer = Utils.findRequiredView(source, R.id.card_detail_integration_container, "field 'mIntegrationContainer'");
    target.mType = Utils.findRequiredViewAsType(source, R.id.card_detail_type, "field 'mType'", TextView.class);
    target.mCardNum = Utils.findRequiredViewAsType(source, R.id.card_detail_num, "field 'mCardNum'", TextView.class);
    // This view backs both a field and a handler, so the description names both. castView then
    // checks the type separately from the lookup.
    view = Utils.findRequiredView(source, R.id.card_detail_company_card, "field 'mCanUseCompany' and method 'seeUseCompanyCardShop'");
    target.mCanUseCompany = Utils.castView(view, R.id.card_detail_company_card, "field 'mCanUseCompany'", TextView.class);
    viewCompanyCard = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before calling doClick, so one
    // tap reaches seeUseCompanyCardShop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeUseCompanyCardShop();
      }
    });
    // This container is stored as a plain View, so it needs no cast. Its clicks go to
    // onFireCardQuestionClick.
    view = Utils.findRequiredView(source, R.id.huotong_card_level_container, "field 'mHuoTongLevelContainer' and method 'onFireCardQuestionClick'");
    target.mHuoTongLevelContainer = view;
    viewHuoTongLevelContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFireCardQuestionClick();
      }
    });
    target.mHuoTongLevelTV = Utils.findRequiredViewAsType(source, R.id.huotong_card_level, "field 'mHuoTongLevelTV'", TextView.class);
    target.mBalanceIntegration = Utils.findRequiredViewAsType(source, R.id.card_detail_balance_integration, "field 'mBalanceIntegration'", LinearLayout.class);
    target.mCardDetailCoupon = Utils.findRequiredViewAsType(source, R.id.card_detail_coupon, "field 'mCardDetailCoupon'", TextView.class);
    target.mIntegrationGet = Utils.findRequiredViewAsType(source, R.id.card_detail_integrationGet, "field 'mIntegrationGet'", TextView.class);
    target.mCardDetailUserNote = Utils.findRequiredViewAsType(source, R.id.card_detail_user_note, "field 'mCardDetailUserNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_gift, "field 'mSharedGift' and method 'onClickShare'");
    target.mSharedGift = Utils.castView(view, R.id.share_gift, "field 'mSharedGift'", SimpleDraweeView.class);
    viewShareGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    // The stubs are bound uninflated. Inflating them is left to the fragment.
    target.mCardRechargeStub = Utils.findRequiredViewAsType(source, R.id.card_detail_card_recharge_stub, "field 'mCardRechargeStub'", ViewStub.class);
    target.mCardPayStub = Utils.findRequiredViewAsType(source, R.id.card_detail_card_pay_stub, "field 'mCardPayStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.card_detail_get_card_button, "field 'mGetCardBtn' and method 'onGetCardClick'");
    target.mGetCardBtn = Utils.castView(view, R.id.card_detail_get_card_button, "field 'mGetCardBtn'", CircleIcoButton.class);
    viewGetCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCardClick();
      }
    });
    target.mBalanceDeductRuleViewStub = Utils.findRequiredViewAsType(source, R.id.balance_deduct_rule_viewstub, "field 'mBalanceDeductRuleViewStub'", ViewStub.class);
    target.mKindCardPledgeWTV = Utils.findRequiredViewAsType(source, R.id.wtv_deposit, "field 'mKindCardPledgeWTV'", WidgetTextView.class);
    // Clicks are forwarded together with the clicked view v, because a second view further down
    // calls the same handler.
    view = Utils.findRequiredView(source, R.id.wtv_balance_detail, "field 'mBalanceDetailWTV' and method 'onBalanceDetailClick'");
    target.mBalanceDetailWTV = Utils.castView(view, R.id.wtv_balance_detail, "field 'mBalanceDetailWTV'", WidgetTextView.class);
    viewBalanceDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBalanceDetailClick(v);
      }
    });
    target.mTypeTV = Utils.findRequiredViewAsType(source, R.id.card_detail_type_text, "field 'mTypeTV'", TextView.class);
    // No field is bound here. The view is looked up only to attach a listener that also calls
    // onBalanceDetailClick, passing this view so the handler can tell it apart from the balance
    // detail text.
    view = Utils.findRequiredView(source, R.id.item_card_balance, "method 'onBalanceDetailClick'");
    viewCardBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBalanceDetailClick(v);
      }
    });
    // The delete image likewise has only a handler and no field.
    view = Utils.findRequiredView(source, R.id.item_card_delete_img, "method 'onDeleteClick'");
    viewDeleteImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailFragment target = this.target;
    // Reading target into a local and nulling the field first means a second call fails here with
    // a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the released view tree.
    target.cardDetailErrorContainer = null;
    target.cardDetailContentContainer = null;
    target.mCardView = null;
    target.mBusinessCardView = null;
    target.mCardIdContainer = null;
    target.mIntegrationContainer = null;
    target.mType = null;
    target.mCardNum = null;
    target.mCanUseCompany = null;
    target.mHuoTongLevelContainer = null;
    target.mHuoTongLevelTV = null;
    target.mBalanceIntegration = null;
    target.mCardDetailCoupon = null;
    target.mIntegrationGet = null;
    target.mCardDetailUserNote = null;
    target.mSharedGift = null;
    target.mCardRechargeStub = null;
    target.mCardPayStub = null;
    target.mGetCardBtn = null;
    target.mBalanceDeductRuleViewStub = null;
    target.mKindCardPledgeWTV = null;
    target.mBalanceDetailWTV = null;
    target.mTypeTV = null;

    // Each stored view still holds an anonymous listener that references the fragment. Setting the
    // listener to null breaks that link before the view fields themselves are cleared.
    viewCompanyCard.setOnClickListener(null);
    viewCompanyCard = null;
    viewHuoTongLevelContainer.setOnClickListener(null);
    viewHuoTongLevelContainer = null;
    viewShareGift.setOnClickListener(null);
    viewShareGift = null;
    viewGetCardButton.setOnClickListener(null);
    viewGetCardButton = null;
    viewBalanceDetail.setOnClickListener(null);
    viewBalanceDetail = null;
    viewCardBalance.setOnClickListener(null);
    viewCardBalance = null;
    viewDeleteImg.setOnClickListener(null);
    viewDeleteImg = null;
  }
}
