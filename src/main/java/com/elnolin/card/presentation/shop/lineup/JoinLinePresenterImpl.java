/*
 * Takes a queue number for a shop by polling a repository through a Handler and routing the result
 * to the view. joinLine resets the poll budget and posts the first message; each handled message
 * queues the next one two seconds later and sends one takeQueueNumber request. A non-null success
 * cancels the polls and, three seconds later, opens the queue detail screen; a failure cancels the
 * polls and maps the error code to a dialog or toast. Exhausting the budget shows a weak-network
 * dialog.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.data.repository.JoinLineDataSource;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;

public class JoinLinePresenterImpl implements JoinLineContract.JoinLinePresenter {
	/**
	 * Message code for poll ticks; Runnables posted to the same handler bypass handleMessage.
	 */
	private static final int MSG_POLL = 1;
	private JoinLineDataSource repository;
	private String shopId;
	private JoinLineContract.JoinLineView view;
	/**
	 * Polls still allowed in the current attempt; joinLine sets it to 5, each tick takes one, and
	 * reaching 0 ends polling with the weak-network dialog.
	 */
	private int retryCount = 5;
	/**
	 * Argument of the latest joinLine, resent unchanged on every poll as the lineServiceType of
	 * pollQueue.
	 */
	private String entityId;
	/**
	 * Built with the no-Looper constructor, so it runs on the looper of the thread that creates
	 * the presenter; poll ticks and the delayed navigation both run there.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// With a budget of 5, ticks at 0, 2, 4, 6 and 8 seconds each send a request while the
			// count falls from 5 to 0; the tick at 10 seconds finds 0 and takes the branch below.
			if (msg.what == MSG_POLL && retryCount > 0) {
				retryCount--;
				// Queued before the request so that removeMessages in a callback also cancels this
				// tick, even if the callback runs before pollQueue returns.
				handler.sendEmptyMessageDelayed(MSG_POLL, 2000l);
				pollQueue(entityId);
			} else if (msg.what == MSG_POLL && retryCount == 0) {
				//显示网络异常
				view.hideLoading();
				// No tick is queued in this branch, so polling stops; the dialog is built every
				// time but shown only while the fragment is still attached.
				JoinLineDialog dialog = JoinLineDialog.newInstance(view.getResources()
						                                                   .getString(R.string
								                                                              .network_weak),
				                                                   false);
				if (((ChooseCountFragment) view).isAdded()) {
					dialog.show(view.getActivity()
							            .getFragmentManager(), "JoinLineDialog");
				}
			}
			return false;
		}
	});

	public JoinLinePresenterImpl(JoinLineDataSource repository, String shopId, JoinLineContract
			.JoinLineView view) {
		this.repository = repository;
		this.shopId = shopId;
		this.view = view;
	}

	@Override
	public void start() {

	}

	@Override
	public void joinLine(String entityId) {
		view.showLoading();
		this.entityId = entityId;
		// Resetting the budget restarts the count for each attempt; a call while ticks are still
		// pending adds a second chain that draws on the same retryCount.
		retryCount = 5;
		// The first tick is queued with no delay.
		handler.sendEmptyMessage(MSG_POLL);
	}

	@Override
	public void stop() {
		// Called when the view is destroyed: drops the pending polls and the delayed navigation.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Sends one take-number request; the callbacks act only while the view reports itself active.
	 */
	public void pollQueue(final String lineServiceType) {
		repository.takeQueueNumber(lineServiceType, shopId,
		             new LineQueueApi.ObtainQueueCallback() {
			             @Override
			             public void onSuccess(final QueueVo vo) {
				             // A null result or an inactive view leaves the next tick queued, so
				             // polling goes on until the budget runs out.
				             if (view.isActive() && vo != null) {
					             handler.removeMessages(MSG_POLL);
					             final ArrayList<QueueVo> queueList = new ArrayList<QueueVo>();
					             queueList.clear();
					             queueList.add(vo);
					             // Navigation waits 3000 ms with the loading still shown; posting
					             // it on the handler lets stop() cancel it.
					             handler.postDelayed(new Runnable() {
						             @Override
						             public void run() {
							             view.hideLoading();
							             // Checked again when the runnable fires, since the
							             // fragment can detach during the delay.
							             if (((ChooseCountFragment) view).isAdded()) {
								             //原生排队详情
								             HistoryLineUpActivity.start(view.getActivity(),
								                                         queueList, shopId, vo.getQueueId(), true,
								                                         true,
								                                         ((ChooseCountFragment) view)
										                                         .isFromShop, ((ChooseCountFragment) view).isFromHome, 0);
								             view.getActivity().finish();
							             }
						             }
					             }, 3000l);
				             }
			             }

			             @Override
			             public void onFailed(ErrorInfo errorInfo) {
				             // While the view is inactive a failure changes nothing and queued
				             // ticks are left in place.
				             if (view.isActive()) {
					             view.hideLoading();
					             handler.removeMessages(MSG_POLL);
					             // Each dialog's dismiss callback checks getActivity() for null,
					             // as the fragment may have detached by then.
					             switch (errorInfo.getCode()) {
						             case 0:
							             //取号失败
							             view.showMessageDialog(view.getResources()
									                                    .getString(R.string
											                                               .lineup_failed), false,
							                                    new JoinLineDialog.DismissCallback() {
								                                    @Override
								                                    public void onDismissed() {
									                                    if (view.getActivity() != null) {
										                                    view.getActivity().onBackPressed();
									                                    }
								                                    }
							                                    });
							             break;
						             // From home, only RESULT_OK is set; otherwise
						             // CartRootActivity is started with the tag "naviShopFragment"
						             // and RESULT_OK is set only when coming from the shop. The
						             // activity finishes in every case.
						             case 1801001:
							             //商户结束排队,返回菜单页面
							             view.showMessageDialog(view.getResources()
									                                    .getString(R.string
											                                               .lineup_stoped), false,
							                                    new JoinLineDialog.DismissCallback() {
								                                    @Override
								                                    public void onDismissed() {
									                                    if (view.getActivity() != null) {
										                                    if (((ChooseCountFragment) view).isFromHome) {
											                                    view.getActivity().setResult(Activity.RESULT_OK);
										                                    } else {
											                                    CartRootActivity.startWithTag(view.getActivity(),
													                                                  shopId, "naviShopFragment");
											                                    if(((ChooseCountFragment) view).isFromShop) {
												                                    view.getActivity().setResult(Activity.RESULT_OK);
											                                    }
										                                    }
										                                    view.getActivity().finish();
									                                    }
								                                    }
							                                    });
							             break;
						             // The detail screen opens with no list and an empty queue id,
						             // and the first flag false where a new number passes true.
						             case 1801002:
							             //已在排队中,进入排队详情页面
							             view.showMessageDialog(view.getResources()
									                                    .getString(R.string
											                                               .in_queue), false,
							                                    new JoinLineDialog.DismissCallback() {
								                                    @Override
								                                    public void onDismissed() {
									                                    if (view.getActivity() != null) {
										                                    HistoryLineUpActivity.start(view.getActivity(), null, shopId, "", false,
										                                                            true, ((ChooseCountFragment) view).isFromShop, ((ChooseCountFragment) view).isFromHome, 0);
										                                    view.getActivity().finish();
									                                    }
								                                    }
							                                    });
							             break;
						             case 1801004:
							             view.showMessageDialog(view.getResources()
									                                    .getString(R.string
											                                               .lineup_lose_line), false,
							                                    new JoinLineDialog.DismissCallback() {
								                                    @Override
								                                    public void onDismissed() {
									                                    if (view.getActivity() != null) {
										                                    view.getActivity().onBackPressed();
									                                    }
								                                    }
							                                    });
							             break;
						             // The only case that passes true for isShowJoinBtn; dismissal
						             // still goes back.
						             case 1801003:
							             view.showMessageDialog(view.getResources()
									                                    .getString(R.string
											                                               .multi_lineup_notice), true,
							                                    new JoinLineDialog.DismissCallback() {
								                                    @Override
								                                    public void onDismissed() {
									                                    if (view.getActivity() != null) {
										                                    view.getActivity().onBackPressed();
									                                    }
								                                    }
							                                    });
							             break;
						             // Any other code shows the error's message as a toast, with
						             // no dialog or navigation.
						             default:
							             CommonUtils.showToast(errorInfo.getMessage(), view.getActivity());
							             break;
					             }
				             }
			             }
		             });
	}

}
