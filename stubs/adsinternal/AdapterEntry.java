// Stand-in for the ad SDK's mediation adapter entry: the adapter wrapper and its init listener.
package adsinternal;

import com.google.android.gms.internal.ads.c3_2;

public class AdapterEntry {
    public Object wrapper;
    public Object initListener;

    public AdapterEntry(AdapterWrapper wrapper, c3_2 initListener) {
        this.wrapper = wrapper;
        this.initListener = initListener;
    }
}
