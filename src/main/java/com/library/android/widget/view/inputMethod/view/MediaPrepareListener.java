/*
 * Once preparation finishes, starts the owning SoundMediaPlayer's current player rather than the
 * MediaPlayer passed in.
 */
package com.library.android.widget.view.inputMethod.view;

import android.media.MediaPlayer;

/**
 * Starts playback once the MediaPlayer is prepared.
 */
class MediaPrepareListener implements MediaPlayer.OnPreparedListener {
    final SoundMediaPlayer soundMediaPlayer;

    private MediaPrepareListener(SoundMediaPlayer soundMediaPlayer) {
        this.soundMediaPlayer = soundMediaPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        soundMediaPlayer.mediaPlayer.start();
    }
}
