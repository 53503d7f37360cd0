/*
 * Saved state for ScrollCaptureLayout.layout; resuming calls layout again with 0.0f for its float
 * argument and with this continuation.
 */
package app.scroll2;

import coroutines.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    /**
     * The float passed on resumption carries no value of its own, so the resumed layout call
     * depends on the state saved here.
     */
    public final ScrollCaptureLayout owner; public Object result; public int label; public LayoutContinuation(ScrollCaptureLayout owner, ContinuationImpl continuation) { super(continuation); this.owner = owner; } @Override public final Object invokeSuspend(Object result) { Object obj1; this.result = result; this.label |= -2147483648; obj1 = owner.layout(0.0f, this); return obj1; }
}
