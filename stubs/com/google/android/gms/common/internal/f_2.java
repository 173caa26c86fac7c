// Stand-in for the ad SDK's precondition checks.
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class f_2 {
    // Throws IllegalStateException with the message when not called on the main thread.
    public static void c(String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(message);
        }
    }
}
