/*
 * Shows the user's membership cards in a paged list built on BaseListFragment. When the screen is
 * not opened from a shop, each page is requested from CardKindStore. When it is opened from a
 * shop, the card list passed in the arguments is shown as the only page. The list reloads on a
 * "cardDetail.broadcast.action" broadcast or a CardUpdateEvent on the bus. Both are registered in
 * onCreate and released in onDestroy. Tapping the empty view opens SearchResultActivity.
 */
package com.elnolin.card.presentation.user.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.event.CardUpdateEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.presentation.cardlist.CardListAdapter;
import com.elnolin.card.presentation.common.BaseListFragment;
import com.elnolin.card.presentation.common.recyclerview.MultiTypeAdapter;
import com.elnolin.card.presentation.common.recyclerview.RecyclerAdapter;
import com.elnolin.card.presentation.common.recyclerview.SpaceItemDecoration;
import com.elnolin.card.utils.CommonUtils;

import java.util.ArrayList;

/**
 * 会员卡列表
 *
 */
public class CardListFragment extends BaseListFragment {

    /**
     * Registered on the host activity in onCreate and unregistered in onDestroy; the two calls
     * must stay paired.
     */
    private BroadcastReceiver cardReceiver;

    String uid;
    /**
     * Read only when fromShop is true, where loadPage shows it as page one.
     */
    ArrayList<CardBean> cardList;
    boolean fromShop;//是否是从店铺入口进来的
    String entityId;//店铺标识

    @Override
    protected RecyclerAdapter createAdapter() {
        // buildAdapter passes entityId to the adapter, so the adapter gets whatever value initData
        // has set by the time this runs.
        return buildAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardRouter.build("SearchResultActivity").start(getActivity());
            }
        });
        // Registered against the host activity, so the fragment must be attached by now; onDestroy
        // releases this receiver and the bus subscription together.
        registerCardReceiver();
        BusProvider.getBus().register(this);
    }

    @Override
    protected void initData() {
        // With no arguments, every field keeps its default: uid, cardList and entityId are null
        // and fromShop is false, so pages are fetched remotely.
        Bundle bundle = getArguments();
        if (bundle != null){
            uid = bundle.getString("UID");
            cardList = (ArrayList<CardBean>) bundle.getSerializable("CARD_BEAN_LIST");
            fromShop = bundle.getBoolean("FROM_SHOP");
            entityId = bundle.getString("ENTITY_ID");
        }
        setItemDecoration(new SpaceItemDecoration(
                getActivity(), 0,
                CommonUtils.dpToPx(getActivity(),12.0F),
                getResources().getColor(R.color.transparent)));
        createEmptyView();
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Set before super.initViews, so the 12dp inset on all four sides is already in place when
        // the base class sets up the list.
        mRecyclerView.setPadding(
                CommonUtils.dpToPx(getActivity(), 12.0F),
                CommonUtils.dpToPx(getActivity(), 12.0F),
                CommonUtils.dpToPx(getActivity(), 12.0F),
                CommonUtils.dpToPx(getActivity(), 12.0F)
        );
        super.initViews(view, savedInstanceState);
    }

    private void createEmptyView(){
        View emptyView = LayoutInflater.from(getActivity()).inflate(
                R.layout.default_empty_view,null);
        // A null inflation result is still handed to setEmptyView.
        if (emptyView != null){
            TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_text);
            ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.empty_img);
            tvEmpty.setText(getString(R.string.empty_card_list));
            ivEmpty.setBackgroundResource(R.drawable.logo_smile);
        }
        setEmptyView(emptyView);
    }

    private void registerCardReceiver() {
        cardReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast on this action triggers a full reload, whatever the intent
                // carries.
                loadData();
            }
        };
        IntentFilter filter = new IntentFilter("cardDetail.broadcast.action");
        getActivity().registerReceiver(cardReceiver, filter);
    }

    /**
     * Success and failure both go to handleResponse, which reads the ApiResponse as an array of
     * CardBean. Results that arrive after the fragment is inactive are dropped.
     */
    private void loadCards(int page) {
        RepositoryFactory.createCardKindStore().queryCardDataList(
                page, new CardApi.CardQueryListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (isActive()) {
                            handleResponse(CardBean[].class, response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (isActive()){
                            handleResponse(CardBean[].class, response);
                        }
                    }
                });
    }

    @Subscribe
    public void OnUpdateEvent(CardUpdateEvent updateEvent){
        // Any posted CardUpdateEvent reloads the list, the same as the broadcast does.
        loadData();
    }

    @Override
    protected void loadPage(long page) {
        // Opened from a shop, no page is requested: the card list passed in is the first and only
        // page.
        if (!fromShop) {
            // The long page number is narrowed to int for the store call.
            loadCards((int) page);
        } else if (page == 1) {
            // In shop mode, pages after 1 make no call, so nothing more is appended.
            handleData(cardList.toArray());
        }
    }


    protected MultiTypeAdapter buildAdapter() {
        // The adapter gets a null second argument and the shop entityId, which is null when the
        // screen is not opened from a shop.
        return new CardListAdapter(getActivity(), null, entityId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; skipping it would leave the bus and the
        // activity holding this fragment.
        BusProvider.getBus().unregister(this);
        getActivity().unregisterReceiver(cardReceiver);
    }
}
