// Stand-in for the ad SDK's signal queue: a, guarded by the queue itself.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

import adsinternal.QueueEntry;

public class j4_2 {
    public final Deque<QueueEntry> a = new ArrayDeque<>();
}
