// Stand-in for the ad SDK's signal queue entry: the response it carries.
package adsinternal;

public class QueueEntry {
    public final SignalResponse response;

    public QueueEntry(SignalResponse response) {
        this.response = response;
    }
}
