// Stand-in for the ad SDK's signal handler: gets collected signal data or the error.
package adsinternal;

public interface SignalHandler {
    void onSignalData(SignalData data);

    void onError(Exception error);
}
