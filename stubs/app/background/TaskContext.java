// Stand-in for a task context holding its serial queue: only what this project calls.
package app.background;

public final class TaskContext {
    public Object queue;
}
