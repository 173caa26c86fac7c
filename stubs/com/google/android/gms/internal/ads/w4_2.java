// Stand-in for the ad SDK's one link of a value list: a the value, b the next link.
package com.google.android.gms.internal.ads;

public class w4_2 {
    public Object a;
    public w4_2 b;
}
