// Stand-in for the ad SDK's native ad renderer: its config, assets, the media views it places and the UI executor.
package adsinternal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzblv;

import java.util.concurrent.Executor;

public class NativeAdRenderer {
    public Config config = new Config();
    public NativeAdAssets assets = new NativeAdAssets();
    public NativeAdAssets imageSource = assets;
    public zzblv adChoicesOptions;
    public Executor uiExecutor;
    public View mediaView;
    public View videoView;

    // Positions: 0 top left, 1 top right, 2 bottom right, 3 bottom left.
    public static void applyPosition(RelativeLayout.LayoutParams params, int position) {
        params.addRule(position == 2 || position == 3 ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(position == 0 || position == 3 ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    // Places the video view (withVideo) or the plain media view in the group; false when there is
    // none to place.
    public boolean placeMediaView(ViewGroup group, boolean withVideo) {
        View view = withVideo ? videoView : mediaView;
        if (view == null) {
            return false;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        group.addView(view);
        return true;
    }

    public static class Config {
        public boolean adChoicesInView;
        public boolean adChoicesInAsset;

        public boolean placesAdChoicesInView() {
            return adChoicesInView;
        }

        public boolean placesAdChoicesInAsset() {
            return adChoicesInAsset;
        }
    }
}
