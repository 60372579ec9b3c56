/*
 * Entry point that owns one AudioHandler and forwards call state, capture mute and stream events
 * to it.
 */
package vulture.module.audio;

import android.content.Context;

public class AudioService
{
    private AudioHandler handler;
    private final AudioConfig config;
    private Context context;

    public AudioService(Context context, AudioConfig config)
    {
        this.context = context;
        this.config = config;
        this.handler = new AudioHandler(this.context, config);
    }

    public void setCaptureMute(boolean mute)
    {
        this.handler.setCaptureMute(mute);
    }

    public void onCallState(String stateName)
    {
        this.handler.onCallState(stateName);
    }

    /**
     * Subclasses can override this to run work before a stream request reaches the handler.
     */
    protected void onStreamRequestStart()
    {
        // Hook called before a stream request is handled; empty by default.
    }

    protected void close()
    {
        handler.close();
    }

    public void requestAudioStream(String sourceId)
    {
        onStreamRequestStart();
        handler.onAudioStreamRequested(sourceId);
    }

    /**
     * Releasing a stream also closes the handler, which resets the audio mode, stops capture and
     * playback and unregisters the headset receiver. A later connected call state starts capture
     * and playback again.
     */
    public void releaseAudioStream(String sourceId)
    {
        handler.onAudioStreamReleased(sourceId);
        close();
    }

    public void onAudioStreamReceived(String sourceId, int sourceKey)
    {
        handler.onAudioStreamReceived(sourceId, sourceKey);
    }

    public void onAudioStreamRemoved(String sourceId, int sourceKey)
    {
        handler.onAudioStreamRemoved(sourceId, sourceKey);
    }

}
