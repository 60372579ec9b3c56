package com.alibaba.idst.nls.session;

/** Stand-in (stubs/) for the NLS SDK's session callback: told when a channel's websocket handshake is done. */
public interface SessionListener {

    void onHandshakeSucceeded(SessionEvent event);
}
