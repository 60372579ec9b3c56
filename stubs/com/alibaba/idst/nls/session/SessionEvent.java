package com.alibaba.idst.nls.session;

import org.jboss.netty.channel.Channel;

/** Stand-in (stubs/) for the NLS SDK's session event: the channel whose handshake finished. */
public class SessionEvent {

    private Channel channel;

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
