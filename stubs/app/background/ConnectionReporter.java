// Stand-in for Play services' connection progress reporter: only what this project calls.
package app.background;

import gmscommon.ConnectionStatus;

public final class ConnectionReporter {
    public Listener listener;

    public interface Listener {
        void onResult(ConnectionStatus status);
    }
}
