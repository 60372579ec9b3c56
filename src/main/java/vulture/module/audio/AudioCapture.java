/*
 * Records 16-bit mono microphone audio and passes it to the native data source layer in 20 ms
 * chunks on a background thread. setConfig builds the AudioRecord and, when asked, attaches a
 * platform echo canceler to its session. startCapture then launches a CaptureThread, which reads
 * the shared recorder, bufferSize, mute, sourceId and recording fields. stopCapture clears the
 * recording flag, waits for that thread to finish, and only then releases the recorder and
 * canceler, so calls must come in the order setConfig, startCapture, stopCapture. A missing
 * recorder, a failed start or a failed read is reported by broadcasting a stop intent.
 */
package vulture.module.audio;

import android.content.Context;
import android.content.Intent;
import android.log.L;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioCapture
{
    /**
     * Destination id that the capture thread reads on every chunk. It is volatile so a change made
     * on another thread is seen on the next pass. When BaseUtils.isNotEmpty rejects it, chunks are
     * read but not delivered.
     */
    volatile String sourceId;
    AudioRecord recorder;
    /**
     * Bytes in one 20 ms chunk, set by createAudioRecord. The capture thread sizes its arrays and
     * its reads with it.
     */
    int bufferSize;
    Thread recordingThread;
    /**
     * Run flag shared with the capture thread. startCapture sets it with compareAndSet, so a
     * second start while running is refused. stopCapture clears it to end the read loop.
     */
    AtomicBoolean recording = new AtomicBoolean(false);

    private Context context;
    /**
     * Takes effect only when usingEmbedAEC is also set. The capture thread then sends a
     * zero-filled chunk instead of the recorded one.
     */
    volatile boolean mute = false;
    private AcousticEchoCanceler echoCanceler;

    /**
     * Set by setConfig. It decides whether an echo canceler is attached, and it also gates the
     * mute behaviour in the capture thread.
     */
    boolean usingEmbedAEC = false;

    /**
     * Tracks whether the last read produced data. It is true after a positive read, and false
     * after any other result or a failed start.
     */
    private volatile boolean inputEnabled = true;

    public AudioCapture(Context context)
    {
        this.context = context;
    }

    /**
     * Overwrites the recorder field without releasing a previous one, so the caller must stop
     * capture first, as AudioHandler does. On failure the recorder stays null, and startCapture
     * will then broadcast a stop instead of recording.
     */
    public void setConfig(int audioSource, int sampleRate, boolean useEmbedAEC)
    {
        this.usingEmbedAEC = useEmbedAEC;
        L.i( "AudioCapture", "AudioCapture setConfig: audioSource=" + audioSource
                + ", sampleRate=" + sampleRate
                + ", usingEmbedAEC="+useEmbedAEC);

        recorder = createAudioRecord(audioSource, sampleRate);

        if (recorder == null)
        {
            L.i( "AudioCapture", "AudioCapture getAudioRecord failed");
        }
        else
        {
            if (usingEmbedAEC)
            {
                // The canceler is bound to this recorder's session id. It must therefore be
                // created after the recorder, and it is released in stopCapture together with it.
                initAEC(recorder.getAudioSessionId());
            }
        }
    }

    public void setMute(boolean newMute)
    {
        L.i( "AudioCapture", "AudioCapture.setMute from " + mute + " to " + newMute);
        // Takes effect on the next chunk the capture thread sends; stopCapture resets it to false.
        mute = newMute;
    }

    //打开录音功能
    public void startCapture()
    {
        if (recorder == null)
        {
            sendStopBroadcast();
            L.w("AudioCapture", "AudioCapture.startCapture failed: recorder is null");
        }
        else
        {
            L.i( "AudioCapture", "AudioCapture.startCapture: sourceId: " + sourceId
                    + ", state: " + recorder.getState()
                    + ", sampleRate: " + recorder.getSampleRate()
                    + ", audioSource: " + recorder.getAudioSource());

            // compareAndSet makes starting idempotent: if a capture thread is already running, the
            // call only logs.
            if (!recording.compareAndSet(false, true))
            {
                L.w("AudioCapture", "AudioCapture.startCapture: isRecording value is not expected");
            }
            else
            {
                //录音线程接收录音数据
                recordingThread = new Thread(new CaptureThread(this), "Audio Recorder");
                // The thread field is assigned before start(), so the thread's own log of
                // recordingThread.getId() sees it.
                recordingThread.start();
            }
        }
    }

    /**
     * The capture thread calls this after every read. A result of zero or below, such as an
     * AudioRecord error code, disables input and broadcasts a stop, but the thread keeps looping
     * until recording is cleared.
     */
    boolean handleReadResult(int ret)
    {
        boolean success = ret > 0;
        setInputEnabled(success);
        if (success == false)
        {
            sendStopBroadcast();
        }
        return success;
    }

    /**
     * Sends a broadcast with a fixed action and no extras. It is used for a null recorder, a
     * failed start and a failed read.
     */
    final void sendStopBroadcast()
    {
        Intent intent = new Intent("com.dragoon.android.broadcast.audio");
        context.sendBroadcast(intent);

    }

    //关闭线程中的录音线程
    public void stopCapture()
    {
        // Mute is cleared first so that the next capture starts unmuted.
        L.i( "AudioCapture", "AudioCapture.stopCapture enter");

        // Reset mute state here.
        mute = false;

        if (null == recorder)
        {
            L.w("AudioCapture", "AudioCapture.stopCapture failed: recorder is null");
        }
        else
        {
            // Clearing the flag before the join lets the loop end after its current read. The
            // thread calls recorder.stop() itself, so release has to wait for the join.
            recording.set(false);
            if (null != recordingThread)
            {
                try
                {
                    recordingThread.join();
                }
                catch (InterruptedException e)
                {
                    L.w("AudioCapture", "AudioCapture.stopCapture: recordingThread join failed, message is " + e.getMessage());
                }
                finally
                {
                    recordingThread = null;
                }
            }

            if (recorder != null)
            {
                try
                {
                    // Release follows the join, so in the normal path the thread has already
                    // stopped the recorder.
                    recorder.release();
                }
                catch (Exception e)
                {
                    L.w("AudioCapture", "AudioCapture.startCapture: release recoder failed, message is " + e.getMessage());
                }
                finally
                {
                    recorder = null;
                }
            }

            // The canceler is attached to the session just released, so it is dropped last.
            releaseAEC();

            L.i( "AudioCapture", "AudioCapture.stopCapture exit");
        }
    }

    /**
     * Builds a mono 16-bit recorder for the given source and rate and returns it. It returns null
     * when the size query reports a bad value, when the recorder does not reach STATE_INITIALIZED,
     * or when construction throws. It also writes the recorder and bufferSize fields as it goes.
     */
    private AudioRecord createAudioRecord(int audioSource, int sampleRate)
    {
        AudioRecord retRecorder = null;
        try
        {
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            //AudioRecord.getMinBufferSize用于获得录制数据的缓存大小（字节为单位）
            if (minBufferSize == AudioRecord.ERROR_BAD_VALUE)
            {
                L.w("AudioCapture",
                                "AudioRecord.getAudioRecord: getMinBufferSize failed, "
                                        + "audioSource=" + audioSource + ", "
                                        + "sampleRate = " + sampleRate);
                return retRecorder;
            }
            //应用端的音频带宽为 20ms ，则：缓存大小 = 应用端带宽 * 2(单声道bit状态) * 20 / 1000(包数)
            // 除以一秒里面的包数。这样只放进去一个包。
            bufferSize = sampleRate* 2 * 20 / 1000;
            //重新构建AudioRecord
            int recorderBufferSize = 0;
            // Example at 16000 Hz: one chunk is 16000 * 2 * 20 / 1000 = 640 bytes. If
            // getMinBufferSize returned 1280, 640 is not larger, so the recorder gets 2560 bytes.
            // If it returned 512, the recorder gets 640 + 512 = 1152 bytes. In both cases the
            // internal buffer holds more than one chunk.
            if (bufferSize > minBufferSize)
            {
                recorderBufferSize = bufferSize + minBufferSize;
            }
            else
            {
                recorderBufferSize = minBufferSize * 2;
            }

            // Here, recorder has been initialized to capture the type.
            // Should release it at end.
            //构建录音类AudioRecord
            recorder = new AudioRecord(audioSource,
                    sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    recorderBufferSize);

            // A recorder that fails to initialize is released and the field cleared before null is
            // returned, so nothing later reads a half-built recorder.
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED)
            {
                L.w("AudioCapture",
                                "AudioRecord.getAudioRecord: try "
                                        + "audioSource (" + audioSource + "), "
                                        + " sampleRate (" + sampleRate + ") failed.");
                recorder.release();
                recorder = null;

                return retRecorder;
            }
            else
            {
                retRecorder = recorder;
            }

            L.i( "AudioCapture",
                    "AudioCapture.getAudioRecord successful, " + "sampleRate = " + sampleRate
                            + ", audioSource = " + audioSource
                            + ", bufferSize = " + recorderBufferSize);
        }
        catch (Exception e)
        {
            L.w("AudioCapture",
                    "AudioCapture.getAudioRecord failed, "
                            + "sampleRate = " + sampleRate
                            + ", audioSource = " + audioSource
                            + ", error: " + e.getMessage());
        }

        return retRecorder;
    }


    /**
     * Attaches an AcousticEchoCanceler to the session and returns whether it reports itself
     * enabled. A negative session, an unavailable effect, a null create result or an exception all
     * return false.
     */
    private boolean initAEC(int audioSession)
    {
        boolean bAecFlag = false;

        if(audioSession < 0)
        {
            L.w("AudioCapture", "AudioCapture.initAEC: bad audioSession " + audioSession);
        }
        else if(!AcousticEchoCanceler.isAvailable())
        {
            L.w("AudioCapture", "AudioCapture.initAEC: AcousticEchoCanceler.isAvailable() false");
        }
        else
        {
            try
            {
                echoCanceler =  AcousticEchoCanceler.create(audioSession);
                if(null == echoCanceler)
                {
                    L.w("AudioCapture", "AudioCapture.initAEC: canceler create fail");
                    return bAecFlag;
                }
            }
            catch (Exception e)
            {
                L.w("AudioCapture", "AudioCapture.initAEC: create aec exception, " + e.getMessage());
                return bAecFlag;
            }

            echoCanceler.setEnabled(true);
            L.i( "AudioCapture",
                    "AudioCapture.initAEC: canceler Enabled = "
                            + echoCanceler.getEnabled());
            bAecFlag = echoCanceler.getEnabled();
        }

        return bAecFlag;
    }

    /**
     * Disables and releases the canceler if one exists, and returns true only in that case. A
     * second call does nothing.
     */
    private boolean releaseAEC()
    {
        boolean bReleaseAec = false;
        if (echoCanceler != null)
        {
            L.i( "AudioCapture", "AudioCapture.releaseAEC");
            echoCanceler.setEnabled(false);
            echoCanceler.release();
            echoCanceler = null;
            bReleaseAec = true;
        }
        return bReleaseAec;
    }

    public void setInputEnabled(boolean enabled)
    {
        inputEnabled = enabled;
    }

    public void setSourceId(String id)
    {
        sourceId = id;
    }
}
