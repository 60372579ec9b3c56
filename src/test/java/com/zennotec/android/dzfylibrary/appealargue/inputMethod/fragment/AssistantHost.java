/*
 * Hosts the assistant input panel for tests. onCreate gives the screen a bare FrameLayout and has
 * the base class add the panel fragment into it; the test then takes that fragment as fragment 0.
 * Each voice, send and topic callback appends its name, plus any arguments joined by colons, to
 * calls in the order they arrive. Focus callbacks and panel show/hide callbacks record nothing, so
 * they never shift the positions the tests check.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zennotec.android.dzfylibrary.appealargue.inputMethod.activity.SoftInputMethodActivityForIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A screen built on the assistant panel's host base, as the assistant screen is; it notes each callback. */
public class AssistantHost extends SoftInputMethodActivityForIA {

    /**
     * Synchronized because callbacks may add entries while the test thread polls. Code iterating
     * over it must hold its lock, as the tests' helpers do.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // A view built in code has no id until one is set, and addFragment takes its container by
        // id.
        root.setId(View.generateViewId());
        setContentView(root);
        addFragment(root.getId());
    }

    @Override public void sendTextMessage(String message) { calls.add("sendTextMessage:" + message); }
    @Override public void onVoiceInputStart() { calls.add("onVoiceInputStart"); }
    @Override public void onVoiceButtonReleased() { calls.add("onVoiceButtonReleased"); }
    @Override public void onVoiceButtonHeld() { calls.add("onVoiceButtonHeld"); }
    @Override public void onVoiceButtonHoldEnd() { calls.add("onVoiceButtonHoldEnd"); }
    @Override public void appendVoiceText(String message, int flag) { calls.add("appendVoiceText:" + message + ":" + flag); }
    @Override public void showVoiceFailToast() { calls.add("showVoiceFailToast"); }
    @Override public void onInputFocusChanged(View view, boolean status) { }
    @Override public void onInputPanelShown() { }
    @Override public void onInputPanelHidden() { }
    @Override public void onVoicePanelShown() { }
    @Override public void onVoicePanelHidden() { }
    @Override public void onSystemUsageClick() { calls.add("onSystemUsageClick"); }
    @Override public void onLitigationProcedureClick() { calls.add("onLitigationProcedureClick"); }
    @Override public void onCaseProgressClick() { calls.add("onCaseProgressClick"); }
    @Override public void onHumanCareClick() { calls.add("onHumanCareClick"); }
    @Override public void onCostToolsClick() { calls.add("onCostToolsClick"); }
    @Override public void onRiskAssessmentClick() { calls.add("onRiskAssessmentClick"); }
}
