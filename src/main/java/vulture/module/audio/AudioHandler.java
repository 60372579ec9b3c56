/*
 * Drives call audio. On a connected call it routes output to a Bluetooth headset, wired headset or
 * speaker, restarts capture and playback from AudioConfig, registers for headset events and takes
 * audio focus. On disconnect it resets the mode, clears every stream id and stops both directions.
 * Stream callbacks only swap the source ids that the capture and play threads read live, so
 * streams can change without restarting the threads. Headset events and focus changes come back
 * here, and focus loss mutes the player until focus returns.
 */
package vulture.module.audio;

import android.content.Context;
import android.log.L;
import android.media.AudioManager;

public class AudioHandler implements AudioFocusCallback, StateListener
{

    private Context context;
    private HeadsetManager headsetManager;
    private AudioFocusManager focusManager;

    private AudioManager audioManager;
    private AudioPlayer player;
    private AudioCapture capture;

    private boolean ready = false;
    private boolean pendingAudio = false;
    /**
     * Records whether audio was pending at the moment focus was lost. In that case, regaining
     * focus leaves the player muted.
     */
    private boolean pausedOnFocusLoss = false;
    /**
     * Makes loss handling run once per loss, and gain handling run only after a loss. onCallState
     * also sets it: false on connect and true on disconnect.
     */
    private boolean focusLoss = false;

    private AudioConfig config = null;

    public AudioHandler(Context context, AudioConfig config)
    {
        this.context = context;
        this.capture = new AudioCapture(context);
        this.player = new AudioPlayer();
        audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
        this.config = config;

        L.i("AudioHandler",
                "AudioHandler Constructor: manufacture = " + android.os.Build.MANUFACTURER
                        + ", model = " + android.os.Build.MODEL
                        + ", version = " +  android.os.Build.VERSION.RELEASE);

        // Both managers are singletons, so building another handler replaces their listener and
        // callback with this one.
        this.headsetManager = HeadsetManager.getInstance(context);
        this.headsetManager.setListener(this);

        this.focusManager = AudioFocusManager.getInstance(context);
        this.focusManager.setCallback(this);
    }


    public void close()
    {
        L.i("AudioHandler", "AudioHandler close");
        audioManager.setMode(AudioManager.MODE_NORMAL);
        capture.stopCapture();
        player.stopPlay();
        headsetManager.unregisterReceiver();
    }

    public void onCallState(String state)
    {
        if (state.equals("CALL_STATE_CONNECTED"))
        {
            resumeAudioState();

            // Capture must be stopped before setConfig, because setConfig replaces the recorder
            // without releasing the old one.
            capture.stopCapture();
            // The embedded echo canceler is requested only when the config does not enable AEC.
            // Capture starts with an empty source id until onAudioStreamRequested sets one.
            capture.setConfig(config.getCapAudioSource(),
                              config.getCapSampleRate(),
                              config.isEnableAEC() ? false : true);
            capture.setSourceId("");
            //录音功能打开
            capture.startCapture();
            player.setLoopbackSourceId(null);
            // With a Bluetooth headset, resumeAudioState has already set MODE_NORMAL, so the
            // configured mode is applied only in the other case.
            if (!headsetManager.isBluetoothHeadsetConnected())
            {
                audioManager.setMode(config.getAudioMode());
            }
            headsetManager.registerReceiver();
            // focusLoss is reset after the request, so that the next loss event mutes the player.
            focusManager.requestFocus();
            focusLoss = false;

            //停掉播放
            player.stopPlay();
            // stopPlay releases the previous track, which configure would otherwise replace
            // without releasing. startPlay then runs on the new track.
            player.configure(config.getPlayStreamType(),
                             config.getPlaySampleRate());
            //前面指定了播放参数，现在开始播放
            player.startPlay();
        }
        else if (state.equals("CALL_STATE_DISCONNECTED"))
        {
            // Every stream id is cleared and both threads are stopped. Focus is then released and
            // focusLoss set, so later loss events do not mute the player again.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            player.setLoopbackSourceId(null);
            player.setContentSourceId(null);
            player.setPeopleSourceId((String) null);
            player.stopPlay();
            capture.setSourceId("");
            capture.stopCapture();

            if (player.getPeopleSourceId() == null && player.getContentSourceId() == null)
            {
                player.stopPlay();
                focusManager.releaseFocus();
                focusLoss = true;
                pendingAudio = false;
            }
        }
    }


    /**
     * Sends captured chunks and the player's loopback copy to the same requested source id.
     */
    public void onAudioStreamRequested(String sourceId)
    {
        L.i("AudioHandler", "AudioHandler handleAudioStreamRequested sourceId=" + sourceId);
        //录音Id设置
        capture.setSourceId(sourceId);
        //Loopback Id设置
        player.setLoopbackSourceId(sourceId);
    }

    /**
     * Stops only the capture side; the player keeps running, with loopback turned off.
     */
    public void onAudioStreamReleased(String sourceId)
    {
        L.i("AudioHandler", "AudioHandler handleAudioStreamReleased sourceId = " + sourceId);
        player.setLoopbackSourceId(null);
        //关闭线程中的录音线程
        capture.stopCapture();
    }

