package com.library.android.widget.view.inputMethod.view;

import android.media.MediaPlayer;

import java.io.IOException;

class SoundMediaPlayer {


    final AudioPlayView audioPlayView;

    SoundMediaPlayer(AudioPlayView audioPlayView) {
        this.audioPlayView = audioPlayView;
        mediaPlayer = null;
    }

    /** MediaPlayer */
    MediaPlayer mediaPlayer;

    final void allocateMediaPlayer(String audioFile) {
        // A new player is created on every call.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(audioFile);
        } catch (IllegalArgumentException e) {
            // Errors go to the view, and the method then carries on to prepare and start.
            audioPlayView.exception(e);
        } catch (SecurityException e) {
            audioPlayView.exception(e);
        } catch (IllegalStateException e) {
            audioPlayView.exception(e);
        } catch (IOException e) {
            audioPlayView.exception(e);
        }

        mediaPlayer.setOnCompletionListener(new MediaCompletionListener(SoundMediaPlayer.this));

        mediaPlayer.setLooping(false);

        playSound();
    }

    private void playSound() {
        try {
            // prepare() is synchronous, so the player can be started right after it returns.
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            audioPlayView.exception(e);
        } catch (IOException e) {
            audioPlayView.exception(e);
        }

        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    final boolean isPlaying() {
        return mediaPlayer == null ? false : mediaPlayer.isPlaying();
    }

    final void stopMediaPlayer() {
        // The player is stopped and released only while playing. After it finishes on its own, it
        // stays allocated.
        if (isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
