// Stand-in for the ad SDK's mediation adapter initializer: its context (h), the ad it initialises for (j.b) and the adapter registry (k).
package com.google.android.gms.internal.ads;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import adsinternal.AdapterEntry;

public class v1_2 {
    public Context h;
    public final State j = new State();
    public final Registry k = new Registry();

    public static class State {
        public final AtomicReference<Object> b = new AtomicReference<>();
    }

    public static class Registry {
        public final Map<String, AdapterEntry> entries = new HashMap<>();

        public AdapterEntry a(String className, JSONObject options) {
            return entries.get(className);
        }
    }
}
