// Stand-in for a serial queue's task: only what this project calls.
package tasks;

import executors.SerialQueue;

public class QueuedTask {
    public SerialQueue executor;
}
