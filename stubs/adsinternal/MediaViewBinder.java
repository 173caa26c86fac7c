// Stand-in for the ad SDK's media view binding: the container and the group the media went into.
package adsinternal;

import android.view.ViewGroup;

public class MediaViewBinder {
    public final NativeAdContainer container;
    public final ViewGroup group;

    public MediaViewBinder(NativeAdContainer container, ViewGroup group) {
        this.container = container;
        this.group = group;
    }
}
