package com.pocketdigi.utils;

import de.sciss.jump3r.mp3.BitStream;
import de.sciss.jump3r.mp3.GainAnalysis;
import de.sciss.jump3r.mp3.ID3Tag;
import de.sciss.jump3r.mp3.Lame;
import de.sciss.jump3r.mp3.LameGlobalFlags;
import de.sciss.jump3r.mp3.MPEGMode;
import de.sciss.jump3r.mp3.Presets;
import de.sciss.jump3r.mp3.Quantize;
import de.sciss.jump3r.mp3.QuantizePVT;
import de.sciss.jump3r.mp3.Reservoir;
import de.sciss.jump3r.mp3.Takehiro;
import de.sciss.jump3r.mp3.VBRTag;
import de.sciss.jump3r.mp3.Version;
import de.sciss.jump3r.mpg.Common;
import de.sciss.jump3r.mpg.Interface;
import de.sciss.jump3r.mpg.MPGLib;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the native LAME wrapper com.pocketdigi.utils.FLameUtils (a JNI library that no
 * registry serves). It hands the encoding on to de.sciss:jump3r, a pure-Java LAME, driven through
 * its Lame class because Android has no javax.sound. Input: headerless 16-bit PCM, big-endian, as
 * the app's recorders write their .raw files (DataOutputStream.writeShort).
 */
public class FLameUtils {

    private final int numChannels;
    private final int sampleRate;
    private final int bitRate;

    public FLameUtils(int numChannels, int sampleRate, int bitRate) {
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    /**
     * Encodes rawPath to an MP3 at mp3Path; the input is read whole first, so both may name the
     * same file. Returns false when the input is missing or the encoder fails.
     */
    public boolean raw2mp3(String rawPath, String mp3Path) {
        File in = new File(rawPath);
        if (!in.isFile()) {
            return false;
        }
        try {
            int[][] pcm = readPcm(in);
            byte[] mp3 = encode(pcm);
            FileOutputStream out = new FileOutputStream(mp3Path);
            try {
                out.write(mp3);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Samples per channel, scaled to the full int range that lame_encode_buffer_int takes. */
    private int[][] readPcm(File in) throws IOException {
        int frames = (int) (in.length() / 2 / numChannels);
        int[][] pcm = new int[2][frames];
        DataInputStream data = new DataInputStream(new java.io.BufferedInputStream(new FileInputStream(in)));
        try {
            for (int i = 0; i < frames; i++) {
                for (int c = 0; c < numChannels; c++) {
                    pcm[c][i] = data.readShort() << 16;
                }
            }
        } finally {
            data.close();
        }
        if (numChannels == 1) {
            pcm[1] = pcm[0];
        }
        return pcm;
    }

    private byte[] encode(int[][] pcm) {
        Lame lame = new Lame();
        GainAnalysis ga = new GainAnalysis();
        BitStream bs = new BitStream();
        Presets p = new Presets();
        QuantizePVT qupvt = new QuantizePVT();
        Quantize qu = new Quantize();
        VBRTag vbr = new VBRTag();
        Version ver = new Version();
        ID3Tag id3 = new ID3Tag();
        Reservoir rv = new Reservoir();
        Takehiro tak = new Takehiro();
        MPGLib mpg = new MPGLib();
        Interface intf = new Interface();
        Common common = new Common();
        lame.setModules(ga, bs, p, qupvt, qu, vbr, ver, id3, mpg);
        bs.setModules(ga, mpg, ver, vbr);
        id3.setModules(bs, ver);
        p.setModules(lame);
        qu.setModules(bs, rv, qupvt, tak);
        qupvt.setModules(tak, rv, lame.enc.psy);
        rv.setModules(bs);
        tak.setModules(qupvt);
        vbr.setModules(lame, bs, ver);
        mpg.setModules(intf, common);
        intf.setModules(vbr, common);

        LameGlobalFlags gf = lame.lame_init();
        gf.num_channels = numChannels;
        gf.in_samplerate = sampleRate;
        gf.out_samplerate = sampleRate;
        gf.mode = numChannels == 1 ? MPEGMode.MONO : MPEGMode.JOINT_STEREO;
        gf.brate = bitRate;
        gf.write_id3tag_automatic = false;
        if (lame.lame_init_params(gf) < 0) {
            throw new IllegalStateException("LAME rejects " + numChannels + " ch, " + sampleRate + " Hz, " + bitRate + " kbps");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int frames = pcm[0].length;
        int chunk = 4608;
        byte[] buf = new byte[(int) (1.25 * chunk) + 7200];
        for (int pos = 0; pos < frames; pos += chunk) {
            int n = Math.min(chunk, frames - pos);
            int[] left = new int[n];
            int[] right = new int[n];
            System.arraycopy(pcm[0], pos, left, 0, n);
            System.arraycopy(pcm[1], pos, right, 0, n);
            int len = lame.lame_encode_buffer_int(gf, left, right, n, buf, 0, buf.length);
            if (len < 0) {
                throw new IllegalStateException("LAME error " + len);
            }
            out.write(buf, 0, len);
        }
        int len = lame.lame_encode_flush(gf, buf, 0, buf.length);
        if (len > 0) {
            out.write(buf, 0, len);
        }
        lame.lame_close(gf);
        return out.toByteArray();
    }
}
