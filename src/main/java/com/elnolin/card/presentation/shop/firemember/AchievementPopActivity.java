/*
 * Hosts the achievement-unlocked popup from any context: start packs an AchievementDTO into the
 * intent, onCreate reads it back and shows AchievementPopDialog, and the activity finishes when
 * the dialog is dismissed or when no achievement arrived.
 */
package com.elnolin.card.presentation.shop.firemember;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.data.entity.firemember.AchievementDTO;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

/**
 * 成就解锁弹窗：显示方式全局弹窗
 *
 */
public class AchievementPopActivity extends BaseActivity {

    private AchievementDTO achievement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAchievement();
        // Without an achievement there is nothing to show, so the activity closes at once rather
        // than staying as an empty screen.
        if (achievement == null) {
            finish();
        } else {
            AchievementPopDialog dialog = AchievementPopDialog.newInstance(achievement);
            // Finishing on dismiss ties the activity's life to the dialog, so closing the popup
            // also removes this host.
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            dialog.showAllowingStateLoss(getFragmentManager(), "AchievementPopDialog");
        }
    }

    private void loadAchievement() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            achievement = (AchievementDTO) bundle.getSerializable("AchievementDTO");
        }
    }

    /**
     * 启动成就弹窗页面，flag 为 0 时不设置 Intent flags
     */
    public static void start(Context context, AchievementDTO achievement, int flag) {
        if(context != null && achievement != null) {
            Intent intent = new Intent(context, AchievementPopActivity.class);
            intent.putExtra("AchievementDTO", achievement);
            // A flag of 0 keeps the intent's default flags; any other value replaces them, e.g.
            // FLAG_ACTIVITY_NEW_TASK when starting from a non-activity context.
            if (flag != 0) {
                intent.setFlags(flag);
            }
            context.startActivity(intent);
        }
    }
}
