// Stand-in for the ad SDK's ad request runner: the state of its request.
package adsinternal;

public class AdRequestRunner {
    public Object state;
}
