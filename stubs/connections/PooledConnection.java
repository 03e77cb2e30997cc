// Stand-in for OkHttp's pooled connection: only what this project calls.
package connections;

import java.net.Socket;

public final class PooledConnection {
    public long idleAtNanos;
    public Socket socket;
}
