/*
 * Base web activity for the app's screens. After the parent's onCreate it registers two resource
 * ids in residMap. It launches ZXingCaptureActivity for QR scans and routes the result back, and
 * it turns forceUpdate into a no-op.
 */
package com.zennotec.android.widget.browser;

import android.content.Intent;
import android.os.Bundle;

import com.library.android.widget.browser.XWebViewActivity;
import com.zennotec.android.widget.zxing.ZXingCaptureActivity;

public class BasicXWebViewActivity extends XWebViewActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initResidMap();
	}
	@Override
	public void qRCodeCapture(String qRCodeCallBack) {
		jsCallBack.setJsCallbackQRCode(qRCodeCallBack);
		Intent intent = new Intent();
		intent.setClass(this, ZXingCaptureActivity.class);
		startActivityForResult(intent, 102);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 102 (QR scan) is handled only on RESULT_OK, and request 4 goes to cropImage
		// whatever the result code; neither reaches super.onActivityResult.
		if(102 == requestCode){
			if(resultCode == RESULT_OK){
				qRCodeCaptureCallBack(data);
			}
		}else if(4 == requestCode){
			super.cropImage(data);
		}else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void viewDidAppear() {
		super.viewDidAppear();
	}
	protected void initResidMap() {
		residMap.put("settingsadd", 2130837504);
		residMap.put("settingssearch", 2130837606);
	}
	@Override
	public void forceUpdate(String needForceUpdate) {
		/* do nothing */
	}

}
