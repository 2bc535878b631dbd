/*
 * Receives full-screen video ad events as SparseArray messages and forwards them to a
 * FullScreenVideoAdInteractionListener. j reads the command id at key -99999987 through
 * LegacyBridgeHelper. It maps ids 131101 to 131105 to onAdShow, onAdVideoBarClick, onAdClose,
 * onVideoComplete and onSkippedVideo, and it always returns null. These are the ids sent by the
 * class in com.bytedance.sdk.openadsdk.x.j.xt.j.
 */
package com.bytedance.sdk.openadsdk.x.j.j.j;

import bridge.LegacyBridgeHelper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

public class j_2 implements Function {
    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;

    private ValueSet valueSet;

    public j_2(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
        // valueSet starts as LegacyBridgeHelper.DEFAULT_VALUE_SET rather than null.
        this.valueSet = LegacyBridgeHelper.DEFAULT_VALUE_SET;
    }

    @Override
    public Object apply(Object o) {
        return j((SparseArray<Object>) o);
    }

    public Object j(SparseArray<Object> result) {
        // With no listener, messages are dropped before the id is even read.
        if (null == listener) {
            return null;
        }

        int commandId = LegacyBridgeHelper.wrap(result).getValueSet().intValue(-99999987);

        // Ids outside 131101 to 131105 match no case and are ignored.
        switch (commandId) {
            case 131101:
                listener.onAdShow();
                break;
            case 131102:
                listener.onAdVideoBarClick();
                break;
            case 131103:
                listener.onAdClose();
                break;
            case 131104:
                listener.onVideoComplete();
                break;
            case 131105:
                listener.onSkippedVideo();
                break;
        }

        return null;
    }
}
