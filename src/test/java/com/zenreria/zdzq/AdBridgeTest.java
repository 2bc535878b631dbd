/*
 * Checks under Robolectric that ad SDK classes pass events and commands through to callbacks the
 * test supplies. Requests are SparseArrays built by command(), and each callback appends to calls,
 * so every assertion compares the exact order within one test. Besides normal dispatch, a fixed id
 * must return the array held by BridgeHelper's value set, and unknown ids or a null request must
 * return null.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bridge.BridgeHelper;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeTest {
    /**
     * JUnit makes a new instance per test method, so this list starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Puts the id and Void.class under two fixed negative keys and the arguments under keys 0, 1,
     * 2 and so on, so the two sets never collide; command(162108, 1, 2) holds 1 at key 0 and 2 at
     * key 1.
     */
    private static SparseArray<Object> command(int id, Object... args) {
        SparseArray<Object> request = new SparseArray<>();
        request.put(-99999987, id);
        request.put(-99999985, Void.class);
        for (int i = 0; i < args.length; i++) request.put(i, args[i]);
        return request;
    }

    @Test
    public void fullScreenEventsReachTheListener() {
        com.bytedance.sdk.openadsdk.x.j.xt.j.j_2 sender = new com.bytedance.sdk.openadsdk.x.j.xt.j.j_2(
                new com.bytedance.sdk.openadsdk.x.j.j.j.j_2(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    public void onAdShow() { calls.add("show"); }
                    public void onAdVideoBarClick() { calls.add("click"); }
                    public void onAdClose() { calls.add("close"); }
                    public void onVideoComplete() { calls.add("complete"); }
                    public void onSkippedVideo() { calls.add("skip"); }
                }));
        sender.j();
        sender.xt();
        sender.cw();
        sender.r();
        sender.up();
        // Each of the five events must arrive exactly once, in the order the sender calls above
        // were made.
        assertEquals(List.of("show", "click", "close", "complete", "skip"), calls);
        // An object built with a null listener must answer this command with null rather than
        // throw.
        assertNull(new com.bytedance.sdk.openadsdk.x.j.j.j.j_2(null).apply(command(131101)));
    }

    @Test
    public void playAgainBundleReachesTheReceiver() {
        com.bytedance.sdk.openadsdk.w.j.j.xt.j.j_2 receiver = new com.bytedance.sdk.openadsdk.w.j.j.xt.j.j_2() {
            @Override
            public void j(Bundle bundle) { calls.add(bundle.getString("key")); }
        };
        Bundle bundle = new Bundle();
        bundle.putString("key", "again");
        // The bundle given to onConditionReturn must reach the receiver's j(Bundle), which records
        // its "key" value.
        new com.bytedance.sdk.openadsdk.w.j.j.j.j.j_2(receiver).onConditionReturn(bundle);
        assertEquals(List.of("again"), calls);
        // Must return the very array held by BridgeHelper's value set, not an equal copy.
        assertSame(BridgeHelper.getInstance().getValueSet().sparseArray(), receiver.apply(command(-99999986)));
        assertNull(receiver.apply(command(1)));
        assertNull(receiver.j((SparseArray<Object>) null));
    }

    @Test
    public void commandsDispatchToTheirCallbacksWithArguments() {
        com.bytedance.sdk.openadsdk.v.j.xt.xt.j_2 receiver = new com.bytedance.sdk.openadsdk.v.j.xt.xt.j_2() {
            public void cw() { calls.add("cw"); }
            public void cw(long time) { calls.add("cw" + time); }
            public void xt() { calls.add("xt"); }
            public void xt(long time) { calls.add("xt" + time); }
            public void r() { calls.add("r"); }
            public void j(int start, int end) { calls.add("j" + start + "-" + end); }
            public void j(long time) { calls.add("j" + time); }
            public void j(long time, int width, int height) { calls.add("j" + time + ":" + width + "x" + height); }
            public String j() { return "name"; }
        };
        // 162101 returns the value of j() and adds nothing to calls, so nine commands yield eight
        // entries.
        assertEquals("name", receiver.apply(command(162101)));
        receiver.apply(command(162102));
        receiver.apply(command(162103, 5L));
        receiver.apply(command(162104, 6L));
        receiver.apply(command(162105));
        receiver.apply(command(162106, 7L));
        receiver.apply(command(162107));
        receiver.apply(command(162108, 1, 2));
        // Arguments are read from keys 0 to 2 in order, so this must reach the three-argument
        // callback and record j8:320x240.
        receiver.apply(command(162109, 8L, 320, 240));
        assertEquals(List.of("xt", "j5", "xt6", "cw", "cw7", "r", "j1-2", "j8:320x240"), calls);
        assertSame(BridgeHelper.getInstance().getValueSet().sparseArray(), receiver.apply(command(-99999986)));
        assertNull(receiver.apply(command(999)));
        assertNull(receiver.j((SparseArray<Object>) null));
    }
}
