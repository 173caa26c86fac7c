// Stand-in for the ad SDK's ad response data.
package adsinternal;

public class AdResponseData {
}
