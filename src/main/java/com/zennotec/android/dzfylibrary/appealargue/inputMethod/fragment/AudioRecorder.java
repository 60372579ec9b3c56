package com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.zennotec.android.dzfylibrary.appealargue.audio.ByteShortConverter;

import java.io.File;

/**
 * Records 16 kHz mono 16-bit PCM from the microphone. The fields without a modifier are read
 * directly by the RecordWriter thread, which runs the capture loop.
 */
public class AudioRecorder {
    /**
     * @Fields shortFilePath : short类型的pcm录音数据路径
     */
    private String shortFilePath = null;

    /**
     * @Fields byteFilePath : byte类型的pcm录音数据路径
     */
    private String byteFilePath = null;

    /**
     * @Fields recording : 记录是否正在录音
     */
    boolean recording = false;

    /**
     * @Fields recorder : 录音器
     */
    AudioRecord recorder;

    /**
     * @Fields bufferSize : 录音缓冲大小
     */
    private int bufferSize;

    /**
     * @Fields buffer : 录音缓冲
     */
    byte[] buffer;

    /**
     * @Fields volume : 当前音量
     */
    private int volume;

    /**
     * @Fields converter : 数据类型转换器
     */
    ByteShortConverter converter;

    /**
     * Constructor
     *
     * @param shortPath
     * @param bytePath
     */
    public AudioRecorder(String shortPath, String bytePath) {
        this.shortFilePath = shortPath;
        this.byteFilePath = bytePath;
    }

    /**
     * @Title: getVolume
     * @return: int 返回值
     */
    public int getVolume() {
        return volume;
    }

    /**
     * @Title: start2
     * @Description:开启录音(16k, 单声道, 16bit), 数据缓存到当前内存中, flag为false时同时启动文件保存线程
     * @param flag 是否只在内存中开启录音 t:只在内存,f:内存及文件
     * @return: boolean 是否正在录音
     */
    public boolean start2(boolean flag) {
        // A second start while recording returns true without restarting anything or launching
        // another writer thread.
        if (recording) {
            return recording;
        }
        // The recorder is created once and reused across start and stop cycles.
        if (null == recorder) {
            initRecorder();
        }
        recorder.startRecording();
        // Set before the writer thread starts, which loops only while it is true.
        recording = true;
        // With flag true, no writer thread is started here, so no files are written and the volume
        // is not updated.
        if (!flag) {
            startSaveThread(new File(this.shortFilePath), new File(
                    this.byteFilePath));
        }
        return recording;
    }

    /**
     * @Title: stop
     * @Description:结束录音
     * @return: boolean 是否正在录音
     */
    public boolean stop() {
        if (!recording) {
            return recording;
        }
        recorder.stop();
        // Clearing this flag ends the writer loop once its current blocking read returns.
        recording = false;
        return recording;
    }

    /**
     * @Title: release
     * @Description:释放录音器
     * @return: void
     */
    public void release() {
        if (null != recorder) {
            recorder.release();
        }
        // Resetting the volume makes getVolume report silence after release.
        volume = 0;
    }

    /**
     * @Title: initRecorder
     * @Description: 初始化录音器
     * @return: void
     */
    private void initRecorder() {
        // The read buffer uses the minimum size in bytes, while AudioRecord gets twice that, which
        // leaves room between reads.
        bufferSize = AudioRecord.getMinBufferSize(16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        buffer = new byte[bufferSize];
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                bufferSize * 2);
        volume = 0;
        converter = new ByteShortConverter();
    }

    /**
     * @Title: startSaveThread
     * @Description:启动录音保存线程
     * @param shortFile
     * @param byteFile
     * @return: void
     */
    private void startSaveThread(final File shortFile, final File byteFile) {
        new Thread(new RecordWriter(this, shortFile, byteFile)).start();
    }

    /**
     * @Title: updateVolume
     * @Description:根据语音信号的强度更新当前音量
     * @param signal  短整型音频信号
     * @param length 音频信号长度
     * @return: void
     */
    void updateVolume(short[] signal, int length) {
        // The volume is the rounded log10 of the mean square, clamped to 10. For example, if every
        // sample is 1000, the mean square is 1e6, log10 gives 6, and round(60)/10 gives a volume
        // of 6. Each square fits in an int because a short's magnitude is at most 32768.
        long sum = 0;
        long vol = 0;
        double rms = 0;
        double sqsum = 0;
        // RecordWriter passes shorts.length, so the loop bound and the divisor agree.
        for (int i = 0; i < signal.length; i++) {
            sum += signal[i] * signal[i];
        }
        sqsum = (double) sum / length;
        rms = Math.log10(sqsum);
        vol = Math.round(rms * 10) / 10;
        if (vol > 10) {
            volume = 10;
        } else {
            volume = (int) vol;
        }
    }
}
