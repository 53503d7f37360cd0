/*
 * Suspended state for ScrollCaptureSearch.search; index, count, value and candidate give the
 * search a place to keep its progress across suspensions.
 */
package app.scroll2;

import coroutines.ContinuationImpl;
import unit.Bounds;

public final class ScrollCaptureContinuation extends ContinuationImpl {
    /**
     * Resumption calls the static search with null for both data arguments, so only the saved
     * fields carry the search's progress.
     */
    public final ScrollCaptureSearch owner; public int index; public int count; public Object value; public Bounds candidate; public Object result; public int label; public ScrollCaptureContinuation(ScrollCaptureSearch owner, ContinuationImpl continuation) { super(continuation); this.owner = owner; } @Override public final Object invokeSuspend(Object result) { Object obj1; this.result = result; this.label |= -2147483648; obj1 = ScrollCaptureSearch.search(owner, null, null, this); return obj1; }
}
