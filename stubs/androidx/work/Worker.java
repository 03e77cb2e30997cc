// Stand-in for WorkManager's Worker: only what this project calls.
package androidx.work;

import futures.SettableFuture;

import worklib.WorkResult;

public abstract class Worker implements ListenableWorker {
    public final SettableFuture mFuture = new SettableFuture();

    public abstract WorkResult doWork();
}
