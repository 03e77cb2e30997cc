// Stand-in for OkHttp's connection pool: only what this project calls.
package connpool;

import connections.PooledConnection;

import java.util.ArrayDeque;

public abstract class IdleConnectionPool {
    public final ArrayDeque<PooledConnection> connections = new ArrayDeque<>();
    public long keepAliveNanos;
    public int maxIdle;
    public boolean cleanupRunning;

    public abstract int pruneAndCountAllocations(PooledConnection connection, long now);
}
