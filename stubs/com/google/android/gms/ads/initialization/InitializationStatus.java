// Stand-in for the Mobile Ads SDK's initialization status, which is not served.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
