// Stand-in for the SQLite support library's open helper: only what this project calls.
package sqlitedb;

public interface OpenHelper {
    DatabaseWrapper getWritableDatabase();
}
