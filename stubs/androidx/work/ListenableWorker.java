// Stand-in for WorkManager's worker base: only what this project calls; WorkManager provides it.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public interface ListenableWorker {
    Context getApplicationContext();

    UUID getId();

    Data getInputData();

    WorkerFactory getWorkerFactory();

    Executor getTaskExecutor();

    Executor getBackgroundExecutor();

    ListenableFuture startWork();
}
