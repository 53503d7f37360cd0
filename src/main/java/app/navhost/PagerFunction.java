/*
 * Binds a NavigationCollector.Companion, an o_2 and a page int. On invoke it passes them, with the
 * Composer and the unboxed Integer, to one of two collection variants on that companion.
 */
package app.navhost;

import kotlin.jvm.functions.Function2;

import a4.o_2;

import androidx.compose.runtime.Composer;

// Shared lambda class; kind selects which target is called.
public final class PagerFunction implements Function2 {
    public final int kind;
    public final NavigationCollector.Companion pager;
    public final o_2 state;
    public final int page;

    /**
     * The third parameter is the page and the fourth the kind. So new PagerFunction(c, s, 2, 0)
     * runs collectAndHandleNavigationAlt for page 2, and any kind other than 0 uses the Compat
     * variant.
     */
    public PagerFunction(NavigationCollector.Companion companion, o_2 state, int i, int i2) {
        this.kind = i2;
        this.pager = companion;
        this.state = state;
        this.page = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        NavigationCollector.Companion companion = this.pager;
        o_2 state = this.state;
        int i2 = this.page;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return NavigationCollector.Companion.collectAndHandleNavigationAlt(companion, state, i2, composer, intValue);
            default:
                return NavigationCollector.Companion.collectAndHandleNavigationCompat(companion, state, i2, composer, intValue);
        }
    }
}
