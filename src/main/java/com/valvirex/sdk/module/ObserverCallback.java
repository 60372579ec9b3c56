package com.valvirex.sdk.module;

import android.util.SparseArray;

import com.valvirex.module.call.data.CallSession;

/**
 * Told the call sessions whenever they change.
 */
public interface ObserverCallback {

    void onObserverChanged(SparseArray<CallSession> calls);
}
