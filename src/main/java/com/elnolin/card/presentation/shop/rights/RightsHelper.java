/*
 * Static helpers for member-rights screens: they pick a drawable for a right type, show a
 * growth-related dialog and open a rights web page. The web helper reads a base URL from the user
 * config store and appends entity_id and source query parameters. It then routes to the hybrid web
 * activity with that URL, a white-list flag and the current locale key.
 */
package com.elnolin.card.presentation.shop.rights;

import android.app.Activity;
import android.content.Context;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.rights.GrowthDialogVo;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.rights.growth.GrowthPopDialog;
import com.elnolin.card.presentation.shop.rights.growth.LevelUpPopDialog;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.InternationalUtils;

/**
 * <p>
 * 会员权益相关帮助函数
 * <p>
 */
public class RightsHelper {

    public static final int RIGHT_TYPE_COUNT = 7;

    public static int getRightIcon(int rightType) {
        int resId;
        // Types 1 to 4 have their own icon; 5 and every other value, including 0 and negatives,
        // fall back to the last icon.
        switch (rightType) {
            case 1:
                resId = R.drawable.rights_gv_card_icon;
                break;
            case 2:
                resId = R.drawable.rights_gv_birthday_icon;
                break;
            case 3:
                resId = R.drawable.rights_gv_jnr_icon;
                break;
            case 4:
                resId = R.drawable.rights_gv_zq_icon;
                break;
            default:
                resId = R.drawable.rights_gv_zdy_icon;
                break;
        }
        return resId;
    }

    public static void showGrowthDialog(GrowthDialogVo dialogVo, Activity activity, String entityId) {
        if (dialogVo == null || activity == null) {
            return;
        }
        // A level-up grade takes precedence: when both grade and growth detail are set, only the
        // level-up dialog is shown, and when neither is set nothing is shown.
        if (dialogVo.getGrowthGrade() != null) {
            LevelUpPopDialog dialog = LevelUpPopDialog.newInstance(dialogVo.getGrowthGrade());
            dialog.showAllowingStateLoss(activity.getFragmentManager(), "LevelUpPopDialog");
        } else if (dialogVo.getGrowthDetail() != null) {
            GrowthPopDialog dialog = GrowthPopDialog.newInstance(dialogVo.getGrowthDetail(), entityId);
            dialog.showAllowingStateLoss(activity.getFragmentManager(), "GrowthPopDialog");
        }
    }


    /**
     * 打开webView
     */
    public static void openRightsWeb(int type, String entityId, Context context) {
        UserConfigStore store = RepositoryFactory.createUserConfigStore();
        StringBuilder sp = new StringBuilder();
        // Example for type 1: the member description URL plus ?entity_id=<id>&source=App. Type 3
        // also adds customer_id from the user session. entityId is appended as given, without URL
        // encoding.
        if (type == 1) {
            CommonUtils.getString(R.string.right_web_str_01);
            sp.append(store.getMemberDescUrl()).append("?")
                    .append("entity_id=" + entityId)
                    .append("&source=App");
        } else if (type == 2) {
            CommonUtils.getString(R.string.right_web_str_02);
            sp.append(store.getMemberShopPrivilegeUrl()).append("?")
                    .append("entity_id=" + entityId)
                    .append("&source=App");
        } else if (type == 3) {
            CommonUtils.getString(R.string.right_web_str_03);
            sp.append(store.getMemberMyDetailUrl()).append("?")
                    .append("entity_id=" + entityId)
                    .append("&customer_id=" + RepositoryFactory.getUserSession().getCustomerId())
                    .append("&source=App");
        }
        // Reached for every type; a type other than 1, 2 or 3 leaves the builder empty, so the url
        // extra is an empty string.
        CardRouter.build("HybridWebActivity")
                .putExtra("url", sp.toString())
                .putExtra("isWhiteList", true)
                .putExtra("language", InternationalUtils.getLocaleKey())
                .start(context);
    }
}
