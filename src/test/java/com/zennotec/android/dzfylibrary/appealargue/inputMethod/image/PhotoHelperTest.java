/*
 * Records from the tone-playing microphone through AudioRecorder, encodes the raw file with
 * PhotoHelper.encodeMp3 and checks the MP3's length by reading its frame headers. The panel tests
 * also install microphoneTone before building their screens, so their recordings and recognitions
 * hear the same tone.
 */
package com.zennotec.android.dzfylibrary.appealargue.inputMethod.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennotec.android.dzfylibrary.appealargue.inputMethod.fragment.AudioRecorder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;

/** A voice recording, encoded to MP3 as a message is before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class PhotoHelperTest {

    /** A microphone giving a 440 Hz tone in real time (16 kHz, 16 bit, little-endian). */
    public static void microphoneTone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter lives across reads, so the sine wave continues from one buffer to
            // the next without a jump.
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Stops at size minus one, so an odd byte count never writes half a sample; the
                // full size is still reported as read.
                for (int i = 0; i + 1 < size; i += 2, sample++) {
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000.0));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                try {
                    // At 16000 two-byte samples a second, 32 bytes pass per millisecond. A
                    // 3200-byte read therefore blocks 100 ms, as a live microphone would.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** Seconds of audio in an MPEG-2 layer III file at 16 kHz, by its frame headers. */
    static double mp3Seconds(File mp3) throws Exception {
        byte[] d = Files.readAllBytes(mp3.toPath());
        int[] kbps = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        int frames = 0;
        // Steps frame by frame from the first byte, so a file starting with anything but a frame
        // header fails the sync check.
        for (int i = 0; i + 4 <= d.length; frames++) {
            int h = ((d[i] & 0xff) << 24) | ((d[i + 1] & 0xff) << 16) | ((d[i + 2] & 0xff) << 8) | (d[i + 3] & 0xff);
            assertEquals("frame sync at " + i, 0x7ff, h >>> 21);
            assertEquals("MPEG-2", 2, (h >>> 19) & 3);
            assertEquals("layer III", 1, (h >>> 17) & 3);
            assertEquals("16 kHz", 2, (h >>> 10) & 3);
            // An MPEG-2 layer III frame spans 72 × bitrate / sample rate bytes, plus the padding
            // bit. At 32 kbps that is 72000 × 32 / 16000 = 144 bytes.
            i += 72000 * kbps[(h >>> 12) & 15] / 16000 + ((h >>> 9) & 1);
        }
        // Each frame holds 576 samples, which is 36 ms at 16 kHz.
        return frames * 576 / 16000.0;
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordingEncodesToAnMp3OfItsLength() throws Exception {
        microphoneTone();
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File raw = new File(dir, "1.raw");
        File mp3 = new File(dir, "1.mp3");
        AudioRecorder recorder = new AudioRecorder(raw.getPath(), new File(dir, "1.pcm").getPath());
        recorder.start2(false);
        // over a second of sound, however slowly the writer thread gets going
        for (int i = 0; i < 200 && raw.length() <= 40000; i++) {
            Thread.sleep(50);
        }
        recorder.stop();
        // the writer ends its last read and closes the file
        for (long written = -1; written != raw.length(); ) {
            written = raw.length();
            Thread.sleep(300);
        }
        // The tone is 16-bit single-channel audio at 16 kHz, which is 32000 bytes a second, so the
        // earlier wait for 40000 bytes is 1.25 s of sound.
        double recorded = raw.length() / 32000.0;
        assertTrue(recorded > 1);
        assertTrue(PhotoHelper.encodeMp3(raw.getPath(), mp3.getPath()));
        assertEquals(recorded, mp3Seconds(mp3), 0.2);
    }
}
