/*
 * Holds, unchanged after construction, the shared-content state together with the key, resource id
 * and URL where the content server serves its frames.
 */
package com.valvirex.module.call.data;

/**
 * The engine's shared-content state (CONTENT_STATE_IDLE or CONTENT_STATE_RECEIVING) and where the
 * content server serves the frames.
 */
public class ContentStateInfo {

    private final String state;
    private final String key;
    private final String resourceId;
    private final String url;

    public ContentStateInfo(String state, String key, String resourceId, String url) {
        this.state = state;
        this.key = key;
        this.resourceId = resourceId;
        this.url = url;
    }

    public String getState() {
        return state;
    }

    public String getKey() {
        return key;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Lists state, resource id and URL but leaves out the key.
        return "ContentStateInfo{state=" + state + ", resourceId=" + resourceId + ", url=" + url + "}";
    }
}
