// Stand-in for the ad SDK's ad load listener: told when a load fails.
package adsinternal;

import com.google.android.gms.internal.ads.zzbcz;

public interface AdLoadListener {
    void onFailedToLoad(zzbcz failure);
}
