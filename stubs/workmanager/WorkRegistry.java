// Stand-in for WorkManager's instance registry: only what this project calls.
package workmanager;

import android.content.Context;

public final class WorkRegistry {
    public WorkDatabase database;

    // WorkManager is not here, so it is never initialized.
    public static WorkRegistry getInstance(Context context) {
        throw new IllegalStateException("WorkManager is not initialized properly.");
    }
}
