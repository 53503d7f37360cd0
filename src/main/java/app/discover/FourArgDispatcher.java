/*
 * Routes a four-argument call to one of two functions chosen by the kind given at construction,
 * casting each argument to the type that target expects.
 */
package app.discover;

import functions.Function4;

import app.chat.model.AdContext;
import animation.AnimatedContentScope;
import navigation.NavBackStackEntry;
import runtime.Composer;

import java.util.List;

public final class FourArgDispatcher implements Function4 {

    public final int kind;

    public FourArgDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            // Kind 0 reads the arguments as AnimatedContentScope, NavBackStackEntry, Composer and
            // Integer for the root content.
            case 0 -> {
                return DiscoverScreenComposables.invokeRootContent((AnimatedContentScope) first,
                        (NavBackStackEntry) second,
                        (Composer) third,
                        (Integer) fourth);
            }
            // Every other kind reads them as a String, a List, an Integer and an AdContext, so
            // callers must match the argument order to the kind.
            default -> {
                return DiscoverTimelineContentKt.noOpWithArgs((String) first, (List) second, (Integer) third,
                        (AdContext) fourth);
            }
        }
    }
}
