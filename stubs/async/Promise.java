// Stand-in for the ad SDK's task result: settles once, with a result, a failure or a cancel, and then calls each listener on its executor.
package async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Promise {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean settled;
    public Object result;
    public Exception exception;
    public boolean canceled;

    synchronized boolean settle(Object result, Exception exception, boolean canceled) {
        if (settled) {
            return false;
        }
        settled = true;
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
        for (Runnable listener : pending) {
            listener.run();
        }
        pending.clear();
        return true;
    }

    public boolean cancel() {
        return settle(null, null, true);
    }

    public Promise addSuccessListener(Executor executor, SuccessListener listener) {
        return whenSettled(executor, () -> {
            if (exception == null && !canceled) {
                listener.onSuccess(result);
            }
        });
    }

    public Promise addFailureListener(Executor executor, FailureListener listener) {
        return whenSettled(executor, () -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    public Promise addCanceledListener(Executor executor, CanceledListener listener) {
        return whenSettled(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    private synchronized Promise whenSettled(Executor executor, Runnable call) {
        Runnable listener = () -> executor.execute(call);
        if (settled) {
            listener.run();
        } else {
            pending.add(listener);
        }
        return this;
    }

    public interface SuccessListener {
        void onSuccess(Object result);
    }

    public interface FailureListener {
        void onFailure(Exception exception);
    }

    public interface CanceledListener {
        void onCanceled();
    }
}
