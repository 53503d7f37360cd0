/*
 * Suspended state for PendingRequestsEvent.setup, keeping database, block and flag across a
 * suspension.
 */
package app.database;

import coroutines.ContinuationImpl;

public final class SetupContinuation extends ContinuationImpl {
    public final PendingRequestsEvent owner;
    public PendingRequestsEvent database;
    public FeedViewModel block;
    public boolean flag;
    public Object result;
    public int label;

    public SetupContinuation(final PendingRequestsEvent owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // setup is re-entered with false, so the flag value a resumed call uses has to come from
        // the saved flag field.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setup(false, this);
    }
}
