// Stand-in for Play services' connection-failed listener: only what this project calls.
package listeners;

import common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
