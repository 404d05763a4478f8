/*
 * Hosts the shared store-list screen. On creation it places a ShopListFragment into the base
 * layout's container and passes the launching intent's extras through unchanged as the fragment's
 * arguments, so the title and store list go straight from the caller to the fragment.
 */
package com.elnolin.card.presentation.shop.shoplist;

import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * 门店列表Activity（共用）
 * 本页面展示的是一个直接传入的静态的门店列表
 */
@Route("ShopListActivity")
@LayoutId(layoutId = R.layout.activity_base)
public class ShopListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addShopListFragment();
	}

	private void addShopListFragment() {
		// 限制fragment重复添加
		if (getFragmentManager().findFragmentById(R.id.fragment_container) == null) {
			// commitAllowingStateLoss lets the add go through even after the activity's state has
			// been saved, at the cost of the add not being part of that saved state.
			getFragmentManager().beginTransaction()
					.add(R.id.fragment_container,
							ShopListFragment.newInstance(getIntent().getExtras()))
					.commitAllowingStateLoss();
		}
	}
}
