/*
 * Binds a VotedByScreenUiState and a kind. Invoked as a lazy-list item with a LazyItemScope, a
 * Composer and an Integer, it renders the user header, the footer item or the count header for
 * that state.
 */
package app.votedby;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class IndexedTriFunction implements Function3 {
    public final int kind;
    public final VotedByScreenUiState arg;

    /**
     * Kind 0 selects the user header, 1 the footer item, and any other value the count header.
     */
    public IndexedTriFunction(VotedByScreenUiState votedByScreenUiState, int i) {
        this.kind = i;
        this.arg = votedByScreenUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The state is passed first, ahead of the scope, to match the target signatures; a null
        // Integer fails at unboxing before this point.
        VotedByScreenUiState votedByScreenUiState = this.arg;
        switch (i) {
            case 0:
                return VotedByScreen.ShowUserHeader(votedByScreenUiState, lazyItemScope, composer, intValue);
            case 1:
                return VotedByScreen.ShowFooterItem(votedByScreenUiState, lazyItemScope, composer, intValue);
            default:
                return VotedByScreen.ShowCountHeader(votedByScreenUiState, lazyItemScope, composer, intValue);
        }
    }
}
