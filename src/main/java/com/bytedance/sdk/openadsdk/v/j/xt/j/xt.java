/*
 * Wraps one int in a SparseArray message with command id 163101 under key -99999987 and Void.class
 * under key -99999985. It then hands the message to the handler, which falls back to
 * BridgeHelper.DEFAULT_HANDLER when null is passed in.
 */
package com.bytedance.sdk.openadsdk.v.j.xt.j;

import bridge.BridgeHelper;

import android.util.SparseArray;

import java.util.function.Function;

public class xt {
    private final Function<SparseArray<Object>, Object> handler;

    public xt(Function<SparseArray<Object>, Object> handler) {
        this.handler = null == handler ? BridgeHelper.DEFAULT_HANDLER : handler;
    }

    public void j(int type) {
        SparseArray<Object> result = new SparseArray<>(3);
        result.put(0, type);
        result.put(-99999987, 163101);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }
}
