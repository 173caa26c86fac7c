// Stand-in for the ad SDK's future that may already know its failure.
package adsinternal;

public interface FailureSource {
    Throwable getFailure();
}
