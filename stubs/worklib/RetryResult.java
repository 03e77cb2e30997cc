// Stand-in for WorkManager's retry result: only what this project calls.
package worklib;

public final class RetryResult extends WorkResult {
}
