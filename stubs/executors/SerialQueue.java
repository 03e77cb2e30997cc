// Stand-in for a serial task queue: only what this project calls.
package executors;

import java.util.ArrayDeque;

import tasks.QueuedTask;

public abstract class SerialQueue {
    public final ArrayDeque<QueuedTask> pending = new ArrayDeque<>();
    public QueuedTask active;

    // The executor that runs the tasks belongs to the host.
    public abstract void scheduleNext();
}
