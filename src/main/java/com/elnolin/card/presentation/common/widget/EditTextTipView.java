/*
 * Builds an input field that inflates an EditText and a tip TextView into this LinearLayout and
 * shows an error tip until the text changes. setErrorTip makes the tip visible with a message. Any
 * later change, whether typed or set through setText, hides the tip again through the watcher.
 * Initial text and hint come from XML attributes at indexes 0 and 1.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.R;

public class EditTextTipView extends LinearLayout {

    private EditText editText;

    private TextView tipView;

    private TypedArray attributes;


    public EditTextTipView(Context context) {
        this(context, null);
    }

    public EditTextTipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the returned view is this layout itself and the two children
        // are looked up inside it.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_edit_tip, this, true);
        editText = (EditText) view.findViewById(R.id.edit_text);
        tipView = (TextView) view.findViewById(R.id.tip_text);

        attributes = context.obtainStyledAttributes(attrs, R.styleable.EditTextTipView);

        String editTextText = attributes.getString(0);
        if (editTextText != null) {
            // This runs before the watcher is attached, so the initial text does not hide
            // anything.
            editText.setText(editTextText);
        }

        String hintText = attributes.getString(1);
        if (hintText != null) {
            editText.setHint(hintText);
        }

        attributes.recycle();

        hideTipOnTextChange();
    }

    private void hideTipOnTextChange() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, so calling setText after setErrorTip hides the tip; to
                // keep a tip visible, set the text first.
                tipView.setVisibility(GONE);
            }
        });
    }

    public void setText(String text) {
        // Null and empty input both become an empty string.
        editText.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHintText(String text) {
        editText.setHint(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setErrorTip(String text) {
        tipView.setVisibility(VISIBLE);
        tipView.setText(text);
    }
}
