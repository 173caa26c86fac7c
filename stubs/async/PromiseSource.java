// Stand-in for the ad SDK's task completion source: settles its promise once.
package async;

public class PromiseSource {
    public final Promise promise = new Promise();

    public boolean setResult(Object result) {
        return promise.settle(result, null, false);
    }

    public boolean setException(Exception exception) {
        return promise.settle(null, exception, false);
    }
}
