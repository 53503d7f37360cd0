/*
 * Continuation for EventPredictionsInteractor.loadEventPredictions: on resume it stores the
 * incoming value and re-enters that method with itself.
 */
package app.predictions4;

import outcome.Outcome;

import ye.CoroutineSingletons;

import coroutines.ContinuationImpl;

public final class ChartDataSourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EventPredictionsInteractor this$0;

    public ChartDataSourceContinuation(EventPredictionsInteractor owner, ContinuationImpl completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label changes; the lower bits are left as they were.
        label |= Integer.MIN_VALUE;
        result = this.this$0.loadEventPredictions(null, this);
        // The suspension marker passes through bare, while a finished value is wrapped in Outcome.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Outcome(result);
    }
}
