/*
 * Holds the suspended state of ArgumentType.emit, keeping the collector and label, and re-enters
 * emit when resumed.
 */
package app.database;

import coroutines.ContinuationImpl;
import coroutines.Continuation2;
import flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public final ArgumentType owner;
    public FlowCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(final ArgumentType owner, final Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // emit is called with a null value here, so a resumed call has to rely on the fields saved
        // in this object rather than on its argument.
        return this.owner.emit(null, this);
    }
}
