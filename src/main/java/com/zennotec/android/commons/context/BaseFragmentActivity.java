/*
 * FragmentActivity base that reports the time between each onResume and the following onPause to
 * ActivityTracker, which logs it as a duration trace.
 */
package com.zennotec.android.commons.context;

import android.support.v4.app.FragmentActivity;

import com.zennotec.android.commons.log.ActivityTracker;

/**
 * 支持fragment的Activity基类,记录Activity的运行时间
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
		//记录activity的运行时间及生命周期
		ActivityTracker.start(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.stop(this);
	}

}
