// Stand-in for the ad SDK's future callback: one of the two is called when the future is done.
package adsinternal;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable failure);
}
