/*
 * A ViewFlipper that rotates one child view per adapter position, using a flip interval and enter
 * and leave animations taken from XML attributes or the defaults. setAdapter replaces all
 * children, tags each with its index, optionally makes it clickable, and starts flipping. A click
 * goes through onClick, which reads the tag and forwards the index to the registered listener, if
 * one is set.
 */
package com.elnolin.card.presentation.common.widget.focus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.elnolin.card.R;

public class BulletinView extends ViewFlipper implements View.OnClickListener {

    private static final int DEFAULT_FLIP_INTERVAL = 5000;
    private static final int DEFAULT_ENTER_ANIM = R.anim.bulletin_item_enter;
    private static final int DEFAULT_LEAVE_ANIM = R.anim.bulletin_item_leave;

    // 配置：自动轮播的时间间隔
    private int mFlipInterval = DEFAULT_FLIP_INTERVAL;
    // 配置：item进入的效果
    private int mEnterAnim = DEFAULT_ENTER_ANIM;
    // 配置：item离开的效果
    private int mLeaveAnim = DEFAULT_LEAVE_ANIM;

    // 监听：item点击
    private BulletinItemClickListener mItemClickListener;

    public BulletinView(Context context) {
        super(context);
        applyConfig();
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // get attributes
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BulletinView);
        // Attributes are read by index 0-2, so this order must match the declaration order in
        // R.styleable.BulletinView. The interval is in milliseconds, as ViewFlipper expects.
        mFlipInterval = a.getInt(0, DEFAULT_FLIP_INTERVAL);
        mEnterAnim = a.getResourceId(1, DEFAULT_ENTER_ANIM);
        mLeaveAnim = a.getResourceId(2, DEFAULT_LEAVE_ANIM);
        // The TypedArray is released only after all three reads.
        a.recycle();

        // Applied after the attribute reads, so values from XML override the defaults.
        applyConfig();
    }

    // apply current configuration
    private void applyConfig() {
        setFlipInterval(mFlipInterval);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), mEnterAnim));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), mLeaveAnim));
    }


    /**
     * 设置适配器
     */
    public void setAdapter(BulletinAdapter adapter, boolean itemClickable) {
        // A null adapter leaves the current children and flipping state untouched.
        if (adapter != null) {
            if (getChildCount() > 0) {
                stopFlipping();
                removeAllViews();
            }
            for (int i = 0; i < adapter.getCount(); ++i) {
                View view = adapter.getView(i);
                // The tag carries the child's index so that onClick can report a position.
                view.setTag(i);
                addView(view);

                if (itemClickable) {
                    view.setOnClickListener(this);
                }
            }
            // Flipping starts even when the adapter produced no views.
            startFlipping();
        }
    }


    /**
     * item点击监听接口
     */
    public interface BulletinItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 监听listener：item点击
     *
     * @param listener 监听listener
     */
    public void setOnBulletinItemClickListener(BulletinItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /*------------ 以下是方法重写和重载 -----------------------*/


    @Override
    public void onClick(View v) {
        // The tag is always the Integer set in setAdapter.
        int position = (int) v.getTag();
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(position);
        }
    }


}
