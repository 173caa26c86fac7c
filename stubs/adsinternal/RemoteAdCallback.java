// Stand-in for the ad SDK's remote ad callback across the binder.
package adsinternal;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.zzbcz;

public interface RemoteAdCallback {
    void onAdFailed(zzbcz failure) throws RemoteException;
}
