// Stand-in for the ad SDK's runtime: its context and version, the settings source, and the failure reports it records.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class d1_2 {
    public Context e;
    public String f;
    public Object settings;

    public void e(Throwable throwable, String where) {
        x0_2.d(e, f).a(throwable, where);
    }

    public Object f() {
        return settings;
    }
}
