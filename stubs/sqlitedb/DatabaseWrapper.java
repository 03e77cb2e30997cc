// Stand-in for the SQLite support library's database wrapper: only what this project calls.
package sqlitedb;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseWrapper {
    public SQLiteDatabase delegate;

    public void beginTransaction() {
        delegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }
}
