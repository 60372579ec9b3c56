/*
 * Declares the callbacks an input-method fragment raises: switches between keyboard, audio and
 * file input, focus changes, delivered text and files, audio recording begin, end and cancel,
 * playback completion, and afterAccident.
 */
package com.library.android.widget.view.inputMethod.fragment;

import android.view.View;

import com.library.android.widget.view.inputMethod.model.FileEntity;

public interface SoftInputMethodListener {

    public void onInputMethodChangeToKeyboard();

    public void onInputMethodChangeToAudio();

    public void onInputMethodChangeToFile();

    public void onFocusChange(View view, boolean isFocus);

    public void textInput(String text);

    public void fileInput(FileEntity fileEntity);

    public void audioInputBegin(String audioName);

    public void audioInputEnd(String audioPath);

    public void audioInputCancel();

    public void audioPlayCompleted();

    public void afterAccident();

}
