/*
 * Shows what the user has received as sponsorship. A header holds per-gift counts and unit prices,
 * up to ten top supporters and links to the rules page and a shop search, and below it a load-more
 * list of support details. initViews prepares the list and starts a UserSponsorPresenterImpl.
 * showSponsorShip renders a full response, showSupportDetails appends further detail pages, and
 * list gestures are forwarded back to the presenter. When the response is empty, or showError
 * runs, the list is hidden and a zero-count copy of the header is placed in an empty container
 * instead.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.sponsor.CoinGiftInfo;
import com.elnolin.card.data.entity.sponsor.ReceivedSponsorShip;
import com.elnolin.card.data.entity.sponsor.SupportDetailInfo;
import com.elnolin.card.data.entity.sponsor.SupportRankInfo;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.event.SponsorNaviEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.refresh.PullRefreshListView;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

/**
 * 用户版赞助详情页
 */
@LayoutId(layoutId = R.layout.fragment_user_sponsor)
public class UserSponsorFragment extends BaseFragment
        implements PullRefreshListView.OnPullRefreshListener, UserSponsorContract.SponsorView {
    /**
     * Shown in place of the list when there is nothing to display. showError adds a zero-count
     * header to it, and showLoading hides it again.
     */
    @BindView(R.id.sp_progress_empty_container)
    FrameLayout mEmptyContainer;

    /**
     * Receives the header built by showSponsorShip and the detail rows. Its pull-refresh is
     * switched off in setupList.
     */
    @BindView(R.id.sp_sponsor_detail_list)
    PullRefreshListView sponsorDetailList;

    /**
     * Created empty in setupList but not attached there. showSponsorShip replaces it with an
     * adapter holding the response's details and attaches that one. showSupportDetails appends to
     * whichever instance is current.
     */
    private SponsorDetailAdapter adapter;
    private UserSponsorPresenterImpl presenter;
    /**
     * Set in setupList and used by showSponsorShip and showError to inflate headers, so those must
     * not run before initViews.
     */
    private LayoutInflater inflater;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setupActionBar(getString(R.string.item_my_sponsor));
        // setupList runs before the presenter starts, so the adapter and inflater already exist
        // when results arrive.
        setupList();

        presenter = new UserSponsorPresenterImpl(this);
        presenter.start();
    }

    private void setupList() {
        // Pull-to-refresh is disabled, but the listener is still registered so that load-more
        // gestures reach onLoadMore.
        sponsorDetailList.setPullRefreshEnable(false);
        sponsorDetailList.setOnPullRefreshListener(this);
        adapter = new SponsorDetailAdapter(getActivity());
        inflater = LayoutInflater.from(getActivity());
    }

    @Override
    public void showSponsorShip(final ReceivedSponsorShip ship) {
        // Results can arrive after the fragment has been detached; this guard keeps the getString
        // and getActivity calls below from running then.
        if (!isAdded()) {
            return;
        }

        // The refresh indicator is stopped before either branch, so it ends whether data or the
        // empty state is shown.
        sponsorDetailList.stopRefresh();
        // Only a response whose three lists are all null goes to the empty state; an empty but
        // non-null list still builds the full header.
        if (isEmptySponsorShip(ship)) {
            showError(null);
        } else {
            // Inflated with no parent so that it can be attached to the list as a header view.
            LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.user_sponsor_header, null);
            TextView sponsorLolly = headerView.findViewById(R.id.sp_header_icon_lolly_count);
            TextView sponsorChoco = headerView.findViewById(R.id.sp_header_icon_choco_count);
            TextView sponsorRose = headerView.findViewById(R.id.sp_header_icon_rose_count);
            TextView sponsorDesc = headerView.findViewById(R.id.sp_header_txt_desc);
            LinearLayout topList = headerView.findViewById(R.id.sp_header_toplist);
            ImageView headerImg = headerView.findViewById(R.id.sp_header_img_01);
            LinearLayout topListContainer = headerView.findViewById(R.id.sp_header_toplist_container);
            TextView topListCp = headerView.findViewById(R.id.sp_header_toplist_cp);
            TextView topListText = headerView.findViewById(R.id.sp_header_toplist_detail_txt);
            TextView rightBottomTxt = headerView.findViewById(R.id.sp_header_howtoget_prop);
            TextView sponsorDesc2 = headerView.findViewById(R.id.sp_header_txt_desc2);
            InternationalUtils.setImageView(headerImg, R.drawable.own_sponsor_icon);
            rightBottomTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rules page opens in HybridWebActivity with the url from buildRuleUrl,
                    // the current locale code, and isWhiteList and is_rule both set to true.
                    CardRouter.build("HybridWebActivity").putExtra("url", buildRuleUrl())
                            .putExtra("isWhiteList", true)
                            .putExtra("language", InternationalUtils.getLocaleCode()).putExtra("is_rule", true)
                            .start(UserSponsorFragment.this.getActivity());
                }
            });
            TextView spNearbyShop = headerView.findViewById(R.id.sp_header_nearby_shop);
            spNearbyShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardRouter.build("SearchResultActivity").start(UserSponsorFragment.this.getActivity());
                }
            });
            // lollyPrice holds the lolly price text. otherPrices holds the choco and rose texts,
            // each prefixed with a full-width comma, in list order. They are joined as lollyPrice,
            // otherPrices, sb3.
            StringBuilder lollyPrice = new StringBuilder();
            StringBuilder otherPrices = new StringBuilder();
            StringBuilder sb3 = new StringBuilder();
            // Each gift entry fills its own count text and adds its price line. A gift that is
            // missing from the list keeps the layout's default count text.
            List<CoinGiftInfo> list = ship.getCoinGiftInfoList();
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    if (GiftIds.LOLLY_GIFT_ID.equals(list.get(i).getGiftId())) {
                        sponsorLolly.setText(
                                getString(R.string.sponsor_deduct_str_2, list.get(i).getGiftNum()));
                        // Unit prices are divided by 100 before formatting; for example, a unit
                        // price of 250 reaches NumberUtils.format2 as 2.5.
                        lollyPrice.append(getString(R.string.lolly_deduct_money,
                                NumberUtils.format2(list.get(i).getUnitPrice() / 100.00d)));
                    } else if (GiftIds.CHOCO_GIFT_ID.equals(list.get(i).getGiftId())) {
                        sponsorChoco.setText(
                                getString(R.string.sponsor_deduct_str_3, list.get(i).getGiftNum()));
                        otherPrices.append("，")
                                .append(getString(R.string.choco_deduct_money,
                                        NumberUtils.format2(list.get(i).getUnitPrice() / 100.00d)));
                    } else if (GiftIds.ROSE_GIFT_ID.equals(list.get(i).getGiftId())) {
                        sponsorRose.setText(
                                getString(R.string.sponsor_deduct_str_2, list.get(i).getGiftNum()));
                        otherPrices.append("，")
                                .append(getString(R.string.rose_deduct_money,
                                        NumberUtils.format2(list.get(i).getUnitPrice() / 100.00d)));
                    }
                }
            }
            CurrencyUtils.setSymbol(null, sponsorDesc2, lollyPrice.toString() + otherPrices.toString() + sb3.toString());
            sponsorDetailList.addHeaderView(headerView);

            //移除前一个子View;
            topListContainer.removeAllViews();
            //设置前10名赞助者数据;
            List<SupportRankInfo> supportRanks = ship.getSupportRankList();
            if (supportRanks == null || supportRanks.isEmpty()) {
                topList.setVisibility(View.GONE);
            } else {
                // At most ten rows are built. Fifteen ranks give ten rows and show the "more"
                // link; seven ranks give seven rows and leave the link as laid out.
                int userCount = supportRanks.size();
                // 只显示前10名用户
                if (userCount > 10) {
                    userCount = 10;
                }
                for (int i = 0; i < userCount; i++) {
                    SupportRankInfo supportRank = supportRanks.get(i);
                    // Each top-supporter row is a fresh inflation of the same row layout that
                    // SponsorListAdapter uses, inflated with no parent because it is added to a
                    // LinearLayout by hand.
                    View childView = LayoutInflater.from(getActivity()).inflate(R.layout.user_sponsor_list_item_0, null);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The values 8 and 16 pass through CommonUtils.px2dp before becoming the side
                    // and top margins of the row.
                    int px8 = CommonUtils.px2dp(getActivity(), 8);
                    int px16 = CommonUtils.px2dp(getActivity(), 16);
                    rowParams.setMargins(px8, px16, px8, 0);
                    childView.setLayoutParams(rowParams);
                    SimpleDraweeView supporterIcon = childView.findViewById(R.id.item_sponsor_head_ic);
                    supporterIcon.setImageURI(ImageUtils.parseUri("" + supportRank.getSupporterImgUrl()));

                    TextView supporterName = childView.findViewById(R.id.item_sponsor_name_tx);
                    supporterName.setText("" + supportRank.getSupporterNickName());

                    List<CoinGiftInfo> giftList = supportRank.getCoinGiftVoList();
                    ImageView sponsorLollyIc = childView.findViewById(R.id.item_sponsor_icon_lolly);
                    ImageView sponsorChocoIc = childView.findViewById(R.id.item_sponsor_icon_choco);
                    ImageView sponsorRoseIc = childView.findViewById(R.id.item_sponsor_icon_rose);
                    TextView sponsorLollyCountTx = childView.findViewById(R.id.item_sponsor_icon_lolly_count);
                    TextView sponsorChocoCountTx = childView.findViewById(R.id.item_sponsor_icon_choco_count);
                    TextView sponsorRoseCountTx = childView.findViewById(R.id.item_sponsor_icon_rose_count);
                    // Rows here are new rather than recycled, so nothing is hidden first. Matched
                    // gifts are made visible, and the others keep the visibility set in the
                    // layout.
                    if (giftList != null && !giftList.isEmpty()) {
                        for (int j = 0; j < giftList.size(); j++) {
                            if (GiftIds.LOLLY_GIFT_ID.equals(giftList.get(j).getGiftId())) {
                                sponsorLollyCountTx.setVisibility(View.VISIBLE);
                                sponsorLollyIc.setVisibility(View.VISIBLE);
                                sponsorLollyCountTx.setText("" + giftList.get(j).getGiftNum());
                            } else if (GiftIds.CHOCO_GIFT_ID.equals(giftList.get(j).getGiftId())) {
                                sponsorChocoCountTx.setVisibility(View.VISIBLE);
                                sponsorChocoIc.setVisibility(View.VISIBLE);
                                sponsorChocoCountTx.setText("" + giftList.get(j).getGiftNum());
                            } else if (GiftIds.ROSE_GIFT_ID.equals(giftList.get(j).getGiftId())) {
                                sponsorRoseCountTx.setVisibility(View.VISIBLE);
                                sponsorRoseIc.setVisibility(View.VISIBLE);
                                sponsorRoseCountTx.setText("" + giftList.get(j).getGiftNum());
                            }
                        }
                    }
                    topListContainer.addView(childView);
                }

                // The "more" link is shown and wired only when there are more than ten ranks.
                // Tapping it posts a SponsorNaviEvent on the BusProvider bus.
                if (supportRanks.size() > 10) {
                    topListCp.setVisibility(View.VISIBLE);
                    topListCp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BusProvider.getBus().post(new SponsorNaviEvent());
                        }
                    });
                }
            }
            List<SupportDetailInfo> details = ship.getSupportDetailList();
            // The details caption is hidden when there are no details, but an adapter is still
            // built and attached with that null or empty list.
            if (details == null || details.isEmpty()) {
                topListText.setVisibility(View.GONE);
            }
            // Replaces the unattached adapter from setupList, so later calls to showSupportDetails
            // append to the one the list actually shows.
            adapter = new SponsorDetailAdapter(details, getActivity());
            sponsorDetailList.setAdapter(adapter);
        }
    }

    @Override
    public void showSupportDetails(List<SupportDetailInfo> supportDetails) {
        // The load-more indicator is stopped before appending, so it ends even when the page is
        // empty.
        sponsorDetailList.stopLoadMore();
        // setupList has normally assigned the adapter already; this check only covers a call that
        // comes before initViews.
        if (adapter == null) {
            adapter = new SponsorDetailAdapter(getActivity());
        }
        adapter.appendItems(supportDetails);
    }

    @Override
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Each call also shows the refresh_end toast, whether load-more is being turned on or off.
        sponsorDetailList.setPullLoadEnable(loadMoreEnabled);
        showToast(getString(R.string.refresh_end));
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the base teardown runs.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPullRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void showError(ErrorInfo error) {
        if (!isActive()) {
            return;
        }

        // Swaps the list for the empty container: the previous dialog is removed, the container is
        // shown and the list is hidden.
        removePrevDialog();
        mEmptyContainer.setVisibility(View.VISIBLE);
        sponsorDetailList.setVisibility(View.GONE);
        // The header is rebuilt with the same two links as in showSponsorShip. The top list, the
        // details caption and the price text are hidden.
        LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.user_sponsor_header, null);
        TextView sponsorLolly = headerView.findViewById(R.id.sp_header_icon_lolly_count);
        TextView sponsorChoco = headerView.findViewById(R.id.sp_header_icon_choco_count);
        TextView sponsorRose = headerView.findViewById(R.id.sp_header_icon_rose_count);
        TextView sponsorDesc = headerView.findViewById(R.id.sp_header_txt_desc);
        ImageView headerImg = headerView.findViewById(R.id.sp_header_img_01);
        LinearLayout topList = headerView.findViewById(R.id.sp_header_toplist);
        LinearLayout topListContainer = headerView.findViewById(R.id.sp_header_toplist_container);
        TextView topListCp = headerView.findViewById(R.id.sp_header_toplist_cp);
        TextView topListText = headerView.findViewById(R.id.sp_header_toplist_detail_txt);
        TextView rightBottomTxt = headerView.findViewById(R.id.sp_header_howtoget_prop);
        TextView sponsorDesc2 = headerView.findViewById(R.id.sp_header_txt_desc2);
        InternationalUtils.setImageView(headerImg, R.drawable.own_sponsor_icon);

        rightBottomTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardRouter.build("HybridWebActivity").putExtra("url", buildRuleUrl())
                        .putExtra("isWhiteList", true)
                        .putExtra("language", InternationalUtils.getLocaleCode()).putExtra("is_rule", true)
                        .start(UserSponsorFragment.this.getActivity());
            }
        });

        TextView spNearbyShop = headerView.findViewById(R.id.sp_header_nearby_shop);
        spNearbyShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardRouter.build("SearchResultActivity").start(UserSponsorFragment.this.getActivity());
            }
        });
        topList.setVisibility(View.GONE);
        topListText.setVisibility(View.GONE);
        sponsorDesc2.setVisibility(View.GONE);
        // All three gift counts are formatted with 0. Lolly and rose share one string resource and
        // choco uses its own.
        String dsc = getString(R.string.sponsor_deduct_str_02, 0);
        sponsorLolly.setText(dsc);
        sponsorRose.setText(dsc);
        sponsorChoco.setText(getString(R.string.sponsor_deduct_str_03, 0));
        // The header goes into the empty container rather than into the list, which is hidden at
        // this point.
        mEmptyContainer.addView(headerView);
    }

    private boolean isEmptySponsorShip(ReceivedSponsorShip ship) {
        // Empty only when all three lists are null. For example, an empty rank list with null
        // gifts and null details is not empty; it builds a header with the top list hidden.
        return ship.getSupportRankList() == null && ship.getCoinGiftInfoList() == null
                && ship.getSupportDetailList() == null;
    }

    @Override
    public void showLoading() {
        // Reverses the swap made by showError: the list is shown and the empty container is
        // hidden, and any header already added to the container stays inside it.
        mEmptyContainer.setVisibility(View.GONE);
        sponsorDetailList.setVisibility(View.VISIBLE);
    }

    private String buildRuleUrl() {
        // The store is read on every tap, so the url reflects the current config. The fixed query
        // "?source=androidApp" is appended; a stored url ending in /rule becomes
        // /rule?source=androidApp.
        UserConfigStore userConfig = RepositoryFactory.createUserConfigStore();
        StringBuilder sb = new StringBuilder();
        sb.append(userConfig.getSponsorRuleUrl()).append("?").append("source=androidApp");
        return sb.toString();
    }
}
