package com.bytedance.sdk.openadsdk.x.j.j.j;

import bridge.LegacyBridgeHelper;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

/**
 * Maps command ids 131101 to 131105 onto the full-screen video listener. These are the same ids
 * the sending class in x.j.xt.j uses.
 */
public class j_2 implements Function {
    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener xt;

    private ValueSet j;

    public j_2(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.xt = listener;
        // j starts as LegacyBridgeHelper.DEFAULT_VALUE_SET rather than null.
        this.j = LegacyBridgeHelper.DEFAULT_VALUE_SET;
    }

    @Override
    public Object apply(Object o) {
        return j((SparseArray<Object>) o);
    }

    public Object j(SparseArray<Object> result) {
        // With no listener every command is ignored and null is returned, without reading the
        // request.
        if (null == xt) {
            return null;
        }

        int mType = LegacyBridgeHelper.wrap(result).getValueSet().intValue(-99999987);

        // Unknown ids do nothing, and the method returns null in every case.
        switch (mType) {
            case 131101:
                xt.onAdShow();
                break;
            case 131102:
                xt.onAdVideoBarClick();
                break;
            case 131103:
                xt.onAdClose();
                break;
            case 131104:
                xt.onVideoComplete();
                break;
            case 131105:
                xt.onSkippedVideo();
                break;
        }

        return null;
    }
}
