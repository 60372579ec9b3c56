/*
 * Plays a file once through SoundPool: load replaces any earlier pool with a new one limited to
 * one stream and starts loading, and LoadCompleteListener then calls playLoaded, which plays at
 * the device's current music volume.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

class SoundPoolPlayer {
    final PlaybackView owner;
    private SoundPool soundPool;
    private int soundId;
    private int streamId;

    SoundPoolPlayer(PlaybackView view) {
        this.owner = view;
        soundPool = null;
        soundId = 0;
        streamId = 0;
    }

    final void load(String fileName) {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(1, 3, 100);
        soundPool.setOnLoadCompleteListener(new LoadCompleteListener(this));
        soundId = soundPool.load(fileName, 10);
    }

    final void playLoaded() {
        AudioManager manager = (AudioManager) owner.activity.getSystemService(Context.AUDIO_SERVICE);
        float maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float currentVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Scales to SoundPool's 0 to 1 range: music volume 6 of a maximum 15 gives 0.4 on both
        // channels.
        currentVolume /= maxVolume;
        // A loop argument of 0 plays the sound once.
        streamId = soundPool.play(soundId, currentVolume, currentVolume, 1, 0, 1.0f);
    }

    final void stop() {
        if (soundPool != null) {
            // streamId stays 0 until playLoaded has run.
            soundPool.stop(streamId);
        }
    }
}
