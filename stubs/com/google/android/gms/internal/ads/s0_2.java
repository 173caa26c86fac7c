// Stand-in for the ad SDK's mediation adapter entry: its adapter class names (a) and ad unit id (g).
package com.google.android.gms.internal.ads;

import java.util.List;

public class s0_2 {
    public List<String> a;
    public String g;

    public s0_2(List<String> classNames, String adUnitId) {
        this.a = classNames;
        this.g = adUnitId;
    }
}
