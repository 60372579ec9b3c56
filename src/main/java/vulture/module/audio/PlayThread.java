/*
 * Playback loop for AudioPlayer. Each pass fetches 20 ms of people audio, mixes in content audio
 * when present, and writes the result to the track. It can also hand a timestamped copy back as
 * loopback. The loop runs until the playing flag is cleared, then stops the track.
 */
package vulture.module.audio;

import android.log.L;
import android.os.Process;
import android.os.SystemClock;

import java.util.Arrays;

import vulture.module.call.nativemedia.NativeDataSourceManager;

class PlayThread implements Runnable
        {
final AudioPlayer player;

PlayThread(AudioPlayer player)
        {
        this.player = player;
        }
@Override
public void run()
        {
        // Audio IO thread runs at urgent audio priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        L.i("AudioPlay", "startPlay: tracking thread enter, id: " + player.playThread.getId());

        try
        {
        player.track.play();
        }
        catch (Exception e)
        {
        L.w("AudioPlay", "startPlay: audioTracker play failed, message is " + e.getMessage());
        return;
        }
        // Bytes in 20 ms of 16-bit mono audio, for example 640 at 16000 Hz. All three buffers use
        // this size, and audioDataMute stays zero-filled.
        int bufPeopleSize = player.track.getSampleRate() * 2 * 20 / 1000;
        byte[] audioDataPeople = new byte[bufPeopleSize];
        byte[] audioDataContent = new byte[bufPeopleSize];
        byte[] audioDataMute = new byte[bufPeopleSize];
        long totalFrames = 0;

        while (player.playing.get() == true)
        {
        // A failed or absent people fetch leaves silence in the buffer, so content can still be
        // mixed over it.
        if (player.peopleSourceId != null)
        {
        boolean ret = NativeDataSourceManager.getAudioData(player.peopleSourceId,
        0,//入参sourceKey为0代表主流音频，不等于0代表辅流音频
        audioDataPeople,
        bufPeopleSize,
        player.track.getSampleRate());
        if (!ret)
        {
        L.w("AudioPlay", "DataSourceManager.getAudioData failed, sourceId: " + player.peopleSourceId);

        //如果没有成功，就沉睡5毫秒
        SystemClock.sleep(5);
        //全0填充
        Arrays.fill(audioDataPeople, (byte) 0);
        }
        }
        else
        {
        Arrays.fill(audioDataPeople, (byte) 0);
        }

        if (player.contentSourceId != null)
        {
        boolean ret = NativeDataSourceManager.getAudioData(player.contentSourceId,
        2,//辅流ID为2
        audioDataContent,
        bufPeopleSize,
        player.track.getSampleRate());
        // Content is mixed only after a successful fetch, and the native mix writes into the
        // people buffer.
        if (ret)
        {
        NativeDataSourceManager.mixAudioBuffer(audioDataPeople, audioDataContent, bufPeopleSize);
        }
        }


        if (player.loopbackSourceId != null)
        {
        // totalFrames counts bytes written, while the head position counts played frames of 2
        // bytes each, so the difference is the bytes still queued. A negative difference raises
        // totalFrames to the played count and treats the queue as empty.
        long frames = totalFrames - player.track.getPlaybackHeadPosition() * 2;
        if (frames < 0)
        {
        L.w("AudioPlay",
        "AudioPlay something wrong, sourceId: " + player.peopleSourceId
        + ", totalCount = " + totalFrames
        + ", remainData = " + frames);
        totalFrames -= frames;
        frames = 0;
        }

        // Timestamp in 100 ns units, moved forward by the queued duration. Example: 3200 queued
        // bytes at 16000 Hz give 3200 * 10000000 / 32000 = 1000000 units, which is 100 ms.
        long timestamp = System.nanoTime() / 100
        + (frames * 10000 * 1000 / (player.track.getSampleRate() * 2));
        NativeDataSourceManager.putLoopbackData(player.loopbackSourceId,
        player.mute ? audioDataMute
        : audioDataPeople,
        bufPeopleSize,
        player.track.getSampleRate(),
        timestamp);
        }

        // Muted playback writes the zero buffer, the same data loopback received.
        int ret = player.track.write(player.mute ? audioDataMute
        : audioDataPeople,
        0,// int offsetInBytes 开始写入数据的offset位置
        bufPeopleSize);//int sizeInBytes : 写入缓存的总数据量

        //write的返回值是实际写入的数据大小
        if (ret != bufPeopleSize)
        {
        L.i( "AudioPlay", "startPlay: Tracker Thread error with result=" + ret);
        SystemClock.sleep(5);
        }

        // Negative write results are error codes, so they are left out of the byte count that the
        // loopback timing relies on.
        if (ret >= 0)
        {
        totalFrames += ret;
        }
        }

        try
        {
        player.track.stop();
        }
        catch (Exception e)
        {
        L.w("AudioPlay", "startPlay: audioTracker stop failed, message is " + e.getMessage());
        }

        L.i( "AudioPlay", "startPlay: audio tracking thread exit");
        }

        }
