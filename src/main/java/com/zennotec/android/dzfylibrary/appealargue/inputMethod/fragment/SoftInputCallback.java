package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.view.View;

import com.library.android.widget.view.inputMethod.model.FileEntity;

/**
 * What SoftInputMethodFragment tells its host (SoftInputMethodActivity and the case-chat screens):
 * text, files and voice recordings to send, playback and speech results, panel switches and the
 * tool bar's buttons.
 */
public interface SoftInputCallback {

    void sendTextMessage(String msg);

    void sendFileMessage(FileEntity fileEntity);

    /** A voice recording started into path. */
    void onVoiceRecorded(String path);

    /** The recording ended after duration seconds ("0": too short). */
    void onVoiceRecordEnd(String duration);

    void cancelVoiceRecord();

    void onVoiceRecordStart();

    void onVoiceRecordReset();

    void onMessageSent();

    void stopAudioPlayback();

    void onContentFocusChanged(View v, boolean hasFocus);

    /** Speech to text failed. */
    void onUiRefresh();

    /** Text recognised from a received voice message; last 0 ends a sentence. */
    void showPlaybackUpdate(String txt, int last);

    void onInputPanelOpened();

    void onInputPanelClosed();

    void onEmojiPanelOpened();

    void onEmojiPanelClosed();

    void onMorePanelOpened();

    void onMorePanelClosed();

    void onCloudMeetingClick();

    void onDzsdFileClick();

    void onLegalCostsClick();

    void onWsyjClick();

    void onCaseDetailClick();

    void onExchangeEvidenceClick();
}
