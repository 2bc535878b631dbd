// Stand-in for the ad SDK's video info object that the bridge passes along; it carries nothing here.
package com.bytedance.sdk.openadsdk.i.cw.xt;

public class oq {
}
