// Stand-in for the ad SDK's active-view tracker: the web view bridge it reports to.
package adsinternal;

public class ActiveViewTracker {
    public VideoEventBridge webView;
}
