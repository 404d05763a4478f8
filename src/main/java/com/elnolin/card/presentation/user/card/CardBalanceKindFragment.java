/*
 * Shows a list of cards and posts the tapped one on the shared bus as a CardKindSelectedEvent,
 * which the balance detail fragment handles by reloading its list. The cards arrive through a
 * CardListEvent, and each such event rebuilds the adapter over the new list. Registration in
 * initViews and unregistration in onDestroy bound the time when events are received.
 */
package com.elnolin.card.presentation.user.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.event.CardKindSelectedEvent;
import com.elnolin.card.event.CardListEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

/**
 * 功能简述: 卡余额详情页面选择会员卡种类的Fragment
 * <p/>
 * 功能详述: 卡余额详情页面选择会员卡种类的Fragment
 */
@LayoutId(layoutId = R.layout.fragment_card_balance_kind)
public class CardBalanceKindFragment extends BaseFragment {

    @BindView(R.id.card_balance_detail_card_kind)
    ListView mKindList;
    private CardKindAdapter adapter;
    private List<CardBean> cardBeans;

    @Override
    protected void initData() {

    }

    @Subscribe
    public void OnUpdateCardKindEvent(CardListEvent cardListEvent) {
        // Events with a null card list are ignored, so the previous list stays.
        if (cardListEvent != null && cardListEvent.getCards() != null) {
            this.setCards(cardListEvent.getCards());
        }
    }

    public void setCards(List<CardBean> cardBeans) {
        this.cardBeans = cardBeans;
        // The adapter reads the cardBeans field directly, so a fresh adapter is set to show the
        // new list.
        adapter = new CardKindAdapter();
        mKindList.setAdapter(adapter);
    }

    @Override
    protected void initViews(View bindInjector, Bundle savedInstanceState) {
        BusProvider.getBus().register(this);
        mKindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the current adapter's list; a null entry posts nothing.
                CardBean mCardBean = adapter.getCard(position);
                if (mCardBean != null) {
                    BusProvider.getBus().post(new CardKindSelectedEvent(mCardBean));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    public class CardKindAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cardBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return getCard(position);
        }

        public CardBean getCard(int position) {
            return cardBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused, but the text view is looked up again for every row.
            if (convertView == null) {
                convertView = LayoutInflater.from(
                        getActivity()).inflate(
                        R.layout.item_card_balance_kind, null);
            }

            TextView cardKindText = (TextView) convertView.findViewById(R.id.item_card_balance_card_kind);
            // Names are trimmed and passed to CommonUtils.truncate with a limit of 8.
            cardKindText.setText(CommonUtils.truncate(getCard(position).getName().trim(), 8, true));
            return convertView;
        }
    }
}
