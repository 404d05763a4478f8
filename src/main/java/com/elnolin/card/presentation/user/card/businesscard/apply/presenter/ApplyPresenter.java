/*
 * Connects the apply dialog's view to the company card store and the search forwarder through
 * asynchronous requests. Callbacks touch the view only while view.isActive() is true, and they
 * remove the loading dialog before showing anything. The only state kept between calls is
 * pageIndex: buildNearbyParam turns it into the page number of the next nearby-shop request, and
 * it grows by one after each page that loads. A non-null application result is also posted as
 * ApplySuccessEvent on the shared bus.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.presenter;

import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.data.entity.businesscard.EnterpriseVo;
import com.elnolin.card.data.entity.findshops.FireCardFindShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.NearbyShopConditionParam;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.api.EnterpriseCardApi;
import com.elnolin.card.data.api.SearchApi;
import com.elnolin.card.event.ApplySuccessEvent;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.card.businesscard.apply.contract.ApplyContract;

import java.util.ArrayList;
import java.util.List;

public class ApplyPresenter implements ApplyContract.Presenter {

    private ApplyContract.View2 view;
    private CompanyCardStore repository;
    /**
     * Page number of the next nearby-shop request, starting at 1. Only a successful load advances
     * it, so a page that failed is requested again on the next call.
     */
    private int pageIndex = 1;

    public ApplyPresenter(ApplyContract.View2 view) {
        this.view = view;
        this.repository = RepositoryFactory.createCompanyCardStore();
    }

    @Override
    public void start() {

    }

    @Override
    public void searchEnterprises(String enterpriseSuggest) {
        // Failures are ignored here, so the enterprises on screen stay as they were when a search
        // fails.
        repository.fetchEnterprises(enterpriseSuggest, new EnterpriseCardApi.EnterpriseListCallback() {
            @Override
            public void onSuccess(List<EnterpriseVo> list) {
                view.showEnterprises(list);
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
            }
        });
    }

    @Override
    public void stop() {

    }

    @Override
    public void applyBusinessCard(String enterpriseId) {
        view.showBaseLoadingProgressDialog();
        // Only the enterprise id is supplied; the first and third arguments are null.
        repository.applyBusinessCard(null, enterpriseId, null, new EnterpriseCardApi.ApplyCallback() {
            @Override
            public void onSuccess(ApplyBusinessCardVo vo) {
                // The view may have closed while the request ran, so nothing is shown unless it is
                // still active. A null result only removes the loading dialog.
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (vo != null) {
                        view.showApplyResult(vo);
                        // Posted only for a non-null result, after showApplyResult has started the
                        // result screen and closed the dialog.
                        BusProvider.getBus().post(new ApplySuccessEvent());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (errorInfo != null) {
                        String msg = errorInfo.getMessage();
                        // Falls back to the generic retry string when the server message is null
                        // or empty. A null ErrorInfo shows no toast at all.
                        view.showToast(TextUtils.isEmpty(msg) ? view.getString(R.string.apply_error_retry) : msg);
                    }
                }
            }
        });
    }

    @Override
    public void loadNearbyShops() {
        // The current pageIndex goes into the query, which is serialized with the shared Gson
        // instance because loadFireCardShops takes the query as a JSON string.
        NearbyParam param = buildNearbyParam(pageIndex);
        String json = GsonProvider.getGson().toJson(param);
        RepositoryFactory.createSearchForwarder().loadFireCardShops(json, new SearchApi.FireCardFindShopCallback() {
            @Override
            public void onLoaded(FireCardFindShopVo shopVo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // Advanced before the page reaches the view, so the next scroll-triggered call
                    // asks for the following page; for example, after page 1 arrives pageIndex is
                    // 2.
                    pageIndex++;
                    view.showNearbyShops(shopVo);
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    // On failure pageIndex stays the same and the view hides its load-more footer.
                    view.hideLoadMore();
                }
            }
        });
    }

    /**
     * Builds a fresh request on every call. It holds the page number, a page size of 10, the
     * latitude and longitude stored in UserPrefs, and one addition key whose id comes from
     * SearchConditionVo.BUSINESS_TYPE_MAP.
     */
    private NearbyParam buildNearbyParam(int pageIndex) {
        NearbyParam nearbyParam = null;
        if (nearbyParam == null) {
            nearbyParam = new NearbyParam();
        }

        if (nearbyParam.getNearbyShopConditionParam() == null) {
            nearbyParam.setNearbyShopConditionParam(new NearbyShopConditionParam());
        }

        nearbyParam.getNearbyShopConditionParam().setPage(pageIndex);
        // Fixed page size. With pageIndex 3 the request asks for page 3 with 10 shops per page.
        nearbyParam.getNearbyShopConditionParam().setPageSize(10);

        //坐标
        nearbyParam.getNearbyShopConditionParam().setLatitude(new UserPrefs(view.getActivity()).latitude().get());
        nearbyParam.getNearbyShopConditionParam().setLongitude(new UserPrefs(view.getActivity()).longitude().get());

        //选中标签
        List<NearbyShopConditionParam.AdditionKey> additionKeys = new ArrayList<>();
        NearbyShopConditionParam.AdditionKey additionKey = new NearbyShopConditionParam.AdditionKey();
        // Restricts results to the entry keyed company_card_id, so that entry must be present in
        // BUSINESS_TYPE_MAP.
        additionKey.setId(SearchConditionVo.BUSINESS_TYPE_MAP.get("company_card_id").getId());
        additionKeys.add(additionKey);
        nearbyParam.getNearbyShopConditionParam().setAdditionKey(additionKeys);

        return nearbyParam;
    }
}
