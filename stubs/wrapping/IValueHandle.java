// Stand-in for the ad SDK's opaque handle of a value passed across the SDK boundary.
package wrapping;

public interface IValueHandle {
}
