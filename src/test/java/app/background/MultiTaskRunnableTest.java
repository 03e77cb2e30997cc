/*
 * Checks that MultiTaskRunnable kind 7 performs a table-invalidation refresh on a ChangeTracker.
 * An in-memory SQLite database stands behind the tracker, holding a modification log in which
 * table 0 is marked invalidated and table 1 is not. The run must tell each observer only the names
 * of its tables that were invalidated.
 */
package app.background;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roomdb.ChangeTracker;
import roomdb.ObserverEntry;
import roomdb.TrackedDatabase;
import safemap.EntryIterator;
import sqlitedb.DatabaseWrapper;
import support.SimpleQuery;

@RunWith(RobolectricTestRunner.class)
public class MultiTaskRunnableTest {
    @Test
    public void invalidationRefreshNotifiesObserversOfChangedTables() {
        // A null path gives an in-memory database, which lives until the close at the end.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER)");
        db.execSQL("INSERT INTO room_table_modification_log VALUES (0, 1), (1, 0)");
        DatabaseWrapper wrapper = new DatabaseWrapper();
        wrapper.delegate = db;
        TrackedDatabase database = new TrackedDatabase() {
            @Override
            public Cursor query(SimpleQuery query) {
                return db.rawQuery(query.sql, null);
            }
        };
        database.openHelper = () -> wrapper;
        ChangeTracker tracker = new ChangeTracker() {
            @Override
            public boolean ensureInitialized() {
                // Reports the tracker as ready so the run goes straight to the refresh.
                return true;
            }
        };
        tracker.database = database;
        // Clears the invalidated flags; this is the reset statement the refresh is handed.
        tracker.resetStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")::executeUpdateDelete;
        tracker.pendingRefresh.set(true);
        Set<String> first = new HashSet<>();
        Set<String> second = new HashSet<>();
        // One shared single-use iterator: each call to observers returns a wrapper over it, so a
        // second walk would see no entries.
        Iterator<Map.Entry<Object, ObserverEntry>> entries = List.of(
                Map.entry((Object) "first", new ObserverEntry(new int[] {0, 1}, new String[] {"clock", "alarm"}, first::addAll)),
                Map.entry((Object) "second", new ObserverEntry(new int[] {0}, new String[] {"clock"}, second::addAll))).iterator();
        tracker.observers = () -> new EntryIterator<Object, ObserverEntry>() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Map.Entry<Object, ObserverEntry> next() {
                return entries.next();
            }
        };

        new MultiTaskRunnable(tracker, 7).run();

        // The first observer watches tables 0 and 1, but only table 0, named clock, is flagged, so
        // it hears just clock.
        assertEquals(Set.of("clock"), first);
        assertEquals(Set.of("clock"), second);
        db.close();
    }
}
