/*
 * A closeable resource that runs a block inside a transaction, optionally read-only.
 */
package app.database;

import coroutines.Continuation2;
import functions.Function2;

public interface TransactionRunner extends AutoCloseable {
    Object runInTransaction(final boolean readOnly, final Function2 block, final Continuation2 continuation);
}
