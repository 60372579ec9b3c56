package com.alibaba.idst.nls.event;

/** Stand-in (stubs/) for the NLS SDK's result callback. */
public interface NlsListener {

    /** A response with status 200: an interim or a finished sentence. */
    void onMessageReceived(NlsEvent event);

    /** A response with another status, or a broken connection. */
    void onOperationFailed(NlsEvent event);

    void onChannelClosed(NlsEvent event);
}
