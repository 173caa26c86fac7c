// Stand-in for the ad SDK's service registry: the current activity state and the runtime.
package services;

import android.content.Context;

import com.google.android.gms.internal.ads.d1_2;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ActivityState activityState = new ActivityState();
    public final d1_2 runtime = new d1_2();

    public static class ActivityState {
        public Context context;

        public Context getContext() {
            return context;
        }
    }
}
