/*
 * Background writer for an AudioRecorder. While the recorder's recording flag stays true, it reads
 * raw PCM into the recorder's shared buffer. Each chunk's bytes go to the byte file, its converted
 * 16-bit samples go to the short file, and the recorder's volume is updated. After stop() clears
 * the flag, the loop ends and the streams are flushed and closed.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * @ClassName: RecordWriter
 * @Description: 音频保存线程
 */
class RecordWriter implements Runnable {
    final AudioRecorder recorder;
    private final File shortFile;
    private final File byteFile;

    RecordWriter(AudioRecorder audioRecorder, File shortFile, File byteFile) {
        this.recorder = audioRecorder;
        this.shortFile = shortFile;
        this.byteFile = byteFile;

    }

    @Override
    public void run() {
        FileOutputStream fileos = null;
        DataOutputStream baos = null;
        DataOutputStream dos = null;
        int readCount = 0;
        short[] shorts;
        try {
            fileos = new FileOutputStream(shortFile);

            baos = new DataOutputStream(new BufferedOutputStream(
                    new FileOutputStream(byteFile)));
            dos = new DataOutputStream(new BufferedOutputStream(
                    new FileOutputStream(shortFile)));
            // Uses the recorder, buffer and converter fields of AudioRecorder directly, so
            // initRecorder must have run first, which start2 does before starting this thread.
            while (recorder.recording) {
                // Read blocks until audio arrives. If it returns zero or a negative error code,
                // nothing is written; only the bytes actually read are converted.
                readCount = recorder.recorder.read(recorder.buffer, 0,
                        recorder.buffer.length);
                if (readCount <= 0) continue;
                shorts = recorder.converter.toShortArray(Arrays.copyOf(recorder.buffer, readCount));
                for (int i = 0; i < readCount; i++) {
                    baos.write(recorder.buffer[i]);
                }
                for (int i = 0; i < shorts.length; i++) {
                    dos.writeShort(shorts[i]);
                }
                // Volume is recomputed from each chunk's samples, so getVolume reflects only the
                // latest read.
                recorder.updateVolume(shorts, shorts.length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Flushes run before closes, and the nested finally still attempts the closes if a
            // flush throws.
            if (fileos != null || baos != null || dos != null) {
                try {
                    if (fileos != null) fileos.flush();
                    if (baos != null) baos.flush();
                    if (dos != null) dos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fileos != null) fileos.close();
                        if (baos != null) baos.close();
                        if (dos != null) dos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

}
