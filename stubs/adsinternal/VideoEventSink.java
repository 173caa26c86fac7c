// Stand-in for the ad SDK's video event sink: takes named events with their values.
package adsinternal;

import java.util.Map;

public interface VideoEventSink {
    void sendEvent(String name, Map values);
}
