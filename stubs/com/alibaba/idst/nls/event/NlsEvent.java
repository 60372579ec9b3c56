package com.alibaba.idst.nls.event;

import com.alibaba.idst.nls.protocol.NlsResponse;

/** Stand-in (stubs/) for the NLS SDK's event: one response of the server, or an error. */
public class NlsEvent {

    private final NlsResponse response;
    private final String errorMessage;

    public NlsEvent(NlsResponse response, String errorMessage) {
        this.response = response;
        this.errorMessage = errorMessage;
    }

    public NlsResponse getResponse() {
        return response;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
