/*
 * Two-argument composable callback that picks the FollowingScreen entry point from kind.
 */
package app.dispatch.aa;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class PairSwitchInvoker2 implements Function2 {
    public final int kind;
    /**
     * The meaning of target depends on kind: State for 0, PaddingValues for any other value. A
     * mismatch shows up as a ClassCastException only when invoke runs, not at construction.
     */
    public final Object target;

    public PairSwitchInvoker2(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                Integer i = (Integer) p1;
                return FollowingScreen.topAppBarEntry((State) this.target, composer, i);
            default:
                composer = (Composer) p0;
                i = (Integer) p1;
                return FollowingScreen.screenEntry((PaddingValues) this.target, composer, i);
        }
    }
}
