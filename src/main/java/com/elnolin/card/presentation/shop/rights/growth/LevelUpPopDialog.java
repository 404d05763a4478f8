/*
 * Shows a full-screen level-up dialog. newInstance puts a grade object in the arguments, and
 * initData reads it back. initViews writes the grade number and name into both the small and the
 * large labels. It then either lists the privileges in a three-column grid or shows an empty-state
 * view. Tapping any grid item opens the member rights screen and dismisses the dialog. Showing
 * commits allowing state loss, and dismissal is passed on to an optional listener.
 */
package com.elnolin.card.presentation.shop.rights.growth;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.rights.GrowthDialogRightsDetailVo;
import com.elnolin.card.data.entity.rights.GrowthGradeVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.shop.rights.MemberRightsActivity;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_growth_level_up)
public class LevelUpPopDialog extends BaseDialogFragment {

    /**
     * Column count for the grid. It matches the adapter's position % 3 middle-column rule and its
     * three- or six-slot counts.
     */
    public static final int SPAN_COUNT = 3;
    @BindView(R.id.level_num_tv)
    TextView mLevelNumTV;
    @BindView(R.id.levelup_num_tv)
    TextView mBigLevelNumTV;
    @BindView(R.id.level_name_tv)
    TextView mLevelNameTV;
    @BindView(R.id.levelup_name_tv)
    TextView mBigLevelNameTV;
    @BindView(R.id.level_rights_rv)
    RecyclerView mRightsRV;
    @BindView(R.id.divider_view)
    View mDividerView;
    @BindView(R.id.member_rights_no_content)
    View mNoneTipsView;
    /**
     * When it is null, initViews binds nothing and the layout shows its defaults.
     */
    private GrowthGradeVo gradeVo;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Full-screen sizing, but unlike the growth dialog, no window animation is set.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.GrowthDialogFragment);
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.gradeVo = (GrowthGradeVo) bundle.getSerializable("growthGradeVo");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (gradeVo == null) {
            return;
        }
        // Both labels get the same text, for example grade 3 gives "V3".
        mLevelNumTV.setText("V" + gradeVo.getGrade());
        mBigLevelNumTV.setText("V" + gradeVo.getGrade());
        mLevelNameTV.setText(gradeVo.getGradeName());
        mBigLevelNameTV.setText(gradeVo.getGradeName());
        List<GrowthDialogRightsDetailVo> rightsList = gradeVo.getPrivilegeList();
        // A null or empty privilege list hides the grid and divider and shows the no-content tip.
        // No adapter is set in that case.
        if (rightsList == null || rightsList.size() < 1) {
            mRightsRV.setVisibility(View.GONE);
            mDividerView.setVisibility(View.GONE);
            mNoneTipsView.setVisibility(View.VISIBLE);
            return;
        }
        mRightsRV.setVisibility(View.VISIBLE);
        mDividerView.setVisibility(View.VISIBLE);
        mNoneTipsView.setVisibility(View.GONE);

        mRightsRV.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        GrowthRightsAdapter adapter = new GrowthRightsAdapter(rightsList);
        // Any item opens the member rights screen with an empty string. The dialog is then closed
        // directly, and the null check covers a click that arrives after the dialog is gone.
        adapter.setOnRightsClickListener(new GrowthRightsAdapter.RightsClickListener() {
            @Override
            public void onRightsClick() {
                MemberRightsActivity.start(getActivity(), "");
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mRightsRV.setAdapter(adapter);
    }

    @OnClick(R.id.close_iv)
    void clickClose() {
        dismiss();
    }

    @Override
    public void showAllowingStateLoss(FragmentManager manger, String tag) {
        // commit allowing state loss instead of the plain show()
        if (manger != null) {
            // Adding through a transaction lets the commit go ahead after the host state is saved,
            // at the risk of the add being lost on restore. A null manager shows nothing.
            FragmentTransaction transaction = manger.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            // The listener runs after the fragment's own dismissal handling, and only if one was
            // set.
            dismissListener.onDismiss(dialog);
        }
    }


    public static LevelUpPopDialog newInstance(GrowthGradeVo vo) {
        Bundle bundle = new Bundle();
        // This key must match the one read in initData.
        bundle.putSerializable("growthGradeVo", vo);
        LevelUpPopDialog dialog = new LevelUpPopDialog();
        dialog.setArguments(bundle);
        return dialog;
    }



}