    /**
     * Key 2 selects the content stream, which PlayThread mixes over the people audio. Any other
     * key replaces the people stream.
     */
    public void onAudioStreamReceived(String sourceId, int sourceKey)
    {
        L.i("AudioHandler",
                "AudioHandler handleAudioStreamReceived sourceId = " + sourceId + ", sourceKey = " + sourceKey);
        if (sourceKey == 2)
        {
            player.setContentSourceId(sourceId);
        }
        else
        {
            player.setPeopleSourceId(sourceId);
        }
    }

    /**
     * The sourceId argument is only logged. Whichever id currently fills the slot chosen by the
     * key is cleared.
     */
    public void onAudioStreamRemoved(String sourceId, int sourceKey)
    {
        L.i("AudioHandler", "AudioHandler handleAudioStreamRemoved sourceId = " + sourceId);
        if (sourceKey == 2)
        {
            player.setContentSourceId(null);
        }
        else
        {
            player.setPeopleSourceId((String) null);
        }
    }

    public void setPlayerMute(boolean mute)
    {
        if (player != null)
        {
            player.setMute(mute);
        }
    }

    public void setCaptureMute(boolean mute)
    {
        capture.setMute(mute);
    }

    public boolean isPendingAudio()
    {
        return pendingAudio;
    }

    /**
     * Synchronized because it runs from call state changes, headset events and focus gains. With a
     * Bluetooth headset it sets MODE_NORMAL, turns SCO on and the speaker off. Otherwise it turns
     * SCO off, turns the speaker on unless a wired headset is connected, and then applies the
     * configured mode.
     */
    public synchronized void resumeAudioState()
    {
        L.i("AudioHandler", "resumeAudioState: bluetooth: " + headsetManager.isBluetoothHeadsetConnected()
                + ", a2dp: " + headsetManager.isA2dpConnected()
                + ", wired headset: " + headsetManager.isWiredHeadsetConnected());

        L.i("AudioHandler", "resumeAudioState: before setMode, mode: " + audioManager.getMode());
        if (headsetManager.isBluetoothHeadsetConnected())
        {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            L.i("AudioHandler", "resumeAudioState: before setBluetoothOn, bluetoothScoOn: " + audioManager.isBluetoothScoOn());
            headsetManager.setBluetoothOn(true);
            L.i("AudioHandler", "resumeAudioState: before setSpeakerphoneOn, speakerOn: " + audioManager.isSpeakerphoneOn());
            audioManager.setSpeakerphoneOn(false);
        }
        else
        {
            headsetManager.setBluetoothOn(false);
            L.i("AudioHandler", "resumeAudioState: before setSpeakerphoneOn, speakerOn: " + audioManager.isSpeakerphoneOn());
            if (headsetManager.isWiredHeadsetConnected())
            {
                audioManager.setSpeakerphoneOn(false);
            }
            else
            {
                audioManager.setSpeakerphoneOn(true);
            }

            L.i("AudioHandler", "resumeAudioState: before setMode, mode: " + audioManager.getMode());
            audioManager.setMode(config.getAudioMode());
        }
        L.i("AudioHandler", "resumeAudioState: after setMode, mode: " + audioManager.getMode());
    }

    /**
     * Any headset or SCO change simply works out routing again from the current state; type and
     * state are only logged.
     */
    @Override
    public void onStateChanged(int type, int state)
    {
        L.i("AudioHandler",  "onHeadsetStateChanged type: " + type + ", state: " + state);
        resumeAudioState();
    }

    /**
     * LOSS and LOSS_TRANSIENT are handled alike: the first loss mutes the player and saves
     * pendingAudio. Example: a transient loss while pendingAudio is false mutes the player. The
     * next GAIN unmutes it and calls resumeAudioState, and a second GAIN does nothing. Ducking is
     * ignored.
     */
    @Override
    public void onAudioFocusChange(int focusChange)
    {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        {
            // Lost focus for a short time: mute the player.
            L.i("AudioHandler", "onAudioFocusChange: loss transient!");

            if (!focusLoss)
            {
                focusLoss = true;
                pausedOnFocusLoss = isPendingAudio();
                setPlayerMute(true);
            }
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        {
            // Do nothing for duck case.
            L.i("AudioHandler", "onAudioFocusChange: loss transient can duck! do nothing");
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_GAIN)
        {
            // Gain the focus, restore mute flag if needed.
            //分支3：之前丢失焦点，后来获取了焦点。重新获得资源
            L.i("AudioHandler", "onAudioFocusChange: gain focus!");

            if (focusLoss)
            {
                focusLoss = false;
                if (!pausedOnFocusLoss)
                {
                    setPlayerMute(false);
                }
                resumeAudioState();
            }
        }
        else if (focusChange == AudioManager.AUDIOFOCUS_LOSS)
        {
            // Lost focus: handled like a transient loss.
            L.i("AudioHandler", "onAudioFocusChange: loss focus!");

            if (!focusLoss)
            {
                focusLoss = true;
                pausedOnFocusLoss = isPendingAudio();
                setPlayerMute(true);
            }
        }
        L.i("AudioHandler", "onAudioFocusChange: done! mFocusLoss is " + focusLoss);
    }

}
