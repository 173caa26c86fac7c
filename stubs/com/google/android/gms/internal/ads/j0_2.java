// Stand-in for the ad SDK's ad-choices view: shows the icon with the given layout.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import adsinternal.AdChoicesIcon;

public class j0_2 extends ImageView {
    public final AdChoicesIcon icon;

    public j0_2(Context context, AdChoicesIcon icon, RelativeLayout.LayoutParams params) {
        super(context);
        this.icon = icon;
        setLayoutParams(params);
    }
}
