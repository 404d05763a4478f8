/*
 * Shows a four-character code entry as four single-character boxes fed from one EditText. Typing
 * goes into the EditText, whose watcher copies each character into the matching box, blanks the
 * rest and selects the next box to fill. The watcher calls the completion listener when the text
 * reaches four characters. Tapping any box focuses the EditText and opens the keyboard.
 * setVerificationCode and clearCode also go through the watcher, so the boxes always follow the
 * EditText's text. Binding must run before the box list is built, because binding fills the fields
 * the list reads.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeInputView extends LinearLayout {

    @BindView(R.id.verification_code_edit)
    EditText mVerifyEdit;
    @BindView(R.id.first_code_edit)
    TextView mFirstCodeEdit;
    @BindView(R.id.second_code_edit)
    TextView mSecondCodeEdit;
    @BindView(R.id.third_code_edit)
    TextView mThirdCodeEdit;
    @BindView(R.id.fourth_code_edit)
    TextView mFourthCodeEdit;

    private Context context;
    /**
     * Boxes in display order; box i shows character i of the code.
     */
    private List<TextView> codeViews;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context,
                                     @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_verification_code_input, this);
        // Fills the annotated fields and the click handler from the inflated layout.
        ButterKnife.bind(this);

        codeViews = new ArrayList<>();
        codeViews.add(mFirstCodeEdit);
        codeViews.add(mSecondCodeEdit);
        codeViews.add(mThirdCodeEdit);
        codeViews.add(mFourthCodeEdit);

        mVerifyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String changeCode = s.toString();
                // For example, the text "12" fills boxes 0 and 1 with "1" and "2".
                for (int i = 0; i < changeCode.length(); i++) {
                    codeViews.get(i).setText(changeCode.charAt(i) + "");
                    codeViews.get(i).setSelected(false);
                }
                // Boxes 2 and 3 are then blanked; this is also how deleting characters clears
                // boxes.
                for (int j = changeCode.length(); j < codeViews.size(); j++) {
                    codeViews.get(j).setText("");
                    codeViews.get(j).setSelected(false);
                }
                // Selects the box for the next character, limited to the last box: "12" selects
                // box 2, and 4 characters select box 3.
                codeViews.get(Math.min(changeCode.length(), codeViews.size() - 1)).setSelected(true);
                // Fires every time the text becomes exactly four characters, including after
                // setVerificationCode.
                if (changeCode.length() == 4 && inputCompleteListener != null) {
                    inputCompleteListener.onInputComplete(changeCode);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.first_code_edit, R.id.second_code_edit, R.id.third_code_edit, R.id.fourth_code_edit})
    void editClick() {
        // Focus comes first so the keyboard opened next is shown for the EditText that holds the
        // code.
        mVerifyEdit.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(mVerifyEdit, InputMethodManager.SHOW_FORCED);
    }

    public String getVerificationCode() {
        return mVerifyEdit.getText().toString();
    }

    public void setVerificationCode(String verificationCode) {
        mVerifyEdit.setText(verificationCode);
    }

    public void clearCode() {
        // Goes through the watcher, which blanks every box and selects the first.
        mVerifyEdit.setText("");
    }

    public void setOnInputCompleteListener(InputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    /**
     * Text set directly on the returned EditText updates the boxes through the same watcher.
     */
    public EditText getVerifyEdit() {
        return mVerifyEdit;
    }

    public interface InputCompleteListener {
        void onInputComplete(String code);
    }
}
