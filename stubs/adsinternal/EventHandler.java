// Stand-in for the ad SDK's event handler: handles one emitted event.
package adsinternal;

public interface EventHandler {
    void handle(Object event);
}
