// Stand-in for the ad SDK's listener told when a mediation adapter has initialised.
package com.google.android.gms.internal.ads;

public class c3_2 {
}
