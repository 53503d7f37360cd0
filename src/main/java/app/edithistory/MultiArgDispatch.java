/*
 * Turns a kind number into a two-argument composable callback that forwards its Composer and
 * Integer to one EditHistoryScreenKt content function.
 */
package app.edithistory;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MultiArgDispatch implements Function2 {
    public final int kind;

    public MultiArgDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 0 gives the footer, 1 the bottom bar, and any other value the empty-screen content.
        switch (kind) {
            case 0: return EditHistoryScreenKt.footerContent$lambda$11((Composer) p0, (Integer) p1);
            case 1: return EditHistoryScreenKt.bottomBarContent$lambda$4((Composer) p0, (Integer) p1);
            default: return EditHistoryScreenKt.emptyScreenContent$lambda$26((Composer) p0, (Integer) p1);
        }
    }
}
