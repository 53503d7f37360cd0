/*
 * Forwards a Composer and an Integer to one of four composable entry points, using two captured
 * objects and two captured ints. Kinds 0 to 2 render list-driven content from a Modifier and a
 * List. Any other kind re-enters a DiscoverScreen route with its view model.
 */
package app.discover;

import functions.Function2;

import runtime.Composer;
import ui.Modifier;

import java.util.List;

public final class ListSwitchLambda implements Function2 {

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final int firstInt;
    public final int secondInt;

    /**
     * Used for the list kinds: the Modifier goes to firstArg and the List to secondArg, and the
     * ints keep the given order.
     */
    public ListSwitchLambda(int firstInt, int secondInt, int kind, Modifier modifier, List list) {
        this.kind = kind;
        this.firstArg = modifier;
        this.secondArg = list;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Parameter order differs from the first constructor: second is stored before first, and kind
     * comes last. For the route case, first must be the DiscoverViewModel and second the
     * DiscoverScreen.
     */
    public ListSwitchLambda(int firstInt, Object second, Object first, int secondInt, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = first;
        this.firstInt = firstInt;
        this.secondInt = secondInt;

    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object composer = first;
        int changed = (Integer) second;
        switch (kind) {
            case 0:
                return DiscoverTimelineContentKt.hotTruthsHeader((Modifier) firstArg, (List) secondArg, firstInt, secondInt, (Composer) composer, changed);
            case 1:
                return DiscoverTrendingContentKt.slidingAvatarStackRestart((Modifier) firstArg, (List) secondArg, firstInt, secondInt, (Composer) composer, changed);
            case 2:
                return DiscoverTrendingContentKt.slidingAvatarStackWithDefaults((Modifier) firstArg, (List) secondArg, firstInt, secondInt, (Composer) composer, changed);
        }
        // Reached by any kind other than 0, 1 or 2. Here secondArg is cast to DiscoverScreen and
        // firstArg to DiscoverViewModel.
        return DiscoverScreen.invokeRoute((DiscoverScreen) secondArg, (DiscoverViewModel) firstArg, firstInt, secondInt, (Composer) composer, changed);
    }
}
