/*
 * Lets the user pick a customer count from 1 to 20 and request a queue number for entityId. The
 * count buttons sit in countButtons, where index plus one is the count, and selectedCount records
 * the current choice and drives the restyling. Submitting starts a handler loop that sends the
 * request up to five times, two seconds apart, while a progress dialog is shown. The first success
 * waits three seconds, then opens the line-up history screen and finishes the host activity. A
 * failure stops the loop and shows a dialog or a toast chosen by error code. onDestroyView clears
 * the handler so no retry or navigation runs after the view is gone.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.data.repository.JoinLineDataSource;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.coupon.LineUpProgressDialog;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;

@LayoutId(layoutId = R.layout.dialog_lineup_choose_count)
public class ChooseCountDialog extends BaseDialogFragment {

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
    @BindView(R.id.lineup_customer_more)
    Button lineupMoreCustomerBut;
    @BindView(R.id.lineup_custom_countTL)
    TableLayout lineupCustomCountTL;
    @BindView(R.id.lineup_customer_eleven)
    Button lineupElevenCustomerBut;
    @BindView(R.id.lineup_customer_twelve)
    Button lineupTwleveCustomerBut;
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
    @BindView(R.id.lineup_take_button)
    RoundCornerButton lineupTakeBut;
    /**
     * 0 means no choice yet. Otherwise it holds 1 to 20, and the chosen button is
     * countButtons[selectedCount - 1].
     */
    private int selectedCount = 0;
    /**
     * The order of this array defines the counts, so the "more" button must stay at index 9 to
     * mean 10.
     */
    Button[] countButtons = null;

    private String entityId;
    private static final int MSG_COUNTDOWN = 1;
    /**
     * Both come from the arguments. They decide where the user goes after certain errors and are
     * passed on to the history screen.
     */
    boolean fromShop;
    boolean fromHome;
    private JoinLineDataSource queueManager;
    private String pendingCount;//pending customer count
    private LineUpProgressDialog progressDialog;
    /**
     * Attempts left in the current submission; submitCount resets it to 5.
     */
    private int countdown = 5;
    // set by the first successful reply, so later replies do not navigate again
    private boolean queueObtained = false;
    // retries the queue request every 2s until it succeeds or the countdown runs out
    private final Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Trace: submitCount sends a message at once, and countdown then goes 5→4, 4→3 and so
            // on down to 1→0. Each step schedules the next message 2 s later and sends a request,
            // so requests go out at 0, 2, 4, 6 and 8 s.
            if (msg.what == MSG_COUNTDOWN && countdown > 0) {
                countdown--;
                countdownHandler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 2000);
                requestQueue(pendingCount);
            } else if (msg.what == MSG_COUNTDOWN && countdown == 0) {
                hideProgress();
                final JoinLineDialog dialog = JoinLineDialog.newInstance(getResources().getString(R.string.network_weak), false);
                if (isAdded()) {
                    dialog.show(getActivity().getFragmentManager(), "JoinLineDialog");
                }
            }
            // Returning false lets Handler's own handleMessage run as well, and that method does
            // nothing by default.
            return false;
        }
    });

    @Override
    protected void initData() {
        // These keys must match the ones newInstance writes.
        Bundle arguments = getArguments();
        if (arguments != null) {
            entityId = arguments.getString("entityId");
            fromShop = arguments.getBoolean("isFromShop");
            fromHome = arguments.getBoolean("isFromHome");
        }

        setStyle(STYLE_NO_TITLE,
                R.style.GrowthDialogFragment);

        queueManager = RepositoryFactory.createLineQueueRepository();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        countButtons = new Button[]{lineupOneCustomerBut, lineupTwoCustomerBut,
                lineupThreeCustomerBut, lineupFourCustomerBut,
                lineupFiveCustomerBut, lineupSixCustomerBut,
                lineupSevenCustomerBut, lineupEightCustomerBut,
                lineupNineCustomerBut, lineupMoreCustomerBut,
                lineupElevenCustomerBut, lineupTwleveCustomerBut,
                lineupThirteenCustomerBut, lineupFourteenCustomerBut,
                lineupFifteenCustomerBut, lineupSixteenCustomerBut,
                lineupSeventeenCustomerBut, lineupEighteenCustomerBut,
                lineupNineteenCustomerBut, lineupTwentyCustomerBut};

        // The 11–20 table stays hidden until the "more" button is tapped once.
        lineupCustomCountTL.setVisibility(View.GONE);
        // The take button stays unclickable until a count is picked, so it cannot submit the
        // initial 0.
        lineupTakeBut.setClickable(false);
    }

    /**
     * The "more" id is left out on purpose: onCustomerMoreClick handles it, because its first tap
     * opens the table instead of selecting.
     */
    @OnClick(value = {R.id.lineup_customer_one, R.id.lineup_customer_two,
            R.id.lineup_customer_three, R.id.lineup_customer_four,
            R.id.lineup_customer_five, R.id.lineup_customer_six,
            R.id.lineup_customer_seven, R.id.lineup_customer_eight,
            R.id.lineup_customer_nine, R.id.lineup_customer_eleven,
            R.id.lineup_customer_twelve, R.id.lineup_customer_thirteen,
            R.id.lineup_customer_fourteen, R.id.lineup_customer_fifteen,
            R.id.lineup_customer_sixteen, R.id.lineup_customer_seventeen,
            R.id.lineup_customer_eighteen, R.id.lineup_customer_nineteen,
            R.id.lineup_customer_twenty,})
    public void onCustomerClick(View view) {

        lineupTakeBut.setClickable(true);
        lineupTakeBut.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red_primary));
        // Restores the previously chosen button to its unselected look and makes it clickable
        // again.
        if (selectedCount > 0) {
            countButtons[selectedCount - 1].setClickable(true);
            countButtons[selectedCount - 1]
                    .setBackgroundResource(R.drawable.lineup_choose_gray);
            countButtons[selectedCount - 1].setTextColor(ContextCompat.getColor(getActivity(), R.color.title_common));
        }
        for (int i = 0; i < countButtons.length; i++) {
            if (view.getId() == countButtons[i].getId()) {
                selectedCount = i + 1;
                // The chosen button is made unclickable, so tapping it again does nothing.
                countButtons[i].setClickable(false);
                countButtons[i]
                        .setBackgroundResource(R.drawable.lineup_choose_red);
                countButtons[i].setTextColor(ContextCompat.getColor(getActivity(), R.color.red_primary));
            }
        }
    }

    @OnClick(R.id.lineup_customer_more)
    public void onCustomerMoreClick() {
        // The first tap only opens the table and relabels the button; the second tap selects 10.
        if (lineupCustomCountTL.getVisibility() == View.GONE) {
            lineupCustomCountTL.setVisibility(View.VISIBLE);
            lineupMoreCustomerBut.setText(R.string.ten_person);
        } else {
            if (selectedCount > 0) {
                countButtons[selectedCount - 1].setClickable(true);
                countButtons[selectedCount - 1]
                        .setBackgroundResource(R.drawable.lineup_choose_gray);
                countButtons[selectedCount - 1].setTextColor(ContextCompat.getColor(getActivity(), R.color.title_common));
            }
            // The "more" button is index 9 in countButtons, so 10 keeps the selectedCount - 1
            // restore step working for the next choice.
            selectedCount = 10;
            lineupMoreCustomerBut.setClickable(false);
            lineupMoreCustomerBut.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_primary));
            lineupMoreCustomerBut
                    .setBackgroundResource(R.drawable.lineup_choose_red);
            lineupTakeBut.setClickable(true);
            lineupTakeBut.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red_primary));

        }
    }

    @OnClick(R.id.lineup_take_button)
    public void onLineupTakeClick() {
        // The count is sent as a decimal string, for example 3 becomes "3".
        submitCount(String.valueOf(selectedCount));
    }

    @OnClick(R.id.lineup_cancel_button)
    public void onLineCancelClick() {
        dismissAllowingStateLoss();
    }

    public void showProgress() {
        // A single progress dialog instance is created lazily and reused across submissions.
        if (progressDialog == null) {
            progressDialog = new LineUpProgressDialog();
        }
        progressDialog.show(getFragmentManager(), "LineUpProgressDialog");
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * hideCancel is passed to the dialog, and the callback runs when the dialog is dismissed.
     * showAllowingStateLoss lets the dialog appear even if state has already been saved.
     */
    public void showJoinLineDialog(String msg, boolean hideCancel, JoinLineDialog.DismissCallback callback) {
        final JoinLineDialog dialog = JoinLineDialog.newInstance(msg, hideCancel);
        dialog.setDismissCallback(callback);
        dialog.showAllowingStateLoss(getFragmentManager(), "JoinLineDialog");
    }

    /**
     * pendingCount is stored so that every retry sends the same count. The first attempt goes out
     * immediately rather than after 2 s.
     */
    public void submitCount(String count) {
        showProgress();
        pendingCount = count;
        countdown = 5;
        queueObtained = false;
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
    }

    public static ChooseCountDialog newInstance(String entityId, boolean isFromShop, boolean isFromHome) {
        ChooseCountDialog mChooseCountDialog = new ChooseCountDialog();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        bundle.putBoolean("isFromShop", isFromShop);
        bundle.putBoolean("isFromHome", isFromHome);
        mChooseCountDialog.setArguments(bundle);
        return mChooseCountDialog;
    }

    public void requestQueue(String count) {
        // Every attempt is a separate request, so several replies can arrive in any order.
        queueManager.obtainQueueNo(count, entityId, new LineQueueApi.ObtainQueueCallback() {


            @Override
            public void onSuccess(final QueueVo queueVo) {
                // queueObtained makes sure only the first successful reply acts; later successes
                // are ignored.
                if (!isActive() || queueVo == null || queueObtained) {
                    return;
                }
                queueObtained = true;

                // Stops further retries and the weak-network dialog that would follow at countdown
                // 0.
                countdownHandler.removeMessages(MSG_COUNTDOWN);

                final ArrayList<QueueVo> queueList = new ArrayList<>();
                queueList.clear();
                queueList.add(queueVo);

                // Posted on the same handler, so the clear in onDestroyView also cancels this
                // delayed navigation.
                countdownHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                        if (isActive()) {
                            // The list holds only the queue just obtained, and the two true flags
                            // differ from the already-queued path below.
                            HistoryLineUpActivity.start(getActivity(), queueList, entityId,
                                    queueVo.getQueueId(), true, true, fromShop, fromHome,
                                    0);
                            getActivity().finish();
                        }


                    }
                }, 3000);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (!isActive()) {
                    return;
                }
                hideProgress();
                // Any failure received while active cancels the remaining retries, even if earlier
                // attempts are still pending.
                countdownHandler.removeMessages(MSG_COUNTDOWN);
                // The error code chooses the dialog text and what happens when the dialog is
                // dismissed. Codes not listed only show a toast.
                switch (errorInfo.getCode()) {

                    // On dismiss, the host activity goes back.
                    case 0:
                        showJoinLineDialog(getResources().getString(R.string.lineup_failed), false,
                                new JoinLineDialog.DismissCallback() {
                                    @Override
                                    public void onDismissed() {
                                        if (getActivity() != null) {
                                            getActivity().onBackPressed();
                                        }
                                    }
                                });
                        break;
                    case 1801001:
                        showJoinLineDialog(getResources().getString(R.string.lineup_stoped), false,
                                new JoinLineDialog.DismissCallback() {
                                    @Override
                                    public void onDismissed() {
                                        if (getActivity() != null) {
                                            // From home, the host only sets RESULT_OK. Otherwise
                                            // it opens CartRootActivity with the
                                            // "naviShopFragment" tag, and also sets RESULT_OK when
                                            // it came from the shop. In every case the host then
                                            // finishes.
                                            if (fromHome) {
                                                getActivity().setResult(Activity.RESULT_OK);
                                            } else {
                                                CartRootActivity.startWithTag(getActivity(), entityId, "naviShopFragment");
                                                if (fromShop) {
                                                    getActivity().setResult(Activity.RESULT_OK);
                                                }
                                            }
                                            getActivity().finish();
                                        }
                                    }
                                });
                        break;
                    case 1801002://已在排号中

                        showJoinLineDialog(getResources().getString(R.string.in_queue), false,
                                new JoinLineDialog.DismissCallback() {
                                    @Override
                                    public void onDismissed() {
                                        if (getActivity() != null) {
                                            // Opens the history screen with no queue list and an
                                            // empty queue id, and with the fourth flag false,
                                            // unlike the success path.
                                            HistoryLineUpActivity.start(getActivity(), null, entityId, "", false, true, fromShop, fromHome, 0);
                                            getActivity().finish();
                                        }
                                    }
                                });
                        break;
                    case 1801003://超过排号限制
                        // This is the only dialog shown with hideCancel set to true.
                        showJoinLineDialog(getResources().getString(R.string.multi_lineup_notice), true, new JoinLineDialog.DismissCallback() {
                            @Override
                            public void onDismissed() {
                                if (getActivity() != null) {
                                    getActivity().onBackPressed();
                                }
                            }
                        });
                        break;
                    case 1801004://排号已过号
                        showJoinLineDialog(getResources().getString(R.string.lineup_lose_line), false,
                                new JoinLineDialog.DismissCallback() {
                                    @Override
                                    public void onDismissed() {
                                        if (getActivity() != null) {
                                            getActivity().onBackPressed();
                                        }
                                    }
                                });
                        break;
                    default:
                        // Shows the server's message as a toast and leaves the dialog open.
                        CommonUtils.showToast(errorInfo.getMessage(), getActivity());
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (countdownHandler != null) {
            // Passing null removes every pending retry message and posted runnable on this
            // handler.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
