/*
 * Plays a recorded audio file through one of two backends chosen at construction, SoundPoolPlayer
 * or SoundMediaPlayer, and routes stop, completion and error events back to the owning
 * SoftInputMethodFragment. Only the backend matching mediaType is created, so play, isPlaying and
 * stop branch on mediaType to reach it. The players read this view's fragment and activity fields.
 */
package com.library.android.widget.view.inputMethod.view;

import android.view.View;

import com.library.android.widget.basic.activity.BasicActivity;
import com.library.android.widget.view.inputMethod.fragment.SoftInputMethodFragment;

/**
 * 语音播放视图类
 *
 */
public class AudioPlayView extends View {

    public final static int SOUND_POOL_TYPE = 0;
    public final static int MEDIA_PLAYER_TYPE = 1;

    public int mediaType = SOUND_POOL_TYPE;

    SoftInputMethodFragment fragment;

    private SoundPoolPlayer soundPoolPlayer = null;

    private SoundMediaPlayer soundMediaPlayer = null;

    BasicActivity activity;


    public AudioPlayView(SoftInputMethodFragment fragment) {
        super(fragment.getBasicActivity());
        this.fragment = fragment;
        activity = this.fragment.getBasicActivity();

        soundPoolPlayer = new SoundPoolPlayer(this);
        mediaType = SOUND_POOL_TYPE;

    }

    /**
     * Any mediaType other than the two constants falls back to SoundPool, so the player that
     * mediaType selects is never null.
     */
    public AudioPlayView(SoftInputMethodFragment fragment, int mediaType) {
        super(fragment.getBasicActivity());
        this.fragment = fragment;
        activity = this.fragment.getBasicActivity();

        if (mediaType == SOUND_POOL_TYPE) {
            soundPoolPlayer = new SoundPoolPlayer(this);
            this.mediaType = SOUND_POOL_TYPE;
        } else if (mediaType == MEDIA_PLAYER_TYPE) {
            soundMediaPlayer = new SoundMediaPlayer(this);
            this.mediaType = MEDIA_PLAYER_TYPE;
        } else {
            soundPoolPlayer = new SoundPoolPlayer(this);
            this.mediaType = SOUND_POOL_TYPE;
        }
    }


    public void play(String audioFile) {
        if (mediaType == MEDIA_PLAYER_TYPE) {
            soundMediaPlayer.allocateMediaPlayer(audioFile);
        } else {
            soundPoolPlayer.allocateSoundPool(audioFile);
        }
    }

    /**
     * The SoundPool backend exposes no playing state here, so it always reports false.
     */
    public boolean isPlaying() {
        if (mediaType == MEDIA_PLAYER_TYPE) {
            return soundMediaPlayer.isPlaying();
        } else {
            return false;
        }

    }

    public void stop() {
        if (mediaType == MEDIA_PLAYER_TYPE) {
            soundMediaPlayer.stopMediaPlayer();
        } else {
            soundPoolPlayer.stopSoundPool();
        }
        // Completion is reported to the fragment after every stop, including a manual one.
        fragment.audioPlayCompleted();
    }

    public void exception(Exception e) {
        fragment.audioPlayException(e);
    }

}
