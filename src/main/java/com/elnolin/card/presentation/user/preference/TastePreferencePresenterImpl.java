/*
 * Loads and saves the user's taste preferences through UserSessionManager and reports the results
 * to the view. Both operations show the loading dialog first and remove it in either callback
 * before reporting. For saving, the edited preference is reduced to a PreferencesAttrVo that holds
 * only selected label ids and the spice level. That object is serialized with Gson and sent, or an
 * empty string is sent when nothing is selected.
 */
package com.elnolin.card.presentation.user.preference;

import com.elnolin.card.data.entity.user.AcridVo;
import com.elnolin.card.data.entity.user.LabelVo;
import com.elnolin.card.data.entity.user.PreferencesAttrVo;
import com.elnolin.card.data.entity.user.TasteLabelVo;
import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.data.api.LocalCache;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.api.MemberApiImpl;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 *口味推荐Presenter层接口实现。
 */
public class TastePreferencePresenterImpl implements TastePreferenceContract.TastePreferencePresenter {

    private TastePreferenceContract.TastePreferenceView view;

    private UserSessionManager dataSource;
    private String userId;


    /**
     * 构造方法
     *
     * @param view　展示口味推荐的View
     */
    public TastePreferencePresenterImpl(TastePreferenceContract.TastePreferenceView view, String userId) {
        this.view = view;

        this.userId = userId;

        // Builds the data source from shared singletons: the local cache, and the member API over
        // the shared HTTP manager.
        LocalCache localCache = LocalCache.getInstance();
        MemberApi mRemoteApi = MemberApiImpl.getInstance(HttpManager.getInstance());
        this.dataSource = UserSessionManager.getInstance(localCache, mRemoteApi);
    }

    @Override
    public void start() {
        // Starting the presenter fetches fresh data at once.
        loadPreference();
    }

    @Override
    public void stop() {
    }

    /**
     * 加载数据
     */
    @Override
    public void loadPreference() {
        view.showBaseLoadingProgressDialog();
        dataSource.getUserTastePrefer(userId, new MemberApi.TastePreferCallback() {
            @Override
            public void onSuccess(UserTastePreferVo userTastePreference) {
                view.removePrevDialog();
                view.showPreference(userTastePreference);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                view.removePrevDialog();
                // On failure, the error's message is shown as a toast and then onLoadFailed is
                // called; showPreference is not called.
                view.showErrorToast(error.getMessage());
                view.onLoadFailed();
            }
        });
    }

    /**
     * 保存喜欢菜品口味
     */
    @Override
    public void savePreference(UserTastePreferVo userTastePreference) {
        view.showBaseLoadingProgressDialog();
        PreferencesAttrVo preferencesAttrVo = buildPreferencesAttr(userTastePreference);
        String data;
        // A null from buildPreferencesAttr means there is no selection at all, and it becomes an
        // empty string rather than JSON.
        if (preferencesAttrVo != null) {
            data = GsonProvider.getGson().toJson(preferencesAttrVo);
        } else {
            data = "";
        }
        dataSource.updateTastePrefer(data, new MemberApi.ChangeCallback() {
            @Override
            public void onSuccess() {
                view.removePrevDialog();
                view.showSaveResult(true);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                view.removePrevDialog();
                // The error details are dropped; the view only learns that saving failed.
                view.showSaveResult(false);
            }
        });
    }

    /**
     * For the dislike and like lists, walks each label group's main materials and keeps the ids
     * marked selected, in list order. For example, dislike groups [{3 selected, 5 not}, {7
     * selected}] give dislikeLabelInfo [3, 7]. A result with nothing selected leaves the field
     * unset rather than empty. For spice, the last selected entry wins if several are marked.
     */
    private PreferencesAttrVo buildPreferencesAttr(UserTastePreferVo userTastePreference) {
        PreferencesAttrVo preferencesAttrVo = new PreferencesAttrVo();
        if (userTastePreference.getDislikeLabelList() != null && !userTastePreference.getDislikeLabelList().isEmpty()) {
            List<Integer> dislikeLabelInfo = new ArrayList<Integer>();
            for (int i = 0; i < userTastePreference.getDislikeLabelList().size(); i++) {
                TasteLabelVo tasteLabelVo = userTastePreference.getDislikeLabelList().get(i);
                for (int j = 0; j < tasteLabelVo.getMainMaterialList().size(); j++) {
                    if (tasteLabelVo.getMainMaterialList().get(j).getIsSelected() == LabelVo.SELECTED) {
                        dislikeLabelInfo.add(tasteLabelVo.getMainMaterialList().get(j).getLabelId());
                    }
                }
            }
            if (!dislikeLabelInfo.isEmpty()) {
                preferencesAttrVo.setDislikeLabelInfo(dislikeLabelInfo);
            }
        }

        if (userTastePreference.getAcridList() != null && !userTastePreference.getAcridList().isEmpty()) {
            for (int i = 0; i < userTastePreference.getAcridList().size(); i++) {
                if (userTastePreference.getAcridList().get(i).getIsSelected() == AcridVo.SELECTED) {
                    preferencesAttrVo.setAcridLevel(userTastePreference.getAcridList().get(i).getAcridLevel());
                }
            }
        }

        if (userTastePreference.getLikeLabelList() != null && !userTastePreference.getLikeLabelList().isEmpty()) {
            List<Integer> likeLabelInfo = new ArrayList<Integer>();
            for (int i = 0; i < userTastePreference.getLikeLabelList().size(); i++) {
                TasteLabelVo tasteLabelVo = userTastePreference.getLikeLabelList().get(i);
                for (int j = 0; j < tasteLabelVo.getMainMaterialList().size(); j++) {
                    if (tasteLabelVo.getMainMaterialList().get(j).getIsSelected() == LabelVo.SELECTED) {
                        likeLabelInfo.add(tasteLabelVo.getMainMaterialList().get(j).getLabelId());
                    }
                }
            }
            if (!likeLabelInfo.isEmpty()) {
                preferencesAttrVo.setLikeLabelInfo(likeLabelInfo);
            }
        }

        // Diet is never set here. So null is returned only when the level is still -1, no label
        // was selected, and the object's diet is still null.
        if (preferencesAttrVo.getAcridLevel() == -1 && preferencesAttrVo.getDiet() == null && preferencesAttrVo.getDislikeLabelInfo() == null && preferencesAttrVo.getLikeLabelInfo() == null) {
            return null;
        }
        return preferencesAttrVo;
    }
}
