package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.media.MediaPlayer;

import java.io.IOException;

class MediaPlayerController {
    final PlaybackView owner;
    private MediaPlayer player;

    MediaPlayerController(final PlaybackView view) {
        owner = view;
        player = null;
    }

    final void play(String fileName) {
        // Each call builds a fresh MediaPlayer, and the field then refers only to the newest one.
        player = new MediaPlayer();
        player.reset();
        try {
            // Every failure is passed to the owner, which forwards it to the fragment's
            // onPlayError.
            player.setDataSource(fileName);
        } catch (IllegalArgumentException illegalArgumentException) {
            owner.onError(illegalArgumentException);
        } catch (SecurityException securityException) {
            owner.onError(securityException);
        } catch (IllegalStateException illegalStateException) {
            owner.onError(illegalStateException);
        } catch (IOException ioException) {
            owner.onError(ioException);
        }
        player.setOnCompletionListener(new CompletionListener(this));
        player.setLooping(false);
        prepareAndStart();
    }

    private void prepareAndStart() {
        try {
            player.prepare();
        } catch (IllegalStateException illegalStateException) {
            owner.onError(illegalStateException);
        } catch (IOException ioException) {
            owner.onError(ioException);
        }
        player.seekTo(0);
        player.start();
    }

    final boolean isPlaying() {
        if (player == null)
            return false;
        return player.isPlaying();
    }

    /**
     * Only a player that is currently playing is stopped, released and cleared. A finished one
     * keeps its instance.
     */
    final void stop() {
        if (isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
