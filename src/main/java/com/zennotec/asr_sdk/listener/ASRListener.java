package com.zennotec.asr_sdk.listener;

/**
 * Results of the speech SDK: recognised text with its sentence status (0 a finished sentence,
 * other values an interim result), failures with their code (102 not verified, 201 service
 * failure, 301 to 304 vocabulary calls, 401 missing file).
 */
public interface ASRListener {

    void checkSuccess(String taskId, String status);

    void onFailed(int statusCode, String errorMsg);

    void onSuccess(String text, int sentenceStatus);
}
