/*
 * Puts two playback back ends behind one API for the fragment: mode 0 loads the file into
 * SoundPool and plays it once loading ends, mode 1 uses MediaPlayer. Only the chosen back end is
 * created; errors and playback end go to the fragment.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.view.View;

import com.library.android.widget.basic.activity.BasicActivity;
import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.SoftInputMethodFragment;

public class PlaybackView extends View {
    public int mode = 0;    // 0:SoundPool，1：MediaPlayer
    private SoundPoolPlayer soundPlayer = null;
    private MediaPlayerController mediaPlayer = null;
    SoftInputMethodFragment fragment;
    BasicActivity activity;

    public PlaybackView(SoftInputMethodFragment fragment, int mode) {
        super(fragment.getBasicActivity());
        this.fragment = fragment;
        activity = this.fragment.getBasicActivity();
        // Any mode other than 0 or 1 falls back to SoundPool, so the field ends as 0 or 1 and the
        // matching player is non-null.
        if (mode == 0) {
            soundPlayer = new SoundPoolPlayer(this);
            this.mode = 0;
        } else if (mode == 1) {
            mediaPlayer = new MediaPlayerController(this);
            this.mode = 1;
        } else {
            soundPlayer = new SoundPoolPlayer(this);
            this.mode = 0;
        }
    }

    public void play(String fileName) {
        if (this.mode == 1) {
            mediaPlayer.play(fileName);
        } else {
            soundPlayer.load(fileName);
        }
    }

    public boolean isPlaying() {
        if (this.mode == 1) {
            return mediaPlayer.isPlaying();
        }
        // SoundPool mode always reports false.
        return false;
    }

    public void stop() {
        if (this.mode == 1) {
            mediaPlayer.stop();
        } else {
            soundPlayer.stop();
        }
        // onPlayEnd fires on every explicit stop in both modes, besides MediaPlayer's completion
        // callback.
        fragment.onPlayEnd();
    }

    public void onError(Exception exception){
        fragment.onPlayError(exception);
    }
}
