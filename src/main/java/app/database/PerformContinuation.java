/*
 * Suspended state for PendingRequestsEvent.perform: index, key and value keep their values across
 * a suspension, and invokeSuspend resumes perform with this object.
 */
package app.database;

import java.io.Serializable;

import coroutines.ContinuationImpl;

public final class PerformContinuation extends ContinuationImpl {
    public final PendingRequestsEvent owner;

    public int index;

    public Serializable key;

    public Object value;

    public Object result;

    public int label;

    public PerformContinuation(final PendingRequestsEvent owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Both perform arguments are null on resumption, so no data reaches the resumed call
        // through them; only the saved fields and label carry it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, this);
    }
}
