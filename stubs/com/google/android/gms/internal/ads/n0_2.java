// Stand-in for the ad SDK's ad web view holder: h is the web view.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class n0_2 {
    public WebView h;
}
