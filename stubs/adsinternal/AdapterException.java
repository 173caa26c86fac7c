// Stand-in for the ad SDK's adapter failure: wraps what the adapter threw.
package adsinternal;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
