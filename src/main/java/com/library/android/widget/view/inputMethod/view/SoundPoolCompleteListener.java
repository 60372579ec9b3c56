/*
 * Starts playback as soon as SoundPool finishes loading, ignoring sampleId and status, so
 * playSound is called even when the load failed.
 */
package com.library.android.widget.view.inputMethod.view;

import android.media.SoundPool;

/**
 * @Description: SoundPool Complete
 */
class SoundPoolCompleteListener implements SoundPool.OnLoadCompleteListener {
    final SoundPoolPlayer soundPoolPlayer;

    SoundPoolCompleteListener(SoundPoolPlayer soundPoolPlayer) {
        this.soundPoolPlayer = soundPoolPlayer;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        soundPoolPlayer.playSound();
    }
}
