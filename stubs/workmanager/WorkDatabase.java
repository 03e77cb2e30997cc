// Stand-in for WorkManager's database: only what this project calls; Room provides it.
package workmanager;

import workspec.WorkSpecDao;

public interface WorkDatabase {
    WorkSpecDao workSpecDao();
}
