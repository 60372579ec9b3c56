package com.valvirex.msg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class Rxbus {

    /**
     * Serialized so that onNext may be called from several threads at once. A publish subject only
     * delivers events posted after a subscriber attaches; sticky events cover the earlier ones.
     */
    private final Subject<Msg, Msg> mSubject = new SerializedSubject<>(PublishSubject.create());
    /**
     * Holds one sticky message per what. A later postSticky of the same what replaces the earlier
     * one, and the entry stays until removeSticky or destroy.
     */
    private final Map<Integer, Msg> mStickyEvent = new ConcurrentHashMap<>();
    private final Scheduler mDefaultScheduler;
    private final boolean mVerbose;
    private final boolean mValidate;

    private static final String TAG = "Rxbus";

    Rxbus(@NonNull Scheduler scheduler, boolean verbose, boolean validate) {
        mDefaultScheduler = scheduler;
        mVerbose = verbose;
        mValidate = validate;
    }

    /**
     * Post the event to the current subscribers.
     *
     * @param msg event to post.
     */
    public void post(@NonNull Msg msg) {
        Log.i(TAG, "post: " + msg);
        mSubject.onNext(msg);
    }

    /**
     * Post the event to the current subscribers and keep it as the sticky event of its what, so
     * that later registrations for that what receive it too.
     */
    public void postSticky(@NonNull Msg msg) {
        Log.i(TAG, "postSticky: " + msg);
        mStickyEvent.put(msg.what(), msg);
        mSubject.onNext(msg);
    }

    /**
     * Register the callback on the default scheduler.
     *
     * @param interests interest what.
     * @param callback the subscriber.
     * @return Subscriber itself, you could call {@link Subscription#unsubscribe()} to unregister
     *     the subscriber.
     */
    @NonNull
    public Subscription register(@NonNull Integer[] interests, @NonNull Action1<Msg> callback) {
        return register(interests, callback, mDefaultScheduler);
    }

    /**
     * Register callback which dispatches on the specified scheduler.
     *
     * @param interests interest what.
     * @param callback the subscriber.
     * @param scheduler the scheduler which callback is dispatching on.
     * @return Subscriber itself, you could call {@link Subscription#unsubscribe()} to unregister
     *     the subscriber.
     */
    @NonNull
    public Subscription register(
            @NonNull Integer[] interests,
            @NonNull Action1<Msg> callback,
            @Nullable Scheduler scheduler) {

        if (mValidate) {
            validate(interests);
        }

        if (scheduler == null) {
            scheduler = mDefaultScheduler;
        }

        // Replays the sticky event of each interest, in array order. The lookup runs on the target
        // scheduler, so an entry removed in the meantime yields null and is filtered out. This
        // subscription is not returned; it completes by itself after one pass over the interests.
        logSubscribe(
                callback,
                Observable.from(interests)
                        .observeOn(scheduler)
                        .map(
                                integer ->
                                        mStickyEvent.containsKey(integer)
                                                ? mStickyEvent.get(integer)
                                                : null)
                        .filter(msg -> msg != null));
        // The binary search only finds a what if interests is sorted ascending. With an unsorted
        // array, matching messages can be skipped without any error. The builder's validate flag
        // checks the order at registration.
        return logSubscribe(
                callback,
                mSubject.observeOn(scheduler)
                        .filter(
                                msg ->
                                        Arrays.binarySearch(interests, msg.what()) >= 0));
    }

    private Subscription logSubscribe(
            @NonNull Action1<Msg> callback, Observable<Msg> observable) {
        return mVerbose
                ? observable.doOnNext(logMessage(callback)).subscribe(callback)
                : observable.subscribe(callback);
    }

    @NonNull
    private Action1<Msg> logMessage(@NonNull Action1<Msg> callback) {
        return msg ->
                Log.d(TAG, String.format("dispatch event %s to %s", msg, callback));
    }

    /**
     * Observe the events of the given what, starting with its sticky event if there is one.
     */
    @NonNull
    public Observable<Msg> observe(@NonNull Integer what) {
        // Emits the sticky event first and then live events. No scheduler is applied, so live
        // events arrive on the posting thread.
        Observable<Msg> observable =
                Observable.just(what)
                        .map(i -> mStickyEvent.containsKey(i) ? mStickyEvent.get(i) : null)
                        .filter(msg -> msg != null)
                        .concatWith(mSubject.filter(msg -> what == msg.what()));
        return mVerbose
                ? observable.doOnNext(msg -> Log.d(TAG, String.format("dispatch event %s", msg)))
                : observable;
    }

    /**
     * Checks that the interests are in ascending order, as the binary search in register needs.
     *
     * @param ints interests to check
     */
    private void validate(Integer[] ints) {
        // Sorts a copy, so the caller's array is never reordered by the check.
        Integer[] orderedInts = Arrays.copyOf(ints, ints.length);
        Arrays.sort(orderedInts);
        if (!Arrays.equals(orderedInts, ints)) {
            throw new IllegalArgumentException("interests should be ordered");
        }
    }

    public void removeSticky(Integer event) {
        Log.i(TAG, "removeSticky: " + event);
        mStickyEvent.remove(event);
    }

    public void destroy() {
        mStickyEvent.clear();
        mSubject.onCompleted();
        Log.i(TAG, "destroyed");
    }
}
