// Stand-in for the ad SDK's flag store: each flag's current value, starting at its default.
package adsinternal;

import java.util.EnumMap;
import java.util.Map;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();

    public final Map<Flags, Object> values = new EnumMap<>(Flags.class);

    private FlagStore() {
        for (Flags flag : Flags.values()) {
            values.put(flag, flag.defaultValue);
        }
    }
}
