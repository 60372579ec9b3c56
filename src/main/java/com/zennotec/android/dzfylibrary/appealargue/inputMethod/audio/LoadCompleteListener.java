/*
 * Starts playback when SoundPool reports a finished load, ignoring the sample id and status passed
 * in.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.media.SoundPool;

class LoadCompleteListener implements SoundPool.OnLoadCompleteListener {
    final SoundPoolPlayer player;

    LoadCompleteListener(SoundPoolPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        player.playLoaded();
    }
}
