// Stand-in for the ad SDK's task failure: an unchecked wrapper of what a continuation threw.
package async;

public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
