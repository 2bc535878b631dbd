/*
 * Sends the five full-screen video events as messages that carry only the command id and
 * Void.class, with no arguments. Each method sends one id, matching the receiver in
 * com.bytedance.sdk.openadsdk.x.j.j.j. j sends 131101 (onAdShow), xt sends 131102
 * (onAdVideoBarClick), cw sends 131103 (onAdClose), r sends 131104 (onVideoComplete) and up sends
 * 131105 (onSkippedVideo).
 */
package com.bytedance.sdk.openadsdk.x.j.xt.j;

import bridge.BridgeHelper;

import android.util.SparseArray;

import java.util.function.Function;

public class j_2 {
    private final Function<SparseArray<Object>, Object> handler;

    public j_2(Function<SparseArray<Object>, Object> handler) {
        this.handler = null == handler ? BridgeHelper.DEFAULT_HANDLER : handler;
    }

    public void cw() {
        // Capacity 2 covers just the two header keys, since these events carry no arguments.
        SparseArray<Object> result = new SparseArray<>(2);
        result.put(-99999987, 131103);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    public void j() {
        SparseArray<Object> result = new SparseArray<>(2);
        result.put(-99999987, 131101);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    public void r() {
        SparseArray<Object> result = new SparseArray<>(2);
        result.put(-99999987, 131104);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    public void up() {
        SparseArray<Object> result = new SparseArray<>(2);
        result.put(-99999987, 131105);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }

    public void xt() {
        SparseArray<Object> result = new SparseArray<>(2);
        result.put(-99999987, 131102);
        result.put(-99999985, Void.class);

        handler.apply(result);
    }
}
