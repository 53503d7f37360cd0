/*
 * Suspended state for the owner's method a: block, mapper, database and sql keep their values
 * across a suspension, and invokeSuspend re-enters a with this object.
 */
package app.database;

import coroutines.ContinuationImpl;
import functions.Function1;

public final class QueryContinuation extends ContinuationImpl {
    public final PendingRequestsEvent owner;
    public FeedViewModel block;
    public Function1 mapper;
    public PendingRequestsEvent database;
    public String sql;
    public Object result;
    public int label;

    public QueryContinuation(final PendingRequestsEvent owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // With the sign bit set, a label of 2 reads as -2147483646; the two null arguments carry
        // nothing, so the saved fields must.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, null, this);
    }
}
