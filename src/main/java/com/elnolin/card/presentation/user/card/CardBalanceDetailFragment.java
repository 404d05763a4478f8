/*
 * Shows a card's balance change history as a paged list, or an empty view when there is nothing to
 * show. Arguments read in initData set the card and shop ids, the vcOriginal value sent with each
 * fetch, and whether rows hide the shop name. Events on the shared bus arrive only between
 * initViews and onDestroy; they switch the card, replace the list or show a shop-type empty
 * message. loadBalanceDetail fetches one page. A first load replaces the list through
 * showBalanceList, which adds a load-more footer for a full page, and each footer click appends
 * the next page.
 */
package com.elnolin.card.presentation.user.card;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.card.BalanceDegreeBackVo;
import com.elnolin.card.data.entity.card.BalanceDegreeDetailVo;
import com.elnolin.card.event.BalanceDetailEvent;
import com.elnolin.card.event.CardKindSelectedEvent;
import com.elnolin.card.event.ShopTypeEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

/**
 * 功能简述: 余额详情页面的Fragment
 * <p>
 * 功能详述: 余额详情页面使用的Fragment
 */
@LayoutId(layoutId = R.layout.fragment_card_balance_detail)
public class CardBalanceDetailFragment extends BaseFragment {

    /**
     * Page number the next fetch requests, starting at 1. showBalanceList sets it to 2 once a
     * first page is shown, and each appended page adds one.
     */
    private int pageIndex = 1;
    /**
     * Rows per fetch. A page of exactly this many rows gets the load-more footer, and a shorter or
     * null page removes it.
     */
    private int pageSize = 10;
    String entityId;
    String cardId;
    String cardEntityId;
    String cardName;
    /**
     * Sent unchanged with every fetch.
     */
    int vcOriginal;
    boolean fromOutside;
    /**
     * The adapter reads this field directly, so assigning a new list here changes what rows the
     * adapter reports.
     */
    private List<BalanceDegreeDetailVo> balanceDegreeList;
    private BalanceDetailAdapter adapter;
    private View footerView;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            cardEntityId = bundle.getString("cardEntityId");
            cardId = bundle.getString("cardId");
            cardName = bundle.getString("cardName");
            entityId = bundle.getString("entityId");
            // When opened from outside, vcOriginal arrives as a String and is parsed. A missing or
            // non-numeric value gives 0, as in the activity.
            fromOutside = bundle.getBoolean("___FROM_OUTSIDE___");
            if (fromOutside) {
                try {
                    vcOriginal = Integer.parseInt(bundle.getString("vcOriginal"));
                } catch (NumberFormatException e) {
                    vcOriginal = 0;
                }
            } else {
                vcOriginal = bundle.getInt("vcOriginal");
            }
        }
    }

    /**
     * Sets the card that the footer click and the name label use; it starts no fetch by itself.
     */
    public void setCardInfo(String cardName, String cardId, String cardEntity) {
        this.cardName = cardName;
        this.cardEntityId = cardEntity;
        this.cardId = cardId;
    }

    @BindView(R.id.card_balance_degree_detail_lv)
    ListView mListView;

    @BindView(R.id.progress_empty_container)
    FrameLayout mEmptyContainer;

    @BindView(R.id.ll_content_container)
    View mContentContainer;

    @BindView(R.id.card_balance_detail_card_name)
    TextView cardNameTV;

    @Override
    protected void initViews(View bindInjector, Bundle savedInstanceState) {
        // Registering here lets the bus deliver the three @Subscribe handlers below, and onDestroy
        // unregisters them again.
        BusProvider.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }


    @Subscribe
    public void onCardKindSelectedEvent(CardKindSelectedEvent event) {
        if (event != null) {
            CardBean mCardBean = event.getCardBean();
            this.cardName = mCardBean.getName();
            this.cardId = mCardBean.getId();
            this.cardEntityId = mCardBean.getEntityId();
            ((CardBalanceDetailActivity) getActivity()).closeKindMenu();
            // Restarts paging so that the replacing load below fetches page 1.
            pageIndex = 1;
            // The selected card's entity id is passed directly. The cardEntityId field, which the
            // footer uses, is updated to match.
            loadBalanceDetail(mCardBean.getEntityId(), entityId, mCardBean.getId(), false);
        }
    }

    @Subscribe
    public void onIntegralMallNoDegreeEvent(ShopTypeEvent event) {
        if (event != null) {
            // Hides the list and shows a message instead; a new message view is inflated and added
            // to the container on each event.
            mContentContainer.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.VISIBLE);
            View emptyView = getActivity().getLayoutInflater().inflate(R.layout.integral_mall_empty_content, null);
            TextView emptyText = (TextView) emptyView.findViewById(R.id.integral_exchange_empty_text);
            if (emptyText != null) {
                // Type 1 and type 0 pick different texts, and any other type keeps the layout's
                // own text.
                if (event.getType() == 1) {
                    emptyText.setText(getResources().getString(R.string.integral_rule_empty_text));
                } else if (event.getType() == 0) {
                    emptyText.setText(getResources().getString(R.string.integral_rule_single_empty_text));
                }
            }
            mEmptyContainer.addView(emptyView);
        }
    }

    @Subscribe
    public void onUpdateBalanceDetailEvent(BalanceDetailEvent event) {
        if (event != null) {
            // Takes a ready-made list from the event and shows it as a first page, so if it is
            // full, paging continues from page 2.
            balanceDegreeList = event.getBalanceDegreeList();
            this.showBalanceList(balanceDegreeList);
        }
    }

    public void loadBalanceDetail(String entityId, String shopEntityId, String cardId, final boolean isSelf) {
        // Fetches page pageIndex of pageSize rows. isSelf true means a footer-triggered append,
        // and false means a first load that replaces the list.
        showBaseLoadingProgressDialog();
        RepositoryFactory.createCardKindStore().fetchBalanceDetails(entityId, shopEntityId, cardId, pageIndex, pageSize, vcOriginal, new CardApi.BalanceDetailCallback() {
            @Override
            public void onSuccess(BalanceDegreeBackVo balanceDegreeBackVo) {
                // Returns without dismissing the dialog when the fragment is no longer active.
                // An active fragment with a null result still gets the dialog removed.
                if (!isActive()) {
                    return;
                }
                removePrevDialog();
                if (balanceDegreeBackVo == null) {
                    return;
                }
                List<BalanceDegreeDetailVo> mBalanceDegreeDetailVoList = balanceDegreeBackVo.getBalanceDegreeList();
                // A short or null page means there are no more rows, so the footer goes. For
                // example, with pageSize 10 a page of 4 rows removes it, while 10 rows keep it.
                if ((mBalanceDegreeDetailVoList == null || mBalanceDegreeDetailVoList.size() < pageSize) && mListView.getFooterViewsCount() > 0) {
                    mListView.removeFooterView(footerView);
                }
                if (isSelf) {
                    // Appends to the list the adapter already reads, then advances the page. A
                    // null page appends nothing and leaves pageIndex unchanged.
                    if (mBalanceDegreeDetailVoList != null) {
                        balanceDegreeList.addAll(mBalanceDegreeDetailVoList);
                        if (adapter == null) {
                            adapter = new BalanceDetailAdapter();
                        }
                        adapter.notifyDataSetChanged();
                        pageIndex++;
                    }
                } else {
                    // A first load replaces the list. showBalanceList then chooses the content or
                    // the empty view and, for a non-empty list, sets pageIndex to 2.
                    balanceDegreeList = mBalanceDegreeDetailVoList;
                    showBalanceList(balanceDegreeList);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                removePrevDialog();
                showErrorToast(errorInfo.getMessage());
            }
        });
    }

    public void showBalanceList(List<BalanceDegreeDetailVo> balanceDegreeList) {
        cardNameTV.setVisibility(View.VISIBLE);
        // The name is shown whether or not there are rows, passed to CommonUtils.truncate with a
        // limit of 8.
        cardNameTV.setText(CommonUtils.truncate(cardName, 8, false));
        if (balanceDegreeList != null && balanceDegreeList.size() > 0) {
            showContent();
            adapter = new BalanceDetailAdapter();
            // The footer is added before setAdapter, because ListView on older Android versions
            // throws if a footer is added after the adapter is set.
            addLoadMoreFooter(balanceDegreeList);
            // Page 1 is on screen, so the next footer click fetches page 2.
            pageIndex = 2;
            mListView.setAdapter(adapter);
        } else {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        mContentContainer.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.VISIBLE);
        // A new empty view is inflated and added on each call, and the list container is hidden at
        // the same time.
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.default_empty_view, null);
        if (emptyView != null) {
            TextView emptyText = (TextView) emptyView.findViewById(R.id.empty_text);
            ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.empty_img);
            emptyText.setText(R.string.card_banlance_detail_str_01);
            emptyImg.setBackgroundResource(R.drawable.logo_smile);
            mEmptyContainer.addView(emptyView);
        }
    }

    public void showContent() {
        mContentContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
    }

    public void addLoadMoreFooter(List<BalanceDegreeDetailVo> results) {
        // Only an exactly full page gets a footer, and at most one footer is kept: 10 rows with
        // pageSize 10 add it, 9 rows do not.
        if (results.size() == pageSize && mListView.getFooterViewsCount() <= 0) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_balance_footer_view, null);
            mListView.addFooterView(footerView);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the current card fields, so a card switch or setCardInfo changes what
                    // later clicks load.
                    loadBalanceDetail(cardEntityId, entityId, cardId, true);
                }
            });
        }
    }

    public class BalanceDetailAdapter extends BaseAdapter {
        /**
         * Holder of the row being bound. getView reassigns it on every call, so its value only has
         * meaning within one call.
         */
        CardBalanceDetailViewHolder holder;

        @Override
        public int getCount() {
            return balanceDegreeList.size();
        }

        @Override
        public Object getItem(int position) {
            return getDetail(position);
        }

        public BalanceDegreeDetailVo getDetail(int position) {
            return balanceDegreeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A new row view gets a holder stored as its tag, and a reused row
            // gets its holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(
                        getActivity()).inflate(
                        R.layout.item_card_balance_detail, null);
                holder = new CardBalanceDetailViewHolder();
                holder.bindViews(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CardBalanceDetailViewHolder) convertView.getTag();
            }
            BalanceDegreeDetailVo mDegreeVo = balanceDegreeList.get(position);
            if (mDegreeVo != null) {
                // fromOutside picks the form of the type text and whether the shop name is shown.
                holder.typeName.setText(mDegreeVo.getTextOne(fromOutside));
                if (fromOutside) {
                    holder.shopName.setVisibility(View.GONE);
                } else {
                    holder.shopName.setVisibility(View.VISIBLE);
                    holder.shopName.setText(mDegreeVo.getEntityName());
                }
                holder.timeText.setText(mDegreeVo.getOpTime());
                final Resources res = holder.paymentType.getContext().getResources();
                String paymentStr = "";
                // Operation type 0 uses the income format, and every other value uses the payout
                // format.
                switch (mDegreeVo.getOperationType()) {
                    case 0:
                        paymentStr = res.getString(R.string.get_in_balance_format);
                        break;
                    default:
                        paymentStr = res.getString(R.string.pay_out_balance_format);
                        break;
                }
                // The balance is shown with exactly two decimals by padding and cutting, not by
                // rounding; a null or empty balance becomes an empty string.
                String mBalanceStr = mDegreeVo.getBalanceWithoutShowType();
                if (TextUtils.isEmpty(mBalanceStr)) {
                    mBalanceStr = "";
                } else {
                    int position_point = mBalanceStr.indexOf(".");
                    if (position_point == -1) {
                        // No decimal point: "12" becomes "12.00".
                        mBalanceStr += ".00";
                    } else {
                        // Pads, then cuts two digits past the point: "12.5" becomes "12.500" and
                        // then "12.50", and "12.345" becomes "12.34".
                        mBalanceStr += "00";
                        mBalanceStr = mBalanceStr.substring(0, position_point + 3);
                    }
                }
                // The padded balance fills the chosen format string.
                paymentStr = String.format(paymentStr, mBalanceStr);
                holder.paymentType.setText(paymentStr);
            }
            return convertView;
        }
    }

    /**
     * Holds a row's four text views so that a recycled row needs no new lookups.
     */
    class CardBalanceDetailViewHolder {
        private TextView typeName;
        private TextView shopName;
        private TextView timeText;
        private TextView paymentType;

        public void bindViews(View view) {
            // A null view leaves all four fields null.
            if (view != null) {
                typeName = (TextView) view.findViewById(R.id.item_card_balance_type_name);
                shopName = (TextView) view.findViewById(R.id.item_card_balance_shop_name);
                timeText = (TextView) view.findViewById(R.id.item_card_balance_time);
                paymentType = (TextView) view.findViewById(R.id.item_card_balance_payment_type);
            }
        }
    }
}
