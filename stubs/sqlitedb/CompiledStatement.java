// Stand-in for the SQLite support library's statement: only what this project calls.
package sqlitedb;

public interface CompiledStatement {
    int executeUpdate();
}
