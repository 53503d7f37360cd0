/*
 * Saved state for a suspended runAutoDismiss call. invokeSuspend stores the resumed result, sets
 * labelState's sign bit and calls runAutoDismiss again, passing itself as continuation and null or
 * zero for the rest.
 */
package infobar;

import v0.Z_2;

public final class AnimateContinuation extends ze.c_2 {

    public int labelState;
    public Object result;
    public Z_2 view;
    public TimeoutPolicy timeoutPolicy;
    public Z_2 animator;
    public Z_2 prefs;

    public AnimateContinuation(xe.c_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return InfoBarKt.runAutoDismiss(null, null, null, 0, null, null, null, null, this);
    }
}
