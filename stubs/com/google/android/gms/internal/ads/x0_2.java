// Stand-in for the ad SDK's failure reporter: keeps each report, by context and version.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class x0_2 {
    public static final List<String> reports = new ArrayList<>();
    private static final Map<String, x0_2> reporters = new HashMap<>();

    private final String version;

    private x0_2(String version) {
        this.version = version;
    }

    public static synchronized x0_2 d(Context context, String version) {
        String key = (context == null ? "" : context.getPackageName()) + "/" + version;
        x0_2 reporter = reporters.get(key);
        if (reporter == null) {
            reporter = new x0_2(version);
            reporters.put(key, reporter);
        }
        return reporter;
    }

    public void a(Throwable throwable, String where) {
        synchronized (reports) {
            reports.add(where + " (" + version + "): " + throwable);
        }
    }
}
