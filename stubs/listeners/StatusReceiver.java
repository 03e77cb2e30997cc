// Stand-in for a library's status receiver: only what this project calls.
package listeners;

import gmscommon.StatusEvent;

public interface StatusReceiver {
    void receive(StatusEvent event);
}
