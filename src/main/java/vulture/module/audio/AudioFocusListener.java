/*
 * Platform focus listener that logs each change and forwards it to whatever callback the manager
 * holds at that moment. With no callback set, events are only logged.
 */
package vulture.module.audio;

import android.log.L;
import android.media.AudioManager;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{
    final AudioFocusManager manager;

    AudioFocusListener(AudioFocusManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onAudioFocusChange(int focusChange)
    {
        L.i("AudioFocusManager", "audio focus changed to " + focusChange);
        if (manager.callback != null)
        {
            manager.callback.onAudioFocusChange(focusChange);
        }
    }
}
