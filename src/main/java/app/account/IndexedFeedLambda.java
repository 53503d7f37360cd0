/*
 * Binds an x0_2 list-item scope and an int selector into a two-argument composable callback that
 * renders a user-row icon with the given Composer and Integer.
 */
package app.account;

import I.x0_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class IndexedFeedLambda
implements Function2 {
    public final x0_2 isClean;
    public final int value;

    public IndexedFeedLambda(x0_2 listItemScope, int n) {
        this.value = n;
        this.isClean = listItemScope;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.value;
        x0_2 listItemScope = this.isClean;
        // A nonzero value uses UserRowLayout.userRowIcon, while zero uses UserRowKt.UserRowIcon.
        return n != 0 ? UserRowLayout.userRowIcon(listItemScope, (Composer)object, (Integer)object2) : UserRowKt.UserRowIcon(listItemScope, (Composer)object, (Integer)object2);
    }
}
