/*
 * Collects options for an Rxbus and builds it. When no scheduler was set, build falls back to
 * Schedulers.io(). The verbose and validate options default to false.
 */
package com.valvirex.msg;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class Rxbus$Builder {

    private boolean mVerbose;
    private boolean mValidate;
    private Scheduler mScheduler;

    public Rxbus$Builder scheduler(Scheduler scheduler) {
        mScheduler = scheduler;
        return this;
    }

    public Rxbus$Builder verbose(boolean verbose) {
        mVerbose = verbose;
        return this;
    }

    public Rxbus$Builder validate(boolean validate) {
        mValidate = validate;
        return this;
    }

    public Rxbus build() {
        Scheduler scheduler = mScheduler == null ? Schedulers.io() : mScheduler;
        return new Rxbus(scheduler, mVerbose, mValidate);
    }
}
