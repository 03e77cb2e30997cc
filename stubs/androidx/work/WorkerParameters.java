// Stand-in for WorkManager's worker parameters: only passed along by this project.
package androidx.work;

public final class WorkerParameters {
}
