/*
 * Suspended state for ProfileLambdaPrimary.step, keeping the stepper and label between
 * suspensions.
 */
package app.database;

import coroutines.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final ProfileLambdaPrimary owner;
    public ProfileLambdaPrimary stepper;
    public Object result;
    public int label;

    public StepContinuation(final ProfileLambdaPrimary owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // step takes only the continuation, so resuming needs no placeholder arguments and the
        // marked label is the only signal passed back.
        return this.owner.step(this);
    }
}
