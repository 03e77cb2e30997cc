// Stand-in for WorkManager's pending work: only what this project calls.
package workmanager;

public final class PendingWork {
    public Object payload;
}
