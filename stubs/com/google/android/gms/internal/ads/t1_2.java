// Stand-in for the ad SDK's video command source: h is the bridge its commands go to.
package com.google.android.gms.internal.ads;

import adsinternal.VideoEventBridge;

public class t1_2 {
    public VideoEventBridge h;
}
