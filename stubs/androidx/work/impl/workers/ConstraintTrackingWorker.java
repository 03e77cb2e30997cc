// Stand-in for WorkManager's ConstraintTrackingWorker: only what this project calls.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import futures.SettableFuture;

public abstract class ConstraintTrackingWorker implements ListenableWorker {
    public static final String TAG = "WM-ConstraintTrkngWrkr";
    public WorkerParameters mWorkerParameters;
    public final Object mLock = new Object();
    public boolean mAreConstraintsUnmet;
    public final SettableFuture mFuture = new SettableFuture();
    public ListenableWorker mDelegate;
}
