// Stand-in for WorkManager's constraints tracker: only what this project calls.
package constraints;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Executor;

import workspec.WorkSpecRecord;

// With no constraint controllers here, nothing is tracked and every constraint counts as met.
public final class ConstraintTracker {
    public ConstraintTracker(Context context, Executor taskExecutor, Object callback) {
    }

    public void track(List<WorkSpecRecord> specs) {
    }

    public boolean isMet(String workSpecId) {
        return true;
    }
}
