/*
 * Records in two steps. startRecording opens AudioRecord and the raw file, then starts a writer
 * thread that copies each read to disk and updates a 0 to 10 loudness level. stopRecording clears
 * the flag, stops the recorder, waits for the writer and then converts the file. The flags shared
 * with the writer are volatile, and an I/O error there sets failed, which makes stopRecording skip
 * the conversion. close releases the recorder and belongs after stopRecording.
 */
package com.library.android.widget.view.inputMethod.fragment;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.library.android.widget.view.inputMethod.utils.SoftInputMethodUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone (44.1 kHz, mono, 16 bit, the rate SoftInputMethodUtils.convertToMP3
 * encodes) into rawPath, as big-endian samples the way FLameUtils reads them, and encodes that to
 * an MP3 at mp3Path when the recording stops. The activity may be null.
 */
public class AudioRecorder2Mp3Util {

    private static final int SAMPLE_RATE = 44100;

    private final String rawPath;
    private final String mp3Path;
    private AudioRecord recorder;
    private Thread writer;
    private volatile boolean recording;
    private volatile long decibel;
    private volatile boolean failed;

    public AudioRecorder2Mp3Util(Activity activity, String rawPath, String mp3Path) {
        this.rawPath = rawPath;
        this.mp3Path = mp3Path;
    }

    public void startRecording() throws IOException {
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The recorder's buffer is twice the platform minimum in bytes; each read takes size/2
        // shorts, which is the minimum size in bytes.
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size * 2);
        final short[] buffer = new short[size / 2];
        final DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(rawPath)));
        recorder.startRecording();
        failed = false;
        recording = true;
        writer = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (recording) {
                        int read = recorder.read(buffer, 0, buffer.length);
                        long sum = 0;
                        for (int i = 0; i < read; i++) {
                            // writeShort writes the high byte first, which gives the raw file its
                            // big-endian samples.
                            out.writeShort(buffer[i]);
                            sum += buffer[i] * buffer[i];
                        }
                        if (read > 0) {
                            // The level is log10 of the mean squared sample, clamped to 0..10: a
                            // mean square of 1,000,000 gives 6.
                            decibel = Math.min(10, Math.max(0, Math.round(Math.log10((double) sum / read))));
                        }
                    }
                } catch (IOException e) {
                    failed = true;
                    recording = false;
                } finally {
                    try {
                        out.close();
                    } catch (IOException e) {
                        // the recording is cut short
                        failed = true;
                    }
                }
            }
        }, "AudioRecorder2Mp3Util");
        writer.start();
    }

    /** Stops recording and writes the MP3; returns whether it was written. */
    public boolean stopRecording() throws InterruptedException {
        // The flag drops first so the writer loop exits after its current read; join ensures the
        // raw file is closed before it is converted.
        recording = false;
        if (recorder != null) {
            recorder.stop();
        }
        if (writer != null) {
            writer.join();
        }
        if (failed) {
            return false;
        }
        return SoftInputMethodUtils.convertToMP3(rawPath, mp3Path);
    }

    public void close() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** Loudness of the last read, 0 to 10. */
    public long getDecibelNumber() {
        return decibel;
    }
}
