package com.library.android.widget.basic.model;

/**
 * Carries a value out of a Runnable that runs on another thread.
 */
public class TransferBasicDataModel extends BasicModel {

	private int intType;

	public int getIntType() {
		return intType;
	}

	public void setIntType(int intType) {
		this.intType = intType;
	}
}
