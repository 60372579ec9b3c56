/*
 * Party-side answer screen that fills in two menu actions of IntelligentAnswerActivity. The
 * cost-tools action opens "<base>/grxx/ssgj" in WebappActivity. The risk-assessment action opens
 * HookActivity with whatever URL is cached under "loginFxpgUrl", passed through without any check.
 */
package com.zennotec.android.party.appealargue.activity;

import android.content.Intent;

import com.zennotec.android.dzfylibrary.appealargue.activity.IntelligentAnswerActivity;
import com.zennotec.android.dzfylibrary.appealargue.audio.MessageHelper;
import com.zennotec.android.party.hook.activity.HookActivity;
import com.zennotec.android.party.webapp.activity.WebappActivity;

public class IntelligentAnswerPartyActivity extends IntelligentAnswerActivity {


    @Override
    public void onCostToolsClick() {
        Intent intent = new Intent(this, WebappActivity.class);
        intent.putExtra("url",
                new StringBuilder(String.valueOf(MessageHelper.getBaseUrl())).append("/grxx/ssgj")
                        .toString());
        this.startActivity(intent);
    }

    @Override
    public void onRiskAssessmentClick() {
        // 风险评估
        Intent hookIntent = new Intent(IntelligentAnswerPartyActivity.this, HookActivity.class);
        hookIntent.putExtra("url", MessageHelper.getMemcacheValue("loginFxpgUrl"));
        startActivity(hookIntent);
    }
}
