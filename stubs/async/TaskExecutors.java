// Stand-in for the task library's immediate executor, which the library does not make public.
package async;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor IMMEDIATE = Runnable::run;
}
