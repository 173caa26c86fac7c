// Stand-in for the Mobile Ads SDK's ad request, which is not served: a request with default
// settings, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
