// Stand-in for the ad SDK's promise executors.
package async;

import java.util.concurrent.Executor;

public final class PromiseExecutors {
    public static final Executor IMMEDIATE = Runnable::run;
}
