/*
 * Routes SessionProvider and E_2 calls to one delegate chosen by kind: kind 0 treats it as a
 * PendingRequestsEvent, any other kind as EditHistoryInteractors. The query method a and
 * getConnection switch on the same field, so one wrapper always talks to a single delegate.
 */
package app.database;

import androidx.room.E_2;

import app.db.EditHistoryInteractors;
import coroutines.ContinuationImpl;
import functions.Function1;
import v4.DatabaseConnection;

public final class DelegatingQueryWrapper implements SessionProvider, E_2 {
    public final int kind;
    public final Object delegate;

    /**
     * kind must match the delegate's real type; a mismatch only shows up as a ClassCastException
     * on the first call.
     */
    public DelegatingQueryWrapper(final Object delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object a(final String s, final Function1 function1, final ContinuationImpl continuationImpl) {
        switch (this.kind) {
            case 0: {
                return ((PendingRequestsEvent)this.delegate).a(s, function1, continuationImpl);
            }
            default: {
                return ((EditHistoryInteractors)this.delegate).a(s, function1, continuationImpl);
            }
        }
    }

    @Override
    public final DatabaseConnection getConnection() {
        switch (this.kind) {
            case 0: {
                return ((PendingRequestsEvent)this.delegate).connection;
            }
            default: {
                return ((EditHistoryInteractors)this.delegate).connection;
            }
        }
    }
}
