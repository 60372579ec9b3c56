/*
 * Runs the capture loop on the recording thread at urgent audio priority. It starts the recorder,
 * reads one chunk per pass and reports each result to AudioCapture.handleReadResult. It then
 * pushes the chunk to the native data source for the current source id, until the recording flag
 * is cleared, and finally stops the recorder. If starting fails, it disables input, broadcasts a
 * stop and exits without touching the flag.
 */
package vulture.module.audio;

import android.log.L;
import android.os.Process;
import android.os.SystemClock;
import android.utils.BaseUtils;

import vulture.module.call.nativemedia.NativeDataSourceManager;

class CaptureThread implements Runnable
        {
final AudioCapture audioCapture;

CaptureThread(AudioCapture audioCapture)
        {
        this.audioCapture = audioCapture;
        }

        @Override
public void run()
        {
        L.i("AudioCapture",  "AudioCapture.startCapture: Recorder Thread Enter, id: "
        + audioCapture.recordingThread.getId());
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO );

        try
        {
        audioCapture.recorder.startRecording();
        }
        catch (Exception e)
        {
        L.w("AudioCapture", "AudioCapture.startCapture: startRecording failed, message is "
        + e.getMessage());
        audioCapture.setInputEnabled(false);
        audioCapture.sendStopBroadcast();
        return;
        }

        L.i( "AudioCapture", "AudioCapture.startCapture: recoder is started");

        byte normalData[] = new byte[audioCapture.bufferSize];
        byte muteData[] = new byte[audioCapture.bufferSize];

        while (audioCapture.recording.get() == true)
        {
        int ret = audioCapture.recorder.read(normalData, 0, audioCapture.bufferSize);
        audioCapture.handleReadResult(ret);

        // -3 and -2 are AudioRecord's invalid-operation and bad-value codes. On these the thread
        // waits 5 ms before the next read.
        if (-3 == ret || -2 == ret)
        {
        L.i( "AudioCapture",
        "AudioCapture.startCapture: Recording Thread read data error, ret=" + ret);
        SystemClock.sleep(5);
        }
        else
        {
        if (BaseUtils.isNotEmpty(audioCapture.sourceId))
        {
        // Silence replaces the real chunk only when both mute and the embedded canceler are on.
        // The timestamp is System.nanoTime in 100 ns units.
        NativeDataSourceManager.putAudioData(audioCapture.sourceId,
        (audioCapture.mute && audioCapture.usingEmbedAEC) ? muteData : normalData,
        audioCapture.bufferSize,
        audioCapture.recorder.getSampleRate(),
        System.nanoTime() / 100L,
        -1);
        }
        }
        }

        try
        {
        audioCapture.recorder.stop();
        }
        catch (Exception e)
        {
        L.w("AudioCapture", "AudioCapture.startCapture: stop recoder failed");
        }

        L.i( "AudioCapture", "AudioCapture.startCapture: Recorder Thread Exit");
        }
        }
