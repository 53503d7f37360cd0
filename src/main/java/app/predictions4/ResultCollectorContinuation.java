/*
 * Continuation for PredictionStatusInteractor.getPredictionStatus: on resume it stores the value
 * and re-enters getPredictionStatus with null and itself.
 */
package app.predictions4;

import outcome.Outcome;

import ye.CoroutineSingletons;

import coroutines.ContinuationImpl;

public final class ResultCollectorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PredictionStatusInteractor this$0;

    public ResultCollectorContinuation(PredictionStatusInteractor owner, ContinuationImpl completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR touches only the sign bit, keeping the remaining bits of label.
        label |= Integer.MIN_VALUE;
        result = this.this$0.getPredictionStatus(null, this);
        // If suspended again, the marker returns unwrapped; otherwise the result goes into
        // Outcome.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Outcome(result);
    }
}
