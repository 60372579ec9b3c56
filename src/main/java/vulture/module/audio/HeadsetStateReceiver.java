/*
 * Turns system broadcasts about wired headset plugging, Bluetooth SCO audio and A2DP connection
 * changes into flags on the owning HeadsetManager, then forwards them to its listener as (type,
 * state) pairs. Type 0 means wired and type 1 means Bluetooth. The receiver writes the manager's
 * wiredHeadsetConnected, bluetoothConnected and a2dpConnected fields directly, so the two classes
 * share that state. The SCO and A2DP branches each hold back their listener call while the other
 * Bluetooth profile is connected, so changes of one profile go unreported while the other is up.
 */
package vulture.module.audio;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.log.L;
import android.media.AudioManager;

class HeadsetStateReceiver extends BroadcastReceiver
{
    /**
     * Owning manager whose fields this receiver reads and writes; it is set once in the
     * constructor.
     */
    final HeadsetManager manager;

    HeadsetStateReceiver(HeadsetManager parent)
    {
        manager = parent;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        L.i("HeadsetManager", "Headset action:" + action);
        if (action.equals(AudioManager.ACTION_HEADSET_PLUG))
        {
            // A missing state extra defaults to 0 and counts as unplugged; only 1 marks a
            // connected headset.
            int state = intent.getIntExtra("state", 0);
            L.i("HeadsetManager", "wired headset state:" + state + ", name:" + intent.getStringExtra("name"));
            if (state == 1)
            {
                manager.wiredHeadsetConnected = true;
            }
            else
            {
                manager.wiredHeadsetConnected = false;
            }

            // type 0: wired headset
            if (manager.listener != null)
                manager.listener.onStateChanged(0, state);
        }
        else if (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED))
        {
            // Defaults to -1 when the extra is absent, which matches neither branch below, so no
            // flag changes and the listener is not called.
            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            L.i("HeadsetManager", "bluetooth state: " + state + ", mTargetBluetoothOn: " + manager.bluetoothOn);
            // Reapplies the manager's requested SCO routing on every SCO update, whatever state
            // arrived.
            manager.audioManager.setBluetoothScoOn(manager.bluetoothOn);
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED)
            {
                manager.bluetoothConnected = true;
            }
            else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
            {
                manager.bluetoothConnected = false;
            }

            // type 1: bluetooth
            if (manager.listener != null && !manager.a2dpConnected)
            {
                // Intermediate SCO states such as connecting are filtered out, so the listener
                // only hears connected or disconnected.
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED
                        || state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
                {
                    manager.listener.onStateChanged(1, state);
                }
            }
        }
        else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED))
        {
            int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);

            L.i("HeadsetManager", "bluetooth a2dp state: " + state);

            // Intermediate A2DP states such as connecting or disconnecting leave the flag
            // untouched.
            if (state == BluetoothA2dp.STATE_CONNECTED)
            {
                manager.a2dpConnected = true;
            }
            else if (state == BluetoothA2dp.STATE_DISCONNECTED)
            {
                manager.a2dpConnected = false;
            }

            // Listeners receiving type 1 get either an SCO audio state or an A2DP connection state
            // here, so they must handle both sets of values.
            if (manager.listener != null && !manager.bluetoothConnected)
            {
                if (state == BluetoothA2dp.STATE_CONNECTED
                        || state == BluetoothA2dp.STATE_DISCONNECTED)
                {
                    manager.listener.onStateChanged(1, state);
                }
            }
        }
    }

}
