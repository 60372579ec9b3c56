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
        // Any earlier player is released, and a new one is created on every call.
        stopMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.reset();

        try {
            mediaPlayer.setDataSource(audioFile);
        } catch (IllegalArgumentException e) {
            // Errors go to the view, and the method then returns without preparing or starting.
            audioPlayView.exception(e);
            return;
        } catch (SecurityException e) {
            audioPlayView.exception(e);
            return;
        } catch (IllegalStateException e) {
            audioPlayView.exception(e);
            return;
        } catch (IOException e) {
            audioPlayView.exception(e);
            return;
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
            return;
        } catch (IOException e) {
            audioPlayView.exception(e);
            return;
        }

        mediaPlayer.seekTo(0);
        mediaPlayer.start();
    }

    final boolean isPlaying() {
        return mediaPlayer == null ? false : mediaPlayer.isPlaying();
    }

    final void stopMediaPlayer() {
        // A playing player is stopped. Any held player, finished or not, is then released.
        if (mediaPlayer != null) {
            if (isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


}
