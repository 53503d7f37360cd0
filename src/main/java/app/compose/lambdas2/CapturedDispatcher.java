/*
 * Serves two composable bodies from one captured value. Kind 0 casts it to K.E_2 for the top bar,
 * and any other kind casts it to the view model for the bottom sheet content. Both then get the
 * composer and the unboxed Integer.
 */
package app.compose.lambdas2;

import He.Function2;

import v0.Composer;

/**
 * Composable lambda capturing one source; {@code kind} selects the body and the
 * source's type.
 */
public final class CapturedDispatcher implements Function2 {
    public final int kind;
    public final Object source;

    public CapturedDispatcher(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return FollowProfilesScreen.renderTopBar((K.E_2) source, (Composer) p0, ((Integer) p1).intValue());
            default: return NewsBottomSheetContentKt.FollowProfilesBottomSheetContent((FollowProfilesViewModel) source, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
