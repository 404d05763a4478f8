/*
 * Wraps an inflated search bar made of a RecCircleFrameLayout background, an EditText and a clear
 * icon, all bound by ButterKnife. Styled attributes set the hint, colours, gravity and whether the
 * field can be edited. initView applies these after binding, because the views do not exist before
 * inflation. A TextWatcher shows or hides the clear icon, left-aligns typed text and forwards the
 * trimmed text to an optional listener. The keyboard's search action forwards the text to a second
 * listener and drops focus. While not editable, the bar intercepts every touch, so its children
 * receive none.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;

public class SearchView extends FrameLayout {

    private String mHint;
    /**
     * Zero means "not set" for all three colours, because initView applies only non-zero values; a
     * colour whose int value is 0 is therefore skipped.
     */
    private int mBackgroundColor = 0;
    private int mHintColor = 0;
    private int mTextColor = 0;
    private int mGravity = Gravity.LEFT;
    /**
     * The one-argument constructor reads no attributes and leaves this false, so such a bar starts
     * disabled and intercepts touches.
     */
    private boolean mEditable;
    @BindView(R.id.search_bar_layout)
    RecCircleFrameLayout mSearchLayout;
    @BindView(R.id.search_bar_edit)
    EditText             mSearchEdit;
    @BindView(R.id.search_bar_delete)
    ImageView            mSearchDelete;
    private TextWatcher mTextWatcher;

    public SearchView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchView);
        // Indices 17 to 22 supply the hint, background, hint colour, text colour, editability and
        // gravity; absent values keep the field defaults.
        mHint = a.getString(20);
        mBackgroundColor = a.getColor(17, mBackgroundColor);
        mHintColor = a.getColor(18, mHintColor);
        mTextColor = a.getColor(19, mTextColor);
        mEditable = a.getBoolean(21, mEditable);
        mGravity = a.getInt(22, mGravity);
        a.recycle();
    }

    private void initView() {
        // Inflating with this as root attaches the layout directly, and ButterKnife.bind must run
        // before any bound field is used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_bar, this);
        ButterKnife.bind(this, view);
        if (mBackgroundColor != 0) mSearchLayout.setBackgroundColor(mBackgroundColor);
        if (mHintColor != 0) mSearchEdit.setHintTextColor(mHintColor);
        if (mTextColor != 0) mSearchEdit.setTextColor(mTextColor);
        if (!TextUtils.isEmpty(mHint)) mSearchEdit.setHint(mHint);
        if (mEditable) mSearchEdit.setEnabled(true);
        else mSearchEdit.setEnabled(false);
        // The configured gravity applies while the field is empty; the watcher switches to LEFT
        // once text exists and restores this value when it is cleared.
        mSearchEdit.setGravity(mGravity);
        mSearchDelete.setVisibility(GONE);
        initListeners();
    }

    private void initListeners() {
        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                // The text is trimmed, so "  cafe " is delivered as "cafe" and whitespace-only
                // input as an empty string.
                String content = mSearchEdit.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mEditorActionListener != null)
                        mEditorActionListener.onEditorAction(content);
                    // Only the search action is consumed; other actions return false so the
                    // EditText's default handling runs.
                    setEditFocus(false);
                    ret = true;
                }
                return ret;
            }
        });
        mTextWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Guards against the bound field having been nulled by the binding's unbind.
                if (mSearchDelete != null) {
                    if (TextUtils.isEmpty(mSearchEdit.getText())) {
                        mSearchEdit.setGravity(mGravity);
                        mSearchDelete.setVisibility(View.GONE);
                    } else {
                        mSearchEdit.setGravity(Gravity.LEFT);
                        mSearchDelete.setVisibility(View.VISIBLE);
                    }
                    if (mTextChangeListener != null) {
                        String content = mSearchEdit.getText().toString().trim();
                        mTextChangeListener.onTextChange(content);
                    }
                }
            }

            public void afterTextChanged(Editable s) {

            }
        };
        mSearchEdit.addTextChangedListener(mTextWatcher);
        mSearchDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides this icon, restores the
                // configured gravity and reports an empty string to the text listener.
                mSearchEdit.setText("");
            }
        });
    }

    /**
     * Both listeners are optional and null until set; every call site checks for null first.
     */
    private OnTextChangeListener mTextChangeListener;
    private OnEditorActionListener mEditorActionListener;

    @SuppressWarnings("unused")
    public void setEditorActionListener(OnEditorActionListener listener) {
        this.mEditorActionListener = listener;
    }

    @SuppressWarnings("unused")
    public void setTextChangeListener(OnTextChangeListener mTextChangeListener) {
        this.mTextChangeListener = mTextChangeListener;
    }

    @SuppressWarnings("unused")
    public void setSearchEditText(String text) {
        mSearchEdit.setText(text);
    }

    @SuppressWarnings("unused")
    public void setSearchEditEnable(boolean enable) {
        // onInterceptTouchEvent reads mEditable, so this keeps touch interception in step with the
        // field's enabled state.
        mEditable = enable;
        mSearchEdit.setEnabled(enable);
    }

    public void setEditFocus(boolean focused) {
        if (focused) mSearchEdit.requestFocus();
        else mSearchEdit.clearFocus();
    }

    public void removeTextWatcher() {
        // After removal, the clear icon and gravity stop following the text and the text listener
        // is no longer called; nothing in this class adds the watcher back.
        mSearchEdit.removeTextChangedListener(mTextWatcher);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the edit field is not editable, all touch events are intercepted by this view
        return !mEditable;
    }

    public interface OnEditorActionListener {
        void onEditorAction(String text);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }
}
