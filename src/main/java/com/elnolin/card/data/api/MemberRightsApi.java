/*
 * Declares the callback-based member-rights calls MemberRightsApiImpl implements. Each takes an
 * entity id and a callback that adds a typed onSuccess to FailureCallback. The two path constants
 * are the endpoints for loadPrivilegeMe and loadMemberGrowth.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.rights.GrowthDialogVo;
import com.elnolin.card.data.entity.rights.MemberRightsDetailVo;
import com.elnolin.card.data.entity.rights.MyPrivilegeInfoVo;

public interface MemberRightsApi {

    String PRIVILEGE_ME_PATH = "/shopmember/v1/privilegeme";
    String GROWTH_PATH = "/shopmember/v1/member_growth";

    interface MemberRightsDetailCallback extends FailureCallback {
        void onSuccess(MemberRightsDetailVo data);
    }

    interface GrowthDialogCallback extends FailureCallback {
        void onSuccess(GrowthDialogVo data);
    }

    interface MyPrivilegeInfoCallback extends FailureCallback {
        void onSuccess(MyPrivilegeInfoVo data);
    }

    /**
     * This call has no path constant here; MemberRightsApiImpl posts it to a literal path.
     */
    void loadMyPrivilege(String entityId, MemberRightsDetailCallback callback);

    void loadMemberGrowth(String entityId, GrowthDialogCallback callback);

    void loadPrivilegeMe(String entityId, MyPrivilegeInfoCallback callback);
}
