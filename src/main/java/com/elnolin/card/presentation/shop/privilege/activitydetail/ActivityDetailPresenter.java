/*
 * Presenter that fetches promotion activities from the privilege repository, parses the response
 * data with Gson and hands the result to the view. loadDetail fetches one list for entityId.
 * refresh and loadMore page through a list ten at a time, using the createTime of the last item
 * received as the cursor. Each callback first checks view.isActive, so results that arrive after
 * the view is gone are dropped.
 */
package com.elnolin.card.presentation.shop.privilege.activitydetail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.privilege.ProActivityVo;
import com.elnolin.card.data.repository.PrivilegeDataSource;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 营销活动列表
 * 
 */
public class ActivityDetailPresenter implements ActivityDetailContract.Presenter {

	private String entityId;

	private PrivilegeDataSource repository;

	private ActivityDetailContract.View view;
	
	/**
	 * Paging cursor: the createTime of the last item in the latest non-empty response, and 0
	 * before the first page.
	 */
	private long lastCreateTime;

	/**
	 * Set once an appended page comes back empty. loadMore then answers without a request until
	 * refresh clears the flag.
	 */
	private boolean noMoreData;

	public ActivityDetailPresenter(String entityId, ActivityDetailContract.View view) {
		this.entityId = entityId;
		this.view = view;
		repository = RepositoryFactory.createPrivilegeRepository();
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}

	@Override
	public void loadDetail() {
		repository.loadActivityList(entityId, createCallback(false));
	}

	private PrivilegeApi.ActivityListCallback createCallback(final boolean append) {
		return new PrivilegeApi.ActivityListCallback() {
			@Override
			public void onSuccess(ApiResponse response) {
				if (view.isActive()) {
					Gson gson = new GsonBuilder().create();
					List<ProActivityVo> data = gson.fromJson(response.getDataString(), new TypeToken<ArrayList<ProActivityVo>>() {
					}.getType());
					// Example: after a page ending at createTime T, loadMore asks for 10 items
					// from T. An empty answer there shows no-more-data, while an empty first load
					// shows the empty state and leaves noMoreData unchanged.
					if (data == null || data.isEmpty()) {
						if (append) {
							view.showNoMoreData();
							noMoreData = true;
						}else {
						    view.showEmpty();
						}
					} else {
						lastCreateTime = data.get(data.size() - 1).getCreateTime();
						if (append) {
							view.appendList(data);
						} else {
							view.showList(data);
						}

					}
				}
			}

			@Override
			public void onFailed(ErrorInfo errorInfo) {
				if (!view.isActive()) {
					return;
				}
				String errorMessage = "";
				// Only code -99 gets the network error text; any other failure, or a null
				// errorInfo, passes an empty message.
				if (errorInfo != null && errorInfo.getCode() == -99) {
					errorMessage = view.getResources().getString(R.string.network_error_info);
				}
				view.showErrorMessage(errorMessage);

			}
		};
	}

    @Override
    public void refresh() {
        lastCreateTime = 0;
        noMoreData = false;
        repository.loadMyActivityList(10, 0, createCallback(false));
    }

    @Override
    public void loadMore() {
        // Once the end has been reached, the notice is repeated without contacting the repository.
        if (noMoreData) {
            view.showNoMoreData();
        } else {
            repository.loadMyActivityList(10, lastCreateTime, createCallback(true));
        }

    }
}
