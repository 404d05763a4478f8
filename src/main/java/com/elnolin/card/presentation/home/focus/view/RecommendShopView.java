/*
 * Shows a header text above a list of FindShopVo shops, or hides everything when there are no
 * shops. initView inflates the layout, sets a linear layout manager and turns off nested
 * scrolling. It also sets the header text once. setShopList then toggles visibility and installs a
 * new adapter for each non-empty list.
 */
package com.elnolin.card.presentation.home.focus.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.presentation.home.focus.FocusShopAdapter;

import java.util.List;

public class RecommendShopView extends FrameLayout {

    TextView dailyRecommendText;

    RecyclerView shopList;

    public RecommendShopView(@NonNull Context context) {
        this(context, null);
    }

    public RecommendShopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendShopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.fragment_home_focus_recommend, this);

        dailyRecommendText = (TextView) view.findViewById(R.id.daily_recommend);
        shopList = (RecyclerView) view.findViewById(R.id.recommend_shop_list);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setAutoMeasureEnabled(true);
        shopList.setLayoutManager(linearLayoutManager);

        // The header comes from a fixed string resource and is set only here; setShopList never
        // changes it.
        dailyRecommendText.setText(R.string.huotong_company_text);

        shopList.setNestedScrollingEnabled(false);
    }

    public void setShopList(List<FindShopVo> findShopVos) {
        // Null or empty hides the whole view, header included, and the previous adapter stays set.
        if(findShopVos == null || findShopVos.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // A new adapter is made on every non-empty call rather than updating the old one.
            FocusShopAdapter focusShopAdapter = new FocusShopAdapter(getContext(), findShopVos);
            shopList.setAdapter(focusShopAdapter);
        }
    }
}
