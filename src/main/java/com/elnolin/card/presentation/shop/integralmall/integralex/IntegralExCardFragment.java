/*
 * Screen for exchanging integral points for a card recharge. initData reads three ids from the
 * arguments and builds the presenter. initViews hides the exchange container and starts the
 * presenter, which then calls back into the show methods. The container gets a price header and a
 * card list; its add and subtract callbacks turn the chosen count into a recharge amount for the
 * list adapter, and its confirm callback turns it into an exchange request. Each error type
 * inflates its ViewStub on first use and later reuses the inflated view.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.integralmall.IntegralExCardVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.IntegralExchangeLayout;
import com.elnolin.card.presentation.common.widget.dialog.LogoTipsDialog;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_integral_exchange) public class IntegralExCardFragment extends BaseFragment implements IntegralExCardContract.IntegralExCardView {

	/**
	 * Rate passed to the container together with the least and owned integral values.
	 */
	public static final int DEFAULT_INTEGRAL_RATE = 10;
	@BindView(R.id.integral_exchange_container) IntegralExchangeLayout mContainer;
	@BindView(R.id.integral_exchange_error_container) ViewStub mErrorStub;
	@BindView(R.id.integral_exchange_network_error_container) ViewStub mNetworkErrorStub;
	private LayoutInflater inflater;
	private String entityId;
	private String integralMallEntityId;
	private String integralId;
	private View errorView;
	private View networkErrorView;
	private IntegralExCardPresenterImpl presenter;

	@Override protected void initData() {
		// The inflater is kept for the header and content views built later by showPrice and
		// showCardList.
		inflater = LayoutInflater.from(getActivity());
		Bundle args = getArguments();
		// Missing arguments or keys leave the ids null; the presenter is built either way.
		if (args != null) {
			if (args.containsKey("mEntityId")) {
				entityId = args.getString("mEntityId");
			}
			if (args.containsKey("mIntegralMallEntityId")) {
				integralMallEntityId = args.getString("mIntegralMallEntityId");
			}
			if (args.containsKey("mIntegralId")) {
				integralId = args.getString("mIntegralId");
			}
		}
		presenter = new IntegralExCardPresenterImpl(this, entityId, integralMallEntityId, integralId);
	}

	@Override protected void initViews(View view, Bundle savedInstanceState) {
		// Stays hidden until showPrice or showContent makes it visible.
		mContainer.setVisibility(View.GONE);
		presenter.start();
	}

	@Override public void showPrice(final int cardFaceFee, final int integralValue) {
		mContainer.setVisibility(View.VISIBLE);
		View view = inflater.inflate(R.layout.item_integral_card_recharge, null);
		TextView priceTV = (TextView) ButterKnife.findById(view, R.id.integral_card_recharge_amount_txt);
		TextView integralTV = (TextView) ButterKnife.findById(view, R.id.integral_card_recharge_integral_txt);
		CurrencyUtils.setSymbol(entityId, priceTV, getString(R.string.card_recharge_money, NumberUtils.formatYuanFromFen(cardFaceFee)));
		// Only the number is sized, bolded and colored. Each span runs from 0 to the number's
		// length and is exclusive at its end, so the unit text appended afterward is not covered.
		// For example, 250 gives spans over characters 0 to 3.
		SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(integralValue));
		builder.setSpan(new AbsoluteSizeSpan(12, true), 0, String.valueOf(integralValue).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 字号
		builder.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(integralValue).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 粗体
		builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.instance_yellow_status_bg)), 0, String.valueOf(integralValue).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(getString(R.string.growth_unit));
		integralTV.setText(builder);
		mContainer.addHeaderView(view);
	}

	@Override public void showCardList(final List<IntegralExCardVo.IntegralCardInfo> cards, final int cardFaceFee) {
		View view = inflater.inflate(R.layout.layout_integral_recharge_to_cards, null);
		RecyclerView recyclerView = (RecyclerView) ButterKnife.findById(view, R.id.integral_recharge_to_cards_group);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		final IntegralCardsListAdapter adapter = new IntegralCardsListAdapter(getActivity(), cards, entityId);
		recyclerView.setAdapter(adapter);
		mContainer.addContentView(view);
		// Starts at a count of one, so the after-recharge balance first adds the face fee once.
		adapter.setRechargeAmount(cardFaceFee * 1);
		mContainer.setSubOnClickListener(new IntegralExchangeLayout.SubClickListener() {
			@Override public void onChanged(final int amount) {
				// The recharge amount is the face fee times the new count, e.g. 1000 × 3 = 3000.
				adapter.setRechargeAmount(cardFaceFee * amount);
			}
		});
		mContainer.setAddOnClickListener(new IntegralExchangeLayout.AddClickListener() {
			@Override public void onChanged(final int amount) {
				// Same calculation as subtract: face fee times the count reported after the
				// change.
				adapter.setRechargeAmount(cardFaceFee * amount);
			}
		});
		mContainer.setConfirmOnClickListener(new IntegralExchangeLayout.ConfirmClickListener() {
			@Override public void onChanged(final int number) {
				// Uses the adapter's selection, which defaults to the first card.
				int selectedPosition = adapter.getSelectedPosition();
				IntegralExCardVo.IntegralCardInfo cardInfo = cards.get(selectedPosition);
				// Sends the card id, chosen count, card name and face fee to the presenter.
				presenter.exchange(cardInfo.getCardId(), number, cardInfo.getKindCardName(), cardFaceFee);
			}
		});
	}

	@Override public void showIntegralInfo(final int leastIntegral, final int myIntegral) {
		mContainer.setExchangeData(leastIntegral, myIntegral, DEFAULT_INTEGRAL_RATE);
	}

	@Override public void showExchangeSuccess(final String cardName, final int faceFee) {
		new LogoTipsDialog.Builder(getActivity()).setLogo(R.drawable.logo_zan).setTitle(getString(R.string.exchange_success)).setSubtitle(getString(R.string.exchange_card_subtitle, cardName, NumberUtils.formatCents2Int(faceFee))).setCancelListener(new LogoTipsDialog.CancelListener() {
			@Override public void onCancel() {
				// Closing the success dialog finishes the hosting activity.
				getActivity().finish();
			}
		}).build().showFromActivity();
	}

	@Override public void showMessage(final String message) {
		// A null or empty message falls back to the general error text.
		if (TextUtils.isEmpty(message)) {
			ToastUtils.showToast(getString(R.string.error_genernal));
		} else {
			ToastUtils.showToast(message);
		}
	}

	@Override public void showError(final ErrorInfo errorInfo) {
		// -99 marks a network failure
		if (errorInfo.getCode() == -99) {
			// A ViewStub has a parent only until it is inflated, so the first network error
			// inflates it and later ones just make the kept view visible again.
			if (mNetworkErrorStub.getParent() != null) {
				networkErrorView = mNetworkErrorStub.inflate();
			} else {
				networkErrorView.setVisibility(View.VISIBLE);
			}
			TextView titleTV = (TextView) ButterKnife.findById(networkErrorView, R.id.error_msg);
			Button retryTV = (Button) ButterKnife.findById(networkErrorView, R.id.refetch_click);
			// The layout's default text stays when the error carries no message.
			if (!TextUtils.isEmpty(errorInfo.getMessage())) {
				titleTV.setText(errorInfo.getMessage());
			}
			retryTV.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(final View view) {
					if (!ClickFilter.isFastClick(R.id.refetch_click)) {
						// Retry reruns presenter.start, the same call used for the first load.
						presenter.start();
					}
				}
			});
		} else {
			if (mErrorStub.getParent() != null) {
				errorView = mErrorStub.inflate();
			} else {
				errorView.setVisibility(View.VISIBLE);
			}
			TextView errorTV = (TextView) ButterKnife.findById(errorView, R.id.error_layout_title);
			errorTV.setText(errorInfo.getMessage());
		}
		// Hides the exchange container so only the error view shows.
		mContainer.setVisibility(View.GONE);
	}

	@Override public void showContent() {
		// A null view means that stub was never inflated, so there is nothing to hide.
		if (errorView != null) {
			errorView.setVisibility(View.GONE);
		}
		if (networkErrorView != null) {
			networkErrorView.setVisibility(View.GONE);
		}
		mContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * These keys must match the ones initData reads.
	 */
	public static IntegralExCardFragment newInstance(String entityId, String mallEntityId, String integralId) {
		Bundle bundle = new Bundle();
		bundle.putString("mEntityId", entityId);
		bundle.putString("mIntegralMallEntityId", mallEntityId);
		bundle.putString("mIntegralId", integralId);

		IntegralExCardFragment fragment = new IntegralExCardFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
}
