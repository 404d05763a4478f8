/*
 * Re-exports resource IDs of the application's R under nested classes grouped by resource type, so
 * base-module code refers to them through ModuleR. Each field only copies its R counterpart, so
 * field names, spelling included, must match existing R entries or compilation fails.
 */
package com.elnolin.card.module.base;

import com.elnolin.card.R;

/**
 * 基础模块资源，指向应用的 R
 */
public final class ModuleR {

    /**
     * The only string ID exposed here; add others alongside it under the same R name.
     */
    public static final class Strings {
        public static final int module_base_error_genernal = R.string.module_base_error_genernal;
    }

    public static final class Layout {
        public static final int module_base_actionbar_normal = R.layout.module_base_actionbar_normal;
        public static final int module_base_dialog_progress_animate = R.layout.module_base_dialog_progress_animate;
        public static final int module_base_layout_toast_cusm = R.layout.module_base_layout_toast_cusm;
    }

    public static final class Colors {
        public static final int module_base_action_bar_bg = R.color.module_base_action_bar_bg;
    }

    public static final class Id {
        public static final int ab_round_tip_view = R.id.ab_round_tip_view;
        public static final int action_bar_left_view = R.id.action_bar_left_view;
        public static final int action_bar_right_view = R.id.action_bar_right_view;
        public static final int actionbar_title = R.id.actionbar_title;
        public static final int progress_text = R.id.progress_text;
        public static final int toast_cusm_tv = R.id.toast_cusm_tv;
    }

    /**
     * Holds drawable IDs, all taken from R.drawable.
     */
    public static final class IdConstants {
        public static final int app_bg_s0 = R.drawable.app_bg_s0;
        public static final int module_base_ic_common_top_back = R.drawable.module_base_ic_common_top_back;
        public static final int module_base_white_rounded_feeds_bg = R.drawable.module_base_white_rounded_feeds_bg;
    }

    public static final class Style {
        public static final int LoadingProgressDialogFragment = R.style.LoadingProgressDialogFragment;
    }
}
