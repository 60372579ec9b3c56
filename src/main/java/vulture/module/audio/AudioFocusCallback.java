/*
 * Receives audio focus change codes forwarded by AudioFocusListener.
 */
package vulture.module.audio;

public interface AudioFocusCallback
{
    void onAudioFocusChange(int focusChange);
}
