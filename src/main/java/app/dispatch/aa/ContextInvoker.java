/*
 * Three-argument composable callback that takes padding, composer and flags and forwards them to
 * FollowingScreen.routeEntry, together with the view model and state captured at construction.
 */
package app.dispatch.aa;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class ContextInvoker implements Function3 {
    public final FollowingViewModel source;
    public final State context;

    /**
     * The parameter is a MutableState but it is stored as a plain State, which is all routeEntry
     * receives.
     */
    public ContextInvoker(FollowingViewModel followingViewModel, MutableState state) {
        this.source = followingViewModel;
        this.context = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        FollowingViewModel source = this.source;
        PaddingValues contentPadding = (PaddingValues) p0;
        Composer composer = (Composer) p1;
        // Auto-unboxing here throws NullPointerException if the flags argument is null.
        int flags = (Integer) p2;
        return FollowingScreen.routeEntry(source, this.context, contentPadding, composer, flags);
    }
}
