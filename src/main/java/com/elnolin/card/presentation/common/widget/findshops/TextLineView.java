/*
 * Stacks an inflated text view and a separate line view vertically and binds both through
 * ButterKnife while the view is built; setText writes to the text view.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;

public class TextLineView extends LinearLayout {

    @BindView(R.id.item_text)
    TextView mTextTV;
    @BindView(R.id.item_line)
    View     mLine;

    public TextLineView(Context context) {
        super(context);
        initView();
    }

    public TextLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Vertical orientation stacks the inflated children in the order the layout declares them.
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_text_line, this);
        // Every constructor runs this binding, and setText depends on it because it dereferences
        // mTextTV.
        ButterKnife.bind(this, view);
    }

    @SuppressWarnings("unused")
    public void setText(String text) {
        mTextTV.setText(text);
    }
}
