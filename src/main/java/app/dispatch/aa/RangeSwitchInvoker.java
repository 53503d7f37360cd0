/*
 * Two-argument composable callback for FollowingScreen that calls one of two entry points with the
 * captured screen, target, start and end. Kind 0 calls routeWrapper, and any other kind calls
 * emptyStateEntry.
 */
package app.dispatch.aa;

import I0.t_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class RangeSwitchInvoker implements Function2 {
    public final int kind;
    public final FollowingScreen source;
    public final Object target;
    public final int start;
    public final int end;

    /**
     * Kind comes last in the parameter list, after start and end, even though it is assigned
     * first.
     */
    public RangeSwitchInvoker(FollowingScreen source, Object target, int start, int end, int kind) {
        this.kind = kind;
        this.source = source;
        // The cast target depends on kind: a FollowingViewModel for 0, otherwise a t_2 object.
        this.target = target;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                // Auto-unboxing fails with NullPointerException on a null flags value.
                int i = (Integer) p1;
                return FollowingScreen.routeWrapper(this.source, (FollowingViewModel)this.target, this.start, this.end, composer, i);
            default:
                composer = (Composer) p0;
                i = (Integer) p1;
                return FollowingScreen.emptyStateEntry(this.source, (t_2)this.target, this.start, this.end, composer, i);
        }
    }
}
