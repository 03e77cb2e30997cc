// Stand-in for the SQLite support library's simple query: only what this project calls.
package support;

public final class SimpleQuery {
    public final String sql;

    public SimpleQuery(String sql, int mode) {
        this.sql = sql;
    }
}
