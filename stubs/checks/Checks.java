// Stand-in for a library's argument checks and error log: only what this project calls.
package checks;

import android.util.Log;

public final class Checks {
    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void logError(String message, Exception e) {
        Log.e("Checks", message, e);
    }
}
