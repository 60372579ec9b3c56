package com.zennotec.asr_sdk.listener;

import java.util.Collection;

/**
 * One speech recognition session: microphone listening, recognition of a recorded PCM file and
 * the hot words of its vocabulary.
 */
public interface IASRSDK {

    void startListener();

    void stopListener();

    void setHotWords(Collection<String> hotWords);

    void recordListener(String recordPath);
}
