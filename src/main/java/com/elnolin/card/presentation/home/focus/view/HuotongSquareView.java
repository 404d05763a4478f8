/*
 * Shows a flipping bulletin of HuoTongShortSquareItem entries. A tap anywhere on the view asks
 * HomeActivity to navigate to the "HUOTONG" section and logs an event. setData hides the bulletin
 * and this view when the list is empty, and otherwise installs a new adapter. stopFlipping lets
 * the owner halt the bulletin's animation.
 */
package com.elnolin.card.presentation.home.focus.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.HuoTongShortSquareItem;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.widget.focus.BulletinView;
import com.elnolin.card.presentation.common.widget.focus.HuoTongSquareAdapter;
import com.elnolin.card.presentation.home.home.HomeActivity;

import java.util.List;

public class HuotongSquareView extends FrameLayout {
    private BulletinView bulletinView;

    public HuotongSquareView(@NonNull Context context) {
        this(context, null);
    }

    public HuotongSquareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HuotongSquareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View convertView = inflate(getContext(), R.layout.fragment_home_focus_header_square, this);
        bulletinView = (BulletinView) convertView.findViewById(R.id.square_container);
        // The listener is on this whole view, not on the bulletin alone.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only acts when the context is HomeActivity; in any other host it does
                // nothing.
                if (getContext() instanceof HomeActivity) {
                    ((HomeActivity) getContext()).navigateTo("HUOTONG", null);
                    EventUtils.onEvent("HuotongSquare");
                }
            }
        });
    }

    public void setData(List<HuoTongShortSquareItem> list) {
        // Null or empty hides both the bulletin and this view, and the old adapter stays set.
        if (list == null || list.isEmpty()) {
            bulletinView.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            bulletinView.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
            // A fresh adapter is built on every non-empty call, replacing the previous one.
            bulletinView.setAdapter(new HuoTongSquareAdapter<HuoTongShortSquareItem>(getContext(), list), false);
        }
    }

    public void stopFlipping() {
        if (bulletinView != null) {
            // The bulletin is only stopped while it is flipping, so calling this when it is
            // already stopped does nothing.
            if (bulletinView.isFlipping()) {
                bulletinView.stopFlipping();
            }
        }
    }
}
