/*
 * Adapts the play-again controller callback to the message bridge. onConditionReturn packs the
 * Bundle at key 0 with command id 123101 and Void.class, then passes the message to the handler.
 * The handler is LegacyBridgeHelper.DEFAULT_HANDLER when null is given. The id 123101 is the one
 * the abstract handler in com.bytedance.sdk.openadsdk.w.j.j.xt.j routes to j(Bundle).
 */
package com.bytedance.sdk.openadsdk.w.j.j.j.j;

import bridge.LegacyBridgeHelper;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.function.Function;

public class j_2 implements TTRewardVideoAd.RewardAdPlayAgainController.Callback {
    private final Function<SparseArray<Object>, Object> handler;

    public j_2(Function<SparseArray<Object>, Object> handler) {
        this.handler = null == handler ? LegacyBridgeHelper.DEFAULT_HANDLER : handler;
    }

    @Override
    public void onConditionReturn(Bundle bundle) {
        SparseArray<Object> result = new SparseArray<>(3);
        result.put(-99999987, 123101);
        result.put(-99999985, Void.class);
        result.put(0, bundle);

        handler.apply(result);
    }
}
