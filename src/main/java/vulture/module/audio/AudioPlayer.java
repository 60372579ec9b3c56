/*
 * Plays 16-bit mono call audio through an AudioTrack driven by a PlayThread. configure builds the
 * track and startPlay launches the thread. stopPlay ends the loop, joins the thread and releases
 * the track, so the player must go through stopPlay before configure is called again. The play
 * thread reads the three volatile source ids and the mute flag on every 20 ms pass. The people and
 * content ids choose what is fetched and mixed, and the loopback id decides where a copy of the
 * played audio goes.
 */
package vulture.module.audio;

import android.log.L;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.concurrent.atomic.AtomicBoolean;

public class AudioPlayer
{
    /**
     * Run flag. startPlay sets it with compareAndSet, so a second start is refused; stopPlay
     * clears it to end the loop.
     */
    AtomicBoolean playing = new AtomicBoolean(false);
    Thread playThread;
    AudioTrack track;
    /**
     * When true, the thread writes zeros to the track and to loopback. stopPlay resets it.
     */
    volatile boolean mute = false;
    volatile String peopleSourceId = null;
    volatile String contentSourceId = null;
    volatile String loopbackSourceId = null;


    /**
     * Uses the minimum buffer size as the track buffer. If construction throws, track keeps its
     * earlier value; after a stopPlay that value is null, so startPlay only logs.
     */
    public void configure(int streamType, int sampleRate)
    {
        L.i("AudioPlay", "AudioPlay config input: streamType=" + streamType + ", sampleRate=" + sampleRate);

        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate,
                                                        AudioFormat.CHANNEL_OUT_MONO,
                                                        AudioFormat.ENCODING_PCM_16BIT);
        //单声道

        try
        {
            track = new AudioTrack(streamType,
                                   sampleRate,
                                   AudioFormat.CHANNEL_OUT_MONO,
                                   AudioFormat.ENCODING_PCM_16BIT,
                                   minBufferSize,
                                   AudioTrack.MODE_STREAM);
            L.i("AudioPlay", "AudioPlay config success: minBufferSize = " + minBufferSize +
                                ", sampleRate = " + track.getSampleRate());
        }
        catch (Exception e)
        {
            L.w("AudioPlay", "AudioPlay construct: create audio tracker failed, message is " + e.getMessage());
        }
    }

    public void startPlay()
    {
        if (track == null)
        {
            L.w("AudioPlay", "startPlay: audioTracker is null");
        }
        else
        {
            L.i("AudioPlay", "startPlay: sampleRate: " + track.getSampleRate());
            if (!playing.compareAndSet(false, true))
            {
                L.w("AudioPlay", "startPlay: isAudioTracking value is not expected");
            }
            else
            {
                playThread = new Thread(new PlayThread(this), "Audio Tracker");
                playThread.start();
            }
        }
    }


    /**
     * The join comes before release because the play thread calls track.stop() itself when it
     * exits.
     */
    public void stopPlay()
    {
        L.i( "AudioPlay", "stopPlay: stop play");

        mute = false;

        if (null == track)
        {
            L.i( "AudioPlay", "stopPlay: stop play failed, audioTracker is null");
        }
        else
        {
            playing.set(false);

            if (null != playThread)
            {
                try
                {
                    playThread.join();
                }
                catch (InterruptedException e)
                {
                    L.w("AudioPlay", "stopPlay: audioTrackingThread join failed, message is " + e.getMessage());
                }
                finally
                {
                    playThread = null;
                }
            }

            if (track != null)
            {
                try
                {
                    track.release();
                }
                catch (Exception e)
                {
                    L.w("AudioPlay", "startPlay: audioTracker release failed, message is " + e.getMessage());
                }
                finally
                {
                    track = null;
                }
            }
        }
    }

    /**
     * The Boolean is unboxed into the field, so the argument must not be null.
     */
    public void setMute(Boolean newMute)
    {
        L.i("AudioPlay", "setMute: change mute from " + mute + " to " + newMute);
        mute = newMute;
    }

    public void setPeopleSourceId(String sourceId)
    {
        L.i("AudioPlay", "setPeopleSourceId: source id from " + peopleSourceId + " to " + sourceId);
        peopleSourceId = sourceId;
    }

    public String getPeopleSourceId()
    {
        return peopleSourceId;
    }

    public void setContentSourceId(String sourceId)
    {
        L.i( "AudioPlay", "setContentSourceId: source id from " + contentSourceId + " to " + sourceId);
        contentSourceId = sourceId;
    }

    public String getContentSourceId()
    {
        return contentSourceId;
    }

    public void setLoopbackSourceId(String sourceId)
    {
        L.i( "AudioPlay", "setLoopbackSourceId: source id from " + loopbackSourceId + " to " + sourceId);
        loopbackSourceId = sourceId;
    }
}
