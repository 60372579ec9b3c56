package com.valvirex.sdk.module;

import rx.functions.Action1;

final class IntegerSubscriberOne implements Action1 {
    private final CallManager owner;

    private IntegerSubscriberOne(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new IntegerSubscriberOne(owner);
    }

    @Override
    public void call(Object o) {
        owner.invokeRxSubscriber((Integer) o);
    }
}
