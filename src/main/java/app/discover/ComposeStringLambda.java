/*
 * Bundles two captured values with a kind, so a later call with a Composer and an Integer renders
 * one of two composables. Kind 0 reads the values as DiscoverUiState and NavHandler for
 * showSearchFooter; other kinds read a vector type and a String for createButtonContent.
 */
package app.discover;

import functions.Function2;

import routing.NavHandler;
import runtime.Composer;

public final class ComposeStringLambda implements Function2 {

    public final int kind;
    /**
     * The casts run only at invoke time, so a value pair that does not match the kind fails there
     * with a ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ComposeStringLambda(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return switch (this.kind) {
            case 0 -> DiscoverScreen.showSearchFooter((DiscoverUiState) this.first,
                    (NavHandler) this.second, (Composer) composer, (Integer) changed);
            default ->
                    DiscoverScreenKt.createButtonContent((androidx.compose.ui.graphics.vector.e_2) this.first, (String) this.second, (Composer) composer, (Integer) changed);
        };
    }
}
