/*
 * Loads privileges for one entity through the repository and passes the result to the view. The
 * range type sent is the TAKEOUT or INDOOR ordinal of UseRangeType, chosen by the takeout flag.
 * Results are dropped while the view is inactive. A success is shown together with firstLoad,
 * which stays true until the first success reaches an active view, and a failure becomes an error
 * message.
 */
package com.elnolin.card.presentation.shop.privilege;

import com.elnolin.card.R;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.privilege.PrivilegeVo;
import com.elnolin.card.data.entity.privilege.PromotionVo;
import com.elnolin.card.data.repository.PrivilegeDataSource;
import com.elnolin.card.module.error.ErrorInfo;

public class PrivilegePresenter implements PrivilegeContract.Presenter {

    private PrivilegeContract.PrivilegeView view;

    private PrivilegeDataSource repository;

    private boolean takeout;

    private String entityId;

    private boolean firstLoad;

    public PrivilegePresenter(PrivilegeDataSource repository,String entityId,boolean takeout,PrivilegeContract.PrivilegeView view) {
        this.view = view;
        this.entityId = entityId;
        this.firstLoad = true;
        this.takeout = takeout;
        this.repository = repository;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadPrivilege() {
        // Example: takeout true sends UseRangeType.TAKEOUT.ordinal(), and false sends
        // INDOOR.ordinal().
        int type =  takeout ? PromotionVo.UseRangeType.TAKEOUT.ordinal():PromotionVo.UseRangeType.INDOOR.ordinal();
        repository.loadPrivilegeList(entityId, type, new PrivilegeApi.PrivilegeV2ListCallback() {
            @Override
            public void onSuccess(PrivilegeVo privilegeVo) {
                if (view.isActive()) {
                    view.showPrivilege(privilegeVo, firstLoad);
                    // Cleared only after an active view receives data, so a dropped result keeps
                    // the next one marked as the first load.
                    firstLoad = false;
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    // Code -99 maps to the network error string; any other code, or a null
                    // errorInfo, sends an empty message.
                    String errorMsg = "";
                    // -99: network error
                    if (errorInfo != null && errorInfo.getCode() == -99) {
                        errorMsg = view.getResources().getString(R.string.network_error_info);
                    }
                    view.showError(errorMsg);
                }
            }
        });
    }
}
