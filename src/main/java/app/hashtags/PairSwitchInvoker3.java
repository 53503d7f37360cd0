/*
 * Two-argument composable callback whose captured target changes type with kind. For 0 the target
 * is a Function1 article-open callback, for 1 a HashTagScreenUiState, and otherwise a
 * TrendingHashTagsViewModel. The composer and flags go to the matching HashTagScreen or
 * TrendingHashTagsScreen renderer.
 */
package app.hashtags;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairSwitchInvoker3 implements Function2 {
    public final Object target;
    public final int kind;

    public PairSwitchInvoker3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                // The cast happens only when invoke runs, so a constructor given the wrong target
                // type fails later with ClassCastException.
                Function1 onOpenArticle = (Function1) this.target;
                Composer composer = (Composer) arg1;
                Integer flags = (Integer) arg2;
                return HashTagScreen.renderTagCallback(onOpenArticle, composer, flags);
            }
            case 1: {
                HashTagScreenUiState screenUiState = (HashTagScreenUiState) this.target;
                Composer composer = (Composer) arg1;
                Integer flags = (Integer) arg2;
                return HashTagScreen.renderTopBar(screenUiState, composer, flags);
            }
            default: {
                // Every kind other than 0 and 1 treats the target as the trending view model and
                // renders its refresh button.
                TrendingHashTagsViewModel viewModel = (TrendingHashTagsViewModel) this.target;
                Composer composer = (Composer) arg1;
                Integer flags = (Integer) arg2;
                return TrendingHashTagsScreen.refreshButton(viewModel, composer, flags);
            }
        }
    }
}
