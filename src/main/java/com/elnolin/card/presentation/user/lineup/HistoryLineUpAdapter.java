/*
 * Fills one line-up ticket card per QueueVo and wires the card's buttons to the host fragment and
 * the presenter. bindItem writes the shop, ticket, seat, contact and tips text. It then picks the
 * buttons, status label and colour theme from the queue's edit flag and status code. Clicks go to
 * the fragment for permissions and dialogs, to the presenter for cancelling, to a remote
 * embedded-URL lookup for ordering, and to JoinLineUpActivity for joining again. Views are
 * addressed by their position in getChildResIds, so that array and every index in bindItem and
 * applyTheme must change together.
 */
package com.elnolin.card.presentation.user.lineup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.data.entity.system.EmbedUrlObject;
import com.elnolin.card.data.repository.api.SessionApi;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.ObjectArrayAdapter;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.lineup.JoinLineUpActivity;

public class HistoryLineUpAdapter extends ObjectArrayAdapter<QueueVo> {
    /**
     * Host fragment, used to request location, phone and camera permissions, to show the loading
     * and confirmation dialogs, and as the starting point for routing.
     */
    private HistoryLineUpFragment fragment;
    private Context context;
    /**
     * Receives the cancel request, but only after the user confirms in the dialog.
     */
    private LineUpContract.LineUpPresenter presenter;

