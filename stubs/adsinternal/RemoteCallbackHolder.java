// Stand-in for the ad SDK's holder of a remote callback.
package adsinternal;

public class RemoteCallbackHolder {
    public Object callback;
}
