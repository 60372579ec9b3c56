package com.valvirex.sdk.module;

import rx.functions.Action1;

final class IntegerSubscriberFour implements Action1 {
    private final CallManager owner;

    private IntegerSubscriberFour(CallManager owner) {
        this.owner = owner;
    }

    public static Action1 create(CallManager owner) {
        return new IntegerSubscriberFour(owner);
    }

    @Override
    public void call(Object o) {
        owner.invokeMediaRxSubscriber((Integer) o);
    }
}
