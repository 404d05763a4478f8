/*
 * Shows a shop's queue seat types as one row each and opens ChooseCountDialog to take a number.
 * initData reads the shop id and two origin flags from the arguments and builds the presenter;
 * initViews starts it, and the presenter calls back into showSeats. The take-now button passes the
 * same id and flags on to the dialog.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.lineUp.ShopQueueSeatInfo;
import com.elnolin.card.data.entity.lineUp.ShopQueueSeatVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

@LayoutId(layoutId = R.layout.fragment_lineup_take)
public class TakeNumberFragment extends BaseFragment implements ShopSeatContract
		.ShopSeatView {

	@BindView(R.id.lineup_desk_container)
	LinearLayout deskContainer;
	private ShopSeatPresenterImpl presenter;
	String entityId;
	boolean fromShop;
	boolean fromHome;

	/**
	 * Without arguments the id stays null and both flags false; the host activity must be a
	 * JoinLineUpActivity or the cast fails.
	 */
	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			entityId = bundle.getString("entityId");
			fromShop = bundle.getBoolean("isFromShop", false);
			fromHome = bundle.getBoolean("isFromHome", false);
		}
		presenter = new ShopSeatPresenterImpl(RepositoryFactory.createLineQueueRepository(),
		                                      entityId, this);
		((JoinLineUpActivity) getActivity()).initActionBar();
	}

	@Override
	protected void initViews(View root, Bundle savedInstanceState) {
		presenter.start();
	}


	@Override
	public void showSeats(ShopQueueSeatVo shopQueueSeatVo) {
		// Guards against a result arriving after the fragment has detached.
		if (isAdded()) {
			if (shopQueueSeatVo != null) {
				LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
				if (null != shopQueueSeatVo.getEntitySeatInfoList() && shopQueueSeatVo
						.getEntitySeatInfoList().size() > 0) {
					// Rows are appended and deskContainer is never cleared, so a second showSeats
					// call adds a second set.
					for (ShopQueueSeatInfo seatInfo : shopQueueSeatVo
							.getEntitySeatInfoList()) {
						// With a null parent the item root's layout attributes are not applied;
						// addView gives it the container's default params.
						View itemDesk = layoutInflater.inflate(
								R.layout.item_line_up_desk_info_new,
								null);
						TextView type = (TextView) itemDesk.findViewById(R.id.item_desk_type);
						TextView people = (TextView) itemDesk.findViewById(R.id.item_desk_people);
						TextView waitingNum = (TextView) itemDesk.findViewById(R.id
								.item_desk_waiting_num);
						TextView waitingTime = (TextView) itemDesk.findViewById(R.id
								.item_desk_waiting_time);
						type.setText(seatInfo.getSeatTypeName());
						// A limited seat shows only the minimum, such as 4; otherwise both bounds
						// fill the range string, such as 2 and 4.
						if (seatInfo.isLimit()) {
							people.setText(getString(R.string.take_number_str_01, seatInfo
									.getMin()));
						} else {
							people.setText(getString(R.string.people_range, seatInfo.getMin(),
							                         seatInfo.getMax()));
						}
						// The concatenation makes a CharSequence; setText with a bare int would
						// look it up as a string resource id.
						waitingNum.setText(seatInfo.getQueueLen() + "");
						// An empty or null waiting time falls back to a fixed string.
						if (TextUtils.isEmpty(seatInfo.getWaitingTime())) {
							waitingTime.setText(R.string.take_number_str_02);
						} else {
							waitingTime.setText(seatInfo.getWaitingTime());
						}
						deskContainer.addView(itemDesk);
					}
				}
			}
		}
	}

	/**
	 * The argument keys here must match the ones initData reads.
	 */
	public static TakeNumberFragment newInstance(String entityId, boolean isFromShop, boolean
			isFromHome) {
		TakeNumberFragment fragment = new TakeNumberFragment();
		Bundle bundle = new Bundle();
		bundle.putString("entityId", entityId);
		bundle.putBoolean("isFromShop", isFromShop);
		bundle.putBoolean("isFromHome", isFromHome);
		fragment.setArguments(bundle);
		return fragment;
	}

	@OnClick(R.id.lineup_take_now_btn)
	void onClick() {
		ChooseCountDialog dialog = ChooseCountDialog.newInstance(entityId, fromShop,fromHome);
		dialog.showAllowingStateLoss(getFragmentManager(), "ChooseCountDialog");
	}
}
