/*
 * Pairs the skin presenter, which supplies skin entries as key-to-drawable-name maps, with the
 * view that displays such a list.
 */
package com.elnolin.card.presentation.user.changeskin;

import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.HashMap;
import java.util.List;

public class ChangeSkinContract {
    interface ChangeSkinPresenter extends Presenter {
        List<HashMap<String, String>> loadSkins();
    }

    interface ChangeSkinView extends BaseView {
        void showSkins(List<HashMap<String, String>> skins);
    }
}
