/*
 * Saved state for a suspended showNextMessage call. Between suspensions it keeps the slide effect,
 * request, start time, counters, dismiss callback, policy and label.
 */
package infobar;

import com.torletor.core.ui.infobar.InfoBarSlideEffect;

import v0.Z_2;

public final class SlideContinuation extends ze.c_2 {

    public Object result;
    public InfoBarSlideEffect slideEffect;
    public g1.f_2 request;
    public long startTime;
    public Z_2 view;
    public int index;
    public int step;
    public int count;
    public He.a_2 onDismiss;
    public TimeoutPolicy timeoutPolicy;
    public int labelState;

    public SlideContinuation(xe.c_2 worldArray) {
        super(worldArray);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on labelState before showNextMessage is re-entered with null and
        // zero arguments, so that call resumes from these fields.
        this.labelState |= Integer.MIN_VALUE;
        return InfoBarKt.showNextMessage(null, null, null, null, 0, null, 0, this);
    }
}
