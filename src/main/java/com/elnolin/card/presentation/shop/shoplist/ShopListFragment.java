/*
 * Displays a fixed store list handed in through the fragment's arguments instead of loading one.
 * initData stores the title and the serialized List<FindShopVo> from the arguments. initViews then
 * uses those values to set the toolbar title and fill a new ShopListAdapter, and it makes
 * pull-to-refresh just redraw the same rows.
 */
package com.elnolin.card.presentation.shop.shoplist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_shop_list)
public class ShopListFragment extends BaseFragment {

	@BindView(R.id.shops_swipe_refresh_layout)
	FireSwipeRefreshLayout mRefresh;
	@BindView(R.id.shops_recycler_view)
	RecyclerView mRecyclerView;

	public static final String ARG_TITLE = "title";//toolbar标题
	public static final String ARG_SHOP_LIST = "shopList";//门店列表(List<FindShopVo>)

	private String title;
	private List<FindShopVo> shops;

	private ShopListAdapter adapter;

	@Override
	protected void initData() {
		Bundle args = getArguments();
		if (args != null) {
			title = args.getString(ARG_TITLE);
			// Callers must store a List<FindShopVo> under ARG_SHOP_LIST. The cast cannot check the
			// element type at runtime.
			shops = ((List<FindShopVo>) args.getSerializable(ARG_SHOP_LIST));
		}
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		setupActionBar(title);

		mRefresh.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
			@Override
			public void onRefresh() {
				//目前只展示传入的门店（数据是传入的），刷新数据只渲染一下列表
				adapter.notifyDataSetChanged();
				// The spinner stops at once, because nothing is loaded and there is nothing to
				// wait for.
				mRefresh.setRefreshing(false);
			}
		});
		adapter = new ShopListAdapter(getActivity());
		mRecyclerView.setAdapter(adapter);
		adapter.setShops(shops);
	}


	/**
	 * 构建Fragment
	 *
	 * @param arguments
	 * @return ShopListFragment 返回fragment
	 */
	public static ShopListFragment newInstance(Bundle arguments) {
		// The bundle is attached as-is, so it must carry ARG_TITLE and ARG_SHOP_LIST for the title
		// and rows to appear.
		ShopListFragment fragment = new ShopListFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
}
