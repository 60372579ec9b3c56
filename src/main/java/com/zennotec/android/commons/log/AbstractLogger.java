/*
 * Base logger that maps infoThrowable and errorThrowable onto the three-argument info and error
 * calls with a null message, leaving the rest of Logger2 to subclasses.
 */
package com.zennotec.android.commons.log;

abstract class AbstractLogger implements Logger2 {

	@Override
	public void infoThrowable(String tag, Throwable t) {
		info(tag, null, t);
	}

	@Override
	public void errorThrowable(String tag, Throwable t) {
		error(tag, null, t);
	}

}
