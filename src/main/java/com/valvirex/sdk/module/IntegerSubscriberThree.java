package com.valvirex.sdk.module;

import rx.functions.Action1;

final class IntegerSubscriberThree implements Action1 {
    private final CallManager owner;

    private IntegerSubscriberThree(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new IntegerSubscriberThree(owner);
    }

    @Override
    public void call(Object o) {
        owner.handleResponseEventType((Integer) o);
    }
}
