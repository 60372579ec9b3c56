package com.valvirex.sdk.module;

import rx.functions.Action1;

final class IntegerSubscriberTwo implements Action1 {
    private final CallManager owner;

    private IntegerSubscriberTwo(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new IntegerSubscriberTwo(owner);
    }

    @Override
    public void call(Object o) {
        owner.invokeConnStateRxSubscriber((Integer) o);
    }
}
