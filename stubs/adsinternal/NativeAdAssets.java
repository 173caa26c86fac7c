// Stand-in for the ad SDK's native ad assets: the ad-choices view or icon, the video and media hosts and the main image.
package adsinternal;

import android.view.View;

import com.google.android.gms.internal.ads.p1_2;

public class NativeAdAssets {
    public View adChoicesView;
    public Object adChoicesIcon;
    public p1_2 videoHost;
    public p1_2 mediaHost;
    public NativeImage mainImage;

    public Object getAdChoicesIcon() {
        return adChoicesIcon;
    }

    public p1_2 getVideoHost() {
        return videoHost;
    }

    public NativeImage getMainImage() {
        return mainImage;
    }
}
