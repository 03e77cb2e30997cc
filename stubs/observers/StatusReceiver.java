// Stand-in for a library's status receiver: only what this project calls.
package observers;

import gmscommon.StatusEvent;

public interface StatusReceiver {
    void receive(StatusEvent event);
}
