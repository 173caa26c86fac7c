// Stand-in for the ad SDK's signal collector: its queue of responses.
package signals;

import com.google.android.gms.internal.ads.j4_2;

public class SignalCollector {
    public final j4_2 queue = new j4_2();
}
