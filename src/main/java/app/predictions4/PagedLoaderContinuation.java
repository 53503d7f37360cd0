/*
 * Continuation for LoadPredictionInteractor.loadPrediction: on resume it saves the value, flags
 * label and re-enters loadPrediction with itself.
 */
package app.predictions4;

import outcome.Outcome;

import ye.CoroutineSingletons;

import coroutines.ContinuationImpl;

public final class PagedLoaderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LoadPredictionInteractor this$0;

    public PagedLoaderContinuation(LoadPredictionInteractor owner, ContinuationImpl completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        result = this.this$0.loadPrediction(null, this);
        // A suspension marker is passed up unchanged; any other result is wrapped in a new
        // Outcome.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Outcome(result);
    }
}
