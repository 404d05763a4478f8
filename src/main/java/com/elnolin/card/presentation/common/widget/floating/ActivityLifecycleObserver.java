/*
 * Lifecycle callbacks that attach the floating layer to each resumed activity and detach it on
 * pause, skipping activities named in excludedActivities. The static block runs once, when the
 * class is first loaded. It may replace the global debug API URL with the one stored in the user
 * config store, copies the stored build type into GlobalEnv, and registers MarkerActivity as
 * excluded.
 */
package com.elnolin.card.presentation.common.widget.floating;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.config.AppConfig;
import com.elnolin.card.presentation.shop.MarkerActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {


	/**
	 * Holds fully qualified class names, matched exactly.
	 */
	private static List<String> excludedActivities = new ArrayList<>();

	static {
		UserConfigStore sessionRepository = RepositoryFactory.createUserConfigStore();

		AppConfig.debugConsumerApiUrl = "".equals(sessionRepository.getDebugUrl()) ? AppConfig.debugConsumerApiUrl : sessionRepository.getDebugUrl();

		GlobalEnv.setBuildType(sessionRepository.getBuildType());

		excludedActivities.add(MarkerActivity.class.getName());
	}

	/**
	 * Returns false only for an exact name match; a null or empty name is always tracked.
	 */
	private boolean shouldTrack(String className) {
		if (excludedActivities != null) {
			for (String excludedActivityName : excludedActivities) {
				if (!TextUtils.isEmpty(className) && className.equals(excludedActivityName)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		// The leaving activity pauses before the next one resumes, so the single layer view is
		// removed from one window before it is added to the next.
		if (shouldTrack(activity.getClass().getName())) {
			FloatingLayer.getInstance().show(activity);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (shouldTrack(activity.getClass().getName())) {
			FloatingLayer.getInstance().hide();
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}
}
