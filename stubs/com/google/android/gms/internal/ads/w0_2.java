// Stand-in for the ad SDK's ad load task: k holds its loader, or, as a loader's d_4, the listener.
package com.google.android.gms.internal.ads;

public class w0_2 {
    public Object k;
}
