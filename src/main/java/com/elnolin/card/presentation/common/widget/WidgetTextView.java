/*
 * Row view with an optional left text, left and right images, a right-hand content text and a
 * divider. Construction inflates the layout into this view and reads the resource ids, the divider
 * flag and both text colors from XML attributes. updateViews then shows or hides each part, where
 * -1 marks an attribute that was not given. Afterwards only the right text can change, through
 * setText or getContentTextView.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;

/**
 * 带图片可以修改左侧文字、修改右侧文字、设置双侧文字颜色
 */

public class WidgetTextView extends FrameLayout {

    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private View dividerLine;

    /**
     * Each resource id is -1 when its attribute is absent, and updateViews hides that part.
     */
    private int leftTextResId;
    private int leftImageResId;
    private int rightImageResId;
    private boolean showDivider;


    public WidgetTextView(@NonNull Context context) {
        this(context, null);
    }

    public WidgetTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The order matters: the child views must exist before readAttributes sets their colors,
        // and updateViews needs the ids read from the attributes.
        initViews(context);
        readAttributes(context, attrs);
        updateViews();
    }


    private void updateViews() {
        if (leftTextResId != -1) {
            leftTextView.setVisibility(VISIBLE);
            leftTextView.setText(leftTextResId);
        } else {
            leftTextView.setVisibility(GONE);
        }

        if (leftImageResId != -1) {
            leftImageView.setVisibility(VISIBLE);
            leftImageView.setImageResource(leftImageResId);
        } else {
            leftImageView.setVisibility(GONE);
        }

        if (rightImageResId != -1) {
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageResource(rightImageResId);
        } else {
            rightImageView.setVisibility(GONE);
            // Without a right image, all margins of the right text are set to 0. This cast
            // requires the right text's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightTextView.getLayoutParams();
            rightParams.setMargins(0, 0, 0, 0);
            rightTextView.setLayoutParams(rightParams);
        }

        dividerLine.setVisibility(showDivider ? VISIBLE : GONE);
    }


    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_widget_textview, this, true);
        leftTextView = (TextView) rootView.findViewById(R.id.tv_left);
        rightTextView = (TextView) rootView.findViewById(R.id.tv_right);
        leftImageView = (ImageView) rootView.findViewById(R.id.iv_left);
        rightImageView = (ImageView) rootView.findViewById(R.id.iv_right);
        dividerLine = rootView.findViewById(R.id.divider_line);
    }


    /***
     * 填充view的属性集
     * @param context context
     * @param attrs   属性键值对,完成view的属性添加
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by index into the R.styleable.WidgetTextView array, so reordering that
        // attribute declaration changes what each read returns. The TypedArray is recycled in
        // finally even if a read throws.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WidgetTextView);
        try {
            leftTextResId = ta.getResourceId(0, -1);
            leftImageResId = ta.getResourceId(3, -1);
            rightImageResId = ta.getResourceId(2, -1);
            showDivider = ta.getBoolean(1, false);
            // When a color is missing, the left text defaults to white and the right text to the
            // white30transparent color resource.
            int leftColor = ta.getColor(5, context.getResources().getColor(R.color.white));
            int rightColor = ta.getColor(4, context.getResources().getColor(R.color.white30transparent));

            rightTextView.setTextColor(rightColor);
            leftTextView.setTextColor(leftColor);
        } finally {
            ta.recycle();
        }
    }


    /***
     * 设置右侧文字
     * @param resId 字符串资源ID
     */
    public void setText(int resId) {
        setText(getResources().getString(resId));
    }

    /***
     * 设置右侧文字，为空时不修改
     * @param text 文字
     */
    public void setText(String text) {
        // Null or empty text leaves the current text as it is, so this method cannot clear it;
        // getContentTextView gives direct access for that.
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setText(text);
        }
    }


    public TextView getContentTextView() {
        return rightTextView;
    }

}
