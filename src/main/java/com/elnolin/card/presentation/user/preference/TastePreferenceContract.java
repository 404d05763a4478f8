package com.elnolin.card.presentation.user.preference;

import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

/**
 *
 *口味推荐M、V、P抽象契约类。
 */
public interface TastePreferenceContract {

    /**
     * Ｖ层接口
     */
    interface TastePreferenceView extends BaseView {
        /**
         * 显示用户喜欢口味
         */
        void showPreference(UserTastePreferVo userTastePreference);

        /**
         * 显示保存结果
         */
        void showSaveResult(boolean success);

        /**
         * 加载失败
         */
        void onLoadFailed();
    }

    /**
     * P层接口
     */
    interface TastePreferencePresenter extends Presenter {
        /**
         * 保存用户喜欢口味
         */
        void savePreference(UserTastePreferVo userTastePreference);

        /**
         * 从远端获取最新数据
         */
        void loadPreference();
    }
}
