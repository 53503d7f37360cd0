/*
 * Carries the suspended state of FeedViewModel.refresh between resumptions, namely a saved value,
 * the latest result and a label. On each resume it re-enters refresh, passing itself as the
 * continuation.
 */
package app.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GroupsContinuationH extends ContinuationImpl {
    public Z0.b_2 saved;
    public Object result;
    /**
     * Low bits hold the resume point; invokeSuspend sets the sign bit on top of them.
     */
    public int label;

    public GroupsContinuationH(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return FeedViewModel.refresh(null, this);
    }
}