    public HistoryLineUpAdapter(Context context, HistoryLineUpFragment fragment, LineUpContract.LineUpPresenter presenter, int resource) {
        super(context, resource);
        this.context = context;
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    protected int[] getChildResIds() {
        // Order matters: each position here is the index bindItem and applyTheme use, for example
        // 16 is the map button, 17 the call button and 21 the tips title.
        return new int[]{R.id.lineup_detail_shop_name, R.id.lineup_detail_time, R.id.lineup_detail_desk_name,
                R.id.lineup_detail_desk_type_name, R.id.lineup_detail_waiting_num, R.id.lineup_detail_waiting_time,
                R.id.lineup_detail_num, R.id.lineup_detail_address, R.id.lineup_detail_phone, R.id.lineup_detail_tips,
                R.id.lineup_detail_cancel, R.id.lineup_detail_status, R.id.lineup_detail_order_btn, R.id.lineup_detail_scan_btn,
                R.id.lineup_detail_retry_btn,R.id.lineup_detail_btn_layout,R.id.shop_detail_map,R.id.shop_detail_call,
                R.id.iv_line_up_top_bar,R.id.rl_top_container,R.id.view_divider,R.id.tv_lineup_detail_tips_title};
    }

    @Override
    protected void bindItem(int i, final QueueVo queue) {
        // A null item changes nothing, so the recycled card keeps whatever its last bind set.
        if (queue != null) {
            getTextView(0).setText(queue.getEntityName());
            // The take-number time is followed directly by the apply_coupon_text string, with no
            // separator added here.
            getTextView(1).setText(queue.getTakeNoTime() + context.getString(R.string.apply_coupon_text));
            getTextView(2).setText(queue.getQueueNo());
            // Without seat info, the seat-type text and the waiting count are not written and keep
            // their previous values.
            if(queue.getEntitySeatInfo() != null){
                // A limited seat type is formatted with only the minimum; otherwise both minimum
                // and maximum go into hostory_lineup_str_02.
                if(queue.getEntitySeatInfo().isLimit()){
                    getTextView(3).setText(context.getString(R.string.history_lineup_str_01,queue.getEntitySeatInfo().getSeatTypeName(), queue.getEntitySeatInfo().getMin()));
                }else {
                    getTextView(3).setText(context.getString(R.string.hostory_lineup_str_02, queue.getEntitySeatInfo().getSeatTypeName(), queue.getEntitySeatInfo().getMin(), queue.getEntitySeatInfo().getMax()));
                }
                // The queue length gets the table_text suffix, e.g. a length of 3 becomes "3"
                // followed by that string.
                getTextView(4).setText(String.valueOf(queue.getEntitySeatInfo().getQueueLen()) + context.getString(R.string.table_text));
            }
            getTextView(6).setText(queue.getCustomerNum() + context.getString(R.string.people));
            if (!TextUtils.isEmpty(queue.getEntityAddress())) {
                getTextView(7).setText(queue.getEntityAddress());
                // The map button appears only when an address exists and at least one coordinate
                // is non-zero, so a queue at exactly 0,0 has no map button.
                getTextView(16).setVisibility(queue.getLatitude() != 0 || queue.getLongitude() != 0 ? View.VISIBLE : View.GONE);
            } else {
                getTextView(7).setText("");
                getTextView(16).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(queue.getEntityPhone())) {
                getTextView(8).setText(queue.getEntityPhone());
                getTextView(17).setVisibility(View.VISIBLE);
            } else {
                getTextView(8).setText("");
                getTextView(17).setVisibility(View.GONE);
            }
            // Blank tips such as "   " count as empty, so the tips text and its title are hidden
            // together; trim runs only after the null-safe empty check has passed.
            if (!TextUtils.isEmpty(queue.getTips()) && !TextUtils.isEmpty(queue.getTips().trim())) {
                getTextView(9).setVisibility(View.VISIBLE);
                findView(21).setVisibility(View.VISIBLE);
                getTextView(9).setText(queue.getTips());
            } else {
                getTextView(9).setVisibility(View.GONE);
                findView(21).setVisibility(View.GONE);
            }

            // With the edit flag set, the cancel button replaces the status label. Without it, the
            // waiting count and estimated wait show "- -" placeholders; the wait time is written
            // only in this branch.
            if (queue.isShowEditBtn()) {
                getTextView(10).setVisibility(View.VISIBLE);
                getTextView(11).setVisibility(View.GONE);
            } else {
                getTextView(10).setVisibility(View.GONE);
                getTextView(11).setVisibility(View.VISIBLE);
                getTextView(4).setText("- -");
                getTextView(5).setText(context.getString(R.string.estimated_wait_time_title) + "- -");
            }


            // Statuses "1" and "2" hide the retry button, show the button row and use the light
            // theme. Statuses "3" to "6" do the reverse with the dark theme, and "4" and "5" share
            // one label. Any other code changes none of these views.
            switch (queue.getQueueStatus()) {
                case "1":
                    getTextView(11).setText(context.getString(R.string.line_up_going));
                    findView(14).setVisibility(View.GONE);
                    findView(15).setVisibility(View.VISIBLE);
                    applyTheme(true);
                    break;
                case "2":
                    getTextView(11).setText(context.getString(R.string.line_up_eating));
                    findView(14).setVisibility(View.GONE);
                    findView(15).setVisibility(View.VISIBLE);
                    applyTheme(true);
                    break;
                case "3":
                    getTextView(11).setText(context.getString(R.string.line_up_had_gone));
                    findView(14).setVisibility(View.VISIBLE);
                    findView(15).setVisibility(View.GONE);
                    applyTheme(false);
                    break;
                case "4":
                    findView(14).setVisibility(View.VISIBLE);
                    findView(15).setVisibility(View.GONE);
                    getTextView(11).setText(context.getString(R.string.line_up_had_canceled));
                    applyTheme(false);
                    break;
                case "5":
                    findView(14).setVisibility(View.VISIBLE);
                    findView(15).setVisibility(View.GONE);
                    getTextView(11).setText(context.getString(R.string.line_up_had_canceled));
                    applyTheme(false);
                    break;
                case "6":
                    findView(14).setVisibility(View.VISIBLE);
                    getTextView(11).setText(context.getString(R.string.line_up_had_over));
                    findView(15).setVisibility(View.GONE);
                    applyTheme(false);
                    break;
                default:
                    break;
            }
            // The click repeats the coordinate check because the listener is attached whether or
            // not the button is visible.
            getTextView(16).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (queue.getLatitude() != 0 || queue.getLongitude() != 0) {
                        fragment.requestLocationPermission(queue);
                    }
                }
            });
            getTextView(17).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.requestPhonePermission(queue);
                }
            });
            // Cancelling goes through a confirmation dialog; only its OK button reaches the
            // presenter.
            getTextView(10).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final MenuLogoDialog dialog = MenuLogoDialog.newInstance(context.getString(R.string.query_cancel_lineup_order)
                            , context.getString(R.string.cancel_lineup_order),
                            context.getResources().getString(R.string.Ensure),
                            context.getResources().getString(R.string.Cancel),
                            MenuLogoDialog.DialogType.NOLOGO);
                    dialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The loading dialog shown here is cleared by the presenter's
                            // callback, which calls removePrevDialog on both success and failure.
                            fragment.showBaseLoadingProgressDialog();
                            presenter.cancelQueue(queue.getEntityId(),queue.getQueueId());
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // when the fragment state has already been saved.
                            dialog.dismissAllowingStateLoss();
                        }
                    }).setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismissAllowingStateLoss();
                        }
                    }).show(fragment.getFragmentManager(), "dialog");
                }
            });
            findView(12).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The embedded URL lookup is asynchronous, so both callbacks check that the
                    // fragment is still usable before touching its activity.
                    RepositoryFactory.createUserConfigStore().queryEmbeddedUrl(2, queue.getEntityId(), "", "", new SessionApi.EmbedUrlCallback() {
                        @Override
                        public void onEmbedUrlLoaded(EmbedUrlObject embedUrlObject) {
                            if(fragment.isActive()){
                                // If the hybrid router does not handle the returned URL, the code
                                // falls back to CartRootActivity for this entity with
                                // ENTER_MENU_EXTRA set.
                                if (!HybridRouter.getInstance().gotoHybrid(fragment.getActivity(), embedUrlObject)) {
                                    CardRouter.build("CartRootActivity").
                                            putExtra("entityId", queue.getEntityId()).
                                            putExtra("initialTag", "naviShopFragment").
                                            putExtra("initialTag", "naviMenuFragment").
                                            putExtra(CartRootActivity.ENTER_MENU_EXTRA, true).start(fragment);
                                }
                            }
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                            if (fragment.getActivity() != null) {
                                // A failure without an ErrorInfo shows nothing.
                                if (errorInfo != null) {
                                    ToastUtils.showToast(errorInfo.getMessage());
                                }
                            }
                        }
                    });
                }
            });
            findView(13).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.requestCameraPermission();
                }
            });
            // Retry reopens the join screen for the same shop, passing the fragment's origin
            // flags, and delivers the result back to the fragment.
            getTextView(14).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinLineUpActivity.startForResult(fragment, queue.getEntityId(), queue.getEntityName(),
                            fragment.isFromShop, fragment.isFromHome, true, 2);
                }
            });
        }
    }

    /**
     * Switches the top bar image, header background colour and divider between the light set, used
     * for statuses "1" and "2", and the dark set, used for "3" to "6".
     */
    private void applyTheme(boolean isOnGoing){
        if(isOnGoing){
            getImageView(18).setImageResource(R.drawable.bg_line_up_top_bar_light);
            findView(19).setBackgroundColor(context.getResources().getColor(R.color.bg_line_up_light));
            findView(20).setBackgroundResource(R.drawable.ic_line_up_divider_light);
        }else{
            getImageView(18).setImageResource(R.drawable.bg_line_up_top_bar_dark);
            findView(19).setBackgroundColor(context.getResources().getColor(R.color.bg_line_up_dark));
            findView(20).setBackgroundResource(R.drawable.ic_line_up_divider_dark);
        }
    }

}
