// Stand-in for WorkManager's log: only what this project calls.
package worklib;

import android.util.Log;

/**
 * Logs to Logcat unconditionally, unlike WorkManager's logger, which drops messages below its
 * configured minimum level.
 */
public final class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    public static WorkLog get() {
        return INSTANCE;
    }

    public void log(String tag, String message, Throwable... throwables) {
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }

    public void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
