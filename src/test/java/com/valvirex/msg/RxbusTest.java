/*
 * Builds an Rxbus with the immediate scheduler, so a post is delivered on the calling thread
 * before post returns, and with validation on. The first test checks that a subscriber gets only
 * the whats it registered. It also checks that a sticky message posted before registration still
 * reaches a matching subscriber, while a plain earlier post does not. The second test checks that
 * validation refuses an interest array out of order.
 */
package com.valvirex.msg;

import static org.junit.Assert.assertEquals;

import com.valvirex.sdk.module.CallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class RxbusTest {

    private final Rxbus bus = new Rxbus$Builder().scheduler(Schedulers.immediate()).validate(true).build();

    @Test
    public void registrationGetsItsWhatsOnlyAndTheStickyOnesPostedBefore() {
        List<Integer> got = new ArrayList<>();
        bus.postSticky(Msg.obtain(3004));
        bus.post(Msg.obtain(3000));
        bus.register(CallManager.interestedWhats(), m -> got.add(m.what()));
        bus.register(new Integer[] {3004}, m -> got.add(-m.what()));
        bus.post(Msg.obtain(3001));
        bus.post(Msg.obtain(3085));
        bus.post(Msg.obtain(5000));
        // 3004 is sticky and reaches only the second registration, as -3004; 3000 came before any
        // registration and is not sticky; 3001 matches neither; 3085 and 5000 reach the first.
        assertEquals("[-3004, 3085, 5000]", got.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unorderedInterestsAreRefused() {
        // {3085, 3000} is in descending order and registration throws IllegalArgumentException.
        bus.register(new Integer[] {3085, 3000}, m -> { });
    }
}
