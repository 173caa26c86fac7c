// Stand-in for the ad SDK's mediation adapter wrapper: the adapter and whether it was released.
package adsinternal;

import com.google.android.gms.internal.ads.c3_2;

import java.util.List;

import wrapping.IValueHandle;

public class AdapterWrapper {
    public final Adapter adapter;
    public boolean released;

    public AdapterWrapper(Adapter adapter) {
        this.adapter = adapter;
    }

    public boolean isReleased() {
        return released;
    }

    public interface Adapter {
        boolean supportsInitialization();

        void initialize(IValueHandle context, c3_2 listener, List<String> adUnitIds);
    }
}
