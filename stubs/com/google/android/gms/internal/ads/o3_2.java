// Stand-in for the ad SDK's ad loader: d_4 holds the load listener in k.
package com.google.android.gms.internal.ads;

public class o3_2 {
    public w0_2 d_4;
}
