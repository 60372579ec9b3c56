/*
 * Bridges the upgrade checker to JudgeMainActivity. When an update is wanted, it records the
 * latest version code and shows the progress panel; it then mirrors download progress and hides
 * the panel on dismiss or when the check ends. Every UI change is posted through runOnUiThread as
 * a small Runnable. onResult always runs the page's JavaScript callback with the current version
 * name, then either shows an error dialog or sets the first-open flag.
 */
package com.zennotec.android.judge.main.activity;

import android.app.Activity;

import com.library.android.widget.utils.MyCustomDialog;
import com.library.android.widget.utils.WidgetPackageUtils;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.judge.R;
import com.zennotec.android.platform.upgrade.DefaultUpgradeListener;
import com.zennotec.android.platform.upgrade.UpgradeInfo;

/**
 * 强制升级的回调
 */
class ForceUpdateCallback extends DefaultUpgradeListener {

	final JudgeMainActivity activity;

	private final String callBackJS;

	ForceUpdateCallback(final JudgeMainActivity activity, Activity context,
			String callBackJS) {
		super(context);
		this.activity = activity;
		this.callBackJS = callBackJS;
	}

	@Override
	public void onDismiss() {
		activity.runOnUiThread(new HideContentTask(this));
	}

	@Override
	public boolean shouldUpdate(UpgradeInfo info) {
		// Stored on the activity so onResult can compare it with the installed version code later.
		activity.latestVersionCode = info.getLatestVersionCode();
		activity.runOnUiThread(new ShowContentTask(this));
		return super.shouldUpdate(info);
	}

	@Override
	public void onProgress(int progress) {
		super.onProgress(progress);
		activity.runOnUiThread(new ProgressUpdateTask(this, progress));
	}

	@Override
	public void onResult(boolean result, String errorMsg) {

		String curVersion = WidgetPackageUtils.getVersionName();
		
		activity.execJs(callBackJS, curVersion);

		int curVersionCode = WidgetPackageUtils.getVersionCode();

		if (!result) {
			MyCustomDialog.Builder builder = new MyCustomDialog.Builder(
					activity);
			builder.setCancelable(false);
			builder.setTitle(activity.getResources().getString(
					R.string.widget_update_error_title));

			// Picks the error message by comparing versions. For example, installed 5 against
			// latest 7 gives msg1, while installed 8 against latest 7 gives msg2.
			if (curVersionCode <= activity.latestVersionCode) {
				builder.setMessage(activity.getResources().getString(
						R.string.widget_update_error_msg1));
			} else {
				builder.setMessage(activity.getResources().getString(
						R.string.widget_update_error_msg2));
			}

			builder.setPositiveButton(
					activity.getResources()
							.getString(R.string.widget_ok_label),
					new DismissDialogListener(this));
			builder.create().show();
		} else {
			// 成功，标记成功
			MessageHelper.setFirstOpenApp(true);
		}
		activity.runOnUiThread(new HideContentOnFinishTask(this));
	}

}
