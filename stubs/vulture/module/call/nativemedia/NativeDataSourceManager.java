package vulture.module.call.nativemedia;

import android.os.SystemClock;

import java.util.Arrays;

/**
 * STAND-IN for the native media engine's data sources (a device and renderer, not rebuilt): it
 * takes the captured camera and microphone data and hands out silence for playback, both at the
 * pace of real time, as the engine's jitter buffer would. No media is encoded, sent or decoded.
 */
public class NativeDataSourceManager {

    public static void putVideoData(String sourceId, byte[] data, int length, int width, int height,
                                    int rotation, boolean front) {
    }

    /** Takes length bytes of 16-bit mono audio, in the time they take to play. */
    public static void putAudioData(String sourceId, byte[] data, int length, int sampleRate,
                                    long timestamp100ns, int reserved) {
        SystemClock.sleep(length * 1000L / (sampleRate * 2L));
    }

    public static void putLoopbackData(String sourceId, byte[] data, int length, int sampleRate,
                                       long timestamp100ns) {
    }

    /** Fills length bytes of 16-bit mono silence, after the time they take to play. */
    public static boolean getAudioData(String sourceId, int sourceKey, byte[] buffer, int length,
                                       int sampleRate) {
        SystemClock.sleep(length * 1000L / (sampleRate * 2L));
        Arrays.fill(buffer, 0, length, (byte) 0);
        return true;
    }

    /** Adds the 16-bit little-endian samples of other into mixed, clipped to the sample range. */
    public static void mixAudioBuffer(byte[] mixed, byte[] other, int length) {
        for (int i = 0; i + 1 < length; i += 2) {
            int sum = (short) ((mixed[i] & 0xff) | (mixed[i + 1] << 8))
                    + (short) ((other[i] & 0xff) | (other[i + 1] << 8));
            sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
            mixed[i] = (byte) sum;
            mixed[i + 1] = (byte) (sum >> 8);
        }
    }
}
