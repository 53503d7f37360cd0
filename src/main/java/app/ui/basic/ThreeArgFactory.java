/*
 * A stateless three-argument composable lambda that, by kind, calls one of eight fixed content
 * functions with a scope, the Composer and an int. Cases 0, 3, 4, 5 and the default need a
 * ListItemScope as the first argument; cases 1, 2 and 6 need a ColumnScope.
 */
package app.ui.basic;

import functions.Function3;
import layout.ColumnScope;
import layout.ListItemScope;
import runtime.Composer;

public final class ThreeArgFactory implements Function3 {
    public final int kind;

    public ThreeArgFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // No state is captured, so two instances with the same kind behave the same way; kind 7,
        // any kind above 6 and any negative kind all reach swipeToDismissPreview.
        switch (this.kind) {
            case 0: {
                return ComposableSingletonsLeftAlignedTopAppBarKt.defaultIconContent((ListItemScope)o, (Composer)o2, (int)o3);
            }
            case 1: {
                return ComposableSingletonsLeftAlignedTopAppBarKt.paddedSpacerContent((ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 2: {
                return ComposableSingletonsLeftAlignedTopAppBarKt.titleSubtitleContent((ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 3: {
                return ComposableSingletonsLeftAlignedTopAppBarKt.trailingIconContent((ListItemScope)o, (Composer)o2, (int)o3);
            }
            case 4: {
                return ComposableSingletonsLeftAlignedTopAppBarKt.saveButtonContent((ListItemScope)o, (Composer)o2, (int)o3);
            }
            case 5: {
                return ShimmerRowSingletons.labelItem((ListItemScope)o, (Composer)o2, (int)o3);
            }
            case 6: {
                return ShimmerRowSingletons.loadingItem((ColumnScope)o, (Composer)o2, (int)o3);
            }
            default: {
                return TruthPillSingletons.swipeToDismissPreview((ListItemScope)o, (Composer)o2, (int)o3);
            }
        }
    }
}
