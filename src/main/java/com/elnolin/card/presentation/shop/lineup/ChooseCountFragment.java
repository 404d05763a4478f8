/*
 * Lets the user pick a party size for joining a line and submits it through the presenter. The
 * buttons are kept in an array in which index i stands for a count of i + 1. customerCount starts
 * at 2 and marks one button red and unclickable; a tap moves that mark to the tapped button. The
 * "more" button first reveals a hidden table and then, on a later tap, selects 12. The take button
 * sends the count as a string, and the presenter reports back through the loading and dialog
 * methods.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.shop.coupon.LineUpProgressDialog;

@LayoutId(layoutId = R.layout.fragment_lineup_choose)
public class ChooseCountFragment extends BaseFragment implements JoinLineContract.JoinLineView {
    /**
     * Filled from the arguments in initData; they stay null and false if no arguments were set.
     */
    String entityId;
    boolean isFromShop;
    boolean isFromHome;

    private JoinLinePresenterImpl presenter;

    @BindView(R.id.lineup_custom_countTL)
    TableLayout lineupCustomCountTL;
    @BindView(R.id.lineup_cancel_button)
    Button lineupCancelBtn;
    @BindView(R.id.lineup_take_button)
    Button lineupTakeBtn;

    @BindView(R.id.lineup_customer_one)
    Button lineupOneCustomerBut;
    @BindView(R.id.lineup_customer_two)
    Button lineupTwoCustomerBut;
    @BindView(R.id.lineup_customer_three)
    Button lineupThreeCustomerBut;
    @BindView(R.id.lineup_customer_four)
    Button lineupFourCustomerBut;
    @BindView(R.id.lineup_customer_five)
    Button lineupFiveCustomerBut;
    @BindView(R.id.lineup_customer_six)
    Button lineupSixCustomerBut;
    @BindView(R.id.lineup_customer_seven)
    Button lineupSevenCustomerBut;
    @BindView(R.id.lineup_customer_eight)
    Button lineupEightCustomerBut;
    @BindView(R.id.lineup_customer_nine)
    Button lineupNineCustomerBut;
    @BindView(R.id.lineup_customer_eleven)
    Button lineupElevenCustomerBut;
    @BindView(R.id.lineup_customer_more)
    Button lineupMoreCustomerBut;
    @BindView(R.id.lineup_customer_thirteen)
    Button lineupThirteenCustomerBut;
    @BindView(R.id.lineup_customer_fourteen)
    Button lineupFourteenCustomerBut;
    @BindView(R.id.lineup_customer_fifteen)
    Button lineupFifteenCustomerBut;
    @BindView(R.id.lineup_customer_sixteen)
    Button lineupSixteenCustomerBut;
    @BindView(R.id.lineup_customer_seventeen)
    Button lineupSeventeenCustomerBut;
    @BindView(R.id.lineup_customer_eighteen)
    Button lineupEighteenCustomerBut;
    @BindView(R.id.lineup_customer_nineteen)
    Button lineupNineteenCustomerBut;
    @BindView(R.id.lineup_customer_twenty)
    Button lineupTwentyCustomerBut;
    @BindView(R.id.lineup_customer_ten)
    Button lineupTenCustomerBut;

    /**
     * Default party size. With 2, initViews marks customerButtons[1], the "two" button, as
     * selected.
     */
    private int customerCount = 2;
    /**
     * Order matters: index 11 holds the "more" button, so the count stored for it, i + 1, is 12,
     * matching what onCustomerMoreClick sets.
     */
    Button[] customerButtons = null;

    private LineUpProgressDialog progressDialog;

    @Override
    protected void initData() {
        // Without arguments, entityId stays null and is still passed to the presenter.
        Bundle data = getArguments();
        if (data != null) {
            entityId = data.getString("entityId");
            isFromShop = data.getBoolean("isFromShop");
            isFromHome = data.getBoolean("isFromHome");
        }

        // The presenter is built here and not in the constructor, so it exists only after initData
        // runs; later clicks and onDestroyView rely on that.
        presenter = new JoinLinePresenterImpl(RepositoryFactory.createLineQueueRepository(), entityId, this);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(null);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        customerButtons = new Button[]{
                lineupOneCustomerBut, lineupTwoCustomerBut,
                lineupThreeCustomerBut, lineupFourCustomerBut,
                lineupFiveCustomerBut, lineupSixCustomerBut,
                lineupSevenCustomerBut, lineupEightCustomerBut,
                lineupNineCustomerBut, lineupTenCustomerBut, lineupElevenCustomerBut,
                lineupMoreCustomerBut, lineupThirteenCustomerBut,
                lineupFourteenCustomerBut, lineupFifteenCustomerBut, lineupSixteenCustomerBut,
                lineupSeventeenCustomerBut, lineupEighteenCustomerBut,
                lineupNineteenCustomerBut, lineupTwentyCustomerBut
        };

        // The extra table starts hidden; onCustomerMoreClick checks this visibility to choose
        // between opening it and selecting 12.
        lineupCustomCountTL.setVisibility(View.GONE);
        // A count below 1 falls back to marking the "two" button, without changing customerCount.
        if (customerCount < 1) {
            lineupTwoCustomerBut.setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
            lineupTwoCustomerBut.setClickable(false);
        } else if (customerCount < 12) {
            // Counts 1 to 11 map to index count - 1; for example, 5 marks customerButtons[4].
            customerButtons[customerCount - 1].setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
            customerButtons[customerCount - 1].setClickable(false);
        } else {
            lineupMoreCustomerBut.setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
            lineupMoreCustomerBut.setText(getString(R.string.people_count, customerCount));
        }
    }

    @OnClick({R.id.lineup_customer_one, R.id.lineup_customer_two, R.id.lineup_customer_three,
            R.id.lineup_customer_four, R.id.lineup_customer_five, R.id.lineup_customer_six,
            R.id.lineup_customer_seven, R.id.lineup_customer_eight, R.id.lineup_customer_nine,
            R.id.lineup_customer_ten, R.id.lineup_customer_eleven, R.id.lineup_customer_thirteen,
            R.id.lineup_customer_fourteen, R.id.lineup_customer_fifteen, R.id.lineup_customer_sixteen,
            R.id.lineup_customer_seventeen, R.id.lineup_customer_eighteen, R.id.lineup_customer_nineteen,
            R.id.lineup_customer_twenty})
    public void onCustomerClick(View view) {
        // When the table is still hidden and the count came from the "more" path, the count label
        // on "more" is replaced before the selection moves.
        if (lineupCustomCountTL.getVisibility() == View.GONE && customerCount > 11) {
            lineupMoreCustomerBut.setText("……");
        }
        // Each tap sets every button, so exactly one button ends up red and locked; the tapped one
        // at index i sets the count to i + 1.
        for (int i = 0; i < customerButtons.length; i++) {
            if (view.getId() == customerButtons[i].getId()) {
                customerCount = i + 1;
                customerButtons[i].setClickable(false);
                customerButtons[i].setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
            } else {
                customerButtons[i].setClickable(true);
                customerButtons[i].setBackgroundResource(R.drawable.primary_transparent_btn_selector);
            }
        }
    }

    @OnClick(R.id.lineup_customer_more)
    public void onCustomerMoreClick() {
        // The first tap only opens the table. A tap while it is open moves the lock from the
        // current count's button to "more" and sets customerCount to 12.
        if (lineupCustomCountTL.getVisibility() == View.GONE) {
            lineupCustomCountTL.setVisibility(View.VISIBLE);
            lineupMoreCustomerBut.setText(R.string.twelve_person);
        } else {
            // Unlocks the button of the current count first; if the count is already 12, this hits
            // "more" itself at index 11, which is then locked again below.
            customerButtons[customerCount - 1].setClickable(true);
            customerButtons[customerCount - 1].setBackgroundResource(R.drawable.primary_transparent_btn_selector);
            customerCount = 12;
            lineupMoreCustomerBut.setClickable(false);
            lineupMoreCustomerBut.setBackgroundResource(R.drawable.primary_transparent_btn_red_selector);
        }
    }

    @OnClick(R.id.lineup_take_button)
    public void onLineupTakeClick() {
        // The count is sent as its decimal text, for example "12" after the "more" path.
        presenter.joinLine(String.valueOf(customerCount));
    }

    @OnClick(R.id.lineup_cancel_button)
    public void onLineCancelClick() {
        getActivity().onBackPressed();
    }

    /**
     * The keys here must match the ones read in initData, or the values arrive as null or false.
     */
    public static ChooseCountFragment newInstance(String entityId, boolean isFromShop, boolean isFromHome) {
        ChooseCountFragment fragment = new ChooseCountFragment();
        Bundle data = new Bundle();
        data.putString("entityId", entityId);
        data.putBoolean("isFromShop", isFromShop);
        data.putBoolean("isFromHome", isFromHome);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void showLoading() {
        // The progress dialog is created once and reused on later loads.
        if (progressDialog == null) {
            progressDialog = new LineUpProgressDialog();
        }
        progressDialog.show(getFragmentManager(), "LineUpProgressDialog");
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            // dismissAllowingStateLoss avoids an exception when loading ends after the fragment's
            // state has been saved.
            progressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before the view is torn down, so its results do not come back
        // to views that no longer exist.
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void showMessageDialog(String message, boolean isLeaveButtonVisible, JoinLineDialog.DismissCallback callback) {
        JoinLineDialog tipDialog = JoinLineDialog.newInstance(message, isLeaveButtonVisible);
        // The callback is attached before showing, so it is in place for whatever dismiss path the
        // dialog takes.
        tipDialog.setDismissCallback(callback);
        // The dialog is shown only when isActive() reports true; otherwise the message is dropped.
        if (isActive()) {
            tipDialog.showAllowingStateLoss(getFragmentManager(), "JoinLineDialog");
        }
    }
}
