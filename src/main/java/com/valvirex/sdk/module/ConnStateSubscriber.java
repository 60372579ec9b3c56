/*
 * Adapts an Rx Action1 to CallManager by passing each emitted item, cast to Integer, to
 * invokeConnStateRxSubscriber.
 */
package com.valvirex.sdk.module;

import rx.functions.Action1;

final class ConnStateSubscriber implements Action1 {
    private final CallManager owner;

    private ConnStateSubscriber(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new ConnStateSubscriber(owner);
    }

    @Override
    public void call(Object o) {
        owner.invokeConnStateRxSubscriber((Integer) o);
    }
}
