// Stand-in for the ad SDK's SDK settings: c the mediation adapter configs by name, e a string value; o() gives the current ones.
package com.google.android.gms.ads.internal.util;

import java.util.LinkedHashMap;
import java.util.Map;

import adsinternal.AdapterConfig;

public class f_2 {
    public final Map<String, AdapterConfig> c = new LinkedHashMap<>();
    public String e;

    public f_2 o() {
        return this;
    }
}
