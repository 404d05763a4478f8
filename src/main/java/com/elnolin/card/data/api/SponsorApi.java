/*
 * Declares the sponsorship and support-activity calls, each returning its result through a
 * callback that extends FailureCallback.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.sponsor.ActivitySwitchVo;
import com.elnolin.card.data.entity.sponsor.ReceivedSponsorShip;
import com.elnolin.card.data.entity.sponsor.SupportDetailInfo;
import com.elnolin.card.data.entity.sponsor.SupportRankInfo;

import java.util.List;

public interface SponsorApi {

    void getMyReceivedSponsorship(ReceivedSponsorShipCallback callback);

    void getActivitySwitch(String entityId,String orderId,String seatCode, ActivitySwitchCallback callback);

    /**
     * Support details are requested with a last_record_time value plus a page size, whereas the
     * rank below uses a page index. All paging values are strings, so the caller converts any
     * numbers.
     */
    void getSupportDetail(String lastRecordTime,String pageSize, SupportDetailCallback callback);

    void getSupportRank(String pageIndex,String pageSize, SupportRankCallback callback);

    interface SupportRankCallback extends FailureCallback {

        void onSuccess(List<SupportRankInfo> supportRankInfoList);

    }

    interface SupportDetailCallback extends FailureCallback {

        void onSuccess(List<SupportDetailInfo> supportDetailList);

    }

    interface ActivitySwitchCallback extends FailureCallback {

        void onSuccess(ActivitySwitchVo activitySwitchVo);

    }

    interface ReceivedSponsorShipCallback extends FailureCallback {

        void onSuccess(ReceivedSponsorShip receivedSponsorShip);

    }

}
