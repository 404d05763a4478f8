/*
 * Abstract base for cart screens built on CardListFragment. Every resume runs the superclass
 * onResume first and then the subclass's refreshOnResume. Subclasses expose their cart state
 * through the abstract getters: people count, cloud cart, QR type, kind menus, per-name counts and
 * payment flags.
 */
package com.elnolin.card.presentation.shop.carts;

import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.presentation.common.CardListFragment;

import java.util.HashMap;

public abstract class BaseCartFragment extends CardListFragment {

	@Override
	public void onResume() {
		super.onResume();
		refreshOnResume();
	}

	abstract public void refreshOnResume();

	abstract public int getPeople();

	abstract public CloudCartVo getCloudCartVo();

	abstract public int getQrType();

	abstract public HashMap<String, CloudCartVo.KindMenu> getKindMenus();

	abstract public HashMap<String, Integer> getMenuNameCounts();

	abstract public boolean isMulti();

	abstract public boolean isPrepayEnabled();

    abstract public boolean isSupportCardPay();
}
