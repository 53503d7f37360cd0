/*
 * Holds the suspended state of the owner's S0 method, which is its result and label. On each
 * resume it calls S0 on the owner fixed at construction, passing itself back.
 */
package app.continuation;

import E.r1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnedContinuationJ extends ContinuationImpl {
    public Object result;
    public final r1_2 owner;
    /**
     * Low bits hold the resume point; invokeSuspend sets the sign bit on top of them.
     */
    public int label;

    public OwnedContinuationJ(r1_2 owner, ContinuationImpl continuationImpl) {
        this.owner = owner;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.S0(this);
    }
}
