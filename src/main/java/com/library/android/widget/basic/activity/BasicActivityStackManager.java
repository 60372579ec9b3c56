package com.library.android.widget.basic.activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open BasicActivity screens, in the order they were created. The top one serves as
 * the Context of dialogs and toasts that have no screen of their own.
 */
public class BasicActivityStackManager {

	private static final List<BasicActivity> activityStack = new ArrayList<BasicActivity>();

	public static synchronized void pushActivity(BasicActivity activity) {
		activityStack.remove(activity);
		activityStack.add(activity);
	}

	/**
	 * A screen is popped from finish() and again from onDestroy(): a second pop finds nothing.
	 */
	public static synchronized void popActivity(BasicActivity activity) {
		activityStack.remove(activity);
	}

	public static synchronized BasicActivity getCurrentActivity() {
		if (activityStack.isEmpty()) {
			return null;
		}
		return activityStack.get(activityStack.size() - 1);
	}

	public static synchronized ArrayList<BasicActivity> getBasicActivityByClassName(Class<?> clazz) {
		ArrayList<BasicActivity> activities = new ArrayList<BasicActivity>();
		for (BasicActivity activity : activityStack) {
			if (activity.getClass() == clazz) {
				activities.add(activity);
			}
		}
		return activities;
	}

	public static synchronized List<BasicActivity> getBasicActivityByClassName(String className) {
		ArrayList<BasicActivity> activities = new ArrayList<BasicActivity>();
		for (BasicActivity activity : activityStack) {
			if (activity.getClass().getName().equals(className)) {
				activities.add(activity);
			}
		}
		return activities;
	}
}
