// Stand-in for WorkManager's work spec DAO: only what this project calls; Room provides it.
package workspec;

public interface WorkSpecDao {
    WorkSpecRecord getWorkSpec(String id);
}
