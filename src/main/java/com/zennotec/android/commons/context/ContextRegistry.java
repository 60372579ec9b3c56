/*
 * Singleton that hands the application context to every ContextListener. Listeners registered
 * before init are called during init; those registered afterwards are called at once inside
 * register.
 */
package com.zennotec.android.commons.context;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供在合适的时刻注册和获取上下文{@link Context}
 */
public enum ContextRegistry {
	INSTANCE;

	private List<ContextListener> registered;

	private Context applicationContext;

	private ContextRegistry() {
		registered = new ArrayList<ContextListener>();
	}

	/**
	 * Adding the same listener twice stores and notifies it twice.
	 */
	public void register(ContextListener l) {
		registered.add(l);
		if (applicationContext != null) {
			l.onContextAvailable(applicationContext);
		}
	}

	/**
	 * called by Application#onCreate
	 * 
	 * @param appContext
	 */
	public void init(Context appContext) {
		this.applicationContext = appContext;
		if (this.registered != null) {
			for (ContextListener l : registered) {
				l.onContextAvailable(appContext);
			}
		}
	}
}
