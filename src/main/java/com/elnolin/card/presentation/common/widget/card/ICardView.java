/*
 * A FrameLayout whose three standard constructors only forward to the superclass, adding no
 * layout, fields or behaviour of its own.
 */
package com.elnolin.card.presentation.common.widget.card;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ICardView extends FrameLayout{
    public ICardView(@NonNull Context context) {
        super(context);
    }

    public ICardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ICardView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
