// Stand-in for the ad SDK's overlay layout that holds the ad-choices view over the ad.
package views;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdOverlayLayout extends RelativeLayout {
    public AdOverlayLayout(Context context) {
        super(context);
    }
}
