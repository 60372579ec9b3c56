/*
 * Adapts an Rx Action1 to CallManager by passing each emitted item, cast to Integer, to
 * handleResponseEventType.
 */
package com.valvirex.sdk.module;

import rx.functions.Action1;

final class ResponseEventTypeSubscriber implements Action1 {
    private final CallManager owner;

    private ResponseEventTypeSubscriber(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new ResponseEventTypeSubscriber(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleResponseEventType((Integer) o);
    }
}
