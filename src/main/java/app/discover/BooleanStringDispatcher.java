/*
 * Adapts a stored one-argument callback to a two-argument call, with kind choosing the target.
 * Kind 0 passes a Boolean and a String to DiscoverScreen.emitFollowAction; any other kind passes a
 * Composer and an Integer to loadMoreButton.
 */
package app.discover;

import functions.Function1;
import functions.Function2;

import runtime.Composer;

public final class BooleanStringDispatcher implements Function2 {

    public final int kind;
    public final Function1 callback;

    public BooleanStringDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return switch (this.kind) {
            case 0 -> DiscoverScreen.emitFollowAction(this.callback, (Boolean) first, (String) second);
            default ->
                    DiscoverTimelineContentKt.loadMoreButton(this.callback, (Composer) first, (Integer) second);
        };
    }
}
