/*
 * Supplies a new DatabaseConnection opened from the stored database and sql on each invoke, with
 * kind deciding whether the connection is put into query-only mode first.
 */
package app.database;

import functions.Function0;
import helpers.ProfileLambdaCallback;
import sqlite.PendingRequestsState;
import v4.DatabaseConnection;

public final class ReadOnlyConnectionFactory implements Function0 {
    public final int kind;
    public final PendingRequestsState database;
    public final String sql;

    public ReadOnlyConnectionFactory(final PendingRequestsState database, final String sql, final int kind) {
        this.kind = kind;
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 hands out a connection that refuses writes.
                final DatabaseConnection connection = this.database.open(this.sql);
                ProfileLambdaCallback.executeSql("PRAGMA query_only = 1", connection);
                return connection;
            }
            // Every kind other than 0, such as 1, returns the opened connection untouched.
            default: {
                return this.database.open(this.sql);
            }
        }
    }
}
