/*
 * Adapts a wrapped database helper to TransactionRunner. Calling close shuts the helper, and
 * runInTransaction gives the block an EditHistoryInteractors built over the helper's database.
 */
package app.db;

import He.Function2;

import app.database.TransactionRunner;

import java.io.IOException;

public final class RoomConnection implements TransactionRunner {

    public final androidx.work.impl.a_2 wrapper;

    public RoomConnection(androidx.work.impl.a_2 wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void close() throws IOException {
        ((w4.DatabaseHelper) wrapper.b).close();
    }

    @Override
    public final Object runInTransaction(boolean isReadOnly, Function2 block, xe.Continuation2 continuation) {
        // The block is invoked directly with the continuation, and whatever it returns is handed
        // back unchanged.
        w4.DatabaseHelper connection = (w4.DatabaseHelper) this.wrapper.b;
        EditHistoryInteractors editHistoryInteractors = new EditHistoryInteractors(new EventUpdate(connection.getDatabase()));
        return block.invoke(editHistoryInteractors, continuation);
    }
}
