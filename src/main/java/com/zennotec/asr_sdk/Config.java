package com.zennotec.asr_sdk;

import android.content.Context;
import android.content.res.Resources;

import com.zennotec.asr_sdk.utils.WordLengthUtil;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Settings of the speech service, read from the app's resources by ASRManager.initConfig: the
 * realtime server (soft_audio_text_host/port), the hot-word vocabulary endpoint and id, and the
 * default hot words.
 */
public class Config {

    /** The vocabulary resource: POST creates, PUT updates, GET reads, DELETE removes. */
    public static String NET_UPLOAD_HOT_WORD;

    private static String serverIp;
    private static int serverPort;
    private static String vocabId;
    private static Set<String> defaultHotWords = new LinkedHashSet<String>();
    private static Set<String> hotWordsList;

    static void load(Context context) {
        Resources res = context.getResources();
        serverIp = res.getString(R.string.soft_audio_text_host);
        serverPort = Integer.parseInt(res.getString(R.string.soft_audio_text_port));
        vocabId = res.getString(R.string.asr_vocabulary_id);
        NET_UPLOAD_HOT_WORD = res.getString(R.string.asr_vocabulary_url) + "/" + vocabId;
        defaultHotWords = WordLengthUtil.dealWithList(
                Arrays.asList(res.getStringArray(R.array.asr_default_hot_words)), 0);
    }

    public static String getVocabId() {
        return vocabId;
    }

    public static String getServerIp() {
        return serverIp;
    }

    public static int getServerPort() {
        return serverPort;
    }

    public static Set<String> getDefaultHotWords() {
        return defaultHotWords;
    }

    public static Set<String> getHotWordsList() {
        return hotWordsList;
    }

    public static void setHotWordsList(Set<String> words) {
        hotWordsList = words;
    }
}
