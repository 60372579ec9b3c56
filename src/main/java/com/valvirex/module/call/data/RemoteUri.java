package com.valvirex.module.call.data;

/**
 * A call's remote URI.
 */
public class RemoteUri {

    public final String uri;

    public RemoteUri(String uri) {
        this.uri = uri;
    }
}
