// Stand-in for the ad SDK's media host of a native ad: binds to the media view it is given.
package com.google.android.gms.internal.ads;

import adsinternal.MediaViewBinder;

public interface p1_2 {
    void t0(MediaViewBinder binder);
}
