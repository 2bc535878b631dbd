/*
 * Turns seven event calls into SparseArray messages and passes each one to a single handler
 * function. Every message stores a command id under key -99999987 and Void.class under key
 * -99999985, with any arguments at keys 0 and 1. The handler's return value is dropped. The
 * methods differ only in their command id and argument types, so the receiving side tells them
 * apart by id alone.
 */
package com.bytedance.sdk.openadsdk.v.j.xt.j;

import bridge.BridgeHelper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.i.cw.xt.oq;

import java.util.function.Function;

public class j_2 {
    /**
     * Receives every message these methods build; it is never null after construction.
     */
    private final Function<SparseArray<Object>, Object> handler;

    public j_2(Function<SparseArray<Object>, Object> handler) {
        // A null handler falls back to BridgeHelper.DEFAULT_HANDLER, so no method needs a null
        // check on handler.
        this.handler = null == handler ? BridgeHelper.DEFAULT_HANDLER : handler;
    }

    public void cw(oq info) {
        // Capacity 3 holds the one argument plus the two header keys.
        SparseArray<Object> result = new SparseArray<>(3);
        result.put(0, info);
        result.put(-99999987, 161103);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    /**
     * The int pair here and the long pair in the next overload both use keys 0 and 1, so only the
     * ids 161102 and 161106 tell them apart.
     */
    public void j(int percent, int progress) {
        SparseArray<Object> result = new SparseArray<>(4);
        result.put(0, percent);
        result.put(1, progress);
        result.put(-99999987, 161102);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    /**
     * The values are boxed as Long, unlike the Integer values of the int overload, so a reader
     * must fetch them as longs.
     */
    public void j(long update, long duration) {
        SparseArray<Object> result = new SparseArray<>(4);
        result.put(0, update);
        result.put(1, duration);
        result.put(-99999987, 161106);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    public void j(oq info) {
        SparseArray<Object> result = new SparseArray<>(3);
        result.put(0, info);
        result.put(-99999987, 161101);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    public void r(oq info) {
        SparseArray<Object> result = new SparseArray<>(3);
        result.put(0, info);
        result.put(-99999987, 161105);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    public void up(oq info) {
        SparseArray<Object> error = new SparseArray<>(3);
        error.put(0, info);
        error.put(-99999987, 161107);
        error.put(-99999985, Void.class);

        handler.apply(error);
    }

    public void xt(oq info) {
        SparseArray<Object> pause = new SparseArray<>(3);
        pause.put(0, info);
        pause.put(-99999987, 161104);
        pause.put(-99999985, Void.class);

        handler.apply(pause);
    }
}
