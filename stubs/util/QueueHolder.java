// Stand-in for a library's queue holder: only what this project reads.
package util;

import java.io.Flushable;

public class QueueHolder {
    public Flushable queue;
}
