/*
 * Holds call audio focus for the whole process. getInstance builds one instance from the first
 * context it receives and ignores later contexts. requestFocus asks for transient focus on the
 * voice call stream and registers a media button receiver; releaseFocus undoes both. The focused
 * flag turns either call into a no-op when focus is already in the requested state. Focus changes
 * arrive through AudioFocusListener and go to the single callback.
 */
package vulture.module.audio;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.log.L;
import android.media.AudioManager;

public class AudioFocusManager
{
    private static AudioFocusManager instance = null;
    /**
     * Package-private so AudioFocusListener can read it on each event. A later setCallback
     * replaces the previous receiver of events.
     */
    AudioFocusCallback callback = null;
    private ComponentName mediaButtonReceiver = null;
    private AudioManager audioManager = null;
    /**
     * Set only when the system grants a request, and cleared only when an abandon is granted. A
     * refused abandon leaves it true, so requestFocus keeps returning early.
     */
    private boolean focused = false;
    private AudioManager.OnAudioFocusChangeListener focusListener =
        new AudioFocusListener(this);

    private AudioFocusManager(Context context)
    {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaButtonReceiver =
            new ComponentName(context.getPackageName(),
                              BroadcastReceiver.class.getName());
    }

    public static AudioFocusManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new AudioFocusManager(context);
        }
        return instance;
    }

    public void setCallback(AudioFocusCallback callback)
    {
        this.callback = callback;
    }

    public void requestFocus()
    {
        if (focused)
        {
            L.w("AudioFocusManager", "requestFocus, current state is focused");
            return;
        }

        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
        int ret = audioManager.requestAudioFocus(
                          focusListener,
                          AudioManager.STREAM_VOICE_CALL,
                          AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {
            L.i("AudioFocusManager", "requestFocus, request focus success");
            focused = true;
        }
        else
        {
            L.i("AudioFocusManager", "requestFocus, request focus failed");
        }
    }

    public void releaseFocus()
    {
        if (!focused)
        {
            L.w("AudioFocusManager", "releaseFocus, current state isn't focused");
            return;
        }

        audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        int ret = audioManager.abandonAudioFocus(focusListener);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        {
            L.i("AudioFocusManager", "releaseFocus, request focus success");
            focused = false;
        }
        else
        {
            L.i("AudioFocusManager", "releaseFocus, request focus failed");
        }
    }
}
