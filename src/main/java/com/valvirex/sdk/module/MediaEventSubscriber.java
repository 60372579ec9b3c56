/*
 * Adapts an Rx Action1 to CallManager by passing each emitted item, cast to Integer, to
 * invokeMediaRxSubscriber.
 */
package com.valvirex.sdk.module;

import rx.functions.Action1;

final class MediaEventSubscriber implements Action1 {
    private final CallManager owner;

    private MediaEventSubscriber(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new MediaEventSubscriber(owner);
    }

    @Override
    public void call(Object o) {
        owner.invokeMediaRxSubscriber((Integer) o);
    }
}
