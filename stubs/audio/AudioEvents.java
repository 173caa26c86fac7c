// Stand-in for the ad SDK's audio renderer events.
package audio;

import decoding.DecoderStats;

public final class AudioEvents {
    public static class Dispatcher {
        public Listener listener;
    }

    public interface Listener {
        void onDisabled(DecoderStats stats);
    }
}
