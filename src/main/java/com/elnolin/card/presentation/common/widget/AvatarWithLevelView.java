/*
 * Shows a round avatar image with an optional "V" level label under one inflated layout. The
 * constructor reads level and size attributes and inflates the child views. Later, the setters
 * store a value and then redraw only the part it affects; setAvatarAndLevel redraws both.
 */
package com.elnolin.card.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.ImageUtils;

public class AvatarWithLevelView extends LinearLayout {
    SimpleDraweeView avatarView;
    TextView levelView;
    private Context context;
    private String avatarUrl;
    /**
     * -1 means no level; any value above -1 shows the label.
     */
    private int level = -1;
    /**
     * Avatar size in dp; 0 or less keeps the 36 dp default and the layout's own size.
     */
    private int avatarSize;

    public AvatarWithLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarWithLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (this.context != null) {
            if (attrs != null) {
                TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.AvatarWithLevelView);
                if (typedArray != null) {
                    // Read by position within the styleable array, so the attribute order there
                    // fixes which value lands where.
                    level = typedArray.getInt(0, -1);
                    avatarSize = typedArray.getInt(1, -1);
                    typedArray.recycle();
                }
            }

            // Runs only with a non-null context, so the child view fields stay null without one.
            initViews();
        }
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.avatar_with_level_view, this);
        avatarView = (SimpleDraweeView) findViewById(R.id.avatar_icon);
        levelView = (TextView) findViewById(R.id.level_tv);
    }

    private void updateLevelText() {
        if (level > -1) {
            levelView.setVisibility(View.VISIBLE);
            // Level 0 still shows, as "V0"; level 3 shows "V3".
            levelView.setText("V" + level);
        } else {
            levelView.setVisibility(View.GONE);
        }
    }

    public void setLevel(int level) {
        this.level = level;
        updateLevelText();
    }

    public void updateAvatar() {
        int size = CommonUtils.dpToPx(context, 36f);
        // With avatarSize 48 both the layout params and the decode size become dpToPx(48);
        // otherwise only the 36 dp decode size is used.
        if (avatarSize > 0) {
            size = CommonUtils.dpToPx(context, avatarSize);
            ViewGroup.LayoutParams params = avatarView.getLayoutParams();
            params.width = size;
            params.height = size;
            avatarView.setLayoutParams(params);
        }
        ImageUtils.loadResizedImage(avatarView, avatarUrl, size, size);
    }

    /**
     * Reloads the image at once, even when the URL is unchanged.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        updateAvatar();
    }

    public void setAvatarAndLevel(String avatarUrl, int level) {
        this.avatarUrl = avatarUrl;
        this.level = level;
        refresh();
    }

    private void refresh() {
        updateLevelText();
        updateAvatar();
    }
}
