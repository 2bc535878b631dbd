// Stand-in for the ad SDK's bridge helper: wraps the SparseArray commands that the bridge classes exchange.
package bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

public class BridgeHelper {
    public static final Function<SparseArray<Object>, Object> DEFAULT_HANDLER = request -> null;
    private static final BridgeHelper INSTANCE = new BridgeHelper(new SparseArray<>());

    private final PluginValueSet valueSet;

    protected BridgeHelper(SparseArray<Object> values) {
        valueSet = new PluginValueSet(values);
    }

    public static BridgeHelper getInstance() {
        return INSTANCE;
    }

    public static BridgeHelper wrap(SparseArray<Object> values) {
        return new BridgeHelper(values);
    }

    public PluginValueSet getValueSet() {
        return valueSet;
    }
}
