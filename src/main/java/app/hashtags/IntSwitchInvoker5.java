/*
 * Three-argument composable callback that dispatches on kind to slot content for the two hashtag
 * screens. The first argument changes type by case: an x0_2 for kinds 0 and 3, a y_2 for 1 and 2,
 * and a LazyItemScope otherwise. The composer and flags are forwarded unchanged in every case.
 */
package app.hashtags;

import I.x0_2;
import I.y_2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class IntSwitchInvoker5 implements Function3 {
    public final int kind;

    public IntSwitchInvoker5(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            // Braced cases let each branch declare its own locals with the same names.
            case 0: {
                x0_2 item = (x0_2) p0;
                Composer composer = (Composer) p1;
                Integer flags = (Integer) p2;
                return HashTagScreenSingletons.topBarContent(item, composer, flags);
            }
            case 1: {
                y_2 column = (y_2) p0;
                Composer composer = (Composer) p1;
                Integer flags = (Integer) p2;
                return HashTagScreenSingletons.scaffoldContent(column, composer, flags);
            }
            case 2: {
                y_2 column = (y_2) p0;
                Composer composer = (Composer) p1;
                Integer flags = (Integer) p2;
                return TrendingHashTagsScreenSingletons.titleBarContent(column, composer, flags);
            }
            case 3: {
                x0_2 item = (x0_2) p0;
                Composer composer = (Composer) p1;
                Integer flags = (Integer) p2;
                return TrendingHashTagsScreenSingletons.topBarContent(item, composer, flags);
            }
            // Any kind of 4 or above, or a negative kind, reaches this branch and treats the first
            // argument as a lazy list item scope. A wrong argument type fails with
            // ClassCastException.
            default: {
                LazyItemScope adapter = (LazyItemScope) p0;
                Composer composer = (Composer) p1;
                Integer flags = (Integer) p2;
                return TrendingHashTagsScreenSingletons.itemContent(adapter, composer, flags);
            }
        }
    }
}
