/*
 * Toggle chip: a FrameLayout that inflates its own layout, flips a checked flag on each tap and
 * restyles itself to match. initView binds the text and icon views before its first setChecked
 * call, because setChecked writes to both. A tap goes through the click listener, which toggles,
 * restyles and then tells the optional OnCheckedListener. Calling setChecked directly restyles
 * without notifying anyone.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;

public class CheckedView extends FrameLayout {

    /**
     * Starts false, so every new view first shows the unchecked style.
     */
    private boolean checked;

    private OnCheckedListener listener;

    @BindView(R.id.checked_text)
    TextView mText;
    @BindView(R.id.checked_icon)
    ImageView mIcon;

    public CheckedView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CheckedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CheckedView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this view.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_checked, this);
        ButterKnife.bind(this, itemView);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the state after the toggle; for example, tapping an
                // unchecked view reports true.
                checked = !checked;
                setChecked(checked);
                if (listener != null) {
                    listener.onCheckedChanged(v, checked);
                }
            }
        });

        setChecked(checked);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Checked uses the read_txt_shape background, a visible icon and the
        // instance_red_status_bg text color. Unchecked uses gray_txt_shape and the title_common
        // color, and hides the icon with GONE so it takes no space.
        setBackgroundResource(this.checked ? R.drawable.read_txt_shape : R.drawable.gray_txt_shape);
        mIcon.setVisibility(this.checked ? VISIBLE : GONE);
        mText.setTextColor(this.checked ? ContextCompat.getColor(getContext(), R.color.instance_red_status_bg) : ContextCompat.getColor(getContext(), R.color.title_common));
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty text is ignored, keeping the current label.
     */
    public void setCheckedText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mText.setText(text);
        }
    }

    public interface OnCheckedListener {

        void onCheckedChanged(View view, boolean checked);

    }

}
