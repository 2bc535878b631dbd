/*
 * Receiving counterpart for Bundle callbacks. apply casts the argument to a SparseArray, and
 * j(SparseArray) reads the command id at key -99999987. Id 123101 hands the Bundle stored at key 0
 * to the subclass's j(Bundle). Id -99999986 returns the cached value set as a sparse array, and
 * any other id returns null.
 */
package com.bytedance.sdk.openadsdk.w.j.j.xt.j;

import bridge.BridgeHelper;

import android.os.Bundle;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public abstract class j_2 implements Function {
    private PluginValueSet cachedValueSet;

    private PluginValueSet sharedValueSet() {
        BridgeHelper helper = BridgeHelper.getInstance();
        return helper.getValueSet();
    }

    @Override
    public Object apply(Object o) {
        return j((SparseArray<Object>) o);
    }

    public abstract void j(Bundle bundle);

    public Object j(SparseArray<Object> result) {
        // A null message returns null without reaching BridgeHelper.wrap.
        if (null == result) {
            return null;
        }

        BridgeHelper helper = BridgeHelper.wrap(result);
        PluginValueSet valueSet = helper.getValueSet();

        int commandId = valueSet.intValue(-99999987);
        valueSet.objectValue(-99999985, Class.class);

        // Request for this handler's own value set
        final int LOAD = -99999986;
        switch (commandId) {
            case 123101:
                Bundle bundle = valueSet.objectValue(0, Bundle.class);
                // The callback's result is not returned, so this command always yields null.
                j(bundle);
                break;
            case LOAD:
                // The value set is fetched from BridgeHelper once and kept in cachedValueSet, so
                // later LOAD requests reuse it.
                if (null != this.cachedValueSet) {
                    return this.cachedValueSet.sparseArray();
                } else {
                    return (this.cachedValueSet = sharedValueSet()).sparseArray();
                }
        }

        return null;
    }
}
