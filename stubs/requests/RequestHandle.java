// Stand-in for a library's request handle: only what this project calls.
package requests;

import app.background.TaskContext;

public final class RequestHandle {
    public TaskContext context;
}
