/*
 * Saved state for a suspended beginTransaction call on PendingRequestsEvent: block, database and
 * transactionType keep their values across a suspension, and invokeSuspend resumes the call.
 */
package app.database;

import androidx.room.g0_2;

import coroutines.ContinuationImpl;

public final class BeginTransactionContinuation extends ContinuationImpl {
    public final PendingRequestsEvent owner;
    public FeedViewModel block;
    public PendingRequestsEvent database;
    public g0_2 transactionType;
    public Object result;
    public int label;

    public BeginTransactionContinuation(final PendingRequestsEvent owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits, so label 1 becomes -2147483647; the first
        // argument is passed as null, so the resumed call has to get its inputs from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.beginTransaction(null, this);
    }
}
