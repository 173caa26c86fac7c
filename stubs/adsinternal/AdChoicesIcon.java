// Stand-in for the ad SDK's ad-choices icon: where it goes in the ad.
package adsinternal;

public class AdChoicesIcon {
    public int position;
}
