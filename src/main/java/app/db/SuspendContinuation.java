/*
 * A continuation that resumes EditHistoryInteractors.transaction by storing the resumed result,
 * flagging state and calling transaction again with itself.
 */
package app.db;

import coroutines.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public Object result;
    public int state;

    public final EditHistoryInteractors owner;
    public EditHistoryInteractors receiver;
    public w4.Database connection;


    public SuspendContinuation(
            EditHistoryInteractors owner,
            ContinuationImpl continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the lower 31 bits of state, so any step value stored there
        // survives alongside the flag.
        state |= Integer.MIN_VALUE;
        return owner.transaction(null, null, this);
    }
}
