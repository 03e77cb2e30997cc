// Stand-in for WorkManager's work spec: only passed along by this project.
package workspec;

public final class WorkSpecRecord {
}
