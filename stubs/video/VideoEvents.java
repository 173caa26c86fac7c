// Stand-in for the ad SDK's video renderer events.
package video;

import android.view.Surface;

public final class VideoEvents {
    public static class Dispatcher {
        public Listener listener;
    }

    public interface Listener {
        void onRenderedFirstFrame(Surface surface);
    }
}
