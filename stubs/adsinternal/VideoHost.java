// Stand-in for the ad SDK's video host of a native ad.
package adsinternal;

public interface VideoHost {
}
