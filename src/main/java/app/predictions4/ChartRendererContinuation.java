/*
 * Continuation for GetPredictionsPageUseCase.getPredictionsPage: resuming records the incoming
 * value and calls that method again, passing this object last.
 */
package app.predictions4;

import outcome.Outcome;

import ye.CoroutineSingletons;

import coroutines.ContinuationImpl;

public final class ChartRendererContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetPredictionsPageUseCase this$0;

    public ChartRendererContinuation(GetPredictionsPageUseCase owner, ContinuationImpl completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // All five ordinary arguments are null here; only the continuation is passed.
        result = this.this$0.getPredictionsPage(null, null, null, null, null, this);
        // If the call suspends again, the marker is returned unwrapped; otherwise the value goes
        // into Outcome.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Outcome(result);
    }
}
