/*
 * Hands MediaPlayer completion to the fragment of the controller's owning PlaybackView by calling
 * its onPlayEnd.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayerController controller;

    CompletionListener(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        controller.owner.fragment.onPlayEnd();
    }
}
