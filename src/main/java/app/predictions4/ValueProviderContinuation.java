/*
 * Continuation for GetCdnaCardsUseCase.getCdnaCards: resuming saves the incoming value, sets
 * label's sign bit and calls getCdnaCards again with itself.
 */
package app.predictions4;

import outcome.Outcome;

import ye.CoroutineSingletons;

import coroutines.ContinuationImpl;

public final class ValueProviderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GetCdnaCardsUseCase this$0;

    public ValueProviderContinuation(GetCdnaCardsUseCase owner, ContinuationImpl completion) {
        this.this$0 = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // getCdnaCards takes only the continuation argument.
        result = this.this$0.getCdnaCards(this);
        // If it suspends, the marker is returned bare; otherwise the value is wrapped in Outcome.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return new Outcome(result);
    }
}
