/*
 * Holds the suspended state of the owner's B method: a result, a label and one saved r1_2 slot. On
 * each resume it calls B on the owner fixed at construction, passing itself back.
 */
package app.continuation;

import E.r1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnedContinuationK extends ContinuationImpl {
    public Object result;
    public r1_2 saved;
    public final r1_2 owner;
    /**
     * Low bits hold the resume point; invokeSuspend sets the sign bit on top of them.
     */
    public int label;

    public OwnedContinuationK(r1_2 owner, ContinuationImpl continuationImpl) {
        this.owner = owner;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.B(this);
    }
}
