/*
 * Declares the member sign-in, achievement-sharing and level requests, with one callback type per
 * reply. Each callback adds an onLoaded for its parsed object to the failure method it inherits
 * from FailureCallback. The path constants are relative endpoint paths that the implementation
 * hands to its HTTP client.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.firemember.FmLevelVo;
import com.elnolin.card.data.entity.firemember.FmShareInfoVo;
import com.elnolin.card.data.entity.firemember.QuerySignRecordVo;
import com.elnolin.card.data.entity.firemember.SignInVo;

public interface FireMemberApi {

    String PATH_SIGN_RECORD = "/fm/sign/v1/sign_record";
    String PATH_CHECK_IN = "/fm/sign/v1/check_in";
    String PATH_ACHIEVEMENT_DETAIL = "/fm/v1/achievement_detail";
    String PATH_SHARE_ACHIEVEMENT = "/fm/achievement/v1/share_achievement";
    String PATH_LEVEL = "/fm/info/v1/level";

    public interface SignRecordCallback extends FailureCallback {
        void onLoaded(QuerySignRecordVo vo);
    }

    public interface CheckInCallback extends FailureCallback {
        void onLoaded(SignInVo signInVo);
    }

    /** The check-in callback as the sign-in dialog names it. */
    public interface SignInCallback extends CheckInCallback {
    }

    public interface ShareInfoCallback extends FailureCallback {
        void onLoaded(FmShareInfoVo fmShareInfoVo);
    }

    public interface FmLevelCallback extends FailureCallback {
        void onLoaded(FmLevelVo fmLevelVo);
    }

    void loadSignRecords(SignRecordCallback callback);

    /**
     * fromType is sent as the check-in request's source parameter, written as decimal text.
     */
    void checkIn(int fromType, CheckInCallback callback);

    /**
     * achievementRecordId is passed through unchanged as the achievement_record_id parameter.
     */
    void loadShareInfo(String achievementRecordId, ShareInfoCallback callback);

    void loadLevel(FmLevelCallback callback);
}
