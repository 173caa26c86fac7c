// Stand-in for the ad SDK's ad request state: the listener waiting for the response.
package adsinternal;

public class RequestState {
    public Listener listener;

    public interface Listener {
        void onResponse(AdResponseData response);
    }
}
