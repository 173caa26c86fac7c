// Stand-in for the ad SDK's signal task owner.
package adsinternal;

public class SignalTaskOwner {
}
