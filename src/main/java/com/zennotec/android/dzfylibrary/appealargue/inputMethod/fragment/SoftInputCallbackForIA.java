package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.view.View;

/**
 * What SoftInputMethodFragmentForIA tells the assistant screen: typed questions, voice input
 * (start, release, slide to cancel and back, results and failures), panel switches, the quick
 * topics and the tools.
 */
public interface SoftInputCallbackForIA {

    void sendTextMessage(String message);

    void onVoiceInputStart();

    void onVoiceButtonReleased();

    /** The finger slid up to cancel. */
    void onVoiceButtonHeld();

    /** The finger slid back. */
    void onVoiceButtonHoldEnd();

    /** Recognised text; flag 0 ends a sentence. */
    void appendVoiceText(String message, int flag);

    void showVoiceFailToast();

    void onInputFocusChanged(View view, boolean status);

    void onInputPanelShown();

    void onInputPanelHidden();

    void onVoicePanelShown();

    void onVoicePanelHidden();

    void onSystemUsageClick();

    void onLitigationProcedureClick();

    void onCaseProgressClick();

    void onHumanCareClick();

    void onCostToolsClick();

    void onRiskAssessmentClick();
}
