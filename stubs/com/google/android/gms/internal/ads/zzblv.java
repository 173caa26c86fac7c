// Stand-in for the ad SDK's native ad options: l is the ad-choices position.
package com.google.android.gms.internal.ads;

public class zzblv {
    public int l;
}
