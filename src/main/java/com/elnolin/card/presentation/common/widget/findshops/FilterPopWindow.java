/*
 * Full-screen drop-down panel that lists one filter condition's options in a three-column grid and
 * reports reset or confirm through OnFilterConfirmListener. FilterBarView calls show with a tab
 * anchor and an index. show opens the window below the anchor, switches it to another condition,
 * or closes it when the open index is shown again. currentIndex records the last index passed to
 * show, and reset and confirm report that index. The adapter holds pending choices until
 * commitChecked. After that, updateCheckedIdList runs on the current condition before the listener
 * is told.
 */
package com.elnolin.card.presentation.common.widget.findshops;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.FilterConditionVo;
import com.elnolin.card.module.base.utils.ScreenUtils;
import com.elnolin.card.presentation.common.recyclerview.GridOffsetsItemDecoration;
import com.elnolin.card.utils.DisplayUtils;

import java.util.List;

public class FilterPopWindow extends PopupWindow {

    private List<FilterConditionVo> filterConditions;

    private Context context;

    private FilterItemAdapter adapter;
    private GridLayoutManager layoutManager;

    /**
     * Index of the condition last passed to show. It starts at 0 and is set at the end of every
     * show call.
     */
    private int currentIndex;

    private OnFilterConfirmListener confirmListener;

    @BindView(R.id.filter_window_layout)
    LinearLayout mFilterWindowLayout;
    @BindView(R.id.filter_window_tangle_iv)
    ImageView mTangleIV;
    @BindView(R.id.filter_window_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.filter_window_reset_text)
    TextView mResetTV;
    @BindView(R.id.filter_window_confirm_text)
    TextView mConfirmTV;

    public FilterPopWindow(Context context, List<FilterConditionVo> filterConditions) {
        super(context);
        this.filterConditions = filterConditions;
        this.context = context;
        initWindow();
        initContentView();
    }

    private void initWindow() {
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the window underneath keeps key focus; the transparent background
        // leaves all drawing to the content layout.
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true for ACTION_OUTSIDE consumes touches outside the window so they
                // stop here; all other events pass on to the content.
                return motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE;
            }
        });
    }

    private void initContentView() {
        View containerView = LayoutInflater.from(context).inflate(R.layout.layout_filter_pop_window, null, false);
        // Binding must come before initRecyclerView, which uses the bound RecyclerView.
        ButterKnife.bind(this, containerView);
        setContentView(containerView);
        initRecyclerView();
    }

    @OnClick(R.id.filter_window_container)
    public void onContainerClick() {
        dismissWithAnimation();
    }

    private void initRecyclerView() {
        adapter = new FilterItemAdapter(context);
        // Three columns; auto-measure is turned off on the manager right after it is built.
        layoutManager = new AutoGridLayoutManager(context, 3, DisplayUtils.dp2px(context, 250.0F), GridLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(1);
        itemDecoration.setHorizontalOffset(DisplayUtils.dp2px(context, 15.0F));
        itemDecoration.setVerticalOffset(DisplayUtils.dp2px(context, 20.0F));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    @OnClick(R.id.filter_window_reset_text)
    public void onResetClick() {
        // Clears every choice, commits the cleared state, then reports it the same way as a
        // confirm for the current condition.
        adapter.resetChecked();
        adapter.commitChecked();
        if (confirmListener != null) {
            filterConditions.get(currentIndex).updateCheckedIdList();
            confirmListener.onConfirm(currentIndex);
        }
        dismissWithAnimation();
    }

    @OnClick(R.id.filter_window_confirm_text)
    public void onConfirmClick() {
        adapter.commitChecked();
        // The condition's checked id list is refreshed only when a listener is set, and the window
        // closes either way.
        if (confirmListener != null) {
            filterConditions.get(currentIndex).updateCheckedIdList();
            confirmListener.onConfirm(currentIndex);
        }
        dismissWithAnimation();
    }

    public void dismissWithAnimation() {
        // The window is dismissed first, and only then does the exit animation start on its
        // layout.
        dismiss();
        mFilterWindowLayout.startAnimation(loadExitAnimation());
    }

    public void show(View view, int index) {
        if (isShowing()) {
            // The same index while open acts as a toggle and closes the window. A different index
            // re-targets the open window without showing it again.
            if (index != currentIndex) {
                updateTangle(index);
                updateContents(index);
            } else {
                dismissWithAnimation();
            }
        } else {
            updateTangle(index);
            updateContents(index);
            // Below N, showAsDropDown places the window lifted 5 dp, so it overlaps the anchor's
            // bottom edge.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                showAsDropDown(view, 0, -DisplayUtils.dp2px(context, 5.0F));
            } else {
                // 适配7.1
                int[] location = new int[2] ;
                view.getLocationOnScreen(location) ;
                // From N on, the screen y is computed by hand. An anchor top of 200 px, a height
                // of 120 px and 5 dp at 3x density (15 px) give y = 305. On N_MR1 the height is
                // cut to the screen height minus y, so the window ends at the screen bottom.
                int y = location[1] + view.getHeight() - DisplayUtils.dp2px(context, 5.0F);
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    setHeight(ScreenUtils.getScreenHeight(context) - y);
                }
                showAtLocation(view, Gravity.NO_GRAVITY, 0, y);
            }
            mFilterWindowLayout.startAnimation(loadEnterAnimation());
        }
        // Updated even when the same index has just closed the window.
        currentIndex = index;
    }

    private Animation loadEnterAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.anim_filter_pop_enter);
    }

    private Animation loadExitAnimation() {
        return AnimationUtils.loadAnimation(context, R.anim.anim_filter_pop_exit);
    }

    private void updateTangle(int index) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin puts the arrow's left edge at the centre of tab index out of n equal
        // tabs: width × (2·index+1) / (2n). With 1080 px and 4 tabs, index 1 gives 1080 × 3 / 8 =
        // 405, the middle of the 270–540 px cell.
        params.setMargins(ScreenUtils.getScreenWidth(context) * (1 + index * 2) / (filterConditions.size() * 2), 0, 0, 0);
        mTangleIV.setLayoutParams(params);
    }

    private void updateContents(int index) {
        adapter.setData(filterConditions.get(index).getTypeContents());
        // Scrolling back to the top keeps the previous condition's scroll offset from carrying
        // over to the new list.
        mRecyclerView.scrollToPosition(0);
    }

    public void setConfirmListener(OnFilterConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnFilterConfirmListener {
        void onConfirm(int position);
    }

}
