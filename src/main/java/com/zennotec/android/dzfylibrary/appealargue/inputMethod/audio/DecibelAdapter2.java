/*
 * Adapter for the bar ListView, where only the number of items matters. updateDecibel adds labels
 * "1" up to the level, and getView ignores the position, the labels and convertView, inflating a
 * fresh copy of the same row layout each time.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zennotec.android.dzfylibrary.R;

import java.util.List;

/**
 * 音量大小列表Adapter
 */
class DecibelAdapter2 extends ArrayAdapter<String> {

    final AudioRecorderView3 view;

    /**
     * Constructor.
     *
     * @param view
     *            音频录音View
     * @param context
     *            上下文
     * @param textViewResourceId
     *            资源ID
     * @param objects
     *            列表数据
     */
    public DecibelAdapter2(final AudioRecorderView3 view, final Context context,
            final int textViewResourceId, final List<String> objects) {
        // The shown caller passes 0 as textViewResourceId; this works because getView never lets
        // ArrayAdapter inflate or fill a TextView itself.
        super(context, textViewResourceId, objects);
        this.view = view;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent) {
        return view.fragment.getBaseActivity().getLayoutInflater()
                .inflate(R.layout.adapter_soft_audio_decibel, null);
    }
}
