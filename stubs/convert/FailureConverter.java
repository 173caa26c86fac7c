// Stand-in for the ad SDK's failure converter: makes the parcel sent to a remote callback.
package convert;

import com.google.android.gms.internal.ads.zzbcz;

import errors.AdFailure;

public final class FailureConverter {
    public static zzbcz toParcel(AdFailure failure) {
        return new zzbcz(failure.code, failure.message);
    }
}
