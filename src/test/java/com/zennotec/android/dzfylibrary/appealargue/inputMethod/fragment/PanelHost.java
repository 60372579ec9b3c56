/*
 * Hosts the case-chat input panel for tests the same way: an id-bearing FrameLayout is the content
 * view, and addFragment places the panel into it. Each recorded callback goes through note, which
 * turns its name and arguments into one string in calls. The focus callback and the input-open,
 * input-close, emoji-close and more-close callbacks record nothing, so a prefix count in a test
 * sees only the callbacks that do record.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.library.android.widget.view.inputMethod.model.FileEntity;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.activity.SoftInputMethodActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A screen built on the panel's host base, as the case-chat screens are; it notes each callback. */
public class PanelHost extends SoftInputMethodActivity {

    /**
     * Synchronized because recording and voice callbacks can add entries while the test thread
     * reads. Iterating over it must hold its lock.
     */
    final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // The generated id is what addFragment uses to find the container.
        root.setId(View.generateViewId());
        setContentView(root);
        addFragment(root.getId());
    }

    /**
     * Joins the parts with ":" and no leading separator, each part appended by its string value.
     * For example, note("showPlaybackUpdate", "语音1.5秒", 0) records "showPlaybackUpdate:语音1.5秒:0",
     * the form the tests match by prefix.
     */
    private void note(Object... call) {
        StringBuilder s = new StringBuilder();
        for (Object o : call) {
            s.append(s.length() == 0 ? "" : ":").append(o);
        }
        calls.add(s.toString());
    }

    @Override public void sendTextMessage(String msg) { note("sendTextMessage", msg); }
    /**
     * Only the file entity's path goes into the record.
     */
    @Override public void sendFileMessage(FileEntity fileEntity) { note("sendFileMessage", fileEntity.getPath()); }
    @Override public void onVoiceRecorded(String path) { note("onVoiceRecorded", path); }
    @Override public void onVoiceRecordEnd(String duration) { note("onVoiceRecordEnd", duration); }
    @Override public void cancelVoiceRecord() { note("cancelVoiceRecord"); }
    @Override public void onVoiceRecordStart() { note("onVoiceRecordStart"); }
    @Override public void onVoiceRecordReset() { note("onVoiceRecordReset"); }
    @Override public void onMessageSent() { note("onMessageSent"); }
    @Override public void stopAudioPlayback() { note("stopAudioPlayback"); }
    @Override public void onContentFocusChanged(View v, boolean hasFocus) { }
    @Override public void onUiRefresh() { note("onUiRefresh"); }
    @Override public void showPlaybackUpdate(String txt, int last) { note("showPlaybackUpdate", txt, last); }
    @Override public void onInputPanelOpened() { }
    @Override public void onInputPanelClosed() { }
    @Override public void onEmojiPanelOpened() { note("onEmojiPanelOpened"); }
    @Override public void onEmojiPanelClosed() { }
    @Override public void onMorePanelOpened() { note("onMorePanelOpened"); }
    @Override public void onMorePanelClosed() { }
    @Override public void onCloudMeetingClick() { note("onCloudMeetingClick"); }
    @Override public void onDzsdFileClick() { note("onDzsdFileClick"); }
    @Override public void onLegalCostsClick() { note("onLegalCostsClick"); }
    @Override public void onWsyjClick() { note("onWsyjClick"); }
    @Override public void onCaseDetailClick() { note("onCaseDetailClick"); }
    @Override public void onExchangeEvidenceClick() { note("onExchangeEvidenceClick"); }
}
