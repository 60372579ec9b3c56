/*
 * Adapts an Rx Action1 to CallManager by passing each emitted item, cast to Integer, to
 * invokeRxSubscriber.
 */
package com.valvirex.sdk.module;

import rx.functions.Action1;

final class RxEventSubscriber implements Action1 {
    private final CallManager owner;

    private RxEventSubscriber(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new RxEventSubscriber(owner);
    }

    @Override
    public void call(Object o) {
        owner.invokeRxSubscriber((Integer) o);
    }
}
