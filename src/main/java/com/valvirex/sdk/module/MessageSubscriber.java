/*
 * Adapts an RxJava Action1 so each item it receives is cast to Msg and handed to the owning
 * CallManager's invokeRxSubscriber.
 */
package com.valvirex.sdk.module;

import com.valvirex.msg.Msg;

import rx.functions.Action1;

final class MessageSubscriber implements Action1 {
    private final CallManager owner;

    private MessageSubscriber(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new MessageSubscriber(owner);
    }

    @Override
    public void call(Object o) {
        owner.invokeRxSubscriber((Msg) o);
    }
}
