// Stand-in for WorkManager's ConstraintTrackingWorker: only what this project calls.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import futures.SettableFuture;

public abstract class ConstraintTrackingWorker implements ListenableWorker {
    public static final String k = "WM-ConstraintTrkngWrkr";
    public WorkerParameters f;
    public final Object g = new Object();
    public boolean h;
    public final SettableFuture i = new SettableFuture();
    public ListenableWorker j;
}
