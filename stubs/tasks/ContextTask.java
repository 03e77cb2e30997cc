// Stand-in for a task built from a task context: only what this project calls.
package tasks;

import app.background.TaskContext;

public final class ContextTask extends QueuedTask {
    public ContextTask(TaskContext context) {
    }
}
