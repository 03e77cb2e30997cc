// Stand-in for a library's event receiver: only what this project calls.
package callbacks;

import events.ResultEvent;

public interface EventReceiver {
    void receive(ResultEvent event);
}
