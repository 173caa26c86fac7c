// Stand-in for the ad SDK's collected signal data.
package adsinternal;

public class SignalData {
}
