// Stand-in for the ad SDK's screenshot reporter: a builds the report, guarded by h.
package com.google.android.gms.internal.ads;

import adsinternal.ProtoBuilder;
import adsinternal.ReportProto;

public class y0_2 {
    public final ProtoBuilder a = ReportProto.newBuilder();
    public final Object h = new Object();
}
