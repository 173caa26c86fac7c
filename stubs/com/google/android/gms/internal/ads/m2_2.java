// Stand-in for the ad SDK's native ad asset names: u, those a media view may stand under.
package com.google.android.gms.internal.ads;

public final class m2_2 {
    public static Object u = new o6_2("2011", "3010");
}
