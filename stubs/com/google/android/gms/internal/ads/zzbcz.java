// Stand-in for the ad SDK's load failure parcel: its code and message.
package com.google.android.gms.internal.ads;

public class zzbcz {
    public final int code;
    public final String message;

    public zzbcz(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
