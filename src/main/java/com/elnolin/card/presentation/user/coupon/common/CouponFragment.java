/*
 * Shows one coupon list whose content depends on the host activity: MyCouponActivity,
 * ShopCouponActivity or InvalidateCouponActivity. initData reads the store entityId, creates the
 * presenter and registers a refresh broadcast receiver on the activity; initViews wires
 * pull-to-refresh, the adapter and the load-more wrapper and starts the first load. reloadData
 * picks the presenter load by activity type, and results come back through showCouponLists, which
 * replaces the list or shows an empty view, or appendCouponLists, which adds a page. onDestroyView
 * stops the adapter's countdown timers and unregisters the receiver from the same activity.
 */
package com.elnolin.card.presentation.user.coupon.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.recyclerview.LinearOffsetsItemDecoration;
import com.elnolin.card.presentation.common.recyclerview.wrapper.RecyclerListWrapper;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.coupon.ShopCouponActivity;
import com.elnolin.card.presentation.user.coupon.invalidate.InvalidateCouponActivity;
import com.elnolin.card.presentation.user.coupon.validate.MyCouponActivity;
import com.elnolin.card.utils.CollectionUtils;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.StateViewUtils;

import java.util.List;

/**
 * @Description 优惠券列表fragment
 */
@LayoutId(layoutId = R.layout.fragment_my_coupon)
public class CouponFragment extends BaseFragment implements RecyclerListWrapper.RecyclerLoadListener,CouponContract.CouponListView{

	/**
	 * Argument keys; entityIdKey is read from this fragment's arguments and also passed to
	 * InvalidateCouponActivity so the invalid list shows the same store.
	 */
	public static final String entityIdKey = "entityId";
	public static final String promotionIdKey = "promotionId";

	/**
	 * Action of the broadcast that makes refreshReceiver call reloadData; any sender of this
	 * action reloads the visible list.
	 */
	public static final String refreshActionKey = "refreshCoupon.broadcast.action";

	@BindView(R.id.fragment_content_view)
	FrameLayout mContentView;
	@BindView(R.id.coupon_refresh_layout)
	FireSwipeRefreshLayout mRefresh;
	@BindView(R.id.coupon_recycle_view)
	RecyclerView mRecyclerView;

	private CouponContract.CouponPresenter presenter;
	private CouponListAdapter adapter;
	private RecyclerListWrapper listWrapper;
	private String entityId;

	/**
	 * Built once by createEmptyView and reused afterwards; its tips text is set only on that first
	 * build.
	 */
	View emptyView;

	@Override
	protected void initData() {
		Bundle bundle = getArguments();
		// Without arguments entityId stays null and the presenter is created with null.
		if(bundle != null) {
			entityId = bundle.getString(entityIdKey);
		}

		presenter = new CouponListPresenterImpl(this,entityId);
		// Registered on the host activity, so onDestroyView unregisters from the activity and not
		// from the fragment.
		getActivity().registerReceiver(refreshReceiver, new IntentFilter(refreshActionKey));
	}

