/*
 * Prompts about Wi-Fi with two choices. The cancel text finishes the activity, and the settings
 * button opens the system Wi-Fi settings for a result with request code 1. When settings returns,
 * onActivityResult finishes this activity whatever the result code, so either choice ends the
 * prompt.
 */
package com.zennotec.android.conference.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zennotec.android.R;

public class WifiRemind extends Activity implements View.OnClickListener {
    
    private TextView cancelText;
    private Button settingsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_remind_layout);
        cancelText = (TextView) this.findViewById(R.id.cancel_text);
        cancelText.setOnClickListener(this);
        settingsButton = (Button) this.findViewById(R.id.wifi_settings);
        settingsButton.setOnClickListener(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cancel_text:
            this.finish();
            break;
        case R.id.wifi_settings:
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen off the back stack once the user
            // leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivityForResult(intent, 1);
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 closes the prompt; other request codes are ignored.
        switch (requestCode) {
        case 1:
            this.finish();
            break;
        default:
            break;
        }
    }
    
}
