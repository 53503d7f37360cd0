/*
 * Three-argument composable callback that receives padding, composer and flags and hands them to
 * TrendingHashTagsScreen.screenWithPadding with the captured view model and state.
 */
package app.hashtags;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class SourceContextInvoker implements Function3 {
    public final TrendingHashTagsViewModel source;
    public final State context;

    /**
     * The constructor takes a MutableState, but only its State view is kept and passed on.
     */
    public SourceContextInvoker(TrendingHashTagsViewModel source, MutableState context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        TrendingHashTagsViewModel source = this.source;
        State context = this.context;
        PaddingValues padding = (PaddingValues) arg1;
        Composer composer = (Composer) arg2;
        // Unboxing here throws NullPointerException for a null flags argument.
        int flags = ((Integer) arg3).intValue();
        return TrendingHashTagsScreen.screenWithPadding(source, context, padding, composer, flags);
    }
}
