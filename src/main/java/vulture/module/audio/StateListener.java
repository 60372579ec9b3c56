/*
 * Receives headset changes as a type (0 wired, 1 Bluetooth) and a raw state.
 */
package vulture.module.audio;

public interface StateListener
{
     void onStateChanged(int type, int state);
}
