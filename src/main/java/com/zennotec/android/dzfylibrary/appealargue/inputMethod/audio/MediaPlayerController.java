/*
 * Plays one file at a time through MediaPlayer for a PlaybackView: play sets the data source on a
 * new player, prepares it synchronously and starts from the beginning, reporting each setup
 * exception to the owner's onError and stopping there. Completion reaches the fragment's onPlayEnd
 * through CompletionListener.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.media.MediaPlayer;

import java.io.IOException;

class MediaPlayerController {
    final PlaybackView owner;
    /**
     * Null when no player is held; isPlaying and stop check this first.
     */
    private MediaPlayer player;

    MediaPlayerController(final PlaybackView view) {
        owner = view;
        player = null;
    }

    final void play(String fileName) {
        // Each call releases any earlier player and builds a fresh MediaPlayer.
        stop();
        player = new MediaPlayer();
        player.reset();
        try {
            player.setDataSource(fileName);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Each failure returns at once, leaving the unprepared player held until the next play
            // or stop releases it.
            owner.onError(illegalArgumentException);
            return;
        } catch (SecurityException securityException) {
            owner.onError(securityException);
            return;
        } catch (IllegalStateException illegalStateException) {
            owner.onError(illegalStateException);
            return;
        } catch (IOException ioException) {
            owner.onError(ioException);
            return;
        }
        player.setOnCompletionListener(new CompletionListener(this));
        player.setLooping(false);
        prepareAndStart();
    }

    private void prepareAndStart() {
        try {
            // Synchronous prepare: the call returns only when the file is ready to start.
            player.prepare();
        } catch (IllegalStateException illegalStateException) {
            owner.onError(illegalStateException);
            return;
        } catch (IOException ioException) {
            owner.onError(ioException);
            return;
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
     * A player that is currently playing is stopped. Any held player, finished or not, is then
     * released and cleared.
     */
    final void stop() {
        if (player != null) {
            if (isPlaying())
                player.stop();
            player.release();
            player = null;
        }
    }
}
