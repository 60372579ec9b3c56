package com.valvirex.sdk.module.content;

/**
 * The metadata.txt of a content frame: its type ("frames" for shared screen frames) and the JSON
 * of its {@link ContentFrameMetadata}.
 */
public class ContentEnvelope {

    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
