// Stand-in for the ad SDK's older bridge helper: the same wrapper, with an empty default value set.
package bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class LegacyBridgeHelper extends BridgeHelper {
    public static final ValueSet DEFAULT_VALUE_SET = getInstance().getValueSet();

    private LegacyBridgeHelper(SparseArray<Object> values) {
        super(values);
    }
}
