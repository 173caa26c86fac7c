// Stand-in for the ad SDK's logger: writes each message to android.util.Log.
package adlog;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warnWithThrowable(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void errorWithThrowable(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void logRemoteFailure(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
