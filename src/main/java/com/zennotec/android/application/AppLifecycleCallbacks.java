package com.zennotec.android.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.library.android.widget.floatBall.FloatBallManager;

/**
 * Hides the float ball while another app is on top of this one, and shows it again when one of
 * this app's screens comes back to the front; the application's enabled flag marks a ball hidden
 * here.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	private final DzfyApplication application;

	AppLifecycleCallbacks(DzfyApplication application) {
		this.application = application;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		if (application.enabled) {
			application.enabled = false;
			FloatBallManager.showFloatBall(activity);
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (application.isOtherAppOnTop(activity)) {
			application.enabled = true;
			FloatBallManager.hideFloatBall(activity);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
