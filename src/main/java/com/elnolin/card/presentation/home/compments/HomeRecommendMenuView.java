/*
 * Fills one recommended-dish card from a Menu: its picture, special tag, name, price with a
 * currency symbol, sold-out mark and up to three pepper and three thumb icons. The card inflates
 * its layout once in every constructor and is filled by bindMenu.
 */
package com.elnolin.card.presentation.home.compments;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.ImageLoader;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

/**
 * 首页推荐的单个菜品Item.
 */

public class HomeRecommendMenuView extends RelativeLayout {

    @BindView(R.id.menu_ico)
    ImageView menuIcoIv;
    @BindView(R.id.menu_price)
    TextView menuPriceText;
    @BindView(R.id.menu_name)
    TextView menuNameText;
    @BindView(R.id.menu_soldout_ico)
    ImageView soldoutIv;
    @BindView(R.id.thumb_container)
    LinearLayout thumbContainer;
    @BindView(R.id.special_tag)
    TextView specialTagText;

    public HomeRecommendMenuView(Context context) {
        super(context);
        initView();
    }

    public HomeRecommendMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecommendMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors run this, so the child views are bound whichever one the layout
     * inflater or the caller uses.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_shop_info_recommend_menu, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.menu_soldout_ico)
    public void soldoutClick() {

    }

    /**
     * The placeholder drawable is shown until the image at the menu's path has loaded.
     */
    public void bindMenu(Menu menu, String symbol) {
        ImageLoader
                .loadWithPlaceholder(menu.getImagePath(), R.drawable.img_default)
                .into(menuIcoIv);


        // An empty or null tag hides the tag view; a non-empty tag only sets the text and leaves
        // the visibility as it already is.
        if (TextUtils.isEmpty(menu.getSpecialtagString())) {
            specialTagText.setVisibility(GONE);
        } else {
            specialTagText.setText(menu.getSpecialtagString());
        }
        menuNameText.setText(menu.getName());

        // The displayed amount is the unit mark followed by the price formatted by
        // NumberUtils.format2, and symbol is passed to CurrencyUtils.setSymbol along with that
        // text.
        CurrencyUtils.setSymbol(symbol, menuPriceText, getContext().getString(R.string.currency_unit_mark) + NumberUtils.format2(menu.getPrice()));
        InternationalUtils.setImageView(soldoutIv, R.drawable.icon_no_work_tip);
        // The sold-out icon is shown only when the menu reports it as sold out, and is hidden
        // otherwise.
        soldoutIv.setVisibility(menu.getIsSoldOut() ? VISIBLE : GONE);

        // The count is capped at three. For example, an acrid level of 5 adds 3 pepper icons, and
        // a level of 0 or below adds none because the loop does not run.
        int hotLevel = Math.min(3, menu.getAcridLevel());
        for (int i = 0; i < hotLevel; i++) {
            ImageView hotPaperIv = new ImageView(getContext());
            hotPaperIv.setImageResource(R.drawable.icon_hot_paper);
            thumbContainer.addView(hotPaperIv);
        }

        // The thumb icons go after the pepper icons in the same container, again capped at three,
        // so a recommend level of 2 adds 2 thumbs after the peppers.
        int recommendLevel = Math.min(3, menu.getRecommendLevel());
        for (int i = 0; i < recommendLevel; i++) {
            ImageView recommendLevelIv = new ImageView(getContext());
            recommendLevelIv.setImageResource(R.drawable.icon_thumb);
            thumbContainer.addView(recommendLevelIv);
        }
    }

}
