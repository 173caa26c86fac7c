// Stand-in for the ad SDK's ad failure: its code and message.
package errors;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
