// Stand-in for the ad SDK's signal response.
package adsinternal;

public class SignalResponse {
}
