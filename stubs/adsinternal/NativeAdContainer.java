// Stand-in for the ad SDK's native ad container: its view, overlay frame and asset views by name.
package adsinternal;

import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import wrapping.IValueHandle;

public class NativeAdContainer {
    public final View containerView;
    public final FrameLayout overlayFrame;
    public final Map<String, View> assetViews = new HashMap<>();
    public String adChoicesAssetName = "3011";
    public IValueHandle mediaScaleType;

    public NativeAdContainer(View containerView, FrameLayout overlayFrame) {
        this.containerView = containerView;
        this.overlayFrame = overlayFrame;
    }

    public View findAssetView(String name) {
        return assetViews.get(name);
    }

    public View getContainerView() {
        return containerView;
    }

    public FrameLayout getOverlayFrame() {
        return overlayFrame;
    }

    public String getAdChoicesAssetName() {
        return adChoicesAssetName;
    }

    public IValueHandle getMediaScaleType() {
        return mediaScaleType;
    }

    public void registerView(String name, View view, boolean clickable) {
        assetViews.put(name, view);
        view.setClickable(clickable);
    }
}
