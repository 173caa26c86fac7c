// Stand-in for the ad SDK's named script handlers.
package adsinternal;

public enum Handlers {
    RESULT
}
