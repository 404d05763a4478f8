/*
 * Shows an unlocked achievement's picture, name, description and fire-seed score in a full-screen
 * dialog, with buttons to close it, open the achievement hybrid page, or fetch share data and open
 * a share popup. The achievement travels as a Serializable argument set by newInstance and read
 * back in initData, and initViews fills the bound views from it. onDismiss passes the dismissal on
 * to an optional listener, which lets a host such as AchievementPopActivity close itself.
 */
package com.elnolin.card.presentation.shop.firemember;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.FireMemberApi;
import com.elnolin.card.data.entity.firemember.AchievementDTO;
import com.elnolin.card.data.entity.firemember.FmShareInfoVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.privilege.share.SharePopWindow;

/**
 * 成就解锁弹窗：显示方式POP弹窗
 *
 */
@LayoutId(layoutId = R.layout.dialog_achievement_pop)
public class AchievementPopDialog extends BaseDialogFragment{

    @BindView(R.id.achievements_icon)
    SimpleDraweeView mAchievementSDV;
    @BindView(R.id.achievements_name)
    TextView mNameTV;
    @BindView(R.id.achievements_desc)
    TextView mDescTV;
    @BindView(R.id.achievements_score)
    TextView mScoreTV;

    private DialogInterface.OnDismissListener dismissListener;

    private AchievementDTO achievement;

    @Override
    protected void initData() {
        // Applies a no-title style with the GrowthDialogFragment theme; the argument key read
        // below must match the one newInstance writes.
        setStyle(STYLE_NO_TITLE, R.style.GrowthDialogFragment);

        Bundle bundle = getArguments();
        if (bundle != null) {
            achievement = (AchievementDTO) bundle.getSerializable("AchievementDTO");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has started, so it is sized here to fill the
        // screen with the content centred.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        if (achievement != null) {
            // An empty or null picture URL falls back to the bundled logo drawable; otherwise the
            // image view loads the URL.
            if(TextUtils.isEmpty(achievement.getPicUrl())) {
                mAchievementSDV.setImageResource(R.drawable.firevip_successbox_logo);
            } else {
                mAchievementSDV.setImageURI(achievement.getPicUrl());
            }
            mNameTV.setText(achievement.getAchievementName());
            mDescTV.setText(achievement.getContext());
            // The score string resource is formatted with the achievement's fire-seed value.
            mScoreTV.setText(getString(R.string.achievement_score, achievement.getFireSeedValue()));
        }
    }

    @OnClick(R.id.close_btn)
    void onClickClose() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.see_all_achievements)
    void onClickAllAchievement() {
        HybridRouter.getInstance().gotoHybrid(this, HybridRouter.getInstance().getBaseAuthEmbedUrlObject("fm_achievement_system"));
    }

    @OnClick(R.id.share_btn)
    void onShareClose() {
        if(achievement != null) {
            RepositoryFactory.createFireMemberForwarder()
                    .loadShareInfo(achievement.getAchievementRecordId(), new FireMemberApi.ShareInfoCallback() {
                        @Override
                        public void onLoaded(FmShareInfoVo fmShareInfoVo) {
                            // The reply arrives later, so a null result or a dialog that is no
                            // longer visible, for example already closed, means the share popup is
                            // not opened.
                            if (fmShareInfoVo == null || !isVisible()) {
                                return;
                            }
                            SharePopWindow.newInstance(fmShareInfoVo.getShareTitle(),
                                    fmShareInfoVo.getShareContent(), fmShareInfoVo.getShareImg(),
                                    fmShareInfoVo.getShareUrl(), R.drawable.ic_avatar_default)
                                    .showAllowingStateLoss(getFragmentManager(), "SharePopWindow");
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {

                        }
                    });
        }
    }

    public static AchievementPopDialog newInstance(AchievementDTO achievement) {
        Bundle argment = new Bundle();
        // Stored under the same key that initData reads back.
        argment.putSerializable("AchievementDTO", achievement);
        AchievementPopDialog fragment = new AchievementPopDialog();
        fragment.setArguments(argment);
        return fragment;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the base dismissal, so a host that finishes itself does so once
        // the dialog is already gone.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
