/*
 * Binds the payment screen's views to PayActivity and routes the screen's buttons and selectable
 * sections to its handler methods. Price, fee, sponsor, exchange and privilege views are looked up
 * in a source view and assigned to the activity's fields. Views that take clicks get a debouncing
 * listener and are also kept in this binding. unbind() can then remove exactly those listeners.
 * Create the binding once the content view is set, and call unbind() at most once.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class PayActivity_ViewBinding implements Unbinder {
    private PayActivity target;

    /**
     * One reference per view given a click listener. The privilege rules view has no activity
     * field, so this is the only place unbind can reach it.
     */
    private View viewPayButton;
    private View viewSponsorTxt;
    private View viewExchangeContainer;
    private View viewExchangeButton;
    private View viewGetSponsorBtn;
    private View viewPrivilegeButton;
    private View viewSponsorButton;
    private View viewPrivilegeContainer;
    private View viewPrivilegeRules;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's content is
     * reachable; setContentView must already have run or the required lookups throw.
     */
    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view that is not of the requested class, throws IllegalStateException.
     * The message includes the quoted field or method description, and any fields set before that
     * point remain assigned.
     */
    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // These views have no click handling; each is found and cast in one call and stored only
        // on the activity.
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'mListContainer'", LinearLayout.class);
        target.mCurrentPrice = Utils.findRequiredViewAsType(source, R.id.footer_pay_current_price, "field 'mCurrentPrice'", TextView.class);
        target.mItemTotal = Utils.findRequiredViewAsType(source, R.id.pay_item_total, "field 'mItemTotal'", TextView.class);
        target.mServiceFeeContainer = Utils.findRequiredViewAsType(source, R.id.service_fee_container, "field 'mServiceFeeContainer'", LinearLayout.class);
        target.mHasPayedContainer = Utils.findRequiredViewAsType(source, R.id.has_payed_container, "field 'mHasPayedContainer'", LinearLayout.class);
        target.mServiceFee = Utils.findRequiredViewAsType(source, R.id.footer_pay_service_fee, "field 'mServiceFee'", TextView.class);
        target.mLeastCostContainer = Utils.findRequiredViewAsType(source, R.id.least_cost_container, "field 'mLeastCostContainer'", LinearLayout.class);
        target.mLeastCost = Utils.findRequiredViewAsType(source, R.id.footer_pay_least_cost, "field 'mLeastCost'", TextView.class);
        target.mPayed = Utils.findRequiredViewAsType(source, R.id.footer_pay_has_payed, "field 'mPayed'", TextView.class);
        target.mBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.pay_origin_price_total, "field 'mBottomTotalPrice'", TextView.class);
        target.paySchemeContainer = Utils.findRequiredView(source, R.id.pay_scheme_container, "field 'paySchemeContainer'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.privilegeDeTxt = Utils.findRequiredViewAsType(source, R.id.privilege_pay_has_reduced, "field 'privilegeDeTxt'", TextView.class);
        target.prePayNotice = Utils.findRequiredViewAsType(source, R.id.pay_pre_notice, "field 'prePayNotice'", TextView.class);
        // For views that are both fields and click targets, the plain View is found once. castView
        // checks it against the field's class, such as Button here, and the same instance is kept
        // for the listener.
        view = Utils.findRequiredView(source, R.id.pay_button, "field 'mConfirmBtn' and method 'OnOnlinePayClick'");
        target.mConfirmBtn = Utils.castView(view, R.id.pay_button, "field 'mConfirmBtn'", Button.class);
        viewPayButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnOnlinePayClick();
            }
        });
        target.sponsorContainer = Utils.findRequiredViewAsType(source, R.id.pay_sponsor_container, "field 'sponsorContainer'", LinearLayout.class);
        // The sponsor text forwards to selectSponsor, while the get-sponsor button forwards to
        // selectSponsorTxt; handler names are used as the activity declares them.
        view = Utils.findRequiredView(source, R.id.pay_sponsor_txt, "field 'friendSponsor' and method 'selectSponsor'");
        target.friendSponsor = Utils.castView(view, R.id.pay_sponsor_txt, "field 'friendSponsor'", TextView.class);
        viewSponsorTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSponsor();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_get_sponsor_btn, "field 'deductSponsor' and method 'selectSponsorTxt'");
        target.deductSponsor = Utils.castView(view, R.id.pay_get_sponsor_btn, "field 'deductSponsor'", TextView.class);
        viewGetSponsorBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectSponsorTxt();
            }
        });
        target.sponsorArrow = Utils.findRequiredViewAsType(source, R.id.pay_sponsor_info_arrow, "field 'sponsorArrow'", TextView.class);
        target.payTitleTV = Utils.findRequiredViewAsType(source, R.id.pay_title_tv, "field 'payTitleTV'", TextView.class);
        target.modifyPrivilegeTV = Utils.findRequiredViewAsType(source, R.id.modify_tv, "field 'modifyPrivilegeTV'", TextView.class);
        // The whole exchange container is the click target for selectExchange, so a tap anywhere
        // inside it that a child does not consume triggers it.
        view = Utils.findRequiredView(source, R.id.exchange_container, "field 'mExchangeContainer' and method 'selectExchange'");
        target.mExchangeContainer = Utils.castView(view, R.id.exchange_container, "field 'mExchangeContainer'", LinearLayout.class);
        viewExchangeContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectExchange();
            }
        });
        target.taxFeeContainer = Utils.findRequiredViewAsType(source, R.id.tax_pay_container, "field 'taxFeeContainer'", LinearLayout.class);
        target.taxFeeTv = Utils.findRequiredViewAsType(source, R.id.tax_pay_has_reduced, "field 'taxFeeTv'", TextView.class);
        target.mPrivilegeListContainer = Utils.findRequiredViewAsType(source, R.id.privilege_list_container, "field 'mPrivilegeListContainer'", LinearLayout.class);
        target.mExchageTitleTV = Utils.findRequiredViewAsType(source, R.id.exchange_title, "field 'mExchageTitleTV'", TextView.class);
        // As with the exchange container, taps anywhere on the privilege container reach
        // selectPrivilege.
        view = Utils.findRequiredView(source, R.id.privilege_container, "field 'mPrivilegeContainer' and method 'selectPrivilege'");
        target.mPrivilegeContainer = Utils.castView(view, R.id.privilege_container, "field 'mPrivilegeContainer'", LinearLayout.class);
        viewPrivilegeContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPrivilege();
            }
        });
        // The exchange, privilege and sponsor buttons each have their own handler. The debouncing
        // listener ignores a second tap that arrives before its reset runs on the main thread.
        view = Utils.findRequiredView(source, R.id.exchange_button, "field 'mExchangeRB' and method 'exchangeClick'");
        target.mExchangeRB = Utils.castView(view, R.id.exchange_button, "field 'mExchangeRB'", Button.class);
        viewExchangeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exchangeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.privilege_button, "field 'mPrivilegeRB' and method 'privilegeClick'");
        target.mPrivilegeRB = Utils.castView(view, R.id.privilege_button, "field 'mPrivilegeRB'", Button.class);
        viewPrivilegeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.privilegeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.sponsor_button, "field 'mSponsorRB' and method 'sponsorClick'");
        target.mSponsorRB = Utils.castView(view, R.id.sponsor_button, "field 'mSponsorRB'", Button.class);
        viewSponsorButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sponsorClick();
            }
        });
        target.priceUnitTv = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnitTv'", TextView.class);
        // The rules view only triggers showRules, so it is kept here and never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.privilege_rules, "method 'showRules'");
        viewPrivilegeRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRules();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, handlers or other code in PayActivity that read these fields see null, so
        // they must not run after unbind.
        target.mListContainer = null;
        target.mCurrentPrice = null;
        target.mItemTotal = null;
        target.mServiceFeeContainer = null;
        target.mHasPayedContainer = null;
        target.mServiceFee = null;
        target.mLeastCostContainer = null;
        target.mLeastCost = null;
        target.mPayed = null;
        target.mBottomTotalPrice = null;
        target.paySchemeContainer = null;
        target.scrollView = null;
        target.privilegeDeTxt = null;
        target.prePayNotice = null;
        target.mConfirmBtn = null;
        target.sponsorContainer = null;
        target.friendSponsor = null;
        target.deductSponsor = null;
        target.sponsorArrow = null;
        target.payTitleTV = null;
        target.modifyPrivilegeTV = null;
        target.mExchangeContainer = null;
        target.taxFeeContainer = null;
        target.taxFeeTv = null;
        target.mPrivilegeListContainer = null;
        target.mExchageTitleTV = null;
        target.mPrivilegeContainer = null;
        target.mExchangeRB = null;
        target.mPrivilegeRB = null;
        target.mSponsorRB = null;
        target.priceUnitTv = null;

        // Every listener captures the activity; removing each one and dropping the stored view
        // lets the activity be released even if a view outlives it.
        viewPayButton.setOnClickListener(null);
        viewPayButton = null;
        viewSponsorTxt.setOnClickListener(null);
        viewSponsorTxt = null;
        viewGetSponsorBtn.setOnClickListener(null);
        viewGetSponsorBtn = null;
        viewExchangeContainer.setOnClickListener(null);
        viewExchangeContainer = null;
        viewPrivilegeContainer.setOnClickListener(null);
        viewPrivilegeContainer = null;
        viewExchangeButton.setOnClickListener(null);
        viewExchangeButton = null;
        viewPrivilegeButton.setOnClickListener(null);
        viewPrivilegeButton = null;
        viewSponsorButton.setOnClickListener(null);
        viewSponsorButton = null;
        viewPrivilegeRules.setOnClickListener(null);
        viewPrivilegeRules = null;
    }
}
