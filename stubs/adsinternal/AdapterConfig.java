// Stand-in for the ad SDK's mediation config: the adapter entries it lists.
package adsinternal;

import com.google.android.gms.internal.ads.s0_2;

import java.util.ArrayList;
import java.util.List;

public class AdapterConfig {
    public final List<s0_2> entries = new ArrayList<>();
}
