package com.alibaba.idst.nls.protocol;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in (stubs/) for the NLS SDK's response, one text frame from the server:
 * {"status_code":200,"finish":"0"|"1","message":..,"result":{"status_code":0|1,"text":..,
 * "sentence_id":..,"begin_time":..,"end_time":..}}. A result status of 0 ends a sentence; other
 * values are interim text that the next result replaces.
 */
public class NlsResponse {

    public Result result;
    private int status_code;
    private String finish;
    private String message;

    public static NlsResponse parse(String text) {
        JSONObject json = JSONObject.parseObject(text);
        NlsResponse response = new NlsResponse();
        response.status_code = json.getIntValue("status_code");
        response.finish = json.getString("finish");
        response.message = json.getString("message");
        JSONObject result = json.getJSONObject("result");
        if (result != null) {
            response.result = new Result(result.getString("text"), result.getIntValue("status_code"));
        }
        return response;
    }

    /** A failure the client itself saw (connection lost, bad frame): never finished, status 0. */
    public static NlsResponse failure(String message) {
        NlsResponse response = new NlsResponse();
        response.finish = "0";
        response.message = message;
        return response;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getFinish() {
        return finish;
    }

    public String getMessage() {
        return message;
    }

    public static class Result {
        private final String text;
        private final int sentenceStatusCode;

        Result(String text, int sentenceStatusCode) {
            this.text = text;
            this.sentenceStatusCode = sentenceStatusCode;
        }

        public String getText() {
            return text;
        }

        public int getSentenceStatusCode() {
            return sentenceStatusCode;
        }
    }
}
