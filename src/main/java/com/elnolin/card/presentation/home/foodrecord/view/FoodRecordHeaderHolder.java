/*
 * Fills the food record header row from a fire member record: VIP status, grade, this week's seed
 * count, the seeds needed for the next level and an optional achievement in progress. The upgrade
 * button, the header root and the achievement area all open the same hybrid fire member page and
 * log one tracking event.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;

class FoodRecordHeaderHolder extends RecyclerView.ViewHolder {
    private TextView speedText;
    private TextView levelText;
    private TextView totalFireSeedText;
    private Button upgradeButton;
    private View achievementContainer;
    private TextView shopNameText;
    private View headerRoot;

    public FoodRecordHeaderHolder(View itemView) {
        super(itemView);
        speedText = (TextView) itemView.findViewById(R.id.tv_speed);
        levelText = (TextView) itemView.findViewById(R.id.tv_level);
        totalFireSeedText = (TextView) itemView.findViewById(R.id.tv_total_get_fire_seed);
        upgradeButton = (Button) itemView.findViewById(R.id.btn_upgrade);
        achievementContainer = itemView.findViewById(R.id.rl_going_achievement_container);
        shopNameText = (TextView) itemView.findViewById(R.id.tv_shop_name);
        headerRoot = itemView.findViewById(R.id.ll_header_root);
    }

    /**
     * A null record leaves every view as it was, which for a recycled holder means the previous
     * record's text and listeners stay.
     */
    public void bind(final FoodRecordFragment fragment, FoodRecordFireVo fireRecord) {
        if (fireRecord != null) {
            Resources resources = speedText.getContext().getResources();
            if (fireRecord.isVip()) {
                speedText.setText(resources.getString(R.string.vip_text));
            } else {
                speedText.setText(resources.getString(R.string.not_vip_text));
            }
            // Each number is inserted into a localized format string from resources.
            levelText.setText(String.format(resources.getString(R.string.level_format), fireRecord.getFireGrade()));
            totalFireSeedText.setText(String.format(resources
                    .getString(R.string.current_week_total_get_fire_seed_format), fireRecord.getWeekFireSeed()));
            upgradeButton.setText(String.format(resources
                    .getString(R.string.upgrade_next_level_sub_seed), fireRecord.getFireSeedToNext()));
            // The button and the header root both get the same action; the achievement area is
            // added below only when shown.
            upgradeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoFireMember(fragment);
                }
            });
            headerRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoFireMember(fragment);
                }
            });
            // A count of 0 hides the whole achievement area, including its name and listener.
            if (fireRecord.getFireAchievingNum() == 0) {
                achievementContainer.setVisibility(View.GONE);
            } else {
                achievementContainer.setVisibility(View.VISIBLE);
                shopNameText.setText(
                        String.format(resources.getString(R.string.going_achievement_shop_format), fireRecord
                                .getAchievingName(), fireRecord.getFireAchievingNum()));
                achievementContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoFireMember(fragment);
                    }
                });
            }
        }
    }

    /**
     * Opens the embedded page built for "fm_first_page" from the fragment, then records a
     * "FireMember" tracking event.
     */
    private void gotoFireMember(FoodRecordFragment fragment) {
        HybridRouter.getInstance()
                .gotoHybrid(fragment, HybridRouter.getInstance().getBaseAuthEmbedUrlObject("fm_first_page"));
        EventUtils.trackEvent("FireMember");
    }
}
