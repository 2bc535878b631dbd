/*
 * Receiving side of a message bridge. apply casts its argument to a SparseArray, and
 * j(SparseArray) dispatches on the int under key -99999987 to one of the abstract callbacks a
 * subclass implements. Arguments are read from keys 0 to 2 as long or int, depending on the
 * command. Command 162101 returns the subclass's string, the -99999986 request returns the value
 * set as a sparse array, and every other id returns null. up fetches the value set from
 * BridgeHelper's instance on first use and keeps it in cachedValueSet.
 */
package com.bytedance.sdk.openadsdk.v.j.xt.xt;

import bridge.BridgeHelper;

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
        // The cast is unchecked, so an argument that is not a SparseArray throws
        // ClassCastException at this point.
        return j((SparseArray<Object>) o);
    }

    public abstract void cw();
    public abstract void cw(long time);
    public abstract void xt();
    public abstract void xt(long time);
    public abstract void r();
    public abstract void j(int start, int end);

    public abstract void j(long time);
    public abstract void j(long time, int width, int height);

    public abstract String j();

    public Object j(SparseArray<Object> result) {
        // A null message returns null before BridgeHelper is touched.
        if (null == result) {
            return null;
        }

        BridgeHelper helper = BridgeHelper.wrap(result);
        PluginValueSet valueSet = helper.getValueSet();

        int commandId = valueSet.intValue(-99999987);
        valueSet.objectValue(-99999985, Class.class);

        // Request for this handler's own value set
        final int LOAD = -99999986;
        // An id with no matching case falls through and returns null, so unknown commands are
        // ignored.
        switch (commandId) {
            case 162101:
                return j();
            case 162102:
                xt();
                break;
            case 162103:
                j(valueSet.longValue(0));
                break;
            case 162104:
                xt(valueSet.longValue(0));
                break;
            case 162105:
                cw();
                break;
            case 162106:
                cw(valueSet.longValue(0));
                break;
            case 162107:
                r();
                break;
            case 162108:
                j(valueSet.intValue(0), valueSet.intValue(1));
                break;
            case 162109:
                // The types are mixed: key 0 is read as a long, and keys 1 and 2 are read as ints.
                j(valueSet.longValue(0), valueSet.intValue(1), valueSet.intValue(2));
                break;
            case LOAD:
                return up().sparseArray();
        }
        return null;
    }

    /**
     * Later calls return the same cached object rather than asking BridgeHelper again.
     */
    public PluginValueSet up() {
        if (null != cachedValueSet) {
            return cachedValueSet;
        }

        return (cachedValueSet = sharedValueSet());
    }
}
