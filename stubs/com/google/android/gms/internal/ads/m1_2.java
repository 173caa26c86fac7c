// Stand-in for the ad SDK's video host: s refers to its event bridge.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import adsinternal.VideoEventBridge;
import adsinternal.VideoHost;

public class m1_2 implements VideoHost {
    public WeakReference<VideoEventBridge> s;

    public m1_2(VideoEventBridge bridge) {
        s = new WeakReference<>(bridge);
    }
}
