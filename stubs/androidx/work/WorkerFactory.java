// Stand-in for WorkManager's worker factory: only what this project calls.
package androidx.work;

import android.content.Context;

public interface WorkerFactory {
    ListenableWorker createWorkerWithDefaultFallback(Context appContext, String workerClassName, WorkerParameters params);
}
