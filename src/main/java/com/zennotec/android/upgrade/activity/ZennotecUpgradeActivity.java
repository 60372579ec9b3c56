/*
 * Shows the upgrade dialog layout as this activity's content and holds its text and progress views
 * in fields.
 */
package com.zennotec.android.upgrade.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennotec.android.upgrade.R;

public class ZennotecUpgradeActivity extends Activity {
	
	private TextView upgradeTV;
	
	private ProgressBar upgradePB;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because findViewById searches only the inflated content
		// and would otherwise return null.
		setContentView(R.layout.zennotec_upgrade_dialog);
		upgradeTV = (TextView) findViewById(R.id.upgradeTV);
		upgradePB = (ProgressBar) findViewById(R.id.upgradePB);
	}
	
	
}
