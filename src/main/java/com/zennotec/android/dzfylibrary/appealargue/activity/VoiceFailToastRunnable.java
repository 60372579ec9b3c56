/*
 * Shows the same reusable failure toast as the IntelligentAnswerActivity variant, but stored on
 * AppealArgueActivity.toast. The toast is created once with bottom-centre gravity, and after that
 * only its text is reset.
 */
package com.zennotec.android.dzfylibrary.appealargue.activity;

import android.view.Gravity;
import android.widget.Toast;

class VoiceFailToastRunnable implements Runnable {
	
	final AppealArgueActivity activity;
	
	VoiceFailToastRunnable(AppealArgueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
			if(activity.toast == null){
				activity.toast = Toast
						.makeText(activity, "语音识别失败，请重试！", Toast.LENGTH_SHORT);
				activity.toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 500);
			}else{
				activity.toast.setText("语音识别失败，请重试！");
			}
			activity.toast.show();
	}
}
