/*
 * Password entry widget: it inflates a label, an EditText and a CheckBox into itself, binds them,
 * then applies XML attributes. Checking the box shows the typed characters and unchecking masks
 * them, with the cursor kept at the end either way. Every text edit is passed as the whole current
 * string to the single registered PasswordChangeListener, and getPassword reads the same text on
 * demand.
 */
package com.elnolin.card.presentation.common.widget.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;

public class PasswordView extends FrameLayout {

    /**
     * Receives the full current text after every edit, not just the changed part.
     */
    public interface PasswordChangeListener {
        void onPasswordChanged(String password);
    }

    /**
     * Single listener slot: setting a new one replaces the old one, and null stops the callbacks.
     */
    private PasswordChangeListener passwordListener;

    @BindView(R.id.password_name)
    TextView mPasswordNameTV;

    @BindView(R.id.password_edit)
    EditText mPasswordEditET;

    @BindView(R.id.password_check_box)
    CheckBox mPasswordCB;

    public PasswordView(@NonNull Context context) {
        this(context, null);
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Views must be inflated and bound before attributes are applied, because applyAttributes
     * writes into the bound fields.
     */
    private void init(AttributeSet attrs) {
        initViews();
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PasswordView);
        // Attributes are read by index 0, 1 and 2, so they follow the order of the PasswordView
        // styleable; an empty name or hint leaves the layout's own text in place.
        String passwordName = a.getString(0);
        if (!TextUtils.isEmpty(passwordName)){
            mPasswordNameTV.setText(passwordName);
        }
        String passwordHint = a.getString(1);
        if (!TextUtils.isEmpty(passwordHint)){
            mPasswordEditET.setHint(passwordHint);
        }
        // Defaults to false. The checked-change listener is already registered, so true runs it
        // and unmasks the field, while false on an unchecked box fires nothing.
        boolean passwordInputEnabled = a.getBoolean(2, false);
        mPasswordCB.setChecked(passwordInputEnabled);
        a.recycle();
    }

    private void initViews() {
        // Inflating with a root attaches the layout to this view and returns this view, so binding
        // against the returned view finds the children.
        View parent = inflate(getContext(), R.layout.view_password_input, this);
        ButterKnife.bind(this, parent);

        /** 密码显示与否 */
        mPasswordCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    // 如果选中，显示密码
                    mPasswordEditET.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    // Moves the cursor after the last character so it stays at the end once the
                    // display changes.
                    mPasswordEditET.setSelection(mPasswordEditET.getText().length());
                } else {
                    // 否则隐藏密码
                    mPasswordEditET.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mPasswordEditET.setSelection(mPasswordEditET.getText().length());
                }
            }
        });
        // 密码内容变化监听
        mPasswordEditET.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including text set from code, so the listener can be
                // called without the user typing.
                if (passwordListener != null){
                    passwordListener.onPasswordChanged(s.toString());
                }
            }
        });
    }

    /** 获得输入的密码 */
    public String getPassword() {
        return mPasswordEditET.getText().toString();
    }

    public void setPasswordHint(CharSequence hint){
        mPasswordEditET.setHint(hint);
    }

    /**
     * Returns the live EditText, so callers can change its input type, listeners or text directly.
     */
    public EditText getPasswordEdit(){
        return mPasswordEditET;
    }

    public void setPasswordEditListener(PasswordChangeListener passwordListener){
        this.passwordListener = passwordListener;
    }
}
