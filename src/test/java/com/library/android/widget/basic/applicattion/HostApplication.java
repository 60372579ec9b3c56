package com.library.android.widget.basic.applicattion;

import org.robolectric.RuntimeEnvironment;

/**
 * The library keeps the first application it meets (one per process on a device); Robolectric,
 * the host, creates one per test in the same process. A test points the library at its own.
 */
public class HostApplication {

	/** The library's handles point at this test's application. */
	public static void attach() {
		WidgetApplication app = (WidgetApplication) RuntimeEnvironment.getApplication();
		BasicApplication.basicApplication = app;
		WidgetApplication.widgetApplication = app;
	}
}
