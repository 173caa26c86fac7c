// Stand-in for the ad SDK's future helpers.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import adsinternal.QueueEntry;
import adsinternal.SignalResponse;

public final class t7_2 {
    public static QueueEntry a(SignalResponse response) {
        return new QueueEntry(response);
    }

    // Waits for the future's value, going on waiting through interrupts.
    public static Object l(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
