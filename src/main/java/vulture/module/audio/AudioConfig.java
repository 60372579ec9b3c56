/*
 * Audio playback and capture settings: stream types, sample rates, echo cancellation, mode.
 */
package vulture.module.audio;

public interface AudioConfig
{
    int getPlayStreamType();

    int getCapAudioSource();

    int getPlaySampleRate();

    int getCapSampleRate();

    boolean isEnableAEC();

    int getAudioMode();
}
