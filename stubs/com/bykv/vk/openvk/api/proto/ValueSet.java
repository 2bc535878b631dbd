// Stand-in for the ad SDK's read-only value set.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int key);
}
