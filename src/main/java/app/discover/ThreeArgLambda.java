/*
 * Forwards a column scope, a Composer and an Integer to
 * DiscoverScreenComposables.invokeScaffoldContent. It captures nothing and has no kind.
 */
package app.discover;

import functions.Function3;

import foundation.ColumnScope;
import runtime.Composer;

public final class ThreeArgLambda implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ColumnScope columnScope = (ColumnScope) first;
        Composer composer = (Composer) second;
        // A null third argument throws here, during unboxing.
        int i = ((Integer) third).intValue();
        return DiscoverScreenComposables.invokeScaffoldContent(columnScope, composer, i);
    }
}
