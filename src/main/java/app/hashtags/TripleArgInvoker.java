/*
 * Two-argument composable callback that renders the trending hashtag list content from a captured
 * state, view model and padding.
 */
package app.hashtags;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class TripleArgInvoker implements Function2 {
    public final State context;
    public final TrendingHashTagsViewModel source;
    public final PaddingValues filter;

    public TripleArgInvoker(State context, TrendingHashTagsViewModel source, PaddingValues filter) {
        this.context = context;
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        State context = this.context;
        TrendingHashTagsViewModel source = this.source;
        PaddingValues filter = this.filter;
        Composer composer = (Composer) arg1;
        int flags = ((Integer) arg2).intValue();
        // The captured context and source are swapped from the constructor's order, because
        // hashtagListContent takes the view model first.
        return TrendingHashTagsScreen.hashtagListContent(source, context, filter, composer, flags);
    }
}
