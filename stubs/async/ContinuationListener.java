// Stand-in for the ad SDK's continuation step: runs the continuation, and as the listener of the promise it returns settles the target the same way.
package async;

import java.util.concurrent.CancellationException;

public class ContinuationListener implements Promise.SuccessListener, Promise.FailureListener, Promise.CanceledListener {
    public final Continuation continuation;
    public final PromiseSource target;

    public ContinuationListener(Continuation continuation, PromiseSource target) {
        this.continuation = continuation;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        target.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        target.setException(exception);
    }

    @Override
    public void onCanceled() {
        target.setException(new CancellationException());
    }

    public interface Continuation {
        Object then(Promise promise) throws Exception;
    }
}
