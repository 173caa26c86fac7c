// Stand-in for the ad SDK's video player listener that is told of errors by name and message.
package com.google.android.gms.internal.ads;

public interface k1_2 extends j1_2 {
    void h(String what, String message);
}
