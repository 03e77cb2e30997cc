// Stand-in for WorkManager's CoroutineWorker: only what this project calls.
package androidx.work;

import futures.SettableFuture;

import kotlinx.coroutines.Job;

public abstract class CoroutineWorker implements ListenableWorker {
    public abstract SettableFuture getFuture$work_runtime_ktx_release();

    public abstract Job getJob$work_runtime_ktx_release();
}
