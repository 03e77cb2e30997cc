// Stand-in for WorkManager's failure result: only what this project calls.
package worklib;

public final class FailureResult extends WorkResult {
}
