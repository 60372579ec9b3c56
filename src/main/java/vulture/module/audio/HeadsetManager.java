/*
 * Keeps the headset routing state for the whole process and switches Bluetooth SCO on request.
 * getInstance keeps the first context it receives, and AudioHandler registers as the single
 * StateListener. Bluetooth headset and A2DP connections are queried live from the default adapter,
 * while the wired and Bluetooth flags are plain fields. registerReceiver subscribes the shared
 * receiver to headset plug, SCO state and A2DP connection intents, and unregisterReceiver removes
 * it.
 */
package vulture.module.audio;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.log.L;
import android.media.AudioManager;

public class HeadsetManager
{
    /**
     * Returned by isWiredHeadsetConnected; this class itself never assigns it.
     */
    boolean wiredHeadsetConnected = false;
    boolean bluetoothConnected = false;
    boolean a2dpConnected = false;
    boolean bluetoothOn = false;
    StateListener listener;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    AudioManager audioManager;
    private static HeadsetManager instance;
    private BroadcastReceiver receiver = new HeadsetStateReceiver(this);

    private HeadsetManager(Context context)
    {
        this.context = context;
        this.audioManager = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
        if (this.bluetoothAdapter == null)
        {
            try
            {
                // If this lookup throws, the adapter stays null, and both Bluetooth checks then
                // report false.
                bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }
            catch (RuntimeException e1)
            {
                L.w("HeadsetManager",
                        "BluetoothManager.getInstance: get default bluetooth adapter faild, " +
                                "message is " + e1.getMessage());
            }
        }
    }

    public static HeadsetManager getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new HeadsetManager(context);
        }

        return instance;
    }

    public void setListener(StateListener listener)
    {
        this.listener = listener;
    }

    /**
     * Compares the request first with bluetoothConnected, then with the live SCO state. Example:
     * with bluetoothConnected false, on = true starts SCO. on = false while SCO is on skips the
     * start and calls setBluetoothScoOn(false). A request that matches both does nothing.
     */
    public void setBluetoothOn(boolean on)
    {
        L.i("HeadsetManager",  "setBluetoothOn on: " + on
                + ", mIsBluetoothConnected: " + bluetoothConnected
                + ", isBluetoothScoOn = " + audioManager.isBluetoothScoOn()
        );
        bluetoothOn = on;

        // 蓝牙耳机已连接，但打开关闭蓝牙耳机功能
        // 蓝牙耳机未连接，但打开关闭蓝牙耳机功能，看需求
        if (on != bluetoothConnected)
        {
            if (on)
            {
                audioManager.startBluetoothSco();
            }
            else
            {
                audioManager.setBluetoothScoOn(false);
                audioManager.stopBluetoothSco();
            }
        }
        else if (on != audioManager.isBluetoothScoOn())
        {
            if (!audioManager.isBluetoothScoOn())
            {
                audioManager.startBluetoothSco();
            }
            audioManager.setBluetoothScoOn(on);
        }
    }

    public void registerReceiver()
    {
        //有线耳机
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        //A2DP连接状态变化时发出
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        this.context.registerReceiver(this.receiver, filter);
    }

    /**
     * The exception is caught so that close can run even when the receiver was never registered, a
     * case in which Android throws IllegalArgumentException.
     */
    public void unregisterReceiver()
    {
        try
        {
            this.context.unregisterReceiver(this.receiver);
        }
        catch (Exception e1)
        {
            L.w("HeadsetManager", "BluetoothManager.unregister: unregister receiver faild, message is " + e1.getMessage());
        }
    }

    public boolean isWiredHeadsetConnected()
    {
        return this.wiredHeadsetConnected;
    }

    public boolean isBluetoothHeadsetConnected()
    {
        return bluetoothAdapter != null
                ? bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                : false;
    }

    public boolean isA2dpConnected()
    {
        //BluetoothProfile.STATE_DISCONNECTED表示当前蓝牙未连接，
        //STATE_CONNECTING表示当前蓝牙正在连接，
        //STATE_CONNECTED表示当前蓝牙已连接，
        //STATE_DISCONNECTING表示当前蓝牙正在断开。

        return bluetoothAdapter != null
                && bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }
}
