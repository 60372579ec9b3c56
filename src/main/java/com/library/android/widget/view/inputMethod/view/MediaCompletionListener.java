/*
 * Forwards the end of MediaPlayer playback to the fragment's audioPlayCompleted, reaching the
 * fragment through the owning SoundMediaPlayer and its view.
 */
package com.library.android.widget.view.inputMethod.view;

import android.media.MediaPlayer;

/**
 * @Description: MediaPlayer Completion
 */
class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundMediaPlayer soundMediaPlayer;

    MediaCompletionListener(SoundMediaPlayer soundMediaPlayer) {
        this.soundMediaPlayer = soundMediaPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        soundMediaPlayer.audioPlayView.fragment.audioPlayCompleted();
    }
}
