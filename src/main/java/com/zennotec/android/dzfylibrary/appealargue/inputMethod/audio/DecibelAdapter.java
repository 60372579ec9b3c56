/*
 * Backs the recording popup's level list: each string entry becomes one bar row from the decibel
 * layout, so only the entry count, set by updateDecibel, matters.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zennotec.android.dzfylibrary.R;

import java.util.List;

class DecibelAdapter extends ArrayAdapter<String> {
    final AudioRecorderView2 recorderView;

    public DecibelAdapter(AudioRecorderView2 view, Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        this.recorderView = view;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call, ignoring convertView and the entry text.
        return recorderView.fragment.getBasicActivity().getLayoutInflater().inflate(R.layout.adapter_soft_audio_decibel, null);
    }
}
