// Stand-in for Room's database: only what this project calls.
package roomdb;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import sqlitedb.OpenHelper;
import support.SimpleQuery;

public abstract class TrackedDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public OpenHelper openHelper;
    public boolean writeAheadLogging;

    public abstract Cursor query(SimpleQuery query);
}
