/*
 * Base for statements that keep their SQL text and owning database, plus a closed flag that
 * checkNotClosed turns into an SQLite error before use.
 */
package app.db;

public abstract class PreparedStatementBase implements v4.Statement  {

    public final String sql;

    public boolean closed;
    public final w4.Database statement;

    public PreparedStatementBase(w4.Database statement, String sql) {
        this.statement = statement;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            k0.Utils.throwSqliteError(21, "statement is closed");
            throw null;
        }
    }
}
