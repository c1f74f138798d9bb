/*
 * Initializes the Facebook SDK when the activity is created, marks the app active and inactive on
 * resume and pause, and logs funnel steps as app events.
 */
package com.rensanex.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rensanex.common.ActivityObserver;
import com.rensanex.common.IAnalyticsReporter;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

public class FacebookListener extends ActivityObserver implements IAnalyticsReporter {

	/**
	 * Stays null until onCreate runs, so funnel steps reported before then are dropped.
	 */
	AppEventsLogger logger = null;

	public FacebookListener() {
	}

	@Override
	public void onCreate(Activity activity) {
		Context context = activity.getApplicationContext();
		FacebookSdk.sdkInitialize(context);
		logger = AppEventsLogger.newLogger(activity);
	}

	@Override
	public void onResume(Activity activity) {
		// activateApp and deactivateApp bracket each stretch of time the activity spends in the
		// foreground.
		AppEventsLogger.activateApp(activity);
	}

	@Override
	public void onPause(Activity activity) {
		AppEventsLogger.deactivateApp(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void reportFunnelStep(String step) {
		if (logger != null) {
			logger.logEvent(step);
		}
	}
}
