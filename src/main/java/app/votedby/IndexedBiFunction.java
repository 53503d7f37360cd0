/*
 * Holds one argument and a kind, and renders one of three VotedByScreen pieces with that argument,
 * the Composer and the unboxed Integer.
 */
package app.votedby;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class IndexedBiFunction implements Function2 {
    public final int kind;
    public final Object arg;

    /**
     * Kinds 0 and 1 need a PaddingValues argument, for the title or the retry banner. Any other
     * kind needs a VotedByScreenUiState for the details subtitle, or invoke throws
     * ClassCastException.
     */
    public IndexedBiFunction(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.arg;
        switch (i) {
            case 0:
                return VotedByScreen.ShowTitleBanner((PaddingValues) obj3, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return VotedByScreen.ShowRetryBanner((PaddingValues) obj3, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return VotedByScreen.ShowDetailsSubtitle((VotedByScreenUiState) obj3, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
