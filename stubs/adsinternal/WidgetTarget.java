// Stand-in for the ad SDK's widget target.
package adsinternal;

public class WidgetTarget {
}
