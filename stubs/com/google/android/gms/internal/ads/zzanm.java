// Stand-in for the ad SDK's video format.
package com.google.android.gms.internal.ads;

public class zzanm {
    public float s;
    public int i;
    public int q;
    public int r;
    public String l;
    public String m;
    public String j;
}
