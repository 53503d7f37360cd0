/*
 * Holds the resume state for CarouselFlowCollector.onPageSettled, which receives this object back
 * each time it is resumed.
 */
package app.compose.textfield;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public final CarouselFlowCollector delegate;
    public int label;
    public Integer labelIndex;
    public Object result;

    public ItemContinuation(CarouselFlowCollector delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the top bit of label and keeps its lower bits, after storing the outcome, then
        // re-enters onPageSettled with null as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.onPageSettled(null, this);
    }
}
