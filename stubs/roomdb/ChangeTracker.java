// Stand-in for Room's invalidation tracker: only what this project calls.
package roomdb;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import sqlitedb.CompiledStatement;

public abstract class ChangeTracker {
    public TrackedDatabase database;
    public CompiledStatement resetStatement;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean();
    public Iterable<Map.Entry<Object, ObserverEntry>> observers;

    public abstract boolean ensureInitialized();
}
