// Stand-in for the ad SDK's signal callback: gets a collected signal string.
package adsinternal;

public interface SignalCallback {
    void onSignal(String signal);
}
