// Stand-in for WorkManager's worker result: only what this project calls.
package worklib;

public abstract class WorkResult {
}
