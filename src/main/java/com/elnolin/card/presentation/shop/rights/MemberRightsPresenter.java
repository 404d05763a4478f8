/*
 * Fetches a member's privilege details for an entity id and passes the result to a
 * RightsContract.View2. loadRights shows a loading dialog first. Both callbacks then remove that
 * dialog and show either the detail or an error message. A null detail on success counts as an
 * error and shows the system-busy string. start and stop do nothing.
 */
package com.elnolin.card.presentation.shop.rights;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.rights.MemberRightsDetailVo;
import com.elnolin.card.data.repository.MemberRightsDataSource;
import com.elnolin.card.data.api.MemberRightsApi;
import com.elnolin.card.module.error.ErrorInfo;

public class MemberRightsPresenter implements RightsContract.Presenter {

    private RightsContract.View2 view;
    private MemberRightsDataSource service;

    public MemberRightsPresenter(RightsContract.View2 view) {
        this.view = view;
        this.service = RepositoryFactory.createMemberRightsRepository();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    @Override
    public void loadRights(String entityId) {
        view.showBaseLoadingProgressDialog();
        service.loadMyPrivilege(entityId, new MemberRightsApi.MemberRightsDetailCallback() {
            @Override
            public void onSuccess(MemberRightsDetailVo detailVo) {
                // Callbacks act only while the view reports itself active; otherwise they return
                // without touching the view, which leaves its loading dialog as it is.
                if(view.isActive()){
                    view.removePrevDialog();
                    if(detailVo == null){
                        view.showError(view.getResources().getString(R.string.system_busy));
                    }else{
                        view.showDetail(detailVo);
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if(view.isActive()){
                    view.removePrevDialog();
                    view.showError(errorInfo.getMessage());
                }
            }
        });
    }
}