	@Override
	protected void initViews(View contentView, Bundle savedInstanceState) {
		// Pull-to-refresh and load-more both end in reloadData; they differ only in whether
		// refresh or loadNextPage is called on the presenter first.
		mRefresh.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.refresh();
				reloadData();
			}
		});

		// Gives 10dp of space between items and before the first and after the last one.
		LinearOffsetsItemDecoration itemDecoration = new LinearOffsetsItemDecoration(1);
		itemDecoration.setItemOffset(CommonUtils.dpToPx(getActivity(), 10.0F));
		itemDecoration.setFirstItemOffset(CommonUtils.dpToPx(getActivity(), 10.0F));
		itemDecoration.setLastItemOffset(CommonUtils.dpToPx(getActivity(), 10.0F));
		mRecyclerView.addItemDecoration(itemDecoration);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// createAdapter also stores the adapter in the field that the show and append callbacks
		// write into.
		mRecyclerView.setAdapter(createAdapter());
		listWrapper = createListWrapper();

		showBaseLoadingProgressDialog();
		// The first load goes through the same activity-based choice as every later reload.
		reloadData();
	}

	/**
	 * The My and Shop coupon screens get header and footer rows that open the invalid coupon list;
	 * any other host gets invisible placeholder rows.
	 */
	private RecyclerListWrapper createListWrapper() {
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CardRouter.build("InvalidateCouponActivity")
						.putExtra(CouponFragment.entityIdKey, entityId)
						.start(getActivity());
			}
		};
		if(getActivity() instanceof MyCouponActivity || getActivity() instanceof ShopCouponActivity) {
			return CouponListFactory.createListWrapper(mRecyclerView, this, clickListener);
		}
		return CouponListFactory.createListWrapper(mRecyclerView,this);
	}

	private CouponListAdapter createAdapter() {
		adapter = new CouponListAdapter();
		adapter.setClickListener(new CouponListAdapter.CouponClickListener() {
			@Override
			public void onCouponClick(DiscountDogVo coupon) {
				// Types all and single are fetched through the presenter; exchange only shows a
				// dialog asking the user to scan; any other type does nothing.
				if(coupon.getType() == DiscountDogVo.DiscountDogType.all
						|| coupon.getType() == DiscountDogVo.DiscountDogType.single) {
					presenter.fetchCoupon(coupon.getEntityId(),coupon.getPromotionId());
				} else if(coupon.getType() == DiscountDogVo.DiscountDogType.exchange) {
					final MenuLogoDialog logoDialog = MenuLogoDialog.newInstance("",getString(R.string.please_scan_to_obtain_coupon), getResources().getString(R.string.i_know), "", null);
					logoDialog.setOkListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							logoDialog.dismissAllowingStateLoss();
						}
					});
					logoDialog.showDialog(getFragmentManager(), "dialog");
				}
			}
		});
		return adapter;
	}

	/**
	 * Required by RecyclerLoadListener; nothing happens when the wrapper reports it has finished
	 * loading.
	 */
	@Override
	public void onLoadFinished() {
	}

	/**
	 * Called by the list wrapper for load-more: it advances the presenter's page, then issues the
	 * same activity-specific load as a refresh.
	 */
	@Override
	public void refreshData() {
		presenter.loadNextPage();
		reloadData();
	}

	/**
	 * A host activity that is not one of these three issues no request.
	 */
	private void reloadData() {
		if(getActivity() instanceof MyCouponActivity) {
			presenter.loadMyCoupons();
		} else if(getActivity() instanceof ShopCouponActivity){
			presenter.loadShopCoupons();
		} else if(getActivity() instanceof InvalidateCouponActivity) {
			presenter.loadInvalidCoupons();
		}
	}

	@Override
	public void showCouponLists(List<DiscountDogVo> notApplyCoupons, List<DiscountDogVo> hasGetCoupons, List<DiscountDogVo> invalidCoupons, boolean hasMore) {
		// When the empty view is shown, the adapter, the refresh indicator and the wrapper's
		// finished flag are all left as they were.
		boolean isShowEmpty = showEmptyIfNeeded(notApplyCoupons, hasGetCoupons, invalidCoupons, hasMore);
		if(!isShowEmpty) {
			adapter.setCouponLists(notApplyCoupons, hasGetCoupons, invalidCoupons);
			mRefresh.setRefreshing(false);
			// hasMore false marks loading finished, so the wrapper stops asking for more pages.
			listWrapper.setLoadFinished(!hasMore);
			StateViewUtils.hideStateViews(mContentView);
		}
	}

	@Override
	public void appendCouponLists(List<DiscountDogVo> notApplyCoupons, List<DiscountDogVo> hasGetCoupons, List<DiscountDogVo> invalidCoupons, boolean hasMore) {
		// Only the invalid and my-coupon screens add a page, and each adds only its own list;
		// addCouponSection merges it into the existing section with the same title. The shop
		// screen ignores appended lists, but the finished flag is still updated below.
		if(getActivity() instanceof InvalidateCouponActivity) {
			if(!CollectionUtils.isEmpty(invalidCoupons)) {
				adapter.addCouponSection(CommonUtils.getString(R.string.had_invalidate), invalidCoupons);
			}
		}else if(getActivity() instanceof MyCouponActivity) {
			if(!CollectionUtils.isEmpty(hasGetCoupons)) {
				adapter.addCouponSection(CommonUtils.getString(R.string.has_get),hasGetCoupons);
			}
		}
		listWrapper.setLoadFinished(!hasMore);
	}

	/**
	 * Returns true once an empty view is shown. hasMore true always suppresses it. Example: on
	 * ShopCouponActivity with empty not-applied and received lists and hasMore false, the shop
	 * empty tips appear even if invalidCoupons has items.
	 */
	private boolean showEmptyIfNeeded(List<DiscountDogVo> notApplyCoupons, List<DiscountDogVo> hasGetCoupons, List<DiscountDogVo> invalidCoupons, boolean hasMore) {
		if(getActivity() instanceof InvalidateCouponActivity) {
			if(CollectionUtils.isEmpty(invalidCoupons) && !hasMore) {
				// The invalid screen uses the plain empty view; the other two use createEmptyView,
				// which adds a link to the invalid list.
				StateViewUtils.showEmptyView(mContentView,getString(R.string.no_invalidate_coupon));
				return true;
			}
		}else if(getActivity() instanceof MyCouponActivity) {
			if(CollectionUtils.isEmpty(hasGetCoupons) && !hasMore) {
				StateViewUtils.addAndShowOnlyView(mContentView,createEmptyView(getString(R.string.privilege_my_empty_tips)));
				return true;
			}
		}else if(getActivity() instanceof ShopCouponActivity) {
			if(CollectionUtils.isEmpty(notApplyCoupons)
					&& CollectionUtils.isEmpty(hasGetCoupons)
					&& !hasMore) {
				StateViewUtils.addAndShowOnlyView(mContentView,createEmptyView(getString(R.string.privilege_empty_tips)));
				return true;
			}
		}
		return false;
	}

	@Override
	public void showFetchResult(CouponFetchVo fetchResult) {
		// Nothing happens for a null result or while isActive() is false; a successful fetch
		// reloads the list so the coupon's new state shows.
		if(isActive() && fetchResult != null) {
			showToast(fetchResult.isFetchSuccess() ? getString(R.string.obtain_coupon_success) : fetchResult.getErrorMessage());
			if(fetchResult.isFetchSuccess()) {
				reloadData();
			}
		}
	}

	@Override
	public void showErrorMessage(String errorMsg) {
		// The retry click on the error view issues the same load again.
		StateViewUtils.showErrorView(mContentView,errorMsg, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadData();
			}
		});
	}

	private View createEmptyView(String tips) {
		if(emptyView == null) {
			emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.default_empty_view,mContentView,false);
			// The link row is added to the empty view's frame, pinned to the bottom with a 20dp
			// margin and full width.
			InvalidCouponViewHolder holder = new InvalidCouponViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_invalidate_text,mContentView,false));
			holder.setClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CardRouter.build("InvalidateCouponActivity")
							.putExtra(CouponFragment.entityIdKey, entityId)
							.start(getActivity());
				}
			});

			FrameLayout view = (FrameLayout) emptyView.findViewById(R.id.empty_view);
			TextView emptyTV = (TextView) emptyView.findViewById(R.id.empty_text);
			emptyTV.setText(tips);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.bottomMargin = CommonUtils.dpToPx(getActivity(), 20.0F);
			view.addView(holder.itemView,layoutParams);
		}
		return emptyView;
	}

	@Override
	public void onDestroyView() {
		// Timers are cancelled before the views go away, and the receiver is unregistered from the
		// activity it was registered on in initData.
		adapter.releaseTimers();
		getActivity().unregisterReceiver(refreshReceiver);
		super.onDestroyView();
	}

	/**
	 * The bundle is expected to carry entityIdKey; it becomes the fragment's arguments, which
	 * initData reads.
	 */
	public static CouponFragment newInstance(Bundle bundle) {
		CouponFragment fragment = new CouponFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			reloadData();
		}
	};
}
