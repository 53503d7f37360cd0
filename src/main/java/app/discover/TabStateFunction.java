/*
 * Binds a ComposeThemeState, so a later Pair argument either sets the pending group state (kind 0)
 * or goes to updateMessage (any other kind).
 */
package app.discover;

import functions.Function1;

import lang.Pair;
import runtime.ComposeThemeState;

public final class TabStateFunction implements Function1 {

    public final int kind;
    public final ComposeThemeState state;

    public TabStateFunction(ComposeThemeState composeThemeState, int i) {
        this.kind = i;
        this.state = composeThemeState;
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches cast the argument to Pair, so a non-Pair argument fails whatever the kind.
        return switch (this.kind) {
            case 0 -> DiscoverScreen.setPendingGroupState(this.state, (Pair) value);
            default -> DiscoverSearchContentKt.updateMessage(this.state, (Pair) value);
        };
    }

}
