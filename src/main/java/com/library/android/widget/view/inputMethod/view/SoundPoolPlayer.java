/*
 * Plays one clip through a SoundPool. allocateSoundPool releases any earlier pool, builds a
 * one-stream music pool and starts loading the file, and SoundPoolCompleteListener then calls
 * playSound when the load ends. The load id and stream id kept here link the load, play and stop
 * steps.
 */
package com.library.android.widget.view.inputMethod.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

class SoundPoolPlayer {

    final AudioPlayView audioPlayView;

    SoundPoolPlayer(AudioPlayView audioPlayView) {
        this.audioPlayView = audioPlayView;
        soundPool = null;
        soundPoolLoadId = 0;
        soundPoolStreamId = 0;
    }

    /** SoundPool */
    private SoundPool soundPool;
    private int soundPoolLoadId;
    private int soundPoolStreamId;


    final void allocateSoundPool(String audioFile) {
        if (soundPool != null) {
            soundPool.release();
        }
        // AudioManager.STREAM_MUSIC
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 100);
        soundPool.setOnLoadCompleteListener(new SoundPoolCompleteListener(SoundPoolPlayer.this));
        soundPoolLoadId = soundPool.load(audioFile, 10);
    }

    final void playSound() {
        AudioManager mgr = (AudioManager) audioPlayView.activity.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Volume is the music stream's current level over its maximum; for example, 6 of 15 gives
        // 0.4 on both channels.
        float volume = streamVolumeCurrent / streamVolumeMax;
        // Loop 0 plays the clip once, at normal rate.
        soundPoolStreamId = soundPool.play(soundPoolLoadId, volume, volume, 1, 0, 1f);
    }

    final void stopSoundPool() {
        if (soundPool != null) {
            soundPool.stop(soundPoolStreamId);
        }
    }

}
