// Stand-in for the ad SDK's queue of fetched content: c holds it, guarded by a.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final Object a = new Object();
    public final List<i_2> c = new ArrayList<>();

    public void b(i_2 content) {
        synchronized (a) {
            c.add(content);
        }
    }
}
