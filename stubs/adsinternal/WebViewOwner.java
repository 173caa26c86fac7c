// Stand-in for the ad SDK's owner of an ad web view.
package adsinternal;

import android.webkit.WebView;

public class WebViewOwner {
    public WebView webView;
}
