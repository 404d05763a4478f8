/*
 * Builds a removable search tag from two children created in code: a padded, centred TextView with
 * a selector background, and a small close icon pinned to the top-right corner. Text, colour, size
 * and background can come from styled attributes or from setters. Click listeners receive the
 * tag's current text. The close icon starts hidden and appears on a long press once deletion is
 * enabled; tapping it then reports the text to the delete listener.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

@SuppressWarnings("WeakerAccess")
public class SearchTagView extends FrameLayout {

    protected TextView  mTextView;
    protected ImageView mDeleteView;
    protected String    mText;
    protected float     mTextSize;
    protected int       mTextColor;
    protected int       mTextBackground;
    private   Context   mContext;

    public SearchTagView(@NonNull Context context) {
        // Null attributes still run the attribute path, which then keeps every default set in
        // createTextView.
        this(context, null);
    }

    public SearchTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    /**
     * Order matters here. The context must be cached first because the create methods read
     * mContext, and the children must exist before applyAttrs writes into mTextView.
     */
    private void initAttrs(AttributeSet attrs) {
        initContext();
        initChildViews();
        applyAttrs(attrs);
    }

    private void initContext() {
        mContext = getContext();
    }

    private void applyAttrs(AttributeSet attrs) {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.SearchTagView);
        // Index 1 supplies the text; when it is absent the result is null, which the TextView
        // shows as empty.
        mText = a.getString(1);
        mTextView.setText(mText);
        // -1 is only a placeholder. hasValue decides whether the colour is applied, so the colour
        // from createTextView stays when none is given.
        mTextColor = a.getColor(2, -1);
        if (a.hasValue(2)) {
            mTextView.setTextColor(mTextColor);
        }
        // -1 marks an absent size. A dimension read this way is already in pixels, hence
        // COMPLEX_UNIT_PX.
        mTextSize = a.getDimension(3, -1);
        if (mTextSize != -1) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        // An absent resource id keeps the selector background from createTextView.
        mTextBackground = a.getResourceId(0, -1);
        if (mTextBackground != -1) {
            mTextView.setBackgroundResource(mTextBackground);
        }
        a.recycle();
    }

    private void initChildViews() {
        mTextView = createTextView();
        addView(mTextView);
        mDeleteView = createDeleteView();
        addView(mDeleteView);
    }

    private TextView createTextView() {
        TextView tv = new TextView(mContext);
        // Margins of 7dp on the sides and 5dp top and bottom inset the text's background from this
        // view's edges, so the 17dp close icon overlaps its top-right corner.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int vMargin = CommonUtils.dpToPx(mContext, 5f);
        int hMargin = CommonUtils.dpToPx(mContext, 7f);
        params.setMargins(hMargin, vMargin, hMargin, vMargin);
        params.gravity = Gravity.CENTER;
        tv.setLayoutParams(params);
        tv.setBackgroundResource(R.drawable.selector_search_tag);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.white30transparent));
        tv.setGravity(Gravity.CENTER);
        // The single-argument setTextSize treats 14 as scaled pixels.
        tv.setTextSize(14f);
        int hPadding = CommonUtils.dpToPx(mContext, 15f);
        int vPadding = CommonUtils.dpToPx(mContext, 8f);
        tv.setPadding(hPadding, vPadding, hPadding, vPadding);
        return tv;
    }

    private ImageView createDeleteView() {
        ImageView iv = new ImageView(mContext);
        int w = CommonUtils.dpToPx(mContext, 17f);
        int h = CommonUtils.dpToPx(mContext, 17f);
        LayoutParams params = new LayoutParams(w, h);
        // With only RIGHT gravity, the FrameLayout places the icon at the top-right. The 2dp
        // padding shrinks the image inside the 17dp square.
        params.gravity = Gravity.RIGHT;
        int padding = CommonUtils.dpToPx(mContext, 2f);
        iv.setPadding(padding, padding, padding, padding);
        iv.setLayoutParams(params);
        iv.setImageResource(R.drawable.close_touch);
        // Stays hidden until the long press from enableDeleteOnLongClick; no method in this class
        // hides it again.
        iv.setVisibility(GONE);
        return iv;
    }

    @SuppressWarnings("unused")
    public void setText(String text) {
        mText = text;
        mTextView.setText(text);
    }

    @SuppressWarnings("unused")
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        // Unlike the attribute path, which uses pixels, this overload reads the value as scaled
        // pixels.
        mTextView.setTextSize(textSize);
    }

    @SuppressWarnings("unused")
    public void setTextColor(@ColorInt int textColor) {
        mTextColor = textColor;
        mTextView.setTextColor(textColor);
    }

    @SuppressWarnings("unused")
    public void setTextBackground(@DrawableRes int textBackground) {
        mTextBackground = textBackground;
        mTextView.setBackgroundResource(textBackground);
    }

    public void setTextClickListener(final OnTextClickListener listener) {
        mTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mText is read at click time, so the listener receives any text set later through
                // setText.
                listener.onTextClick(v, mText);
            }
        });
    }

    @SuppressWarnings("unused")
    public void enableDeleteOnLongClick() {
        mTextView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mDeleteView.setVisibility(VISIBLE);
                // Returning true consumes the long press, so it does not also fire the text click
                // listener.
                return true;
            }
        });
    }

    @SuppressWarnings("unused")
    public void setDeleteClickListener(final OnDeleteClickListener listener) {
        mDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(v, mText);
            }
        });
        // Registering a delete listener also turns on the long press, since otherwise the hidden
        // icon could never be tapped.
        enableDeleteOnLongClick();
    }

    public interface OnTextClickListener {
        void onTextClick(View v, String text);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View v, String text);
    }
}
