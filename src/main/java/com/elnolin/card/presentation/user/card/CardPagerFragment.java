/*
 * Shows the user's cards as swipeable pages of CardDetailFragment, with a row of position dots
 * under the pager. initData reads the shop entity and card ids from the arguments and builds a
 * presenter, and initViews asks it to load the list. The presenter answers through showCards or
 * showEmpty. showCards picks the starting page, draws the dots, creates one detail fragment per
 * card and configures the pager. Page selection then moves the highlighted dot and tells the
 * selected page to refresh with its card.
 */
package com.elnolin.card.presentation.user.card;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.elnolin.card.utils.CommonUtils;

@LayoutId(layoutId = R.layout.fragment_card_pager_layout)
public class CardPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, CardListContract.View2 {

  @BindView(R.id.card_pager)
  ViewPager mCardPagerView;

  @BindView(R.id.ll_dot_container)
  LinearLayout mLlDotContainer;

  /**
   * The index of the visible page. It starts at the page whose card matches cardId and is
   * overwritten on every page selection.
   */
  private int currentIndex;
  private List<CardBean> cards;
  private String cardId;
  private String shopEntityId;
  private CardListContract.Presenter presenter;
  /**
   * Filled by createCardFragments in page order and passed whole to the adapter, so index i here
   * matches cards index i.
   */
  private List<CardDetailFragment> fragments = new ArrayList<>();

  @Override
  protected void initData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      shopEntityId = bundle.getString("SHOP_ENTITY_ID");
      cardId = bundle.getString("CARD_ID");
    }
    // The presenter is built after the arguments are read so that it receives the shop entity id,
    // which stays null when no arguments were given.
    presenter = new CardListPresenter(shopEntityId, this);
  }

  @Override
  protected void initViews(View v, Bundle savedInstanceState) {
    presenter.loadCardList();
  }

  @Override
  public void showCards(@NonNull List<CardBean> cards) {
    this.cards = cards;
    // currentIndex must be set before the dots and fragments are built, because both mark or
    // configure the current page by it.
    currentIndex = findCurrentCardIndex();
    updateDots(this.cards.size());
    createCardFragments(this.cards.size());
    setupPager();
  }

  /**
   * TextUtils.equals treats two nulls as equal. Example: ids [a, b, c] with cardId "b" gives 1,
   * while an unknown id gives 0.
   */
  private int findCurrentCardIndex() {
    if (cards != null) {
      for (int i = 0; i < cards.size(); i++) {
        if (TextUtils.equals(cardId, cards.get(i).getId())) {
          return i;
        }
      }
    }
    return 0;
  }

  @Override
  public void showEmpty() {
    // With no cards, a single page is created. currentIndex is still 0, so that page gets the
    // fragment's own arguments without a CARD_BEAN.
    createCardFragments(1);
    setupPager();
  }

  private void setupPager() {
    CardDetailPagerAdapter adapter = new CardDetailPagerAdapter(getChildFragmentManager(), fragments);
    mCardPagerView.setAdapter(adapter);
    if (cards != null) {
      // A limit equal to the card count keeps every page alive when it is off screen, so a swipe
      // never rebuilds a detail fragment.
      mCardPagerView.setOffscreenPageLimit(cards.size());
    }
    mCardPagerView.addOnPageChangeListener(this);
    mCardPagerView.setCurrentItem(currentIndex);
  }

  private void updateDots(int size) {
    mLlDotContainer.removeAllViews();
    // Dots are drawn only when there are at least two cards, since one page needs no position
    // indicator.
    if (cards.size() >= 2) {
      for (int i = 0; i < size; i++) {
        ImageView dot = new ImageView(getActivity());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
            CommonUtils.dpToPx(getActivity(), 6.0f),
            CommonUtils.dpToPx(getActivity(), 6.0f));
        int margin = CommonUtils.dpToPx(getActivity(), 6.0f);
        // Each dot is 6dp square, with 6dp margins at the sides and 12dp above.
        param.setMargins(margin, margin * 2, margin, 0);
        if (i == currentIndex) {
          dot.setImageResource(R.drawable.bg_oval_white_alpha_10);
        } else {
          dot.setImageResource(R.drawable.bg_oval_white_alpha_80);
        }
        dot.setLayoutParams(param);
        mLlDotContainer.addView(dot);
      }
    }
  }

  private void createCardFragments(int size) {
    for (int i = 0; i < size; i++) {
      CardDetailFragment fragment = new CardDetailFragment();
      // The visible page gets the pager's own arguments bundle with CARD_BEAN added, so it also
      // sees SHOP_ENTITY_ID and CARD_ID. The other pages only get the delay flag.
      if (currentIndex == i) {
        Bundle bundle = getArguments();
        if (bundle == null) {
          bundle = new Bundle();
        }
        if (cards != null) {
          bundle.putSerializable("CARD_BEAN", cards.get(i));
        }
        fragment.setArguments(bundle);
      } else {
        // pages other than the current one load their card later
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsLoadDelay", true);
        fragment.setArguments(bundle);
      }
      fragments.add(fragment);
    }
  }

  private void highlightDot(int index) {
    for (int i = 0; i < mLlDotContainer.getChildCount(); i++) {
      View dot = mLlDotContainer.getChildAt(i);
      // Only ImageView children are restyled. The index matches the card index because updateDots
      // adds one dot per card, in order.
      if (dot != null && dot instanceof ImageView) {
        if (i == index) {
          ((ImageView) dot).setImageResource(R.drawable.bg_oval_white_alpha_10);
        } else {
          ((ImageView) dot).setImageResource(R.drawable.bg_oval_white_alpha_80);
        }
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    currentIndex = position;
    highlightDot(currentIndex);
    mCardPagerView.setCurrentItem(currentIndex);
    // Pages created with IsLoadDelay get their card here, when they are first selected. The same
    // call repeats on each later selection.
    fragments.get(currentIndex).refreshCard(cards.get(currentIndex));
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
