// Stand-in for the ad SDK's settable future: a sets its value, d fails it; a failure set here is known at once.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

import adsinternal.FailureSource;

public class h1_2 extends CompletableFuture<Object> implements FailureSource {
    private volatile Throwable failure;

    public boolean a(Object value) {
        return complete(value);
    }

    public boolean d(Throwable throwable) {
        if (!isDone()) {
            failure = throwable;
        }
        return completeExceptionally(throwable);
    }

    @Override
    public Throwable getFailure() {
        return failure;
    }
}
