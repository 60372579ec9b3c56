package com.zennotec.android.commons.context;

import android.content.Context;

/**
 * 配合{@link com.zennotec.android.commons.context.ContextRegistry}实现
 * 在合适的时刻注册和获取上下文{@link android.content.Context}
 */
public interface ContextListener {

	/**
	 * ensure to receive "Application"
	 * 
	 * @param appContext
	 */
	void onContextAvailable(Context appContext);
}
