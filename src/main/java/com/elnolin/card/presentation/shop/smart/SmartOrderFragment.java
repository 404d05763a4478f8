/*
 * Shows the meal templates for one entity, order and seat. initData reads the three arguments, and
 * initViews creates the presenter and a three-column grid whose header spans a full row. Each
 * onResume asks the presenter for templates, and the presenter answers with showTemplates or
 * showEmpty. The party size cached in CardCache then overrides the server's diner count on the
 * adapter.
 */
package com.elnolin.card.presentation.shop.smart;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.CardCache;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.data.entity.template.TemplateListVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

@LayoutId(layoutId = R.layout.fragment_smart_order)
public class SmartOrderFragment extends BaseFragment implements SmartOrderContract.View2 {

	@BindView(R.id.smart_order_recycle_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.smart_order_closed_container)
	ViewStub mErrorStub;

	SmartOrderContract.Presenter presenter;
	SmartOrderAdapter adapter;

	private String entityId;
	private String orderId;
	private String seatCode;

	/**
	 * Holds the empty-state view inflated from the stub. It stays null until showEmpty first
	 * inflates it.
	 */
	View emptyView;

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		presenter = new SmartOrderPresenter(this);
		final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
		// 头部占满一整行
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// With 3 spans, position 0 takes all 3 and each template takes 1, so templates sit
				// three per row below the header.
				return position == 0 ? layoutManager.getSpanCount() : 1;
			}
		});
		mRecyclerView.setLayoutManager(layoutManager);
		SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getActivity(), R.dimen.common_margin_10);
		mRecyclerView.addItemDecoration(itemDecoration);
	}

	@Override
	public void showTemplates(TemplateListVo listVo) {
		// Results that arrive after the fragment is inactive are dropped. A new adapter is built
		// on each result, so dinerCount starts from the server value unless a party size is cached.
		if (listVo != null && isActive()) {
			adapter = new SmartOrderAdapter(getActivity(), entityId, seatCode, listVo.getTemplateList(), listVo.getDinerCount());
			// This call must follow the adapter assignment above, because loadPeopleMemo does
			// nothing while adapter is null.
			loadPeopleMemo();
			mRecyclerView.setAdapter(adapter);
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void showEmpty() {
		if (isActive()) {
			// A ViewStub has a parent only until it is inflated. The first call inflates it and
			// keeps the result, and later calls just make that saved view visible again.
			if (mErrorStub.getParent() != null) {
				emptyView = mErrorStub.inflate();
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}
			// The title texts are set on every call, whether or not the view was just inflated.
			TextView title = (TextView) ButterKnife.findById(emptyView, R.id.error_layout_title);
			TextView subTitle = (TextView) ButterKnife.findById(emptyView, R.id.error_layout_subtitle);
			title.setText(R.string.smart_order_no_open_title);
			subTitle.setText(R.string.smart_order_no_open_subtitle);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.loadTemplates(entityId, orderId, seatCode);
		// The cached party size is applied to the current adapter right away, without waiting for
		// the reload. The new adapter from that reload gets it again in showTemplates.
		loadPeopleMemo();
	}

	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			entityId = bundle.getString("entityId");
			orderId = bundle.getString("orderId");
			seatCode = bundle.getString("seatCode");
		}
	}

	private void loadPeopleMemo() {
		PeopleMemoBean peopleMemoBean = CardCache.getInstance().getPeopleMemo();
		// Nothing changes while no adapter exists yet or no party size is cached.
		if (adapter != null && peopleMemoBean != null) {
			adapter.setDinerCount(peopleMemoBean.getPeople());
		}
	}

	public static SmartOrderFragment newInstance(String entityId, String orderId, String seatCode) {
		Bundle bundle = new Bundle();
		bundle.putString("entityId", entityId);
		bundle.putString("orderId", orderId);
		bundle.putString("seatCode", seatCode);
		SmartOrderFragment fragment = new SmartOrderFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

}
